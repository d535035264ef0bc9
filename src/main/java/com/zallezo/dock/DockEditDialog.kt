/*
 * Two RecyclerViews are driven from this dialog: the dock row through a FixedSizeAdapter and the
 * function grid through a BaseDataAdapter. addToDock and removeFromDock move items between them,
 * and the drag listeners are wired in onCreate. The dialog is its own LifecycleOwner, advanced
 * from onCreate, onStart and dismiss, and it owns a MainScope for loading and saving; every
 * dismiss destroys both. editMode changes only in toggleEditMode, which swaps the button rows and
 * rebinds all items.
 */
package com.zallezo.dock

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.dock.databinding.DialogDockEditBinding
import com.zallezo.dock.databinding.ItemEditDockBinding
import com.zallezo.dock.databinding.ItemEditFunctionsBinding
import com.zallezo.dock.ext.BaseDataAdapter
import com.zallezo.dock.ext.EmptyDragShadow
import com.zallezo.dock.ext.ExpandHitAreaRunnable
import com.zallezo.dock.ext.FixedSizeAdapter
import com.zallezo.dock.ext.setDebouncedClickListener
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.create
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The dock edit dialog: the dock's five slots above the list of the other functions. The edit
 * button turns on edit mode, where a tap moves a function between the dock and the list (a full
 * dock refuses with a toast) and a long press drags it; done saves the dock's order, cancel and
 * close leave it as it was.
 */
