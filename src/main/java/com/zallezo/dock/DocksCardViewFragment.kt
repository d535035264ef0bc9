/*
 * Shows a card listing the enabled dock items as icon-and-name rows, with an edit button that
 * opens a dialog. When the view is created, it sets the card's height limits, rounds the root's
 * corners and registers updateState with DockFunctionManager so later refreshes reload the
 * adapter. It then loads the current enabled items and attaches the adapter. onDestroyView removes
 * that same listener instance, so each view creation and destruction pairs one add with one
 * remove.
 */
package com.zallezo.dock

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.dock.databinding.DocksCardItemBinding
import com.zallezo.dock.databinding.DocksCardViewBinding
import com.zallezo.dock.ext.BaseDataAdapter
import com.zallezo.dock.ext.getCheckedName
import com.zallezo.dock.ext.getIconResId
import com.zallezo.dock.ext.resolveStateFlag
import com.zallezo.dock.ext.setCorner
import com.zallezo.dock.ext.setDebouncedClickListener
import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockItem

/**
 * 多应用图标卡片
 */
@SuppressLint("NotifyDataSetChanged")
class DocksCardViewFragment : BaseCardFragmentV2() {

    companion object {
        const val defaultIndex = 0
        private const val TAG = "DocksCardViewFragment"
    }

    /**
     * Set true just before a dialog opens; while it is true, edit clicks are ignored.
     */
    var editDialogShowing = false

    private val binding: DocksCardViewBinding by lazy {
        DocksCardViewBinding.inflate(layoutInflater)
    }

    /**
     * Each row is built by DocksCardItemBindingFactory and filled by bindAdapter with the item at
     * that position.
     */
    private val dockAdapter = BaseDataAdapter<DocksCardItemBinding, DockItem>().apply {
        bindingFactory = DocksCardItemBindingFactory
        itemBinder = { viewBinding, position ->
            bindAdapter(viewBinding, position, items[position])
        }
    }

    /**
     * Computed on first access from the initializer objects, giving 712 for the maximum and 260
     * for the minimum.
     */
    private val maxHeight: Int by lazy(MaxHeightInitializer)
    private val minHeight: Int by lazy(MinHeightInitializer)

    /**
     * Held as a single lambda instance so the same reference added in onViewCreated can be removed
     * in onDestroyView.
     */
    private val updateState = {
        dockAdapter.setData(DockFunctionManager.getEnabledItems())
    }

    private fun bindAdapter(binding: DocksCardItemBinding, position: Int, item: DockItem) {
        // The resolved flag is passed to the icon lookup, so the row's icon follows the item's
        // state.
        val stateFlag = resolveStateFlag(item, item.state)
        Log.d(TAG, " bindAdapter  ")
        binding.ivIcon.let { it.setImageResource(getIconResId(item, it.context, stateFlag)) }
        binding.tvName.let { it.text = getCheckedName(it.context, item) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.rootView
    }

    override fun onDestroyView() {
        // Unregistering here stops refreshes from pushing data into the adapter of a destroyed
        // view.
        DockFunctionManager.refreshListeners.remove(updateState)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1. 设置卡片配置
        setCardConfig(CardConfig(maxHeight, minHeight, false, true))
        // 2. 圆角设置
        binding.rootView.setCorner()
        // 3. 适配器设置
        DockFunctionManager.refreshListeners.add(updateState)
        // Data is set before the adapter is attached, so the list shows the current items on its
        // first layout.
        val array = DockFunctionManager.getEnabledItems()
        Log.d(TAG, "数组大小为： ${array.size}")
        dockAdapter.setData(array)
        binding.rvApps.adapter = dockAdapter
        Log.d(TAG, " binding.rvApps.adapter")
        // 4. 设置编辑按钮点击事件
        setDebouncedClickListener(binding.ivEdit.hashCode(), binding.ivEdit) {
            Log.d("Dock_DocksCardViewFragment", "onEditBtnClick: isEditDialogShowing ")
            // Clicks are dropped while a dialog is already showing or when the system reports a
            // monkey test run.
            if (editDialogShowing || ActivityManager.isUserAMonkey()) {
                return@setDebouncedClickListener
            }
            // Set before show(), so a second click arriving before the dialog appears cannot open
            // another one.
            editDialogShowing = true
            DockEditDialog(requireContext()).apply {
                setOnDismissListener(FragmentDismissListener(this@DocksCardViewFragment))
            }.show()
        }
    }
}
