/*
 * Saves a bitmap as a PNG in a scenarioIcons folder under the app's files directory, naming the
 * file after the last path segment of the Uri. Nothing is written when the Uri has no path. An
 * existing non-empty file is kept, so the first bitmap saved under a name wins.
 */
package com.zallezo.scenario.customization.carditem.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    fun saveBitmap(context: Context?, bitmap: Bitmap, uri: Uri?) {
        val pathFileName = uri?.path?.substringAfterLast('/')
        SELog.logInfo("saveBitmap $uri fileName $pathFileName")
        pathFileName ?: return
        // With a null context, the parent is null and the folder path is taken relative to the
        // working directory.
        val iconsDir = File(context?.filesDir, "scenarioIcons")
        if (!iconsDir.exists()) {
            iconsDir.mkdir()
        }
        val iconFile = File(iconsDir, pathFileName)
        if (iconFile.exists() && iconFile.length() > 0) {
            SELog.logInfo("saveBitmap file is exists size : ${iconFile.length()} path : ${iconFile.absolutePath}")
            return
        }
        try {
            val outStream = FileOutputStream(iconFile)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            val result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
            SELog.logInfo("saveBitmap isSuccess $result")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
