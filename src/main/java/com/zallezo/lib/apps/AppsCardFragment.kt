/*
 * Builds the apps card view and keeps it filled with recommended and recent apps taken from two
 * cached view models. The context stored in onAttach is used in onCreateView to build the view at
 * a fixed size from dimension resources. onViewCreated then sets the card config, observes both
 * models' LiveData and registers a broadcast receiver. Each model update rebuilds both app sets
 * and hands them to the view. onDestroy unregisters the receiver.
 */
package com.zallezo.lib.apps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.RecentModel
import com.zallezo.appcore.viewmodel.RecommendModel
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.lib.apps.view.AppsCardView

class AppsCardFragment : BaseCardFragmentV2() {
    private lateinit var mContext: Context
    /**
     * Set in onCreateView; refreshApps and the receiver use safe calls on it, so they do nothing
     * until the view exists.
     */
    private var cardView: AppsCardView? = null

    /**
     * Looked up lazily on first use, which is the observe call in onViewCreated or a
     * package-removed broadcast.
     */
    private val recommendModel: RecommendModel by lazy {
        AppModelProvider.getCachedViewModel(RecommendModel::class.java)
    }
    private val recentModel: RecentModel by lazy {
        AppModelProvider.getCachedViewModel(RecentModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Relies on mContext from onAttach, which the fragment lifecycle runs before onCreateView.
        val cardView = AppsCardView(mContext, null)
        val width = cardView.resources.getDimensionPixelSize(
            R.dimen.apps_card_width,
        )
        val height = cardView.resources.getDimensionPixelSize(
            R.dimen.apps_card_height,
        )
        cardView.layoutParams = ViewGroup.LayoutParams(width, height)
        return cardView.also {
            this.cardView = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when
        // registration failed; runCatching swallows that.
        runCatching {
            requireContext().unregisterReceiver(appCardReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCardConfig(
            CardConfig(
                resources.getDimensionPixelSize(R.dimen.apps_card_height),
                resources.getDimensionPixelSize(R.dimen.apps_card_height),
                false, false,
            ),
        )
        // The emitted value is ignored; either change triggers a full refresh that reads the
        // current contents of both models.
        recommendModel.recommendations.observe(viewLifecycleOwner) {
            refreshApps()
        }
        recentModel.recentLiveData.observe(viewLifecycleOwner) {
            refreshApps()
        }
        // A failure while registering is swallowed, so view setup still finishes without the
        // receiver.
        runCatching {
            val intentFilter = IntentFilter()
            intentFilter.addAction(CONTROL_BOARD_CLOSE)
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // With a data scheme set, this filter matches only intents that carry a package URI,
            // which is how removal broadcasts arrive.
            intentFilter.addDataScheme("package")
            requireContext().registerReceiver(appCardReceiver, intentFilter)
            // The close broadcast carries no data, so it is matched by its own filter without a scheme.
            requireContext().registerReceiver(appCardReceiver, IntentFilter(CONTROL_BOARD_CLOSE))
        }
    }

    private fun refreshApps() {
        // toSet drops duplicates by AppMetaData equality.
        val recApps = recommendModel.getRecommendations().toSet()
        // Recent items are copied with recentlyUsed forced to true; locked and starred are not
        // constructor parameters, so they are set afterwards.
        val recentApps = recentModel.getRecentItems().map {
            AppMetaData(it.component, it.title, it.icon, it.recentlyUsed, it.appletId, it.appType).apply {
                locked = it.locked
                starred = it.starred
                recentlyUsed = true
            }
        }.toSet()
        cardView?.setApps(recApps, recentApps)
    }

    // Closes the edit dialog when the control board closes and drops uninstalled packages from the recommendations.
    private val appCardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action becomes an empty string, which matches neither branch and is
            // only logged.
            val action = intent?.action ?: ""
            Log.d(TAG, "action = $action")
            if (action == CONTROL_BOARD_CLOSE) {
                cardView?.let {
                    if (it.editDialogShowing) {
                        it.editDialog?.dismiss()
                    }
                }
            } else if (action == Intent.ACTION_PACKAGE_REMOVED && intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) != true) {
                // For data such as package:a.b, schemeSpecificPart yields a.b.
                val pkg = intent?.data?.schemeSpecificPart ?: ""
                Log.d(TAG, "remove pkg = $pkg")
                recommendModel.removePackage(pkg)
            }
        }
    }

    companion object {
        private const val TAG = "AppsCardFragment"
        private const val CONTROL_BOARD_CLOSE = "com.jallatec.intent.action.CONTROL_BOARD_CLOSE"
    }
}
