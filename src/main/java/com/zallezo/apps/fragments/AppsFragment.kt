/*
 * Shows the shared app list as a paged grid. Tapping an item either hands its task to the download
 * model or launches the app, and long pressing can open the uninstall pop and always starts a
 * drag. The view binding exists only between onCreateView and onDestroyView, and the listeners
 * wired in onViewCreated reach the views through it. Repository actions are translated into
 * adapter notifications, while uninstall-pop, badge and drag-state changes trigger redraws. The
 * drag overrides delegate to the same repository the adapter was built with.
 */
package com.zallezo.apps.fragments

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.AppsRepo
import com.zallezo.appcore.viewmodel.DownloadModel
import com.zallezo.appcore.viewmodel.NewBadgeModel
import com.zallezo.appcore.viewmodel.RunAppModel
import com.zallezo.appcore.viewmodel.globalModel
import com.zallezo.apps.R
import com.zallezo.apps.adapters.AppListAdapter
import com.zallezo.apps.databinding.FragAppsBinding
import com.zallezo.apps.ext.EventTrack
import com.zallezo.apps.model.UninstallModel
import com.zallezo.apps.widgets.EmptyDragShadow
import com.zallezo.common.pager.PagerGridLayoutManager
import com.zallezo.component.toast.showToast
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

