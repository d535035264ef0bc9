/*
 * Tracks one chunked file upload. ChunkUploader is built in the constructor with this object as
 * its callback, and it reports apply, per-part and merge results back here; those results become
 * status codes sent to the IUploadListener. Per-file state sits in maps: eTagMap holds the merge
 * body with the part eTags collected so far, partCountMap holds the expected part count, and
 * partRecordMap holds one record per reported part outcome. After a part result, onPartFailed
 * compares the record count with the expected count and, once they match, either hands a JSON
 * merge body to the listener or ends the upload. eTagMap, currentFileMd5 and the uploading flag
 * are static, so every instance shares them.
 */
package com.zallezo.zhttp.upload;

import com.google.gson.Gson;
import com.zallezo.zhttp.UploadMarker;
import com.zallezo.zhttp.ChunkUploader;
import com.zallezo.zhttp.EtagCache;
import com.zallezo.zhttp.upload.bean.ApplyResponseMsg;
import com.zallezo.zhttp.upload.bean.ApplyUploadInfo;
import com.zallezo.zhttp.upload.bean.MergeRequestBody;
import com.zallezo.zhttp.upload.bean.UploadPartRecord;
import com.zallezo.zhttp.upload.interfaces.IUploadApi;
import com.zallezo.zhttp.upload.interfaces.IUploadCallback;
import com.zallezo.zhttp.upload.interfaces.IUploadListener;
import com.zallezo.zhttp.upload.utils.logUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@UploadMarker
public class FileUploadManager implements IUploadApi, IUploadCallback {
    /**
     * Guards eTagMap and the merge bodies inside it; being static, it is shared by all instances,
     * like the map it guards.
     */
    public static final Object eTagLock = new Object();
    /**
     * Guards partRecordMap and the uploadedSize updates made by onProgress; partCountMap is
     * written under eTagLock in onApplySuccess but cleared under this lock.
     */
    public static final Object partLock = new Object();

    // 正在上传的文件MD5
    public static volatile String currentFileMd5;
    /**
     * Merge body per file: upload id, ACL and part eTags. The constructor replaces it with what
     * EtagCache returns, EtagCache receives it again when an upload ends, and shouldRetry reads it
     * to tell whether a part number already has an eTag.
     */
    public static volatile HashMap<String, MergeRequestBody> eTagMap = new HashMap<>();
    // 正在上传的文件MD5和上传流
    public final ConcurrentHashMap uploadingFiles = new ConcurrentHashMap<>();
    /**
     * Read back only by the 255 branch of onPartFailed, which needs both the File from
     * uploadingFiles and this Observable for the same MD5; both maps are raw, so values are cast
     * on the way out.
     */
    public final ConcurrentHashMap uploadingObservables = new ConcurrentHashMap<>();
    // 上传状态的回调
    public volatile IUploadListener uploadListener = null;

    /**
     * Expected part count per file, taken from the size of the part URI list in the apply reply;
     * the completion check compares it with the record count.
     */
    public final HashMap<String, Integer> partCountMap = new HashMap<>();
    /**
     * Every outcome reported for a file, in arrival order; a part that reports twice adds a second
     * record.
     */
    public final HashMap<String, List<UploadPartRecord>> partRecordMap = new HashMap<>();

    // 文件的大小和已经上传的文件大小
    public volatile long totalSize = 0L;
    /**
     * Grows only through successful parts in onProgress, is zeroed by clearUploadState and the 255
     * restart, and is set to totalSize when the merge succeeds.
     */
    public volatile long uploadedSize = 0L;

    /**
     * Only ever set to false here, in clearUploadState.
     */
    public static volatile boolean uploading;
    public ChunkUploader uploader = null;

    /**
     * Mode 0 of EtagCache.dealEtagData supplies the starting eTagMap, so eTags it returns are
     * visible to shouldRetry; since the map is static, building another manager reloads it for all
     * instances.
     */
    public FileUploadManager() {
        uploader = new ChunkUploader(this);
        synchronized (eTagLock) {
            eTagMap = EtagCache.dealEtagData(0, eTagMap);
        }
        logUtils.logError("com.zallezo.zhttp.upload.FileUploadManager", "eTagMap: " + eTagMap.toString());
    }

