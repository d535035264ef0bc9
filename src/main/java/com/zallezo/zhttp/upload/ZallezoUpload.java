/*
 * Offers three independent upload paths plus a merge step. applyFileUpload registers a listener
 * and refuses a second upload while the static uploading flag is set. It then fingerprints the
 * file by MD5, records the file and its observable under that MD5, and hands a stream plus an
 * application record to the manager's uploader. The two STS methods each build a fresh OSS client
 * from temporary credentials and submit a direct or multipart upload, with outcomes delivered
 * through the callback adapters. getRequestBody produces the same application record as JSON, and
 * mergePartFile attaches merge handlers that share the manager's uploader.
 */
package com.zallezo.zhttp.upload;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.zallezo.zhttp.AppContextHolder;
import com.zallezo.zhttp.ChunkUploader;
import com.zallezo.zhttp.EtagCache;
import com.zallezo.zhttp.upload.bean.ApplyResponseMsg;
import com.zallezo.zhttp.upload.bean.ApplyUploadInfo;
import com.zallezo.zhttp.upload.bean.MergePartResponse;
import com.zallezo.zhttp.upload.bean.OssTask;
import com.zallezo.zhttp.upload.interfaces.IUploadListener;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.zallezo.zhttp.upload.oss.OssCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zallezo.zhttp.upload.utils.logUtils;

import net.zallario.MergePartConsumer;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 文件上传入口：申请上传、STS 直传/分片上传与分片合并
 */
public class ZallezoUpload {
    public static volatile ZallezoUpload instance;

    /**
     * Created in the constructor, but public and reassignable, which is why applyFileUpload and
     * mergePartFile still check it for null.
     */
    public FileUploadManager uploadManager = null;

    /**
     * ZallezoUpload initialization
     */
    public ZallezoUpload() {
        uploadManager = new FileUploadManager();
    }

    /**
     * Returns false if any of the seven strings is null or empty or the callback is null; both STS
     * methods call it first and abort on false.
     */
    public static boolean areParamsValid(String accessKeyId, String accessKeySecret,
        String securityToken, String endPoint, String bucketName,
        String objectKey, String localFile, OssCallback callback) {
        return (accessKeyId != null && !accessKeyId.isEmpty()) &&
            (accessKeySecret != null && !accessKeySecret.isEmpty()) &&
            (securityToken != null && !securityToken.isEmpty()) &&
            (endPoint != null && !endPoint.isEmpty()) &&
            (bucketName != null && !bucketName.isEmpty()) &&
            (objectKey != null && !objectKey.isEmpty()) &&
            (localFile != null && !localFile.isEmpty()) &&
            (callback != null);
    }

