/*
 * Shows recently used apps in a list, switching between an empty-state view and a header tab as
 * the recent data changes. The adapter is built from the recent model, and an observer on that
 * model's live data redraws the list and updates visibility. A coroutine watches the uninstall
 * popup state and dims the list while it shows. A click reports an event and asks the run-app
 * model to start the app. The binding exists only between onCreateView and onDestroyView, so every
 * callback that touches it must run inside that window.
 */
package com.zallezo.apps.fragments

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.AppsRepo
import com.zallezo.appcore.viewmodel.RecentModel
import com.zallezo.appcore.viewmodel.RunAppModel
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.apps.R
import com.zallezo.apps.adapters.RecentAdapter
import com.zallezo.apps.databinding.FragRecentBinding
import com.zallezo.apps.ext.EventTrack
import com.zallezo.apps.ext.setTextColorRes
import com.zallezo.apps.model.UninstallModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class RecentFragment : Fragment(), CoroutineScope by MainScope() {
    /**
     * This is non-null only between onCreateView and onDestroyView, and every binding!! below
     * throws if it is reached outside that span.
     */
    private var binding: FragRecentBinding? = null
    /**
     * This is scoped to the host activity, so popup state changed elsewhere in that activity
     * reaches this fragment.
     */
    private val uninstallViewModel: UninstallModel by activityViewModels()
    private val runAppModel: RunAppModel by lazy { AppModelProvider.getCachedViewModel() }
    private val appsRepo: AppsRepo by lazy { AppModelProvider.getCachedViewModel() }
    private val recentModel: RecentModel by lazy { AppModelProvider.getCachedViewModel() }
    private val shortcutModel: ShortcutModel by lazy { AppModelProvider.getCachedViewModel() }
    /**
     * The adapter lives on the fragment rather than the view, so it keeps its dimmed flag when the
     * view is recreated.
     */
    private val adapter: RecentAdapter by lazy { RecentAdapter(recentModel) }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("RecentFragment", "onConfigurationChanged: uiMode=${newConfig.uiMode}")
        // Reset first so the resource is reloaded for the new ui mode
        binding!!.root.run {
            setBackgroundResource(0)
            setBackgroundResource(R.color.bg_app_center)
        }
        // A full rebind lets the existing rows reload their resources for the new ui mode.
        adapter.notifyDataSetChanged()
        binding!!.recentLine.run {
            setBackgroundResource(0)
            setBackgroundResource(R.color.recent_app_line)
        }
        binding!!.recentTab.setTextColorRes(R.color.recent_app_txt)
        binding!!.recentEmptyImg.setImageResource(R.drawable.ic_recent_app_empty)
        binding!!.recentEmptyTxt.setTextColorRes(R.color.recent_empty_txt)
        // The strings are assigned again so the text comes from the current configuration's
        // resources.
        binding!!.recentEmptyTxt.text = getString(R.string.no_recent_apps)
        binding!!.recentTab.text = getString(R.string.recent_apps)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragRecentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("RecentFragment", "onDestroyView")
        // Only the children are cancelled, which keeps the MainScope job alive so that launch
        // still works after the view is recreated.
        coroutineContext.cancelChildren()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recentList.adapter = adapter
        launch {
            uninstallViewModel.onUninstallPopStateChanged { show ->
                Log.d("RecentFragment", "uninstallPop: show=$show")
                // Comparing first skips a full redraw when the same state is reported twice.
                if (show != adapter.dimmed) {
                    adapter.dimmed = show
                    adapter.notifyDataSetChanged()
                }
            }
        }
        recentModel.recentLiveData.observe(viewLifecycleOwner) {
            // The values 0 and 8 are VISIBLE and GONE, so an empty list shows the empty view and
            // hides the tab, while a list of three does the reverse.
            binding!!.recentEmptyView.visibility = if (it.isEmpty()) 0 else 8
            binding!!.recentTab.visibility = if (it.isEmpty()) 8 else 0
            adapter.notifyDataSetChanged()
        }


        adapter.itemClickListener = ::onItemClick
    }

    private fun onItemClick(meta: AppMetaData, position: Int) {
        Log.d("RecentFragment", "onItemClick: ${meta.title},${meta.component}")
        EventTrack.reportDockAppOpen(meta.title)
        // The trailing block sets the content text and the negative and positive button labels
        // that startApp receives.
        runAppModel.startApp(requireContext(), meta, true) {
            content = getString(R.string.tip_backrest_is_running)
            negativeButton(R.string.app_uninstall_cancel)
            positiveButton(R.string.confirm_start_app)
        }
    }
}
