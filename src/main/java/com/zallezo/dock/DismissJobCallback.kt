package com.zallezo.dock

import kotlinx.coroutines.Job

/** 窗口关闭动画结束时取消 dismiss-checker 任务并销毁窗口 (dismiss 内的 lambda). */
internal class DismissJobCallback(private val job: Job, private val dialog: DockEditDialog) : () -> Unit {
    override fun invoke() {
        // Cancel first so the timeout path cannot also call destroy.
        job.cancel()
        dialog.destroy()
    }
}