    /**
     * Returns true only when the application reached the uploader and a non-null listener was
     * registered, so a null listener can start an upload yet still return false. A missing or
     * non-regular file returns false after logging only, with no status sent to the listener.
     */
    @Keep
    public Boolean applyFileUpload(File file, Observable<ApplyResponseMsg> observable, IUploadListener listener) {
        Boolean applyResult = false;
        Boolean registListener = false;
        if (uploadManager == null) {
            logUtils.logError("ZallezoUpload", "error, apply file upload, but not setupClient!!!!");
            return applyResult;
        }
        // 注册上传监听
        logUtils.logInfo("com.zallezo.zhttp.upload.FileUploadManager", "FileUploadManaget, registerUploadListener");
        if (listener != null) {
            uploadManager.uploadListener = listener;
            registListener = true;
        }
        // 申请上传文件，同一时间只允许一个上传
        if (FileUploadManager.uploading) {
            logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "now is already uploading, please wait......");
            uploadManager.notifyUploadStatus(169, 0L, 0L);
        } else if (file != null && file.exists() && file.isFile()) {
            String previousMd5 = FileUploadManager.currentFileMd5;
            // Raised before hashing, so a call arriving while the MD5 is computed is turned away
            // with status 169; each failure below reports through notifyUploadStatus rather than
            // just returning.
            FileUploadManager.uploading = true;
            String md5 = EtagCache.getFileMd5(file);
            if (md5 != null) {
                FileUploadManager.currentFileMd5 = md5;
                // Must be set before applyJson is filled, because setFileSize reads it back from
                // the manager.
                uploadManager.totalSize = file.length();
                // Both this map and uploadingFiles are keyed by the MD5 just stored in
                // currentFileMd5.
                uploadManager.uploadingObservables.put(md5, observable);
                ApplyUploadInfo applyJson = new ApplyUploadInfo();
                applyJson.setFileSize(uploadManager.totalSize);
                applyJson.setMd5(FileUploadManager.currentFileMd5);
                applyJson.setSuffix(EtagCache.getFileSuffix(file));
                applyJson.clearPath();
                ApplyUploadInfo.Acl acl = new ApplyUploadInfo.Acl();
                acl.resetEnablePrivate();
                acl.resetExpires();
                acl.resetExpiresAfterDelete();
                applyJson.setAcl(acl);
                uploadManager.uploadingFiles.put(md5, file);
                try {
                    // The stream is passed to the uploader still open; this method never closes
                    // it.
                    FileInputStream stream = new FileInputStream(file);
                    uploadManager.uploader.applyUpload(applyJson, stream, observable);
                    // Set only after applyUpload returns without throwing; if the file vanishes
                    // after the exists check, the FileNotFoundException leaves it false.
                    applyResult = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Clears the busy flag and this file's entries, keeps its eTags, and tells the
                    // listener.
                    uploadManager.notifyUploadStatus(167, 0L, 0L);
                }
            } else {
                logUtils.logError("com.zallezo.zhttp.upload.FileUploadManager", "file now md5 is null, return error");
                uploadManager.notifyUploadStatus(165, 0L, 0L);
            }
        } else {
            logUtils.logError("com.zallezo.zhttp.upload.FileUploadManager", "file not exist! please check it!");
        }
        logUtils.logDebug("ZallezoUpload", "apply file:" + applyResult + ", register listener: " + registListener);
        return applyResult && registListener;
    }

    /**
     * When the parameters are rejected the OssCallback is never invoked, so a caller waiting on it
     * gets no signal beyond the error log.
     */
    @Keep
    public OssTask applyStsFileUpload(String accessKeyId, String accessKeySecret, String securityToken, String endPoint,
                                      String srcBucketName, String objectKey, String localFile, OssCallback callback) {
        if (!areParamsValid(accessKeyId, accessKeySecret, securityToken, endPoint, srcBucketName, objectKey, localFile, callback)) {
            logUtils.logError("ZallezoUpload", "input param is null or empty");
            return new OssTask();
        }
        // Taken before client construction, so the cost later logged by PutCompletedCallback
        // includes setup and submission as well as the transfer.
        long startTime = System.currentTimeMillis();
        // 通过STS访问
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        // A new credential provider and OSSClient are created on every call; nothing is cached
        // between uploads, so each one uses exactly the STS token it was given.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
            accessKeyId, accessKeySecret, securityToken);
        OSSClient ossClient = new OSSClient(AppContextHolder.getAppContext(),
            endPoint, credentialProvider, conf);

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(srcBucketName, objectKey, localFile);
        // Enables the SDK's CRC64 check of the uploaded data against the checksum OSS computes.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 上传过程中的进度回调方法
        put.setProgressCallback(new PutProgressCallback(callback));
        logUtils.logInfo("ZallezoUpload", "async upload");
        PutCompletedCallback completedCallback = new PutCompletedCallback(
            startTime,callback, srcBucketName, objectKey);

        // 提交到线程池异步上传
        // Submission is asynchronous. The method returns before the upload finishes, and the
        // outcome reaches the caller only through the OssCallback.
        ossClient.asyncPutObject(put, completedCallback);
        // Built the same way as the rejection return, so the object cannot tell callers whether
        // the upload was accepted.
        return new OssTask();
    }

    /**
     * Differs from applyStsFileUpload only in sending a MultipartUploadRequest, which the SDK
     * uploads in parts; validation, timing, timeouts and callback wiring are the same.
     */
    @Keep
    public OssTask applyStsMultipartFileUpload(String accessKeyId, String accessKeySecret, String securityToken, String endPoint,
                                               String srcBucketName, String objectKey, String localFile, OssCallback callback) {
        if (!areParamsValid(accessKeyId, accessKeySecret, securityToken, endPoint, srcBucketName, objectKey, localFile, callback)) {
            logUtils.logError("ZallezoUpload", "input param is null or empty");
            return new OssTask();
        }
        long startTime = System.currentTimeMillis();
        // 通过STS访问
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
            accessKeyId, accessKeySecret, securityToken);
        OSSClient ossClient = new OSSClient(AppContextHolder.getAppContext(),
            endPoint, credentialProvider, conf);

        // 构造分片上传请求
        MultipartUploadRequest multipartUploadRequest = 
            new MultipartUploadRequest(srcBucketName, objectKey, localFile);
        multipartUploadRequest.setCRC64(OSSRequest.CRC64Config.YES);
        // The progress and completion adapters wrap the same OssCallback, so it receives both
        // progress and outcome signals.
        multipartUploadRequest.setProgressCallback(new MultipartProgressCallback(callback));
        MultipartCompletedCallback completedCallback = new MultipartCompletedCallback(
            startTime,callback, srcBucketName, objectKey);

        // 提交分片上传任务
        // The task runs on a pool, and the returned OssTask carries no result. Progress and
        // completion arrive through the two callbacks.
        ossClient.asyncMultipartUpload(multipartUploadRequest, completedCallback);
        return new OssTask();
    }

    /**
     * Builds the same application record as applyFileUpload but adds the clientId and touches no
     * shared state: no busy flag, no maps, no listener. It returns null when the MD5 is null, so
     * the caller must check before sending.
     */
    @Keep
    public RequestBody getRequestBody(File file, String clientId) {
        String md5 = EtagCache.getFileMd5(file);
        if (md5 == null) {
            logUtils.logError("ZallezoUpload", "get request body now md5 is null, return null");
            return null;
        }
        ApplyUploadInfo applyJson = new ApplyUploadInfo();
        applyJson.setClientId(clientId);
        applyJson.setFileSize(file.length());
        applyJson.setMd5(md5);
        applyJson.setSuffix(EtagCache.getFileSuffix(file));
        applyJson.clearPath();
        // 创建 Acl 对象，并设置属性
        ApplyUploadInfo.Acl acl = new ApplyUploadInfo.Acl();
        acl.resetExpires();
        acl.resetEnablePrivate();
        acl.resetExpiresAfterDelete();

        // 将 Acl 对象添加到 ApplyUploadInfo 对象中
        applyJson.setAcl(acl);

        // Gson serialises the bean's fields into the JSON body, which is logged in full.
        Gson gson = new Gson();
        String applyInfo =  gson.toJson(applyJson);
        logUtils.logInfo("ZallezoUpload", "get request body  object to json :" + applyInfo);

        // OkHttp encodes the string with this media type's UTF-8 charset when building the body.
        MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
        return RequestBody.create(MEDIA_TYPE_JSON, applyInfo);
    }

    @Keep
    public void mergePartFile(Observable<MergePartResponse> observable) {
        if (uploadManager == null) {
            logUtils.logError("ZallezoUpload", "error, apply file upload, but not setupClient!!!!");
            return;
        }
        logUtils.logDebug("ZallezoUpload", "to merge file");
        ChunkUploader chunkUploader = uploadManager.uploader;
        // Uses RxJava's two-argument subscribe: the MergePartConsumer built with 0 receives each
        // MergePartResponse, and the one built with 1 receives any error. Both share the manager's
        // ChunkUploader.
        observable.subscribe(new MergePartConsumer(chunkUploader, 0), new MergePartConsumer(chunkUploader, 1));
    }
}
