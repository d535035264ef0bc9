/*
 * Asks the user to confirm removing one app entry and, on confirmation, removes it by one of three
 * routes chosen by its type. Mini apps go through the cached ShortcutModel's model for that type,
 * and Tencent games through a content-provider query on TencentGameModel carrying the applet id.
 * Every other type goes through the system package installer, whose result comes back as a
 * broadcast. The one confirm dialog is reconfigured on each show call.
 */
package com.zallezo.apps.uninstall

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zallezo.appcore.ext.BaseContentObserver
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.appcore.viewmodel.TencentGameModel
import com.zallezo.apps.R
import com.zallezo.dialog.ZallezoDialogCreate
import com.zallezo.dialog.button.WhichButton

class UninstallDialog(val context: Context) {

    /**
     * Invoked from the dialog's dismiss listener, so it runs after either button and after any
     * other dismissal.
     */
    var dismissCallback: (() -> Unit)? = null

    val confirmDialog = ZallezoDialogCreate.Confirm(context)

    fun show(item: AppMetaData) {
        Log.d("UninstallDialog", "show: ${item.title}")
        // Both mini-app types share the remove wording, and all other types use the uninstall
        // wording.
        val isMiniApp = item.appType == AppType.MINI_APP || item.appType == AppType.TENCENT_GAME
        confirmDialog.run {
            title = this@UninstallDialog.context.getString(
                if (isMiniApp) R.string.remove_mini_app else R.string.uninstall_application
            )
            // The confirm string is a format pattern taking the item title as its argument.
            content = String.format(
                this@UninstallDialog.context.getString(if (isMiniApp) R.string.confirm_remove else R.string.confirm_uninstall),
                item.title
            )
            setButtonsVisible(WhichButton.POSITIVE, WhichButton.NEGATIVE)
            negativeButton(R.string.app_uninstall_cancel) {
                dismiss()
            }
            positiveButton(if (isMiniApp) R.string.remove else R.string.uninstall) {
                // Removal starts before the dialog closes, so dismissCallback runs after
                // doUninstall. An installer result arrives only later.
                doUninstall(this@UninstallDialog.context, item)
                dismiss()
            }
            dismissOnListener {
                dismissCallback?.invoke()
            }
            show()
        }
    }

    private fun doUninstall(context: Context, item: AppMetaData) {
        Log.d("UninstallDialog", "do uninstall: ${item.title}")
        val appType = item.appType
        val title = item.title
        if (appType == AppType.MINI_APP) {
            Log.d("UninstallDialog", "do uninstall: miniAPP $title")
            val model: ShortcutModel = AppModelProvider.getCachedViewModel(ShortcutModel::class.java)
            Log.d("ShortcutModel", "remove: $title,$appType")
            // If no model exists for this type, nothing is removed and no error is raised.
            model.getModelByType(appType)?.removeItem(item)
        } else if (item.appType == AppType.TENCENT_GAME) {
            Log.d("UninstallDialog", "do uninstall: tencent game $title")
            val model: BaseContentObserver = TencentGameModel.instance
            val appletId = item.appletId
            model.log("remove: appletId=$appletId")
            model.query("content://com.raldeno.market.AppletPropertiesProvider/query/$appletId", null)
        } else {
            // Uninstalling by package name removes the whole package, not only this component.
            val componentName = item.component
            Log.d("UninstallDialog", "do uninstall APP: ${componentName.packageName}")

            // Fixed request code 1 and an identical intent, so repeated uninstalls get the same
            // PendingIntent; results go, within this app, to the action AppCenterActivity's
            // InstallResultReceiver is registered for. Mutable, so that the installer can fill in
            // the status.
            val broadcast = PendingIntent.getBroadcast(
                context, 1,
                Intent("android.content.pm.extra.STATUS").setPackage(context.packageName),
                PendingIntent.FLAG_MUTABLE
            )
            context.packageManager.packageInstaller.uninstall(
                componentName.packageName,
                broadcast.intentSender
            )
        }
    }
}
