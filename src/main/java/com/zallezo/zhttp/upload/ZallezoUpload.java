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
import com.zallezo.zhttp.upload.oss.ClientConfiguration;
import com.zallezo.zhttp.upload.oss.OSSClient;
import com.zallezo.zhttp.upload.oss.OssCallback;
import com.zallezo.zhttp.upload.oss.common.HttpMethod;
import com.zallezo.zhttp.upload.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zallezo.zhttp.upload.oss.common.utils.OSSUtils;
import com.zallezo.zhttp.upload.oss.internal.ExtensionRequestOperation;
import com.zallezo.zhttp.upload.oss.internal.InternalRequestOperation;
import com.zallezo.zhttp.upload.oss.internal.InternalRequestOperation$3;
import com.zallezo.zhttp.upload.oss.internal.MultipartUploadTask;
import com.zallezo.zhttp.upload.oss.internal.OSSAsyncTask;
import com.zallezo.zhttp.upload.oss.internal.RequestMessage;
import com.zallezo.zhttp.upload.oss.internal.ResponseParsers;
import com.zallezo.zhttp.upload.oss.model.MultipartUploadRequest;
import com.zallezo.zhttp.upload.oss.model.OSSRequest;
import com.zallezo.zhttp.upload.oss.model.PutObjectRequest;
import com.zallezo.zhttp.upload.oss.network.ExecutionContext;
import com.zallezo.zhttp.upload.oss.network.OSSRequestTask;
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

    public FileUploadManager uploadManager = null;

    /**
     * ZallezoUpload initialization
     */
    public ZallezoUpload() {
        // The manager is created here, so it is non-null after construction. The null checks in
        // the public methods only matter if this public field is later cleared.
        uploadManager = new FileUploadManager();
    }

    /**
     * Every string must be non-null and non-empty, though whitespace-only values still pass. The
     * callback only needs to be non-null.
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
     * Returns true only when the apply request was sent and a non-null listener was registered.
     * Either one alone gives false.
     */
    @Keep
    public Boolean applyFileUpload(File file, Observable<ApplyResponseMsg> observable, IUploadListener listener) {
        Boolean applyResult = false;
        Boolean registListener = false;
        if (uploadManager == null) {
            logUtils.error("ZallezoUpload", "error, apply file upload, but not setupClient!!!!");
            return applyResult;
        }
        // 注册上传监听
        logUtils.info("com.zallezo.zhttp.upload.FileUploadManager", "FileUploadManaget, registerUploadListener");
        // A null listener leaves whatever listener the manager already holds.
        if (listener != null) {
            uploadManager.uploadListener = listener;
            registListener = true;
        }
        // 申请上传文件，同一时间只允许一个上传
        if (FileUploadManager.isUploading) {
            logUtils.debug("com.zallezo.zhttp.upload.FileUploadManager", "now is already uploading, please wait......");
            // Only one upload may run at a time. While the static flag is set, the listener gets
            // code 169 with zero sizes and nothing is applied.
            uploadManager.notifyListener(169, 0L, 0L);
        } else if (file != null && file.exists() && file.isFile()) {
            String previousMd5 = FileUploadManager.currentMd5;
            FileUploadManager.isUploading = true;
            String md5 = EtagCache.getFileMd5(file);
            if (md5 != null) {
                FileUploadManager.currentMd5 = md5;
                uploadManager.fileSize = file.length();
                // Both maps are keyed by the MD5, the same value just stored in currentMd5.
                uploadManager.applyObservables.put(md5, observable);
                ApplyUploadInfo applyJson = new ApplyUploadInfo();
                applyJson.setFileSize(uploadManager.fileSize);
                applyJson.setMd5(FileUploadManager.currentMd5);
                applyJson.setSuffix(EtagCache.getFileSuffix(file));
                applyJson.clearPath();
                ApplyUploadInfo.Acl acl = new ApplyUploadInfo.Acl();
                acl.resetEnablePrivate();
                acl.resetExpires();
                acl.resetExpiresAfterDelete();
                applyJson.setAcl(acl);
                uploadManager.uploadFiles.put(md5, file);
                try {
                    FileInputStream stream = new FileInputStream(file);
                    uploadManager.chunkUploader.applyUpload(applyJson, stream, observable);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                applyResult = true;
            } else {
                logUtils.error("com.zallezo.zhttp.upload.FileUploadManager", "file now md5 is null, return error");
                // A file whose MD5 cannot be computed is reported with code 165, and the method
                // returns false.
                uploadManager.notifyListener(165, 0L, 0L);
            }
        } else {
            // A null, missing or non-regular file gives false without notifying the listener.
            logUtils.error("com.zallezo.zhttp.upload.FileUploadManager", "file not exist! please check it!");
        }
        logUtils.debug("ZallezoUpload", "apply file:" + applyResult + ", register listener: " + registListener);
        return applyResult && registListener;
    }

    @Keep
    public OssTask applyStsFileUpload(String accessKeyId, String accessKeySecret, String securityToken, String endPoint,
                                      String srcBucketName, String objectKey, String localFile, OssCallback callback) {
        // On invalid input no callback fires, and the caller only gets an empty OssTask.
        if (!areParamsValid(accessKeyId, accessKeySecret, securityToken, endPoint, srcBucketName, objectKey, localFile, callback)) {
            logUtils.errorMsg("input param is null or empty");
            return new OssTask();
        }
        // The start time is in milliseconds. The completed callback logs the elapsed seconds from
        // it.
        long startTime = System.currentTimeMillis();
        // 通过STS访问
        ClientConfiguration conf = new ClientConfiguration();
        conf.c = 15 * 1000; // 连接超时15秒
        conf.b = 15 * 1000; // socket超时15秒
        conf.a = 5; // 最大并发请求数5个
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
            accessKeyId, accessKeySecret, securityToken);
        OSSClient ossClient = new OSSClient(AppContextHolder.getAppContext(),
            endPoint, credentialProvider, conf);

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(srcBucketName, objectKey, localFile);
        put.b = OSSRequest.CRC64Config.YES;
        // 上传过程中的进度回调方法
        put.g = new PutProgressCallback(callback);
        logUtils.info("ZallezoUpload", "async upload");
        PutCompletedCallback completedCallback = new PutCompletedCallback(
            startTime,callback, srcBucketName, objectKey);

        // 构造 PUT 请求消息并提交到线程池异步上传
        InternalRequestOperation operation = ossClient.a.c;
        RequestMessage message = new RequestMessage();
        message.i = put.a;
        message.e = operation.a;
        message.h = HttpMethod.PUT;
        message.f = put.c;
        message.g = put.d;
        String uploadPath = put.e;
        // The path is copied only when set, so a null leaves the message's own value in place.
        if (uploadPath != null) {
            message.r = uploadPath;
        }
        OSSUtils.e(message.a, put.f);
        operation.c(message, put);
        ExecutionContext executionContext = new ExecutionContext(operation.b, put, operation.c);
        executionContext.e = new InternalRequestOperation$3(operation, completedCallback);
        // This receives the same progress callback that was assigned to put.g above.
        executionContext.f = put.g;
        ResponseParsers.PutObjectResponseParser parser = new ResponseParsers.PutObjectResponseParser();
        OSSRequestTask task = new OSSRequestTask(message, parser, executionContext);
        // Submission is asynchronous. The method returns before the upload finishes, and the
        // outcome reaches the caller only through the OssCallback.
        OSSAsyncTask.b(InternalRequestOperation.f.submit(task));
        return new OssTask();
    }

    @Keep
    public OssTask applyStsMultipartFileUpload(String accessKeyId, String accessKeySecret, String securityToken, String endPoint,
                                               String srcBucketName, String objectKey, String localFile, OssCallback callback) {
        // As with the single PUT, invalid input gives an empty OssTask and no callback.
        if (!areParamsValid(accessKeyId, accessKeySecret, securityToken, endPoint, srcBucketName, objectKey, localFile, callback)) {
            logUtils.errorMsg("input param is null or empty");
            return new OssTask();
        }
        long startTime = System.currentTimeMillis();
        // 通过STS访问
        ClientConfiguration conf = new ClientConfiguration();
        conf.c = 15 * 1000; // 连接超时15秒
        conf.b = 15 * 1000; // socket超时15秒
        conf.a = 5; // 最大并发请求数5个
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
            accessKeyId, accessKeySecret, securityToken);
        OSSClient ossClient = new OSSClient(AppContextHolder.getAppContext(),
            endPoint, credentialProvider, conf);

        // 构造分片上传请求
        MultipartUploadRequest multipartUploadRequest = 
            new MultipartUploadRequest(srcBucketName, objectKey, localFile);
        multipartUploadRequest.b = OSSRequest.CRC64Config.YES;
        multipartUploadRequest.h = new MultipartProgressCallback(callback);
        MultipartCompletedCallback completedCallback = new MultipartCompletedCallback(
            startTime,callback, srcBucketName, objectKey);

        // 未指定 CRC64 校验时按不校验处理，然后提交分片上传任务
        ExtensionRequestOperation extensionOperation = ossClient.a.d;
        OSSRequest.CRC64Config crc64Config = multipartUploadRequest.b;
        InternalRequestOperation operation = extensionOperation.a;
        // Since b was set to YES above, this branch does not fire here. It only maps NULL to NO if
        // that assignment is removed.
        if (crc64Config == OSSRequest.CRC64Config.NULL) {
            crc64Config = OSSRequest.CRC64Config.NO;
        }
        multipartUploadRequest.b = crc64Config;
        ExecutionContext executionContext = new ExecutionContext(operation.b, multipartUploadRequest, operation.c);
        MultipartUploadTask task = new MultipartUploadTask(operation, multipartUploadRequest, completedCallback,
            executionContext);
        // The task runs on a pool, and the returned OssTask carries no result. Progress and
        // completion arrive through the two callbacks.
        OSSAsyncTask.b(ExtensionRequestOperation.b.submit(task));
        return new OssTask();
    }

    @Keep
    public RequestBody getRequestBody(File file, String clientId) {
        // Returns null when the MD5 cannot be computed, so callers must check before sending.
        String md5 = EtagCache.getFileMd5(file);
        if (md5 == null) {
            logUtils.error("ZallezoUpload", "get request body now md5 is null, return null");
            return null;
        }
        // These are the same fields as in applyFileUpload plus clientId. No upload state or busy
        // flag is read or changed here.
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

        Gson gson = new Gson();
        String applyInfo =  gson.toJson(applyJson);
        logUtils.info("ZallezoUpload", "get request body  object to json :" + applyInfo);

        MediaType MEDIA_TYPE_JSON = MediaType.Companion.b("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, applyInfo);
        return requestBody;
    }

    @Keep
    public void mergePartFile(Observable<MergePartResponse> observable) {
        // Without a manager no consumer is attached, so the observable is not subscribed here.
        if (uploadManager == null) {
            logUtils.error("ZallezoUpload", "error, apply file upload, but not setupClient!!!!");
            return;
        }
        logUtils.debug("ZallezoUpload", "to merge file");
        ChunkUploader chunkUploader = uploadManager.chunkUploader;
        // Both consumers share the same chunk uploader and differ only by the second argument.
        observable.b(new MergePartConsumer(chunkUploader, 0), new MergePartConsumer(chunkUploader, 1));
    }
}
