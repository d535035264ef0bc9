/*
 * Turns engine error reports into a parameter map of version, error name, title, reason, engine
 * label and template identity, and forwards four error types to an optional listener. error()
 * first drops codes outside a fixed ordinal set. It then fills the template fields from the
 * exception's extra params and overrides them from the page instance found by the exception's page
 * id. That page lookup also supplies the card uid given to the listener, which is empty when no
 * page is found.
 */
package com.alipay.mobile.antcube.handler;

import android.text.TextUtils;

import com.dalvebex.cube.antcrystal.api.CExceptionInfo;
import com.dalvebex.cube.antcrystal.api.CExceptionListener;
import com.dalvebex.cube.antcrystal.api.CExceptionType;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.platform.handler.CKCrashInfo;
import com.dalvebex.cube.platform.handler.CKErrorType;
import com.dalvebex.cube.platform.handler.CKException;
import com.dalvebex.cube.platform.handler.ICKExceptionHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CKErrorHandler implements ICKExceptionHandler {

    /**
     * Fixed at construction; only CKEngineTypeFalcon is reported as "FALCON_WALLET", and every
     * other type is reported as "TINY_APP".
     */
    public final CubeKit.CKEngineType engineType;
    /**
     * Set from outside; while it is null, error() still builds its parameters but notifies no one.
     */
    public CExceptionListener listener;
    public CKErrorHandler(CubeKit.CKEngineType engineType) {
        this.engineType = engineType;
    }

    @Override
    public final void onCrashInfo(CKCrashInfo crashInfo) {

    }

    @Override
    public final void error(CKException exception) {
        int ordinal = exception.getErrCode().ordinal();

        // Only the error types at ordinals 0, 2, 3 and 5 are handled.
        if (ordinal != 0 && ordinal != 5 && ordinal != 2 && ordinal != 3) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", CubeKit.getVersion());
        params.put("fail_name", exception.getErrCode().name());
        params.put("fail_code", exception.getTitle());
        params.put("fail_reason", exception.getException());
        params.put("engine_type", this.engineType == CubeKit.CKEngineType.CKEngineTypeFalcon ? "FALCON_WALLET" : "TINY_APP");
        Map<String, Object> extParams = exception.getExtParams();
        String templateId;
        String templateName;
        String templateVersion;
        // Each template field falls back to "unknown" on its own, so extra params holding only
        // template_id still give name and version "unknown".
        if (extParams != null) {
            if (exception.getExtParams().containsKey("template_id")) {
                // Values under these keys must be Strings, or the cast throws ClassCastException.
                templateId = (String) exception.getExtParams().get("template_id");
            } else {
                templateId = "unknown";
            }

            if (exception.getExtParams().containsKey("template_name")) {
                templateName = (String) exception.getExtParams().get("template_name");
            } else {
                templateName = "unknown";
            }

            if (exception.getExtParams().containsKey("template_version")) {
                templateVersion = (String) exception.getExtParams().get("template_version");
            } else {
                templateVersion = "unknown";
            }
        } else {
            templateId = "unknown";
            templateName = "unknown";
            templateVersion = "unknown";
        }

        params.put("template_id", templateId);
        params.put("template_name", templateName);
        params.put("template_version", templateVersion);
        CKPageInstance pageInstance;
        String outterCardUid;
        // The page lookup runs only for a non-empty page id, and its result is assigned inside the
        // condition, so an unknown id falls through to the empty card uid.
        if (!TextUtils.isEmpty(exception.getPageInstanceId())
                && (pageInstance = CKPageInstanceManger.getInstance().getPageInstance(exception.getPageInstanceId())) != null) {
            params.put("appId", pageInstance.getExtraAppTag());
            params.put("pageUrl", pageInstance.getBundleUrl());
            String bizCode = pageInstance.getBizCode();
            // Only the part before the first "@" is used, so a page template id of "card123@2"
            // reports template_id "card123"; without an "@" the id from extra params is kept.
            if (!TextUtils.isEmpty(pageInstance.getTemplateId()) && pageInstance.getTemplateId().contains("@")) {
                templateId = pageInstance.getTemplateId().substring(0, pageInstance.getTemplateId().indexOf("@"));
            }

            String pageTemplateName = pageInstance.getTemplateName();
            String pageTemplateVersion = pageInstance.getTemplateVersion();
            String reportBizCode = TextUtils.isEmpty(bizCode) ? "unknown" : bizCode;
            // These page-based values replace the earlier template entries in params, with empty
            // or null values reported as "unknown".
            String reportTemplateId = TextUtils.isEmpty(templateId) ? "unknown" : templateId;
            String reportTemplateName = TextUtils.isEmpty(pageTemplateName) ? "unknown" : pageTemplateName;
            String reportTemplateVersion = TextUtils.isEmpty(pageTemplateVersion) ? "unknown" : pageTemplateVersion;
            String supportJs = pageInstance.isSupportJs() ? "true" : "false";

            params.put("biz_code", reportBizCode);
            params.put("template_id", reportTemplateId);
            params.put("template_name", reportTemplateName);
            params.put("template_version", reportTemplateVersion);
            params.put("support_js", supportJs);
            CKLogUtil.i("error print " + pageInstance.getExtraAppTag() + " url " + pageInstance.getBundleUrl()
                    + "error " + exception);
            outterCardUid = pageInstance.getOutterCardUid();
        } else {
            outterCardUid = "";
        }

        // Only JS, style, crystal and common errors reach the listener, each mapped to the
        // CExceptionType of the same name; any other code that passed the ordinal filter sends no
        // callback.
        if (this.listener != null) {
            if (exception.getErrCode() == CKErrorType.JS_EXCEPTION) {
                CExceptionInfo info = new CExceptionInfo(CExceptionType.JS_EXCEPTION, exception.getTitle(), exception.getException(), outterCardUid);
                this.listener.onException(info);
            } else if (exception.getErrCode() == CKErrorType.STYLE_EXCEPTION) {
                CExceptionInfo info = new CExceptionInfo(CExceptionType.STYLE_EXCEPTION, exception.getTitle(), exception.getException(), outterCardUid);
                this.listener.onException(info);
            } else if (exception.getErrCode() == CKErrorType.CRYSTAL_EXCEPTION) {
                CExceptionInfo info = new CExceptionInfo(CExceptionType.CRYSTAL_EXCEPTION, exception.getTitle(), exception.getException(), outterCardUid);
                this.listener.onException(info);
            } else if (exception.getErrCode() == CKErrorType.COMMON_EXCEPTION) {
                CExceptionInfo info = new CExceptionInfo(CExceptionType.COMMON_EXCEPTION, exception.getTitle(), exception.getException(), outterCardUid);
                this.listener.onException(info);
            }
        }
    }
}