    @Override
    public final void onProgress(int partNumber, String fileMd5, int partSize, int uploadStatus) {
        synchronized (partLock) {
            UploadPartRecord partRecord = new UploadPartRecord(partNumber, uploadStatus);
            if (partRecordMap.containsKey(fileMd5)) {
                List<UploadPartRecord> list = partRecordMap.get(fileMd5);
                Objects.requireNonNull(list);
                list.add(partRecord);
            } else {
                List<UploadPartRecord> list = new ArrayList<>();
                list.add(partRecord);
                partRecordMap.put(fileMd5, list);
            }
            if (uploadStatus == 0) uploadedSize += partSize;
        }
    }

    // Whether an eTag has already been recorded for this part of the file
    @Override
    public final boolean shouldRetry(int partNumber, String fileMd5) {
        // Unlocked early exits for a missing body, a null list or an empty list; the locked scan
        // below re-reads the map because it can change between these checks.
        if (eTagMap.get(fileMd5) == null) return false;
        Objects.requireNonNull(eTagMap.get(fileMd5));
        if (eTagMap.get(fileMd5).getPartETags() == null) return false;
        Objects.requireNonNull(eTagMap.get(fileMd5));
        if (eTagMap.get(fileMd5).getPartETags().size() == 0) return false;
        synchronized (eTagLock) {
            MergeRequestBody eTags = eTagMap.get(fileMd5);
            Objects.requireNonNull(eTags);
            List<MergeRequestBody.PartETag> partETags = eTags.getPartETags();
            if (partETags == null) return false;
            // Linear scan by part number, returning true at the first matching eTag.
            for (MergeRequestBody.PartETag etagItem : partETags) {
                if (etagItem.getPartNumber() == partNumber) return true;
            }
        }
        return false;
    }

