/*
 * Appends log lines to one file per calendar day, working on a Handler's own thread. LogDogEngine
 * posts each formatted line as a Message whose obj is a String, and handleMessage passes it to
 * writeLog. writeLog first runs a retention sweep at most once an hour, then opens or reuses the
 * day file and appends to it. The date formats and the current file and date have no locking, so
 * they rely on every write running on the handler's single looper thread. The storage directory
 * follows DefaultLogDogConfig.useExternalStorage at each day change and at each sweep.
 */
package com.zallezo.common.log.engine

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.UserManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.zallezo.common.log.core.DefaultLogDogConfig
import com.zallezo.common.log.core.IDiskLogEngine
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

class DiskLogEngine(looper: Looper, private val mContext: Context) :
    Handler(looper), IDiskLogEngine {

    internal val tag = DiskLogEngine::class.simpleName

    private var currentFile: File? = null
    private var currentDate: String? = null
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    internal val timestampFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss.SSS")

    /**
     * This is 100 MiB, or 104,857,600 bytes; a day file at or above this size is deleted and
     * restarted before the next append.
     */
    internal val maxFileSize: Long = 100 * 1024 * 1024
    internal val pid: Int = Process.myPid()

    /**
     * Used only to skip sweeps until the user has unlocked the device.
     */
    private val userManager =
        ContextCompat.getSystemService(mContext, UserManager::class.java) as UserManager
    /**
     * Zero makes the first write run a sweep, because any current time minus zero exceeds one
     * hour.
     */
    private var lastCleanupTime = 0L
    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 ms.
     */
    private val cleanupIntervalMillis = 60 * 60 * 1000L

    override fun handleMessage(msg: Message) {
        // Senders must put a String in obj; any other type fails this cast outside the try.
        val logText = msg.obj as String
        try {
            writeLog(logText)
        } catch (e: Exception) {
            e.message?.let {
                Log.e(tag, it)
            }
        }
    }

    fun writeLog(msg: String) {
        // abs means a clock moved back by more than an hour also triggers a sweep.
        val timeDifference = abs(System.currentTimeMillis() - lastCleanupTime)
        if (timeDifference > cleanupIntervalMillis) {
            checkFilesDelete()
            lastCleanupTime = System.currentTimeMillis()
        }

        val date = dateFormat.format(Calendar.getInstance().time)
        // The path is recomputed only when the day changes, e.g. the first write after midnight
        // moves to a new yyyy-MM-dd.log file, so a storage setting change takes effect only then.
        if (currentDate == null || date != currentDate) {
            val logStorageDir = if (DefaultLogDogConfig.useExternalStorage){
                // !! throws when external storage is unavailable; handleMessage catches the
                // exception and the line is dropped.
                mContext.getExternalFilesDir("logs")!!.absolutePath
            }else{
                mContext.getDir("logs", Context.MODE_PRIVATE).absolutePath
            }
            currentFile = File(logStorageDir, "$date.log")
            currentDate = date
        }
        currentFile?.let {
            var fileWriter: FileWriter? = null
            try {
                if (!it.exists()) {
                    it.parentFile?.mkdirs()
                    it.createNewFile()
                } else if (currentFile!!.length() >= maxFileSize) {
                    it.delete()
                    it.parentFile?.mkdirs()
                    it.createNewFile()
                }
                // true opens the file in append mode, so earlier lines of the day are kept.
                fileWriter = FileWriter(it, true)
                fileWriter.append(msg)
            } catch (e: IOException) {
                Log.e(tag, e.toString())
            } finally {
                // flush and close run even after an IOException, releasing the file handle.
                fileWriter?.flush()
                fileWriter?.close()
            }
        }
    }

    private fun checkFilesDelete() {
        val currentTime = System.currentTimeMillis()
        // 仅在用户解锁后清理过期日志
        if (userManager.isUserUnlocked(Process.myUserHandle())) {
            val logDir = if (DefaultLogDogConfig.useExternalStorage) {
                mContext.getExternalFilesDir("logs")?.absolutePath
            } else {
                mContext.getDir("logs", Context.MODE_PRIVATE).absolutePath
            }
            logDir?.let { logDir ->
                val files = File(logDir).listFiles()
                // Sweeps only when the folder holds more files than retentionDays; with the
                // default 5, at least six files must exist before any is checked.
                if (files.size > DefaultLogDogConfig.retentionDays) {
                    files.forEach { file ->
                        // 文件名以日期开头，解析失败时按 0 处理
                        val startTimeStamp = try {
                            // parse reads the leading date and ignores the .log suffix.
                            SimpleDateFormat("yyyy-MM-dd").parse(file.name).time
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0L
                        }
                        val millis = currentTime - startTimeStamp
                        // With retentionDays 5 this is 5 * 86,400,000 = 432,000,000 ms. A file
                        // named for a day's local midnight is removed once five full days have
                        // passed since then, and a name that falls back to 0 always counts as
                        // expired.
                        val keepDayStamp =
                            (DefaultLogDogConfig.retentionDays * 24 * 60 * 60 * 1000L)
                        Log.d("当前的设定值：  ", DefaultLogDogConfig.retentionDays.toString())

                        if (millis >= keepDayStamp) {
                            file.delete()
                        }
                    }
                }

            }
        } else {
            Log.w(tag, "UserManager is locked now,checkFilesDelete discarded!")
        }
    }

    companion object {
        fun create(mContext: Context): DiskLogEngine {
            // A dedicated HandlerThread runs all writes off the caller's thread, in the order they
            // were sent.
            val logThread = HandlerThread("DiskLogEngineThread")
            logThread.start()
            return DiskLogEngine(logThread.looper, mContext)
        }
    }
}