@SuppressLint("NotifyDataSetChanged")
class AppsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null asserted reads elsewhere
     * depend on the view currently existing.
     */
    private var binding: FragAppsBinding? = null

    private val uninstallModel2: UninstallModel by activityViewModels()
    private val runAppModel: RunAppModel by globalModel()

    private val downloadModel: DownloadModel by globalModel()
    private val newBadgeModel: NewBadgeModel by globalModel()

    private val appsRepoLazy: AppsRepo by globalModel()
    /**
     * Created once per fragment instance on first access, over the same repository that
     * canSwapPosition and findNextPosition reorder.
     */
    private val adapterLazy: AppListAdapter by lazy { AppListAdapter(this.appsRepo) }

    val appsRepo: AppsRepo
        get() {
            return appsRepoLazy
        }

    val appListAdapter: AppListAdapter
        get() {
            return adapterLazy
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logDebug("onConfigurationChanged: uiMode=${newConfig.uiMode}")
        // A uiMode change recolors the indicator and rebinds every item so the views pick up the
        // new configuration.
        binding!!.pageIndicatorView.refreshColors()
        appListAdapter.notifyDataSetChanged()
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
        logDebug("onDestroyView")
        binding = null
    }

    override fun onPause() {
        super.onPause()
        logDebug("onPause")
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logDebug("onViewCreated")

        // The layout manager is attached together with the adapter, and its page listener below
        // keeps the indicator in step with the grid.
        val layoutManager = PagerGridLayoutManager().also { layoutManager ->
            binding!!.appList.layoutManager = layoutManager
            binding!!.appList.adapter = appListAdapter
        }


        appListAdapter.onItemClickListener = { data, _ -> onItemClick(data) }
        // Long press: offer the uninstall pop when allowed, then drag the item from the fragment's view
        appListAdapter.onItemLongClickListener = { data, _, v ->
            if (data.canUpdate()) {
                // The pop only appears for items whose canUpdate check passes, but the drag below
                // starts for every long-pressed item, with the item itself as local state.
                uninstallModel2.show(v, data)
            }
            val shadowBuilder = EmptyDragShadow()
            view.startDragAndDrop(null, shadowBuilder, data, 0)
        }


        layoutManager.pagerChangedListener = object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPageSelected(index: Int) {
                binding!!.pageIndicatorView.index = index
            }

            override fun onPageCountChanged(pageCount: Int) {
                // The indicator is hidden unless there is more than one page: 3 pages gives
                // VISIBLE with count 3, while 1 page gives GONE.
                val visible = if (pageCount > 1) View.VISIBLE else View.GONE
                binding!!.pageIndicatorView.visibility = visible
                binding!!.pageIndicatorView.count = pageCount
            }
        }

        launch {
            // While the pop is showing, the adapter is told and the indicator drops to 0.4 alpha;
            // it returns to 1.0 when the pop closes.
            uninstallModel2.onUninstallPopStateChanged {
                logDebug("uninstallPop: show=$it")
                appListAdapter.notifyUninstallPopChange(it)
                binding!!.pageIndicatorView.alpha = if (it) 0.4f else 1.00f
            }
        }

        // Every report rebinds the whole list; the openedApps value itself is not read.
        newBadgeModel.onAppOpened { openedApps ->
            appListAdapter.notifyDataSetChanged();
        }

        AppModelProvider.draggingState.observe(viewLifecycleOwner) { inDragging ->
            logDebug("inDragging=$inDragging")
            // The new drag state is passed to the adapter first so that the full rebind that
            // follows draws every item with it.
            appListAdapter.onDragStateChanged(inDragging!!)
            appListAdapter.notifyDataSetChanged()
        }

        launch {
            appsRepo.actionFlow.collect {
                logDebug("Action: $it")
                when (it.action) {
                    // For INSERT and REMOVE, the position at the action's index is also marked
                    // changed so whatever now sits there is rebound.
                    Actions.INSERT -> {
                        appListAdapter.notifyItemInserted(it.index)
                        appListAdapter.notifyItemRangeChanged(it.index, 1)
                    }

                    Actions.REMOVE -> {
                        appListAdapter.notifyItemRemoved(it.index)
                        appListAdapter.notifyItemRangeChanged(it.index, 1)
                    }

                    Actions.MODIFY -> appListAdapter.notifyItemChanged(it.index, it.payloads)
                    Actions.REPLACE -> {
                        // A negative targetIndex sends nothing. Example: index 5 and targetIndex 2
                        // move 5 to 2, then mark 4 items changed from position 2, covering 2
                        // through 5.
                        if (it.targetIndex >= 0) {
                            appListAdapter.notifyItemMoved(it.index, it.targetIndex)
                            appListAdapter.notifyItemRangeChanged(
                                min(it.index, it.targetIndex),
                                abs(it.index - it.targetIndex) + 1
                            )
                        }
                    }

                    Actions.ALL -> {
                        appListAdapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
        }
    }

    override val recyclerView: RecyclerView
        get() {
            return binding!!.appList
        }

    override fun canSwapPosition(from: Int, to: Int): Boolean {
        // The swap is accepted only if the repository performs the move, so its result decides
        // whether the drag may proceed.
        return appsRepo.move(from, to)
    }

    override fun findNextPosition(layoutPosition: Int): Int {
        // This value is the last index, not the count: with 8 items it is 7, so the item moves to
        // the end and 7 is returned, or -1 if the repository refuses the move.
        val size = appsRepo.getItems().size - 1
        if (!appsRepo.move(layoutPosition, size)) {
            return -1
        }
        return size
    }

    override fun updateDragState(item: AppMetaData, inDragging: Boolean): Int {
        // Returns whatever position the repository reports for the item after its dragging flag is
        // set.
        return appsRepo.setDraggingState(item, inDragging)
    }

    private fun onItemClick(item: AppMetaData) {
        logDebug("onItemClick: ${item.title},${item.packageName}")
        val taskInfo = item.taskInfo
        // An app with a task in this state goes to the download model; otherwise it is launched
        if (taskInfo != null && taskInfo.state != 14) {
            downloadModel.handleClick(
                requireContext(),
                taskInfo
            ) {
                // Passed to handleClick as the callback that shows the installing toast.
                showToast(requireContext(), getString(R.string.app_is_installing))
            }
        } else {
            // The open event is reported with the title before startApp runs, and the block
            // configures the dialog text and buttons that startApp may show.
            EventTrack.reportDockAppOpen(item.title)
            runAppModel.startApp(
                requireContext(),
                item,
                true,
            ) {
                content = getString(R.string.tip_backrest_is_running)
                negativeButton(R.string.app_uninstall_cancel)
                positiveButton(R.string.confirm_start_app)
            }
        }
    }

    companion object {
        private fun logDebug(message: String) {
            // All debug messages share one tag, so they can be filtered together.
            Log.d("AppsFragment", message)
        }
    }
}
