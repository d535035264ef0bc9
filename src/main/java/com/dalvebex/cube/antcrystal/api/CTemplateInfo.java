/*
 * Describes a downloadable template: id, resource version, MD5 value and file URL. Values are set
 * on the Builder and are read-only once build() runs.
 */
package com.dalvebex.cube.antcrystal.api;

import android.text.TextUtils;

public class CTemplateInfo {			//模版定义

    private String templateId;						// 模板ID

    private String templateResourceVersion;			// 模板的资源版本号

    private String fileMd5;

    private String fileUrl;

    private CTemplateInfo(Builder builder) {
        templateId = builder.mTemplateId;
        templateResourceVersion = builder.mTemplateResourceVersion;
        fileMd5 = builder.mFileMd5;
        fileUrl = builder.mFileUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateResourceVersion() {
        return templateResourceVersion;
    }

    /**
     * True only when both the MD5 value and the URL are non-null and non-empty; id and version are
     * not checked, so a template with no id still counts as valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(fileMd5) && !TextUtils.isEmpty(fileUrl);
    }

    /**
     * The Builder class.
     */
    public static final class Builder {

        private String mTemplateId;
        private String mTemplateResourceVersion;
        private String mFileMd5;
        private String mFileUrl;

        public Builder() {
        }

        /**
         * build() does no checking, so call isValid() on the result; unset fields stay null.
         */
        public CTemplateInfo build() {
            return new CTemplateInfo(this);
        }

        public Builder setFileUrl(String fileUrl) {
            mFileUrl = fileUrl;
            return this;
        }

        /**
         * Fills the MD5 value, one of the two fields isValid() requires.
         */
        public Builder setMD5(String md5) {
            mFileMd5 = md5;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            mTemplateId = templateId;
            return this;
        }

        /**
         * The revision passed here is what getTemplateResourceVersion() later returns.
         */
        public Builder setTemplateResourceRevision(String revision) {
            mTemplateResourceVersion = revision;
            return this;
        }
    }
}
