/*
 * Shows the shortcuts of one AppType as a paged grid and keeps that grid in step with its observer
 * model. onViewCreated reads the "type" argument, picks the matching model from ShortcutModel,
 * wires ShortcutAdapter to a PagerGridLayoutManager whose page callbacks drive the page indicator,
 * and starts two coroutines. One toggles the adapter's selectable mode as the uninstall popup
 * opens or closes. The other turns each ItemAction from the model into RecyclerView notify calls,
 * while the drag overrides send position changes back to the same model. binding exists only
 * between onCreateView and onDestroyView, so the !! accesses rely on that window.
 */
package com.zallezo.apps.fragments

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.locator.ModelLocator
import com.zallezo.appcore.bean.ItemAction
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.BaseObserverModel
import com.zallezo.appcore.viewmodel.RunAppModel
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.apps.adapters.ShortcutAdapter
import com.zallezo.apps.databinding.FragAppsBinding
import com.zallezo.apps.model.UninstallModel
import com.zallezo.apps.widgets.EmptyDragShadow
import com.zallezo.common.pager.PagerGridLayoutManager
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class ShortcutFragment : BaseFragment() {
    var adapter: ShortcutAdapter? = null
    var observerModel: BaseObserverModel? = null
    var binding: FragAppsBinding? = null

    private val shortcutModelLazy: Lazy<ShortcutModel> = lazy {
        ModelLocator.getCachedViewModel(AppModelProvider, ShortcutModel::class.java)
    }

    private val runAppModelLazy: Lazy<RunAppModel> = lazy {
        ModelLocator.getCachedViewModel(AppModelProvider, RunAppModel::class.java)
    }

    /**
     * Scoped to the activity, so every fragment in the same activity shares one UninstallModel and
     * its popup state.
     */
    private val uninstallModelLazy: UninstallModel by activityViewModels()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        log2("onConfigurationChanged: uiMode=${newConfig.uiMode}")

        // A uiMode change recolours the indicator and rebinds every item so both pick up the new
        // configuration.
        binding!!.pageIndicatorView.refreshColors()
        adapter?.notifyDataSetChanged()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragAppsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        log2("onDestroyView")
        binding = null
    }

    override fun onPause() {
        super.onPause()
        log2("onPause")
    }

    override fun onResume() {
        super.onResume()
        log2("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log2("onViewCreated")

        // With no "type" argument the method returns here, leaving observerModel and adapter null;
        // a name that is not an AppType constant makes valueOf throw.
        val type = AppType.valueOf((arguments?.getString("type") ?: return))

        observerModel = shortcutModelLazy.value.getModelByType(type)

        val manager = PagerGridLayoutManager()
        binding!!.appList.layoutManager = manager
        adapter = ShortcutAdapter(type, shortcutModelLazy.value)
        binding!!.appList.adapter = adapter
        manager.pagerChangedListener = (object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPageChanged(page: Int) {
                binding!!.pageIndicatorView.index = page
            }

            override fun onPageCountChanged(count: Int) {
                binding!!.pageIndicatorView.apply {
                    // Zero or one page hides the indicator; two or more show it.
                    isVisible = count > 1
                    this.count = count
                }
            }
        })

        adapter?.itemClickListener = { item, _ ->
            runAppModelLazy.value.startShortcut(item, true)
        }

        // Only updatable items open the uninstall popup, but every long press starts a drag with
        // the item as local state and no clip data.
        adapter?.longClickListener = { item, _, v ->
            if (item.canUpdate()) {
                uninstallModelLazy.show(v, item)
            }
            val shadow = EmptyDragShadow()
            view.startDragAndDrop(null, shadow, item, 0)
        }

        launch {
            uninstallModelLazy.onUninstallPopStateChanged { show ->
                log2("uninstallPop: show=$show")
                adapter?.apply {
                    // Rebinds only when the mode actually flips; leaving selectable mode also
                    // clears the selected position.
                    if (show != selectableMode) {
                        selectableMode = show
                        if (!show) {
                            selectedPosition = RecyclerView.NO_POSITION
                        }
                        notifyDataSetChanged()
                    }
                }
                // The indicator is dimmed to 0.4 while the popup is shown.
                binding!!.pageIndicatorView.alpha = if (show) 0.4f else 1f
            }
        }

        launch {
            observerModel?.actionFlow?.collect(::onDataChanged)
        }

    }

    private fun onDataChanged(action: ItemAction) {
        log2("onDataChanged: $action")
        // Branches follow the declaration order of the Actions enum, ALL first
        when (action.action.ordinal) {
            0 -> adapter?.notifyDataSetChanged()
            1 -> {
                // The extra range change rebinds the item at the insertion index, e.g. index 3 is
                // both inserted and rebound.
                adapter?.notifyItemInserted(action.index)
                adapter?.notifyItemRangeChanged(action.index, 1)
            }
            2 -> {
                adapter?.notifyItemRemoved(action.index)
                adapter?.notifyItemRangeChanged(action.index, 1)
            }
            3 -> adapter?.notifyItemChanged(action.index, action.payloads)
            4 -> {
                val from = action.index
                val to = action.targetIndex
                // A negative targetIndex means no move. From 5 to 2 rebinds positions 2 through 5,
                // start 2 and count 4.
                if (to >= 0) {
                    adapter?.notifyItemMoved(from, to)
                    adapter?.notifyItemRangeChanged(Math.min(from, to), Math.abs(from - to) + 1)
                }
            }
        }
    }

    override val recyclerView: RecyclerView
        get() = binding!!.appList

    override fun canSwapPosition(src: Int, dst: Int): Boolean {
        // Returns false when there is no observer model or the model refuses the move.
        return observerModel?.moveItem(src, dst) == true
    }

    override fun findNextPosition(src: Int): Int {
        observerModel?.apply {
            // Moves the item to the last slot and returns that index, or -1 if the move fails.
            val last = getApps().lastIndex
            if (moveItem(src, last)) return last
        }
        return -1
    }


    override fun updateDragState(item: AppMetaData, dragging: Boolean): Int {
        // -1 when no observer model is set.
        return observerModel?.setDraggingState(item, dragging) ?: -1
    }

    companion object {
        private fun log2(msg: String) {
            Log.d("PhoneAppFragment", msg)
        }

    }
}