    @Override
    public final void onApplySuccess(int status, String filePath, ApplyResponseMsg.Data data, ApplyUploadInfo.Acl acl) {
        logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "notifyApplyResult, status: " + status);
        switch (status) {
            case 240:
                synchronized (eTagLock) {
                    // An existing body for the key is kept rather than replaced, so eTags already
                    // gathered stay in place.
                    MergeRequestBody eTags = new MergeRequestBody(data.getUploadId(), acl);
                    if (!eTagMap.containsKey(filePath)) {
                        eTagMap.put(filePath, eTags);
                    }
                    // The part count is overwritten on every 240 reply, so the completion check
                    // uses the latest one.
                    partCountMap.put(filePath, data.getPartUriInfos().size());
                }
                // 164 hits the default branch of notifyUploadStatus, so no state is cleared and
                // only the listener callback runs.
                this.notifyUploadStatus(164, this.totalSize, 0L);
                break;
            case 241:
                // 162 clears the upload together with its eTags, while 167 below clears the upload
                // but keeps them.
                this.notifyUploadStatus(162, 0L, 0L);
                break;
            case 242:
                this.notifyUploadStatus(167, 0L, 0L);
                break;
        }
    }

    @Override
    public final void onMergeSuccess(int status, String fileCode, String filePath, String fileMd5, String ossPath, String uploadStatus) {
        logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "notifyMergeResult, filecode: " + fileCode + ", ossPath: " + ossPath + ", fileMd5: " + fileMd5 + ", uploadStatus: " + uploadStatus);
        switch (status) {
            case 242:
                notifyUploadStatus(167, 0, 0);
                break;
            case 244:
                // Pinned to the total before the call, so the 161 log line shows full progress;
                // clearUploadState zeroes both fields afterwards.
                this.uploadedSize = this.totalSize;
                logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "uploadResultCallback uploadListener = " + uploadListener + "\n, fileCode = " + fileCode + ", fileMd5 = " + fileMd5 + ", ossPath = " + ossPath + ", status = " + uploadStatus);
                notifyUploadStatus(161, totalSize, uploadedSize);
                if (uploadListener != null) {
                    // notifyUploadStatus has already called onCancel, so on a successful merge the
                    // listener gets onCancel and then onPause.
                    uploadListener.onPause();
                }
                break;
            case 245:
                notifyUploadStatus(162, 0, 0);
                break;
        }
    }

    @Override
    public final void onPartFailed(int stutasCode, String fileMd5, int partNumber, String eTag, int partLength) {
        logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "notifyUploadResult fileMd5 = " + fileMd5 + ", partNum = "
                + partNumber + ", status = " + stutasCode);

        if (stutasCode == 242) {
            this.onProgress(partNumber, fileMd5, 0, 1);
        } else if (stutasCode == 243) {
            logUtils.logVerbose("com.zallezo.zhttp.upload.FileUploadManager", "UPLOAD_PART_SUCCESS, partNum: " + partNumber + ", eTag: " + eTag);
            synchronized (eTagLock) {
                // With no body for this MD5 the eTag is dropped and nothing is recorded, so this
                // part never counts toward completion.
                if (eTagMap.containsKey(fileMd5)) {
                    MergeRequestBody requstBodyItem = eTagMap.get(fileMd5);
                    Objects.requireNonNull(requstBodyItem);
                    List<MergeRequestBody.PartETag> etagList = requstBodyItem.getPartETags();
                    if (etagList == null) {
                        etagList = new ArrayList<>();
                    }
                    etagList.add(new MergeRequestBody.PartETag(partNumber, eTag));
                    // partLock is taken inside eTagLock here; keep that order wherever both locks
                    // are held.
                    this.onProgress(partNumber, fileMd5, partLength, 0);
                } else {
                    logUtils.logError("com.zallezo.zhttp.upload.FileUploadManager", "eTagMap`s materal error, this file don`t have MergeRequestBody!!!");
                    return;
                }
            }

        } else if (stutasCode == 244) {
            this.onProgress(partNumber, fileMd5, 0, 2);
        } else if (stutasCode == 255) {
            // Retry the whole upload from the start of the file
            File uploadingFile = (File) uploadingFiles.get(fileMd5);
            Observable observable = (Observable) uploadingObservables.get(fileMd5);
            try {
                // A restart needs the file still on disk plus its Observable; otherwise, or if
                // opening the file fails, the upload ends with 162.
                if (uploadingFile != null && uploadingFile.exists() && observable != null) {
                    logUtils.logVerbose("com.zallezo.zhttp.upload.FileUploadManager", "now will call webServerForbiddenRetry..");
                    synchronized (partLock) {
                        this.partRecordMap.remove(currentFileMd5);
                        uploadedSize = 0L;
                    }
                    // A fresh stream from the start of the file goes to the uploader with the
                    // stored Observable, and the method returns before the completion check since
                    // the records were just cleared.
                    FileInputStream uploadingInputStream = new FileInputStream(uploadingFile);
                    uploader.webServerForbiddenRetry(uploadingInputStream, observable);
                    return;
                }
            } catch (FileNotFoundException e) {
                logUtils.logError("com.zallezo.zhttp.upload.FileUploadManager", "UPLOAD_TIMEOUT_RETRY_SIGN but file error: " + e);
            }
            logUtils.logError("com.zallezo.zhttp.upload.FileUploadManager", "UPLOAD_TIMEOUT_RETRY_SIGN but something error return upload failed! uploadingFile : " + (uploadingFile == null) + ", observable :" + (observable == null));
            this.notifyUploadStatus(162, 0, 0);
            return;
        }

        List<UploadPartRecord> partRecordList;
        synchronized (partLock) {
            // Copied under partLock so the checks below iterate without holding it; requireNonNull
            // throws NullPointerException when no record exists yet, for example when an unknown
            // code arrives first.
            partRecordList = partRecordMap.get(fileMd5);
            Objects.requireNonNull(partRecordList);
            partRecordList = new ArrayList<>(partRecordList);
        }
        int existUploadPartCount = partRecordList.size();
        Integer realPartCount = this.partCountMap.get(fileMd5);
        Objects.requireNonNull(realPartCount);
        int uploadRes = 0;
        // Only an exact match leads to a decision; fewer records, or extra ones from repeated
        // reports, report 163 instead. Example: four parts expected with three recorded gives 163.
        if (existUploadPartCount == realPartCount) {
            List<UploadPartRecord> partRecords = partRecordList;
            Objects.requireNonNull(partRecords);
            // uploadRes becomes the largest partSize value among the records, so one 2 outweighs
            // any 1, and one 1 outweighs all 0. Example: 0, 1, 0, 0 for four parts gives 1.
            for (UploadPartRecord item : partRecords) {
                if (uploadRes < item.partSize) {
                    logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "judgeStartMergeFile fileMd5 = " + fileMd5 +
                            ", partNum = " + item.partNumber + ", uploadStatus = " + item.partSize);
                    uploadRes = item.partSize;
                }
            }
            synchronized (eTagLock) {
                // Logging only, but it throws NullPointerException when the body is missing.
                MergeRequestBody body = eTagMap.get(fileMd5);
                Objects.requireNonNull(body);
                for (MergeRequestBody.PartETag etag : body.getPartETags()) {
                    logUtils.logVerbose("com.zallezo.zhttp.upload.FileUploadManager", "etag : " + etag + "\n");
                }
            }
            logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "judge file upload completely， start meger part file. uploadRes = " + uploadRes);
            // Case 0 hands the merge body to the listener, which sends it and passes the reply to
            // ZallezoUpload.mergePartFile. Case 1 saves the eTags and reports 167, and case 2
            // reports 162.
            switch (uploadRes) {
                case 0:
                    if (uploadListener != null) {
                        // Serialized with a new Gson and wrapped as a UTF-8 JSON RequestBody; with
                        // no listener nothing is sent and all upload state stays as it was.
                        MergeRequestBody requestBody = eTagMap.get(fileMd5);
                        Gson gson = new Gson();
                        String body1 = gson.toJson(requestBody);
                        logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "mergePartFile object to json :" + body1);
                        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
                        uploadListener.onStart(RequestBody.create(mediaType, body1));
                    }
                    break;
                case 1:
                    // EtagCache is written before notifyUploadStatus runs, and 167 keeps the
                    // eTagMap entry, so the saved data still holds this file's eTags.
                    EtagCache.dealEtagData(1, eTagMap);
                    notifyUploadStatus(167, 0, 0);
                    break;
                case 2:
                    notifyUploadStatus(162, 0, 0);
                    break;
            }

        } else {
            // 163 hits the default branch, so it only notifies the listener.
            this.notifyUploadStatus(163, this.totalSize, this.uploadedSize);
        }
    }

    /**
     * onCancel reaches the listener for every status after the state handling, even for 163 and
     * 164, which change nothing. For 161, 162, 165 and 168 the file's eTags are removed before
     * EtagCache receives eTagMap, so the map passed no longer holds that file.
     */
    public final void notifyUploadStatus(int stutas, long totalSize, long uploadedSize) {
        logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "uploadStatusCallback uploadListener = " + uploadListener + ", status = " + stutas + ", totalSize = " + totalSize + ", currentSize = " + uploadedSize);
        switch (stutas) {
            case 161:
            case 162:
            case 165:
            case 168:
                clearUploadState(currentFileMd5, true);
                EtagCache.dealEtagData(1, eTagMap);
                break;
            case 167:
                clearUploadState(currentFileMd5, false);
                break;
            case 169:
                logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "now already have upload Task, and this not finish, please try later.");
                break;
            default:
                break;
        }
        if (uploadListener != null) {
            uploadListener.onCancel();
        }
    }

    /**
     * The parameter shadows the static field: this.currentFileMd5 clears the shared value while
     * the parameter keeps the old key for the removals below.
     */
    public final void clearUploadState(String currentFileMd5, boolean clearETag) {
        logUtils.logDebug("com.zallezo.zhttp.upload.FileUploadManager", "uploadfinish, clear......");
        uploading = false;
        this.currentFileMd5 = null;
        totalSize = 0L;
        uploadedSize = 0L;
        uploadingFiles.remove(currentFileMd5);
        ChunkUploader chunkUploader = this.uploader;
        // Resets the uploader's apply retry counter for the next upload.
        chunkUploader.retryApplyNum = 0;
        InputStream inputStream = chunkUploader.uploadingInputStream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                logUtils.logError("com.zallezo.zhttp.k0", "uploadFinish uploadingInputStream close error: " + e);
            }
        }
        if (currentFileMd5 != null) {
            // partIndexes is locked on itself, apart from eTagLock and partLock.
            synchronized (chunkUploader.partIndexes) {
                chunkUploader.partIndexes.remove(currentFileMd5);
            }
        }
        uploadingObservables.remove(currentFileMd5);
        if (currentFileMd5 == null) {
            logUtils.logInfo("com.zallezo.zhttp.upload.FileUploadManager", "uploadFinish, but filemd5 is null, return....");
            return;
        }
        // eTags survive only when clearETag is false (status 167), so shouldRetry can still find
        // them for the same key later.
        if (clearETag) {
            logUtils.logInfo("com.zallezo.zhttp.upload.FileUploadManager", "uploadFinish, need clear ETagMap..");
            synchronized (eTagLock) {
                eTagMap.remove(currentFileMd5);
            }
        }
        synchronized (partLock) {
            partCountMap.remove(currentFileMd5);
            partRecordMap.remove(currentFileMd5);
        }
    }
}
