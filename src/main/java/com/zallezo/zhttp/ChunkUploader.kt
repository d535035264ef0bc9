/*
 * Uploads one input stream as a series of parts. applyUpload subscribes to an apply response,
 * hands the part list to the callback, resets the shared part cursor and submits one
 * PartUploadTask per part to the executor. Each task claims the next part index and reads that
 * part's bytes from the shared stream while holding the partIndexes lock, so parts are read in
 * order even though their PUT requests run in parallel. A 403 from the server sets
 * webServerForbidden, which turns later tasks into no-ops, and starts a ForbiddenRetryTask. That
 * task waits for the pool to drain, then reports either code 255 through onPartFailed or code 245
 * through onMergeSuccess. webServerForbiddenRetry starts over with the stored apply info and a new
 * stream.
 */
package com.zallezo.zhttp

import com.zallezo.zhttp.upload.bean.ApplyResponseMsg
import com.zallezo.zhttp.upload.bean.ApplyUploadInfo
import com.zallezo.zhttp.upload.interfaces.IUploadCallback
import com.zallezo.zhttp.upload.utils.logUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 分片上传管理类，负责分片上传、失败重试、403 重新申请等逻辑，并通过 [IUploadCallback] 回调给上层。
 */
class ChunkUploader(val callback: IUploadCallback) {

    // 用于管理上传的文件
    @Volatile
    @JvmField
    var uploadingInputStream: InputStream? = null

    // 上传信息
    @Volatile
    private var uploadingApplyUploadInfo: ApplyUploadInfo? = null

    // 用于记录上传的分片
    @Volatile
    @JvmField
    var partIndexes = HashMap<String, Int>()

    /**
     * Counts retry rounds started by ForbiddenRetryTask. Values 0 through 4 allow another round,
     * so with MAX_RETRY_APPLY_NUM 5 the sixth handled 403 takes the failure path. Nothing in this
     * class resets it.
     */
    @Volatile
    @JvmField
    var retryApplyNum = 0

    /**
     * Set when a part gets HTTP 403 and cleared only by ForbiddenRetryTask after the pool has
     * drained. While it is set, PartUploadTask.run skips all of its work.
     */
    @Volatile
    private var webServerForbidden = false

    /**
     * True while a ForbiddenRetryTask holds the uploader lock, so an instance started by another
     * 403 in the same burst returns before waiting on the lock.
     */
    @Volatile
    private var inWebServerForbiddenRetrying = false

