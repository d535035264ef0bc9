/*
 * Hosts the scenario customization card as a fragment whose view is a single, fixed-size card view
 * that is built lazily. On attach it stores the context and starts listening for the
 * control-board-close broadcast, which dismisses the card's edit dialog if it is shown; onDetach
 * unregisters that receiver. onCreateView initialises the shared scenario manager with the stored
 * context. onDestroy disconnects the manager's operation service and cancels the fragment's
 * main-thread coroutine scope.
 */
package com.zallezo.scenario.customization.carditem

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenario.customization.carditem.view.CustomizeScenarioCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class ScenarioCustomizeCardItemFragment : BaseCardFragmentV2(), CoroutineScope by MainScope() {

    /**
     * Set in onAttach; cardView and the manager's init both read it, so neither may run before
     * attach.
     */
    private lateinit var mContext: Context

    /**
     * Built once and reused, so every onCreateView call returns the same view instance.
     */
    private val cardView by lazy {
        CustomizeScenarioCardView(mContext, null)
            .apply {
                val width = resources.getDimensionPixelSize(R.dimen.customize_scenario_card_width)
                val height = resources.getDimensionPixelSize(R.dimen.customize_scenario_card_height)
                layoutParams = ViewGroup.LayoutParams(width, height)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        SELog.TAG = "SC_CustomizeCardItem-2024-10-22"
        // Registered here and unregistered in onDetach, so the receiver lives only while the
        // fragment is attached.
        context.registerReceiver(
            boardCloseBroadcastReceiver,
            IntentFilter("com.jallatec.intent.action.CONTROL_BOARD_CLOSE")
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?//可为空
    ): View {
        SELog.logInfo("onCreateView")
        SELog.logInfo("connectService")
        mCustomizeScenarioManager.init(mContext)
        return cardView
    }

    private val mCustomizeScenarioManager by lazy { CustomizeScenarioManager.instance }

    override fun onDestroy() {
        super.onDestroy()
        SELog.logInfoWithPrefix("ScenarioCustomizeCardItemFragment", "onDestroy")
        runCatching {
            // A failure while disconnecting is swallowed, so cancel() below still runs.
            mCustomizeScenarioManager.mOperationServiceManager.disconnect()
        }
        // Cancels the MainScope this fragment delegates to, stopping any coroutines launched from
        // it.
        cancel()
    }

    override fun onDetach() {
        super.onDetach()
        context?.unregisterReceiver(boardCloseBroadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        SELog.logInfoWithPrefix("ScenarioCustomizeCardItemFragment", "onPause")
    }

    override fun onResume() {
        super.onResume()
        SELog.logInfoWithPrefix("ScenarioCustomizeCardItemFragment", "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CardConfig(340, 0, false, false).apply {
            // The config is logged and then handed to the base fragment.
            SELog.logInfoWithPrefix("ScenarioCustomizeCardItemFragment", "onViewCreated config : $this")
            setCardConfig(this)
        }
    }

    /**
     * Reads cardView, so a broadcast that arrives before onCreateView builds the card view at that
     * point.
     */
    private val boardCloseBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            SELog.logInfo("boardCloseBroadcastReceiver onReceive intent:$intent")
            SELog.logInfo("dismissEditDialog")
            // Close the edit dialog only if it is currently shown
            cardView.editDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }
    companion object{

    }
}
