/*
 * Immutable record of a widget's template: id, version, package URL and MD5, with a validity
 * check.
 */
package com.alipay.arome.ext_client_sdk;

import android.text.TextUtils;
import android.util.Log;

/**
 * 组件模版信息类
 */
public class WidgetTemplate {

    /**
     * 组件ID
     */
    public final long widgetId;

    /**
     * 模版版本号
     */
    public final String version;

    /**
     * 模版包地址
     */
    public final String packageUrl;

    /**
     * 模版包MD5
     */
    public final String md5;

    public WidgetTemplate(long widgetId, String version, String packageUrl, String md5) {
        this.widgetId = widgetId;
        this.version = version;
        this.packageUrl = packageUrl;
        this.md5 = md5;
    }

    /**
     * 模版信息是否有效
     * @param widgetTemplate 模板对象
     * @return 模版信息是否有效
     */
    public static boolean isValid(WidgetTemplate widgetTemplate) {
        // Valid only if non-null, the id is positive, and the URL and MD5 are non-empty; the
        // version is not checked. For example, id 0 fails.
        boolean isValid = widgetTemplate != null && widgetTemplate.widgetId > 0 && !TextUtils.isEmpty(widgetTemplate.packageUrl) && !TextUtils.isEmpty(widgetTemplate.md5);
        Log.i("AromeExt_Client", "WidgetTemplate isValid:" + isValid);
        return isValid;
    }

    @Override
    public final String toString() {
        return "WidgetTemplate{" +
                "mWidgetId=" + widgetId +
                ", mVersion='" + version + '\'' +
                ", mPackageUrl='" + packageUrl + '\'' +
                ", mMD5='" + md5 + '\'' +
                '}';
    }

}
