/*
 * Adapts three unrelated callback interfaces onto one object that holds three captured values, and
 * which callback method is invoked fixes what those values mean. The market update init callback
 * uses kind to choose between an update check and an available-version query. The data reply
 * callback hands its values to InnerCommDataCallbackWrapper.dispatchDataReply. The RxJava Consumer
 * handles the server's answer to an upload application and, when the upload is approved, queues
 * part upload tasks on the uploader's executor. Each instance must be built with target, source
 * and extra of the types the invoked method casts to, or a ClassCastException follows.
 */
package com.zallezo.sdk.multidisplay.communication;

import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.contract.ICommDataReplyAsync;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataReply;
import com.zallezo.zhttp.ChunkUploader;
import com.zallezo.zhttp.upload.FileUploadManager;
import com.zallezo.zhttp.upload.bean.ApplyResponseMsg;
import com.zallezo.zhttp.upload.bean.ApplyUploadInfo;
import com.zallezo.zhttp.upload.utils.logUtils;
import com.raldeno.market.update.MarketAppUpdateManager;
import com.raldeno.market.update.ZKMarketManager;

import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.List;

public final class CallbackAdapter implements ICommDataReplyAsync, Consumer, MarketAppUpdateManager.OnInitCallback {
    public final int kind;
    /**
     * Cast per method: a ZKMarketManager in onInit, a CommBean[] holder in onDataReply, a
     * ChunkUploader in accept; source and extra are typed in the same per-method way.
     */
    public final Object target;
    public final Object source;
    public final Object extra;

    public CallbackAdapter(int kind, Object target, Object source, Object extra) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override // com.raldeno.market.update.MarketAppUpdateManager.OnInitCallback
    public final void onInit(boolean initialized) {
        int kind = this.kind;
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;
        // Only kind 2 routes to checkUpdateOnInit; every other value, including 0 or negatives,
        // falls to getAvailableVersionOnInit, and the initialized flag is passed through
        // unchanged.
        switch (kind) {
            case 2:
                ZKMarketManager.checkUpdateOnInit((ZKMarketManager) target, (String) source, (ZKMarketManager.AppCheckUpdateCallback) extra, initialized);
                return;
            default:
                ZKMarketManager.getAvailableVersionOnInit((ZKMarketManager) target, (String) source, (ZKMarketManager.AppAvailableVersionCallback) extra, initialized);
                return;
        }
    }

    @Override // com.zallezo.sdk.multidisplay.contract.ICommDataReplyAsync
    public final void onDataReply(String domainReply, int deviceIdReply, CommBean dataReply) {
        // target is the one-element holder that receives the reply bean, source is the request
        // bean that supplies missing fields, and extra is the remote reply channel.
        InnerCommDataCallbackWrapper.dispatchDataReply((CommBean[]) this.target, (CommBean) this.source, (IInnerCommDataReply) this.extra, domainReply, deviceIdReply, dataReply);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        ChunkUploader chunkUploader = (ChunkUploader) this.target;
        ApplyUploadInfo applyUploadInfo = (ApplyUploadInfo) this.source;
        InputStream inputStream = (InputStream) this.extra;
        ApplyResponseMsg applyResponseMsg = (ApplyResponseMsg) value;
        chunkUploader.getClass();
        logUtils.logVerbose("com.zallezo.zhttp.k0", "applyUpload responeCodeMsg: " + applyResponseMsg.toString());
        logUtils.logDebug("com.zallezo.zhttp.k0", "applyResponeMsg.getCode() = " + applyResponseMsg.getCode() + ", applyResponeMsg.getData() is null: " + (applyResponseMsg.getData() == null));
        // Approval needs all three: code exactly "0", non-null data and uploadFlag true; anything
        // else goes to the refusal or merge branch below.
        if (!applyResponseMsg.getCode().equals("0") || applyResponseMsg.getData() == null || !applyResponseMsg.getData().getUploadFlag()) {
            // Refused with 241 when data is null, when uploadFlag is true (so the code was not
            // "0"), or when there is no url. For example, code "1" with uploadFlag true gives 241
            // with null data and acl.
            if (applyResponseMsg.getData() == null || applyResponseMsg.getData().getUploadFlag() || applyResponseMsg.getData().getUrl() == null) {
                logUtils.logInfo("com.zallezo.zhttp.k0", "applyUpload refuse, code: " + applyResponseMsg.getCode() + ", msg: " + applyResponseMsg.getMsg());
                chunkUploader.callback.onApplySuccess(241, applyUploadInfo.getMd5(), null, null);
                return;
            }
            // Reached only with data present, uploadFlag false and a url, e.g. code "0",
            // uploadFlag false, url set. It reports 244 through onMergeSuccess with the server's
            // file code, url, md5, path and status, and queues no part tasks.
            chunkUploader.callback.onMergeSuccess(244, applyResponseMsg.getData().getFileCode(), applyResponseMsg.getData().getUrl(), applyResponseMsg.getData().getMd5(), applyResponseMsg.getData().getOssPath(), applyResponseMsg.getData().getStatus());
            return;
        }
        chunkUploader.callback.onApplySuccess(240, applyUploadInfo.getMd5(), applyResponseMsg.getData(), applyUploadInfo.getAcl());
        // The part index for this md5 is reset to 0, and the stream and info are stored on the
        // uploader, before any task is queued.
        chunkUploader.partIndexes.put(applyUploadInfo.getMd5(), 0);
        chunkUploader.uploadingInputStream = inputStream;
        chunkUploader.uploadingApplyUploadInfo = applyUploadInfo;
        String md5 = applyUploadInfo.getMd5();
        try {
            List partUriInfos = applyResponseMsg.getData().getPartUriInfos();
            logUtils.logDebug("com.zallezo.zhttp.k0", "now doUpload md5: " + md5 + ", pool queue size: " + chunkUploader.executor.getQueue().size() + ", partUris.size()： " + partUriInfos.size());
            // Clearing drops tasks still waiting from an earlier upload; tasks already running are
            // not stopped by this.
            chunkUploader.executor.getQueue().clear();
            // Queues one task per part URI, each given the whole list and the md5; once
            // webServerForbidden is set the loop stops and later parts stay unqueued.
            for (int i = 0; i < partUriInfos.size(); i++) {
                String currentMd5 = FileUploadManager.currentFileMd5;
                if (chunkUploader.webServerForbidden) {
                    break;
                }
                chunkUploader.executor.execute(chunkUploader.new PartUploadTask(partUriInfos, md5));
            }
            logUtils.logVerbose("com.zallezo.zhttp.k0", "ExecutorService add task end, pool queue size: " + chunkUploader.executor.getQueue().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