class DockEditDialog(context: Context) : Dialog(context, R.style.Dialog), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Inflated when the dialog is constructed, so the views exist before onCreate sets the root as
     * content.
     */
    val binding = DialogDockEditBinding.inflate(LayoutInflater.from(context))

    /**
     * Cancelled by destroy on every dismiss, which ends any coroutine launched here.
     */
    val scope: CoroutineScope = MainScope()

    var editMode = false
        private set

    /**
     * A solid colour drawable, built on first use and then shared by every getDialogBackground
     * call.
     */
    val blurBackground: Drawable by lazy { ColorDrawable(ContextCompat.getColor(context, R.color.dock_edit_background_color)) }

    val dockAdapter = FixedSizeAdapter<ItemEditDockBinding, DockItem>().apply {
        bindingFactory = DockEditDialogFixedSizeAdapter
        itemBinder = DockAdapterBinder(this@DockEditDialog)
    }

    val listAdapter = BaseDataAdapter<ItemEditFunctionsBinding, DockItem>().apply {
        bindingFactory = EditFunctionsBindingInflater
        // A fresh DockListBinder is created for each bind and given the item at that position.
        itemBinder = { itemBinding, position -> DockListBinder(this@DockEditDialog)(itemBinding, position, items[position]) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.background = getDialogBackground()
        // The dock is a single horizontal row, and the list is a grid of four columns.
        binding.dockView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.dockView.adapter = dockAdapter
        binding.listView.layoutManager = GridLayoutManager(context, 4)
        binding.listView.adapter = listAdapter
        // One drag listener per list. A full dock swaps the dragged function in; a drop that takes
        // in neither list goes back where it came from.
        val dockDrag = create(binding.dockView, dockAdapter, binding.shadow, false)
        val listDrag = create(binding.listView, listAdapter, binding.shadow, true)
        dockDrag.onItemInserted = DraggableSwapAction(this, listDrag)
        dockDrag.onDropOutside = { DraggableRemoveAction(this)(it); DraggableRevertAction(listDrag)(it) }
        listDrag.onDropOutside = { DraggableRemoveFromListAction(this)(it); DraggableRevertOutsideAction(dockDrag)(it) }
        // Every list receives the drag's start, so one listener turns the item animations off.
        dockDrag.onDragStarted = DraggableDisableAction(this)
        dockDrag.onDismissed = DraggableDelayedEnableAction(this)
        listDrag.onDismissed = DraggableDelayedEnableActionAlt(this)
        // Each button registers under its own key, taken from its hashCode.
        setDebouncedClickListener(binding.edit.hashCode(), binding.edit) { toggleEditMode() }
        setDebouncedClickListener(binding.close.hashCode(), binding.close) { dismiss() }
        setDebouncedClickListener(binding.cancel.hashCode(), binding.cancel) { dismiss() }
        setDebouncedClickListener(binding.done.hashCode(), binding.done) {
            // dismiss runs only after saveDockOrder returns inside the coroutine.
            scope.launch {
                saveDockOrder()
                dismiss()
            }
        }
        updateButtons()
        // ON_CREATE is sent last, once the views and listeners are in place.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        // ON_RESUME is sent straight from onStart, which moves the registry's state to RESUMED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        scope.launch {
            loadDataWithTimeout { logDebug("data applied") }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismiss path, dismissNow included, ends in destroy.
        destroy()
    }

    fun dismissNow() = dismiss()

    fun destroy() {
        // Only a registry that is created and not yet destroyed gets ON_DESTROY, so a dismiss
        // before onCreate, or a second dismiss, sends nothing.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        scope.cancel()
    }

    fun toggleEditMode() {
        editMode = !editMode
        log("toggleEditMode: editMode=$editMode")
        updateButtons()
        // Both adapters rebind every item, so each row is bound again under the new mode.
        dockAdapter.notifyDataSetChanged()
        listAdapter.notifyDataSetChanged()
    }

    private fun updateButtons() {
        binding.btnControlLayout.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.btnEditLayout.visibility = if (editMode) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the tip's space in both modes.
        binding.dragTip.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Moves the list's item at position into the first free dock slot; a full dock keeps it and
     * shows the limit toast.
     */
    fun addToDock(view: View, position: Int) {
        // Either the adapter's fullState flag or the count refuses. With 5 items the toast shows
        // and the list is unchanged; with 3 the item lands at dock index 3.
        if (dockAdapter.fullState.value == true || dockAdapter.dataSize() >= DOCK_SIZE) {
            AddToDockLimitToast(this).invoke()
            return
        }
        log("addToDock: position=$position, view=${view.id}")
        val item = listAdapter.removeItem(position)
        dockAdapter.insertItem(dockAdapter.dataSize(), item)
    }

    /** Moves the dock's item at position back to the head of the list. */
    fun removeFromDock(position: Int) {
        // A position at or past the filled count, such as slot 4 of a dock holding 3 items, holds
        // no item and is ignored.
        if (position >= dockAdapter.dataSize()) return
        val item = dockAdapter.removeItem(position)
        listAdapter.insertItem(0, item)
    }

    fun startDrag(layout: RelativeLayout, item: DockItem): Boolean {
        log("startDrag: $item")
        // The item travels as the drag's local state, and DRAG_FLAG_GLOBAL lets the drag cross
        // window bounds. The result tells whether the drag started.
        return layout.startDragAndDrop(null, EmptyDragShadow(), item, View.DRAG_FLAG_GLOBAL)
    }

    fun setItemAnimations(enabled: Boolean) {
        // false ends every running item animation in both lists at once.
        binding.dockView.itemAnimator?.let { if (!enabled) it.endAnimations() }
        binding.listView.itemAnimator?.let { if (!enabled) it.endAnimations() }
    }

    /** Makes a small icon easier to hit: its touch area grows by the hot-area size on each side. */
    fun setIconHotArea(view: View) {
        // Posted on the parent to run later on the UI thread; nothing happens when the parent is
        // not a View.
        val size = context.resources.getDimensionPixelSize(R.dimen.edit_icon_hot_area_size)
        (view.parent as? View)?.post(ExpandHitAreaRunnable(view, size, size, size, size, 0))
    }

    fun getDialogBackground(): Drawable = blurBackground

    fun reportEditEvent(position: Int, name: String, removed: Boolean) {
        SensorAPICompat.track(
            "launcher_desk_sidebar_edit", mapOf(
                "function_name" to name,
                "position" to position,
                // 1:移除 2:添加
                "edit_type" to if (removed) 1 else 2,
            )
        )
    }

    /**
     * Both log helpers write at debug level under the same tag.
     */
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun logDebug(msg: String) {
        Log.d(TAG, msg)
    }

    companion object {
        private const val TAG = "Dock_DockEditDialog"
        /**
         * Dock capacity: addToDock refuses once the dock holds this many items.
         */
        private const val DOCK_SIZE = 5
    }
}