    // 参数：corePoolSize 核心线程数，maximumPoolSize 最大容纳线程数，
    // keepAliveTime 线程存活时间，60秒内不活动就停止线程，unit 存活时间的时间单位s,
    // workQueue 任务队列,用于保存等待执行的任务,若corePoolSize满了，
    // 则新的任务就保存在workQueue中，若workQueue满了，就会开辟新的线程
    @JvmField
    val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        DEFAULT_THREAD_NUM,
        Integer.MAX_VALUE,
        60,
        TimeUnit.SECONDS,
        LinkedBlockingQueue()
    )


    /**
     * Uploads one part per run. A task does not own a fixed part: it takes whichever index
     * partIndexes holds for uploadKey when it enters the lock, so N submitted tasks cover indexes
     * 0 to N-1 in the order they enter.
     */
    private inner class PartUploadTask(
        private val partUris: List<ApplyResponseMsg.Data.PartUri>,
        private val uploadKey: String
    ) : Runnable {
        // Per-task state, filled in under the partIndexes lock and read after the lock is released
        // to build the request. Each instance runs once, so none of this is shared between tasks.
        private var partBody: ByteArray? = null
        private var uploadUrl: String? = null
        private var headers: Map<String, String>? = null
        private var partNum = 0
        private var partSize = 0
        private var call: Call? = null
        override fun run() {
            logUtils.logVerbose(
                tag,
                "uploadThread : " + Thread.currentThread().name + " start......"
            )
            // A task that starts while the flag is set does no reading and sends no request, so it
            // neither advances the index nor consumes stream bytes.
            if (!webServerForbidden) {
                // Claiming the index and consuming the stream must happen together. The stream has
                // no per-part position, so reading outside the lock could pair one part's URL with
                // another part's bytes. The lock is whichever map instance the field holds at this
                // moment.
                synchronized(partIndexes) {
                    // applyUpload puts this key at 0 before submitting any task, so the lookup is
                    // non-null for the current upload.
                    val partIndex = partIndexes[uploadKey]!!
                    uploadUrl = partUris[partIndex].url
                    partSize = partUris[partIndex].partSize.toInt()

                    //本地验证该分片是否已经上传
                    if (callback.shouldRetry(partUris[partIndex].partNum, uploadKey)) {
                        try {
                            // Parts that shouldRetry flags are not sent, but their bytes are still
                            // skipped so the stream stays aligned. For example, skipping index 2
                            // with 5 MB parts moves the stream 5 MB forward for the task that
                            // takes index 3.
                            uploadingInputStream!!.skip(partSize.toLong())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        logUtils.logVerbose(
                            tag,
                            Thread.currentThread().name + " part file is already upload, skip it!!!! partNum: " + partUris[partIndex].partNum
                        )
                        partIndexes[uploadKey] = partIndex + 1
                        // The first argument is the number of parts claimed so far (partIndex +
                        // 1), and the last argument is 0 for a skipped part.
                        callback.onProgress(partIndex + 1, uploadKey, partSize, 0)
                        return
                    }

                    //根据分片序号切割等份文件,采用InputStream的方式处理
                    headers = partUris[partIndex].headers
                    partNum = partUris[partIndex].partNum
                    logUtils.logVerbose(
                        tag,
                        Thread.currentThread().name + " create RequestBody InputStream.........partNum: " + partNum
                    )
                    try {
                        // The array always has partSize length. If the stream ends early, the loop
                        // stops and the unread tail keeps its zero bytes.
                        val bytes = ByteArray(partSize)
                        partBody = bytes
                        var readTotal = 0
                        // read may return fewer bytes than asked, so each call continues at offset
                        // readTotal. With partSize 1048576 and 65536-byte reads, the loop runs 16
                        // times.
                        while (readTotal < partSize) {
                            val n = uploadingInputStream!!.read(bytes, readTotal, partSize - readTotal)
                            if (n < 0) {
                                break
                            }
                            readTotal += n
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Advanced even when reading threw, so the next task always takes the
                    // following part.
                    partIndexes[uploadKey] = partIndex + 1
                }
                logUtils.logVerbose(tag, Thread.currentThread().name + " create OkHttp Call........")

                // A new OkHttpClient is built for every part. The call runs synchronously on this
                // pool thread outside the lock, so several parts can be in flight at once.
                val client = OkHttpClient()
                val requestBody: RequestBody = partBody!!.toRequestBody()

                // Sends the raw part bytes with PUT to the part's URL, adding every header the
                // apply response listed for this part.
                val request = Request.Builder()
                    .url(uploadUrl!!)
                    .method("PUT", requestBody)
                    .apply {
                        headers?.forEach { (key, value) -> addHeader(key, value) }
                    }.build()
                call = client.newCall(request)

                logUtils.logDebug(tag, Thread.currentThread().name + " now start run uploading..........")
                try {
                    val response = call!!.execute()
                    logUtils.logVerbose(
                        tag,
                        Thread.currentThread().name + " doUpload , have response,now code : " + response.code + ", message: " + response.message
                    )
                    val responseCode: Int = response.code
                    // Every outcome except 403 is reported through onPartFailed with its own code:
                    // 243 with the ETag on 200, 244 for other status codes, and 242 or 244 for
                    // exceptions. A 403 reports nothing here and leaves the decision to
                    // ForbiddenRetryTask.
                    when (responseCode) {
                        200 -> {
                            // May be null if the server sent no ETag header; it is passed on with
                            // partNum and partSize.
                            val eTag: String? = response.headers["ETag"]
                            logUtils.logVerbose(
                                tag,
                                Thread.currentThread().name + " eTag = " + eTag + ", partNum: " + partNum
                            )
                            callback.onPartFailed(
                                243,
                                uploadKey,
                                partNum,
                                eTag,
                                partSize
                            )
                        }

                        403 -> {
                            logUtils.logError(
                                tag,
                                Thread.currentThread().name + " now oss return 403, signature outdated, should apply again, partNum: " + partNum
                            )
                            // The flag is set before the retry thread starts, so that thread sees
                            // it. The retry task runs on its own Thread rather than the executor
                            // because it waits for executor.activeCount to reach 0, which it never
                            // could if it were one of the counted tasks.
                            setWebServerForbiddenFlag(true)
                            val judgeWebServerForbiddenTask = ForbiddenRetryTask()
                            Thread(judgeWebServerForbiddenTask).start()
                        }

                        else -> {
                            callback.onPartFailed(
                                244,
                                uploadKey,
                                partNum,
                                null,
                                partSize
                            )
                        }
                    }
                    // Reached only when no exception was thrown earlier in the try block.
                    response.close()
                } catch (e: Exception) {
                    logUtils.logError(
                        tag,
                        Thread.currentThread().name + " doUpload exception , throwable: " + e.toString()
                    )
                    e.printStackTrace()
                    // Only unknown-host, socket-timeout and socket exceptions get code 242. Every
                    // other exception, including other IOExceptions from OkHttp, gets 244.
                    if ((e is UnknownHostException) || (e is SocketTimeoutException) || (e is SocketException)) {
                        logUtils.logDebug(
                            tag,
                            Thread.currentThread().name + " doUpload network exception, notify NETWORK_EXCEPTION, partNum: " + partNum
                        )
                        callback.onPartFailed(
                            242,
                            uploadKey,
                            partNum,
                            null,
                            partSize
                        )
                    } else {
                        logUtils.logDebug(
                            tag,
                            Thread.currentThread().name + " doUpload exception, notify UPLOAD_PART_FAILED, partNum: " + partNum
                        )
                        callback.onPartFailed(
                            244,
                            uploadKey,
                            partNum,
                            null,
                            partSize
                        )
                    }
                }
            }
            logUtils.logVerbose(tag,
                Thread.currentThread().name + " uploadThread : " + Thread.currentThread().name + " end......")
        }
    }

    /**
     * Handles one burst of 403s. Only one instance works at a time, under the uploader's own lock,
     * and it waits until no part is running before it reports. After its report, no task from this
     * pool is still running.
     */
    private inner class ForbiddenRetryTask : Runnable {
        override fun run() {
            // This check runs outside the lock, so it only stops instances that arrive while
            // another one is working. An instance that gets past it later still finds the flag
            // cleared and returns.
            if (inWebServerForbiddenRetrying) {
                logUtils.logInfo(tag, "now in web Server Forbidden retrying , return!")
                return
            }
            synchronized(this@ChunkUploader) {
                try {
                    logUtils.logVerbose(
                        tag, "enter judgeWebServerForbidden" +
                                " webServerForbidden: $webServerForbidden, " +
                                "retryApplyNum: $retryApplyNum"
                    )
                    // Another retry task already handled this 403 and cleared the flag.
                    if (!webServerForbidden) {
                        return
                    }
                    inWebServerForbiddenRetrying = true
                    // Retry branch. The queue is cleared so no pending part starts, and the loop
                    // then waits for running parts to finish. For example, with retryApplyNum at 4
                    // this branch runs once more and sets it to 5.
                    if (webServerForbidden && retryApplyNum < MAX_RETRY_APPLY_NUM) {
                        if (uploadingApplyUploadInfo != null) {
                            retryApplyNum++
                            // 先清空待执行的队列
                            executor.queue.clear()
                            logUtils.logDebug(
                                tag,
                                "before retry applyUpload........ queue size: " + executor.queue.size
                            )
                            // 等待所有任务全部完成
                            while (true) {
                                // Loops, without sleeping, until activeCount reads 0. This covers
                                // parts that were already running when the queue was cleared.
                                val activeCount: Int = executor.activeCount
                                if (activeCount != 0) {
                                    continue
                                }
                                break
                            }
                            logUtils.logDebug(
                                tag,
                                "will start retry applyUpload........" + "pool.getActiveCount(): " + executor.activeCount
                            )
                            // Cleared only after draining, so any task that started in the
                            // meantime still skipped its work. Tasks submitted by a later
                            // applyUpload run normally.
                            setWebServerForbiddenFlag(false)
                            // Sent with a null key and zero part number and size, because it
                            // concerns the whole upload rather than one part.
                            callback.onPartFailed(
                                255,
                                null,
                                0,
                                null,
                                0
                            )
                            return
                        }
                    }
                    // Reached when retries are used up or no upload info is stored.
                    logUtils.logError(
                        tag,
                        "now uploadingApplyUploadInfo or uploadingInputStream is null, error"
                    )

                    // 先清空待执行的队列
                    executor.queue.clear()
                    // Failure branch, reached when retries are used up or no apply info is stored.
                    // It drains the pool the same way before reporting.
                    logUtils.logDebug(tag, "before error status upload........")
                    while (true) {
                        val activeCount: Int = executor.activeCount
                        if (activeCount != 0) {
                            continue
                        }
                        break
                    }
                    logUtils.logDebug(tag, "will start callback to failed........")
                    setWebServerForbiddenFlag(false)
                    // The same code-245 report with all other arguments null that applyUpload
                    // makes when the apply step fails.
                    callback.onMergeSuccess(
                        245,
                        null,
                        null,
                        null,
                        null,
                        null,
                    )
                } finally {
                    logUtils.logVerbose(tag, "reset inWebServerForbiddenRetrying")
                    // Runs on every exit, including the early return when the flag was already
                    // cleared, so a later 403 can start a new round.
                    inWebServerForbiddenRetrying = false
                }
            }
        }
    }

    /**
     * Single writer for webServerForbidden, so every change is logged.
     */
    private fun setWebServerForbiddenFlag(enable: Boolean) {
        logUtils.logVerbose(tag, "setWebServerForbiddenFlag enable : $enable")
        webServerForbidden = enable
    }

    /**
     * 用于上传分片，管理上传流程
     */
    fun applyUpload(
        applyUploadInfo: ApplyUploadInfo,
        inputStream: FileInputStream?,
        observable: Observable<*>
    ) {
        // The upload starts on whatever thread the observable emits on. The stream is not read
        // here, only stored for the tasks, and both the success path and the error path end in a
        // callback.
        observable.subscribe(
            Consumer<Any?> { data ->
                val responseMsg = data as? ApplyResponseMsg
                // An emission that is not an ApplyResponseMsg, or one without part URIs, counts as
                // a failed apply.
                val partUris: List<ApplyResponseMsg.Data.PartUri>? = responseMsg?.data?.partUriInfos
                if (partUris == null) {
                    logUtils.logError(
                        tag,
                        applyUploadInfo.md5 + " applyUpload response failed, code: " + responseMsg?.code
                    )
                    callback.onMergeSuccess(
                        245,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    return@Consumer
                }
                // the listener takes the upload: the parts to wait for and their eTag record
                callback.onApplySuccess(240, applyUploadInfo.md5, responseMsg.data, applyUploadInfo.acl)
                // 重置分片进度，并记录本次上传的文件流与申请信息
                partIndexes = HashMap()
                // Stored for the tasks, which read from it in part order, and for
                // webServerForbiddenRetry, which closes it and reuses the stored info.
                uploadingInputStream = inputStream
                uploadingApplyUploadInfo = applyUploadInfo
                val uploadKey: String = applyUploadInfo.md5
                // The first task to enter the lock therefore takes part 0.
                partIndexes[uploadKey] = 0
                // 每个分片提交一个任务，任务内部按顺序领取下一个分片
                repeat(partUris.size) {
                    // One task per part; for example, 7 part URIs submit 7 tasks. Tasks beyond the
                    // running ones wait in the queue, which ForbiddenRetryTask may clear.
                    executor.execute(PartUploadTask(partUris, uploadKey))
                }
            },
            Consumer<Throwable> { err ->
                logUtils.logError(
                    tag,
                    applyUploadInfo.md5 + " getApplyUploadMsg failed, err: " + err.message
                )
                // An error from the apply observable is reported the same way as a missing part
                // list.
                callback.onMergeSuccess(
                    245,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
        )
    }

    /**
     * 用于webService被禁用后，重新上传与申请
     */
    fun webServerForbiddenRetry(
        inputStream: FileInputStream?,
        observable: Observable<*>?
    ) {
        // Does nothing if no upload has been applied yet. Otherwise it closes the previous stream,
        // logging any close error, and reruns applyUpload with the stored info and the new stream.
        // The index restarts at 0, and parts flagged by shouldRetry are skipped rather than
        // resent.
        logUtils.logInfo(tag, "now webServerForbiddenRetry")
        if (uploadingApplyUploadInfo != null) {
            logUtils.logDebug(tag, "now retry upload md5: " + uploadingApplyUploadInfo!!.md5)
            if (uploadingInputStream != null) {
                try {
                    uploadingInputStream!!.close()
                } catch (e: IOException) {
                    logUtils.logError(tag, "in webServerForbiddenRetry uploadingInputStream close error: $e")
                }
            }
            // observable must be non-null whenever upload info is stored, because the !! throws
            // otherwise.
            applyUpload(uploadingApplyUploadInfo!!, inputStream, observable!!)
        }
    }

    /**
     * DEFAULT_THREAD_NUM is the executor's core size and, with its unbounded LinkedBlockingQueue,
     * also its effective limit. ThreadPoolExecutor adds threads beyond the core size only when the
     * queue refuses a task, and a queue without a capacity never does.
     */
    companion object {
        // 定义常量
        const val DEFAULT_THREAD_NUM = 3
        private const val MAX_RETRY_APPLY_NUM = 5
        private val tag: String = ChunkUploader::class.java.name
    }
}
