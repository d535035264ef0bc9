/*
 * Receives engine exceptions, optionally passes them to a delegate handler, and files a monitor
 * report for every one. The report carries the engine version, the error title and text, and the
 * engine type. When the exception names a page instance still known to CKPageInstanceManger, it
 * also carries that page's app tag, URL, biz code, template id and JS flag.
 */
package com.dalvebex.cube.antcrystal.handler;

import android.text.TextUtils;

import com.dalvebex.cube.antcrystal.third.LoggerFactory;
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
     * Fixed at construction; it only decides the engine_type value in each report.
     */
    CubeKit.CKEngineType mEngineType;

    public CKErrorHandler(CubeKit.CKEngineType type) {
        mEngineType = type;
    }

    @Override
    public void onCrashInfo(CKCrashInfo info) {
    }

    /**
     * Optional delegate; while it is null, errors are only reported and never forwarded.
     */
    private ICKExceptionHandler mExceptionHandler;

    public void setExceptionHandler(ICKExceptionHandler handler) {
        mExceptionHandler = handler;
    }

    @Override
    public void error(CKException e) {
        if (mExceptionHandler != null) {
            //白屏仅仅通知，不做错误页面处理，自动忽略
            if (e.getErrCode() != CKErrorType.WHITE_SCREEN) {
                mExceptionHandler.error(e);
            }
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", CubeKit.getVersion());
        params.put("fail_code", e.getTitle());
        params.put("fail_reason", e.toString());
        //设置特定的引擎类型
        String engineType = mEngineType == CubeKit.CKEngineType.CKEngineTypeFalcon ? "FALCON_WALLET" : "TINY_APP";
        params.put("engine_type", engineType);
        if (!TextUtils.isEmpty(e.getPageInstanceId())) {
            CKPageInstance ins = CKPageInstanceManger.getInstance().getPageInstance(e.getPageInstanceId());
            if (ins != null) {
                params.put("appId", ins.getExtraAppTag());
                params.put("pageUrl", ins.getBundleUrl());
                String bizCode = ins.getBizCode();
                String templateId = ins.getTemplateId();
                // An empty or null biz code or template id becomes "unknown", so these two report
                // fields are never blank.
                bizCode = TextUtils.isEmpty(bizCode) ? "unknown" : bizCode;
                templateId = TextUtils.isEmpty(templateId) ? "unknown" : templateId;
                String supportJs = ins.isSupportJs() ? "true" : "false";
                params.put("biz_code", bizCode);
                params.put("template_id", templateId);
                params.put("support_js", supportJs);
                CKLogUtil.i("error print " + ins.getExtraAppTag() + " url " + ins.getBundleUrl() + "error " + e);
            }
        }
        // The error code's enum name is the report's sub-type, so a WHITE_SCREEN error is still
        // reported even though it skipped the delegate.
        LoggerFactory.getMonitorLogger().mtBizReport("Biz_cube", e.getErrCode().name(), "0", params);
    }
}
