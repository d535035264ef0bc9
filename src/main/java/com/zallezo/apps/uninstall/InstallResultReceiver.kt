/*
 * Receives the package installer's status broadcast for an install or uninstall request. Success
 * is only logged, while every other status hands the installer's message, or an empty string, to
 * resultCallback if one is set.
 */
package com.zallezo.apps.uninstall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log

class InstallResultReceiver : BroadcastReceiver() {
    var resultCallback: ((String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("InstallResultReceiver", "收到安装卸载反馈广播了")
        // A broadcast with no status reads as failure.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (status == PackageInstaller.STATUS_SUCCESS) {
            Log.d("InstallResultReceiver", "APP Install or uninstall  Success!")
        } else {
            // 操作失败
            val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE).orEmpty()
            resultCallback?.invoke(message)
            Log.d("InstallResultReceiver", "Install or uninstall FAILURE status_massage$message")
        }
    }
}
