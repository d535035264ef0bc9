/*
 * Loads the USB media list of one folder path off the main thread and hands it to a UsbListView.
 * The result is posted through the view's recyclerView. A host view forwards the list to its
 * slave, then shows the folder list and then the title, which also records the path as current.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.content.Context
import android.util.Log
import com.zallezo.mediawidget.repository.LocalMediaRepository
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.rx.RxIOTask

class FolderListOnInitTask(val listView: UsbListView, mPath: String) : RxIOTask<String>(mPath) {
    override fun runIoTask(arg: Any?) {
        val path = arg as String
        val context: Context = listView.context.applicationContext
        LogHelper.printLog(Log.VERBOSE, "loadFolderListOnInit start...", "UsbListView")
        val medias = LocalMediaRepository.getUsbDataList(context, path)
        LogHelper.printLog(Log.VERBOSE, "loadFolderListOnInit end: " + medias.size,
            "UsbListView"
        )
        if (listView.recyclerView != null) {
            listView.recyclerView.post {
                if (listView.isHost) {
                    listView.slaveView!!.showData(medias, "")
                }
                listView.showFolderList(medias)
                listView.showFolderTitle(path)
            }
        }
    }
}
