/*
 * Plain data class for template-service metadata. The five template fields are set only through
 * the constructor and read through getters. The nested request and response types use open public
 * fields.
 */
package com.dalvebex.cube.antcrystal.template;

import java.util.List;

/**
 * What the template service tells of one template: id, resource version, package url and md5,
 * and any extend info; with the request and response forms of a template-info query.
 */
public class CKTemplateInfo {

    private String templateId;
    private String templateResourceVersion;
    private String fileUrl;
    private String fileMd5;
    private String extendInfo;

    public CKTemplateInfo() {
    }

    /**
     * The arguments are stored as given, without checks, so any getter may return null.
     */
    public CKTemplateInfo(String templateId, String templateResourceVersion, String fileUrl, String fileMd5, String extendInfo) {
        this.templateId = templateId;
        this.templateResourceVersion = templateResourceVersion;
        this.fileUrl = fileUrl;
        this.fileMd5 = fileMd5;
        this.extendInfo = extendInfo;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateResourceVersion() {
        return templateResourceVersion;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    /** One template asked for: its id, the version wanted and the engine's sdk version. */
    public static class CKTemplateInfoRequestParam {
        /**
         * All three fields start as null until the caller sets them.
         */
        public String templateId;
        public String requestVersion;
        public String sdkVersion;
    }

    /** The answer: the templates found, the ids not found, and whether the call succeeded. */
    public static class CKTemplateInfoResponse {
        /**
         * Starts as false and null like the other fields until it is filled in.
         */
        public boolean success;
        public String message;
        public List<CKTemplateInfo> data;
        public List<String> missData;
    }
}
