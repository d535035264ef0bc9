/*
 * Records which app instance, page instance and thread a crash belongs to, and whether its
 * template should be saved or cleared. The integer given to the constructor picks the type, and
 * the template id is kept only in the save case.
 */
package com.dalvebex.cube.platform.handler;

public class CKCrashInfo {
    private String mAppInstanceId;
    private String mPageInstanceId;
    private String threadId;
    private String templateId;
    private CKCrashInfoType type;

    public CKCrashInfo(String appInstanceId, String pageInstanceId, String id, String template, int state) {
        this.mAppInstanceId = appInstanceId;
        this.mPageInstanceId = pageInstanceId;
        this.threadId = id;
        // Only 0 selects CrashInfoTypeSave. Any other value, such as 1 or 7, becomes
        // CrashInfoTypeClea with an empty template id, so the template that was passed in is
        // dropped.
        if(state == CKCrashInfoType.CrashInfoTypeSave.getType()){
            this.type = CKCrashInfoType.CrashInfoTypeSave;
            this.templateId = template;
        }else{
            this.type = CKCrashInfoType.CrashInfoTypeClea;
            this.templateId = "";
        }
    }

    public enum CKCrashInfoType {
        CrashInfoTypeSave(0),CrashInfoTypeClea(1);

        private int value;

        CKCrashInfoType(int value){
            this.value = value;
        }

        public int getType(){
            return this.value;
        }
    }

    public String getAppInstanceId() {
        return mAppInstanceId;
    }

    public String getPageInstanceId() {
        return mPageInstanceId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getThreadId() {
        return threadId;
    }

    public CKCrashInfoType getType() {
        return type;
    }
}
