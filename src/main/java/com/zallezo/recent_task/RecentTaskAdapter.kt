/*
 * Binds MyAppInfo entries from dataList into TaskViewHolder rows. Each holder receives callBack as
 * its onFinished hook when it is created. Each bind sets a fresh click listener for that entry, a
 * task image, the app icon and the name. dataList is filled from outside, and this adapter never
 * calls any notify method itself.
 */
package com.zallezo.recent_task

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.RecentTaskClickListener
import com.zallezo.recent_task.databinding.RecentTaskLayoutItemBinding
import com.zallezo.recent_task.holder.TaskViewHolder

class RecentTaskAdapter(val mContext: Context, val callBack: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dataList = ArrayList<MyAppInfo>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RecentTaskLayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskViewHolder(binding).apply {
            // Every holder shares the one callBack given to the adapter.
            this.onFinished = this@RecentTaskAdapter.callBack
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TaskViewHolder
        val bean = dataList[position]
        val binding = vh.binding
        // A new listener is built on every bind, so a recycled row's click always refers to the
        // entry now bound to it.
        binding.contentLayout.setOnClickListener(RecentTaskClickListener(8, bean, vh))
        val appTaskImg = binding.appTaskImage
        // The applab package always shows its bundled image, even when it has a snapshot.
        if (bean.packageName == "com.zallezo.applab") {
            appTaskImg.setImageDrawable(ContextCompat.getDrawable(appTaskImg.context, R.drawable.icon_task_applab))
        } else {
            val taskImg = bean.snapshot
            if (taskImg != null) {
                appTaskImg.setImageBitmap(taskImg)
            } else {
                // Entries without a snapshot fall back to the default task image.
                appTaskImg.setImageDrawable(ContextCompat.getDrawable(appTaskImg.context, R.drawable.icon_task_app_default))
            }
        }
        binding.appIcon.setIcon(bean.icon)
        val appTaskName = binding.appNameText
        appTaskName.text = bean.appName
        appTaskName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.app_name_color))
    }

    companion object
}
