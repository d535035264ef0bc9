/*
 * Starts an app's launcher activity by component as a new task, shown on the context's display
 * with R.anim.none for both enter and exit animations. Failures are logged, not thrown.
 */
package com.zallezo.appcore.mode

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.zallezo.appcore.R

object LauncherAppsUtil {
    @JvmStatic
    fun launchApp(context: Context, component: ComponentName) {
        Log.d(TAG, "launchApp: $component")
        try {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                this.`package` = component.packageName
                this.component = component

                addCategory(Intent.CATEGORY_LAUNCHER)
                // Assigning replaces any other flags; NEW_TASK is required when context is not an
                // Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val none = R.anim.none
            val options = ActivityOptions.makeCustomAnimation(context, none, none).apply {
                // Splash screen style 1 is set only from S through S_V2; other API levels keep the
                // default.
                if (Build.VERSION.SDK_INT in Build.VERSION_CODES.S..Build.VERSION_CODES.S_V2) {
                    setSplashScreenStyle(1)
                }
            }
            // Uses the display of context, or the default display if context has none.
            options.launchDisplayId = ContextCompat.getDisplayOrDefault(context).displayId
            context.startActivity(intent, options.toBundle())
        } catch (e: Exception) {
            Log.e(TAG, "launchApp: failed", e)
        }
    }


    private const val TAG = "LauncherAppsUtil"
}
