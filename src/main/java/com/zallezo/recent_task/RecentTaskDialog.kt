/*
 * Shows a full-screen overlay dialog that lists recent tasks. The user can swipe a card up or down
 * to stop that task's process, or tap close-all to stop every listed task and then return home. A
 * bar shows memory use. onCreateView builds the list, the touch helper and the click handlers, and
 * registers a settings observer. onResume refreshes memory and starts a coroutine that fills the
 * adapter from the helper's cache or a fresh query, then fetches thumbnails on the IO dispatcher.
 * The adapter's dataList is the shared state: swipes, close-all and the loader all read or replace
 * it, and onDestroy clears it, unregisters the observer and runs the dismiss callback.
 */
package com.zallezo.recent_task

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.window.embedding.WindowBlurHelper

import com.android.systemui.shared.system.ActivityManagerWrapper
import com.android.wm.shell.common.split.AnimatorUpdateDispatcher
import com.google.android.material.textfield.NullChecksAndWindowFlags
import com.zallezo.carlauncher.ApiCallbackRouter
import com.zallezo.component.extention.applyTheme
import com.zallezo.recent_task.databinding.ActivityRecentTaskBinding
import com.zallezo.sdk.policy.impl.PolicyAPI

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.Q)
class RecentTaskDialog(
    private val dismissCallback: (() -> Unit)?
) : DialogFragment(), View.OnClickListener {
    /**
     * Created in onCreateView with a callback that dismisses the dialog; onSwiped invokes that
     * callback when the last card is removed.
     */
    private lateinit var taskAdapter: RecentTaskAdapter
    /**
     * Two fixed decimals for the memory label, e.g. 12.5 becomes "12.50".
     */
    private val memoryFormat = DecimalFormat("0.00")
    lateinit var binding:ActivityRecentTaskBinding
    /**
     * System setting watched by statusBarObserver; a value of 0 disables the tap-to-dismiss areas.
     */
    private val statusBarVisibleKey = "zallezo_status_bar_visible_state"
    /**
     * Loader started in onResume, kept so a later resume can cancel it before starting another.
     */
    private var loadJob: Job? = null

    override fun onClick(v: View) {
        when(v.id) {
            // Every area outside the cards, plus the home view, closes the dialog.
            R.id.back_view,R.id.view_left,R.id.view_right,R.id.root,R.id.view_home -> {
                Log.d(TAG, "onClick dismiss")
                dismiss()
            }
            R.id.close_all -> {
                Log.d(TAG, "onClick close all")
                // Disabling the button first keeps a second tap from starting another clearing
                // thread and animation.
                binding.closeAllButton.apply {
                    isClickable=false
                    isEnabled=false
                }
                // Application context, so the thread and the end-of-animation launch do not depend
                // on the fragment staying attached.
                val context = requireContext().applicationContext
                val tasks = taskAdapter.dataList
                // 开启线程进行清理
                RecentTaskHelper.log("removeAllTask size " + tasks.size)
                // Copy, so the background thread iterates a fixed list even if the adapter list is
                // cleared or changed meanwhile.
                val newTask = ArrayList<MyAppInfo>().apply { addAll(tasks) }
                (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let { manager ->
                    RecentTaskHelper.taskThread = Thread(Runnable {
                        newTask.forEach {
                            RecentTaskHelper.stopProcessIfExist(manager, it.packageName, it.taskId)
                        }
                    }).apply { start() }
                }

                //拉起默认动画
                ValueAnimator.ofFloat(0f, 1f).apply {
                    setDuration(300)
                    interpolator = DecelerateInterpolator(1.5f)
                    addUpdateListener(AnimatorUpdateDispatcher(this@RecentTaskDialog, 13))
                    addListener(object:AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            Log.d(TAG, "returnToHome")
                            // Opens the home activity restricted to this app's own package;
                            // NEW_TASK is needed because the start comes from an application
                            // context.
                            context.startActivity(
                                Intent(Intent.ACTION_MAIN)
                                    .addCategory(Intent.CATEGORY_HOME)
                                    .setPackage(context.packageName)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                            // The dialog may already be gone by the end of the 300 ms animation,
                            // so dismiss is called only while it is still attached.
                            if (isAdded) {
                                dismiss()
                            }
                        }
                    })
                    start()
                }
            }
            else -> {
                Log.d(TAG, "onClick other")
            }
        }
    }

    companion object {
        private const val TAG = "RecentTaskDialog"

        /**
         * Cleared in onDestroy; the custom setter only stores the value.
         */
        var isShowing = false
        set(value) {
            field=value
        }
    }

    /**
     * Lets the observer skip re-enabling on the first non-zero notification; it stays true through
     * any zero notifications before that.
     */
    private var isFirstStatusChange: Boolean = true
    /**
     * Callbacks are posted on the main looper, so the binding views can be touched directly here.
     */
    private val statusBarObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            try {
                // getInt without a default throws when the setting is absent; that and any other
                // error is only logged by the catch below, and the views keep their state.
                if (Settings.System.getInt(context?.contentResolver, statusBarVisibleKey) == 0) {
                    Log.d(TAG, statusBarVisibleKey + " ==> 状态栏打开")
                    binding.backView.isEnabled=false
                    binding.viewLeft.isEnabled=false
                    binding.viewRight.isEnabled=false
                    binding.contentLayout.isEnabled=false
                    binding.viewHome.isEnabled=false
                } else {
                    // 首次回调不重新启用点击
                    if (!isFirstStatusChange) {
                        binding.backView.isEnabled=true
                        binding.viewLeft.isEnabled=true
                        binding.viewRight.isEnabled=true
                        binding.contentLayout.isEnabled=true
                        binding.viewHome.isEnabled=true
                        Log.d(TAG, statusBarVisibleKey + " ==> 状态栏隐藏")
                    }
                    isFirstStatusChange = false
                }
            } catch (e: Exception) {
                Log.d(TAG, "StatusBarContentObserver " + e.message)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged uiMode ${newConfig.uiMode} locales ${newConfig.locales}")
        // Rebinds every card so they pick up colours and strings for the new uiMode or locale.
        taskAdapter.notifyDataSetChanged()
        binding.closeAllButton.applyTheme()
        context?.run {
            val memoryUsingTextColor = ContextCompat.getColor(this, R.color.tv_memory_color)
            binding.memoryText.setTextColor(memoryUsingTextColor)
            // A newly loaded progress drawable does not carry the corner radii that loadMemory
            // sets, so those stay at the resource values until loadMemory runs again on resume or
            // swipe.
            val newProgressBg = ContextCompat.getDrawable(this, R.drawable.progressbar_background)
            binding.progressBar.progressDrawable = newProgressBg
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        binding = ActivityRecentTaskBinding.inflate(inflater,container,false)
        // Spacing between cards, taken from a dimension resource.
        val decoration = SpacesItemDecoration(resources.getDimension(R.dimen.common_dp_56).toInt())
        binding.taskList.addItemDecoration(decoration)
        taskAdapter = RecentTaskAdapter(requireContext()) {
            dismiss()
        }
        binding.taskList.adapter = taskAdapter
        itemTouchHelper.attachToRecyclerView(binding.taskList)
        binding.taskList.translationY = 0f
        binding.viewHome.apply {
            isClickable = true
            isEnabled = true
            setOnClickListener(this@RecentTaskDialog)
        }
        binding.backView.setOnClickListener(this)
        binding.viewLeft.setOnClickListener(this)
        binding.viewRight.setOnClickListener(this)
        binding.contentLayout.setOnClickListener(this)
        binding.closeAllButton.setOnClickListener(this)
        // Watches the status bar setting and descendants of its URI; paired with the unregister in
        // onDestroy.
        requireContext().contentResolver?.registerContentObserver(
            Settings.System.getUriFor(statusBarVisibleKey),
            true,
            statusBarObserver
        )
        PolicyAPI.get().init(requireContext(), ApiCallbackRouter(null, 1))
        return binding.root
    }

    /**
     * Runs the outside dismissCallback last, after the observer is removed and the list is
     * emptied.
     */
    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
        Log.d(TAG, "onDestroy")
        requireContext().contentResolver?.unregisterContentObserver(statusBarObserver)
        taskAdapter.dataList.clear()
        dismissCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        //加载任务
        Log.d(TAG, "loadData")
        // Updates the label and bar at once, before the list loads.
        loadMemory()
        //KILL后台线程
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            //具体加载逻辑
            delay(25)
            val context = requireContext()
            val adapter = taskAdapter
            var isFirst = RecentTaskHelper.isCreated
            var tasks = RecentTaskHelper.appInfos
            var isCache = !tasks.isEmpty()
            RecentTaskHelper.log("getTaskList isFirst ${isFirst} isCache ${isCache}")
            // The cached list from RecentTaskHelper is reused only when isCreated is set and the
            // list is non-empty; otherwise a fresh list is queried, passing 30.
            if (!RecentTaskHelper.isCreated || tasks.isEmpty()) {
                tasks = RecentTaskHelper.getRecentAppInfos(context, 30)
            }

            // Reset so the next resume queries again instead of reusing the cache.
            RecentTaskHelper.isCreated = false
            RecentTaskHelper.log("getTaskList result size ${tasks.size}")
            tasks.let {
                val data = adapter.dataList
                data.clear()
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }

            // Copy, so the IO work iterates a fixed list while the main thread may change
            // dataList; the elements are shared, so snapshots set below appear in the adapter.
            val thumbnailTasks = ArrayList<MyAppInfo>(taskAdapter.dataList)
            withContext(Dispatchers.IO) {
                Log.d(TAG, "setTaskThumbnail")
                val tasks = thumbnailTasks
                tasks.forEach {
                    // 检查协程是否已被取消
                    coroutineContext.ensureActive()
                    val taskId = it.taskId
                    val taskSnapshot = ActivityManagerWrapper.getInstance().getTaskThumbnail(taskId, false)
                    // A snapshot may carry no bitmap; then the card keeps whatever snapshot it
                    // already had.
                    val thumbnail = taskSnapshot.thumbnail
                    thumbnail?.let { bm ->
                        val width = bm.width
                        val height = bm.height
                        Log.d(TAG, "${it.appName} pkg ${it.packageName} thumbnail width $width height $height")
                        if (width > 0 && height > 0) {
                            // Each side is cut to a third, e.g. a 1920x720 thumbnail becomes
                            // 640x240.
                            it.snapshot = Bitmap.createScaledBitmap(bm, width / 3, height / 3, false)
                        }
                    }
                }
            }
            // Runs on the main thread again once withContext returns, so the new snapshots are
            // drawn.
            taskAdapter.notifyDataSetChanged()
            Log.d(TAG, "getRecentTasks notifyDataSetChanged")
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_RecentTask)
        Log.d(TAG, "onCreateDialog")
        dialog.window?.run {
            // Full-screen window with transparent, hidden system bars that a swipe from the edge
            // reveals for a while; on Android 12 and later a blur is added behind it only when the
            // window manager reports cross-window blur enabled.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setNavigationBarColor(Color.TRANSPARENT)
            setStatusBarColor(Color.TRANSPARENT)
            NullChecksAndWindowFlags.drawSystemBarBackgrounds(this)
            // The overlay type lets the dialog sit above other apps' windows; Android grants this
            // type only with the overlay permission.
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            val windowInsetsController = WindowInsetsControllerCompat(this, decorView)
            windowInsetsController.run {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val isBlurEnable = windowManager?.isCrossWindowBlurEnabled == true
                //确认背景模糊生效
                Log.d(TAG, "isBlurEnable ${isBlurEnable}")
                if (isBlurEnable) {
                    WindowBlurHelper.addBlurBehind(this)
                }
            }
        }
        return dialog
    }

    fun show(manager: FragmentManager) {
        // Uses TAG as the fragment tag so the FragmentManager can find the dialog.
        super.show(manager, TAG)
        Log.d(TAG, "show RecentTaskDialog")
    }

    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        // Passing ACTION_STATE_IDLE (0) as the drag flags allows no dragging, only swipes up and
        // down.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int = makeMovementFlags(
          ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.UP or ItemTouchHelper.DOWN)

        override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
            // A fling faster than 500 pixels per second counts as a swipe even below the distance
            // threshold.
            return 500f
        }

        override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
            // For vertical swipes this is a fraction of card height, e.g. a 400 px card is removed
            // after about 60 px.
            return 0.151f
        }

        // Set while a downward pull is clamped; convertToAbsoluteDirection then reports no
        // directions.
        private var boolean = false

        override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
            // Returning 0 removes every allowed direction from the flags ItemTouchHelper checks,
            // so a clamped downward pull cannot finish as a swipe.
            if (boolean) {
                return 0
            }
            return super.convertToAbsoluteDirection(flags, layoutDirection)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // 下拉超过 100 时固定在 100，并停止滑动方向
            if (dY.toInt() > 100) {
                boolean = true
                // Only downward moves are clamped: a dY of 140 is drawn at 100, while a dY of -300
                // upward is drawn as is.
                super.onChildDraw(c, recyclerView, viewHolder, dX, 100f, actionState, isCurrentlyActive)

            } else {
                boolean = false
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            holder: RecyclerView.ViewHolder
        ): Boolean {
            Log.d(TAG, "onMove position=${viewHolder.adapterPosition}")
            // Never reorders; the movement flags disable dragging anyway.
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
            Log.d(TAG, "onSwiped position=$position data.size=${taskAdapter.itemCount}")
            // adapterPosition is negative (NO_POSITION) when the holder is no longer bound; then
            // nothing is removed.
            if (position >= 0) {
                // Clears the clamp so the next card can be swiped.
                boolean = false
                val adapter = taskAdapter
                val info = adapter.dataList.removeAt(position)
                RecentTaskHelper.log("removeTask")
                (adapter.mContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let {
                    RecentTaskHelper.stopProcessIfExist(it, info.packageName, info.taskId)
                }
                // Full refresh; the adapter's callBack dismisses the dialog once the list is
                // empty.
                adapter.notifyDataSetChanged()
                if (adapter.itemCount <= 0) {
                    adapter.callBack.invoke()
                }
                Log.d(TAG, "onSwiped position=$position data.size=${taskAdapter.itemCount}")
                // Memory figures change after a process is stopped.
                loadMemory()
            }
        }
    })

    @SuppressLint("SetTextI18n")
    private fun loadMemory() {
        // Stays null if the lookup throws, so both figures below fall back to 0.
        var memoryInfo: ActivityManager.MemoryInfo? = null
        try {
            val androidActivityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            memoryInfo = ActivityManager.MemoryInfo()
            androidActivityManager?.getMemoryInfo(memoryInfo)
        } catch (e: Exception) {
            Log.d(TAG, "loadMemory :$e")
            memoryInfo = null
        }

        val totalMemory = memoryInfo?.totalMem ?: 0
        val memoryAvailable = memoryInfo?.availMem ?: 0
        Log.d(TAG, "loadMemory totalMem $totalMemory avail $memoryAvailable")
        // Total shown in the label and bar; 16 when total memory is unknown.
        var memoryDrawable = 16.0
        if (0.toLong() != totalMemory) {
            //按1024换算GB
            val memoryTotal = totalMemory / (1024.0 * 1024 * 1024)
            Log.d(TAG, "loadMemory 实际大小 $memoryTotal GB")
            // Totals under 10 GiB show as 16 and over 18 as 32; the rest show as measured, e.g. 8
            // GiB shows 16, 12.5 shows 12.50 and 24 shows 32.
            memoryDrawable = when {
                memoryTotal < 10.0 -> 16.0
                memoryTotal > 18.0 -> 32.0 // 大于 18 时对应 32GB
                else -> memoryTotal
            }
        }

        // Available memory in GiB, 0 when unknown.
        val mAvail = (if (0.toLong() == memoryAvailable) 0.0 else memoryAvailable / (1024.0 * 1024 * 1024))
        Log.d(TAG, "loadMemory total $memoryDrawable avail $mAvail")
        val mString = resources.getString(R.string.memory_using)
        // Used is the shown total minus available, e.g. a shown 16 with 4 GiB free gives "12.00 /
        // 16.00GB".
        binding.memoryText.text = "$mString ${memoryFormat.format(memoryDrawable - mAvail)} / ${memoryFormat.format(memoryDrawable)}GB"
        // Fraction used: with 16 shown and 4 free it is 0.75, so progress is 75; with no memory
        // info both figures fall back and the bar reads 100.
        val progressNum = (memoryDrawable - mAvail) / memoryDrawable
        val currentProgress = progressNum * 100
        Log.d(TAG, "loadMemory progressNum $progressNum currentProgress $currentProgress")
        binding.progressBar.progress = currentProgress.toInt()
        Log.d(TAG, "setProgressFullBg")
        //内存占满后，设置四角弧度保持与进度条一致
        val curDrawable = binding.progressBar.progressDrawable
        val radius = resources.getDimension(R.dimen.common_dp_44)
        val defaultRadius = 0f
        val progressRatio = currentProgress / 100.0
        // 计算四个角的弧度
        val topLeftRadius = radius
        val topRightRadius = radius
        val bottomLeftRadius = if (progressRatio >= 1) radius else defaultRadius
        val bottomRightRadius = if (progressRatio >= 1) radius else defaultRadius
        val topLeftRadius1 = if (progressRatio >= 1) radius else defaultRadius
        val topRightRadius1 = if (progressRatio >= 1) radius else defaultRadius
        val bottomLeftRadius1 = radius
        val bottomRightRadius1 = radius
        // GradientDrawable reads this as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left. Top-left and bottom-left are always rounded, and the right-hand corners
        // only when the bar is full, so at 75% the right edge stays square.
        val cornerRadii = floatArrayOf(
            topLeftRadius, topRightRadius,     // 左上角的弧度
            bottomLeftRadius, bottomRightRadius,   // 右上角的弧度
            topLeftRadius1, topRightRadius1,   // 右下角的弧度
            bottomLeftRadius1, bottomRightRadius1  // 左下角的弧度
        )
        if(curDrawable is LayerDrawable){
            val layerDrawable = curDrawable as LayerDrawable
            val incrementLayer = layerDrawable.numberOfLayers
            Log.d(TAG, "setProgressFullBg size ${incrementLayer}")
            if(incrementLayer >= 1) {
                // Corners change only when layer 1 is a ScaleDrawable wrapping a GradientDrawable;
                // any other drawable is left as it is.
                val drawable: Drawable? = layerDrawable.getDrawable(1)
                if (drawable is ScaleDrawable) {
                    val scaleDrawable = drawable as ScaleDrawable
                    val internalGradientDrawable =
                        scaleDrawable.drawable as GradientDrawable?
                    internalGradientDrawable?.let {
                        Log.d(TAG, "setProgressFullBg set cornerRadius")
                        it.cornerRadii = cornerRadii
                    }
                }
            }
        }
    }

}
