/*
 * Fragment that hosts the scenario launcher card container and connects it to visibility and voice
 * hot-word events. In onViewCreated it sizes the card from dimension resources and registers a
 * LauncherCardVisibleObserver on the container. It sends each visibility result to
 * setVisibleAtFront and then sets itself as the container's hot-word listener, and onDestroyView
 * undoes the observer registrations. Hot words received from the container are registered through
 * the base class. Triggered hot words reach the current card only while the container is shown.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.scenarioengine.service.launcher_card.callback.IVrHotWordsListener
import com.zallezo.scenarioengine.service.launcher_card.databinding.FragmentScenarioLauncherCardBinding
import com.zallezo.scenarioengine.toolkit.log.SELog

class LauncherCardFragment : BaseCardFragmentV2(), IVrHotWordsListener {

    companion object {
        private const val TAG = "LauncherCardFragment"
    }

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    private val viewBinding by lazy { FragmentScenarioLauncherCardBinding.inflate(layoutInflater) }

    /**
     * Created from the inflater's context on first use and shared by onViewCreated and
     * onDestroyView.
     */
    private val visibleObserver by lazy { LauncherCardVisibleObserver(layoutInflater.context) }

    override fun onHotWordsReceived(map: Map<String, String>) {
        SELog.debug(TAG, " registerHotWords(), hotWordsMap.size=${map.size}, map=$map")
        registerCardHotWords(map)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SELog.debug(TAG, " onAttach() ... $this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SELog.debug(TAG, " onCreate() ... $this")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SELog.debug(TAG, " onCreateView() ... $this")
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        SELog.debug(TAG, " onDestroy() ... $this")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SELog.debug(TAG, " onDestroyView() ... $this")
        visibleObserver.apply {
            // Removes both listeners and drops the callback, so later settings or animation
            // changes no longer reach this fragment's container.
            cardContainer?.removeStateChangeListener(this)
            contentResolver?.unregisterContentObserver(this)
            visibilityCallback = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        SELog.debug(TAG, " onDetach() ... $this")
    }

    override fun onHotWordTriggered(action: String?) {
        SELog.debug(TAG, " onHotWordTriggered(), action=$action")
        val widgetContainer = viewBinding.container
        // A null action is passed on as an empty string.
        val hotWordAction = action ?: ""
        SELog.debug("LauncherWidgetContainer", "onHotWordTriggered(), isShown=${widgetContainer.isShown}, action=$hotWordAction")
        // 只有容器可见时才把热词动作交给当前卡片
        if (widgetContainer.isShown) {
            widgetContainer.mCardView?.onHotWordTriggered(hotWordAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardWidth = view.context.resources.getDimensionPixelOffset(R.dimen.scenario_launcher_card_width)
        val cardHeight = view.context.resources.getDimensionPixelOffset(R.dimen.scenario_launcher_card_height)
        val cardConfig = CardConfig(cardWidth, cardHeight, false, false)
        SELog.debug(TAG, "onViewCreated(), cardConfig=$cardConfig, $this")
        setCardConfig(cardConfig)
        visibleObserver.apply {
            val widgetContainer = viewBinding.container
            register(widgetContainer)
            visibilityCallback = {
                SELog.debug(TAG, " LauncherCardLifecycleObserver, isVisible:$it ")
                widgetContainer.setVisibleAtFront(it)
            }
            // The callback fires only on later changes, so the current visibility is applied once
            // here.
            widgetContainer.setVisibleAtFront(isCardVisible())
        }
        viewBinding.container.setVrHotWordsActionListener(this)
    }

}
