/*
 * Hosts a launcher card widget that shows one card at a time, cross-fading between lazily inflated
 * layout containers chosen by each config's type string. The card controller drives it through
 * show and dismiss. These keep mConfigContext (the current card) and mLastConfigContext (the card
 * whose container is on screen) in step, and fire the callbacks' shown, dismiss and event hooks.
 * Attaching and detaching register this view with the controller and with navigation. A shared
 * list of attached containers decides when process-wide setup and teardown happen: the first
 * attach initialises navigation and a settings observer, and the last detach releases them.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import com.zallezo.carlauncher.ApiCallbackRouter
import com.zallezo.component.color.getQuaternaryTextColor
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.scenarioengine.service.launcher_card.callback.IAbilityLifecycle
import com.zallezo.scenarioengine.service.launcher_card.callback.IVrHotWordsListener
import com.zallezo.scenarioengine.service.launcher_card.navi.NaviManager
import com.zallezo.scenarioengine.service.launcher_card.utils.ALog
import com.zallezo.scenarioengine.service.launcher_card.utils.TAG
import com.zallezo.scenarioengine.service.launcher_card.utils.isDarkConfig
import com.zallezo.scenarioengine.service.launcher_card.utils.isDarkMode
import com.zallezo.scenarioengine.service.launcher_card.utils.safelyCall
import com.zallezo.scenarioengine.service.launcher_card.utils.setThemeDrawable
import com.zallezo.scenarioengine.service.launcher_card.view.FrameAnimateImageView
import com.zallezo.scenarioengine.service.launcher_card.view.ILauncherCardView
import com.zallezo.scenarioengine.service.launcher_card.view.LauncherCardDefaultContainer
import com.zallezo.scenarioengine.toolkit.log.SELog
import com.zallezo.sdk.navi.bean.service.RspLocation
import com.zallezo.sdk.navi.impl.NaviAPI
import com.zallezo.zui_common.ktx.getThemeColorStateList

/**
 * Implements the card action listener so the controller can show and dismiss cards here, and the
 * hot-words listener so voice hot words reach a registered listener only while this view is shown.
 */
class LauncherWidgetContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0),
    ILauncherCardActionListener,
    IVrHotWordsListener {

    companion object

    /**
     * Fade-in animator for the incoming container. A running one is cancelled before a new
     * transition starts, and the field is nulled when it ends.
     */
    private var mEnterAnimator: Animator? = null
    /**
     * Fade-out animator for the outgoing container. Its end and cancel handlers both hide and
     * detach that container.
     */
    private var mExitAnimator: Animator? = null
    /**
     * Child views looked up by id in onFinishInflate. They stay null until then, which is why
     * every access below is null-safe.
     */
    private var mBackgroundImage: ImageView? = null
    private var mAnimateImage: FrameAnimateImageView? = null
    private var mIconImage: ImageView? = null
    private var mTitleView: TextView? = null
    private val mLayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Each container is inflated at most once, on first use, without being attached. show() adds
     * it when it fades in and the exit animation removes it, so the same instance is reused later.
     * This one is null if the layout root is not a LauncherCardDefaultContainer, in which case
     * updateAngle and setVisibleAtFront do nothing.
     */
    private val mDefaultContainer by lazy {
        mLayoutInflater.inflate(
            R.layout.layout_scenario_launcher_card_default,
            this,
            false
        ) as? LauncherCardDefaultContainer
    }
    private val mNoButtonContainer by lazy {
        mLayoutInflater.inflate(
            R.layout.layout_scenario_launcher_card_no_button,
            this,
            false
        )
    }
    private val mOneButtonContainer by lazy {
        mLayoutInflater.inflate(
            R.layout.layout_scenario_launcher_card_one_button,
            this,
            false
        )
    }
    private val mTwoButtonContainer by lazy {
        mLayoutInflater.inflate(
            R.layout.layout_scenario_launcher_card_two_button,
            this,
            false
        )
    }
    private val mLbsRecommendContainer by lazy {
        mLayoutInflater.inflate(
            R.layout.layout_scenario_launcher_card_recommend,
            this,
            false
        )
    }
    /**
     * The card currently shown. It is set at the end of show() and cleared by dismiss and
     * dismissNoEvent.
     */
    private var mConfigContext: LauncherCardConfigContext? = null
    /**
     * The card last passed to show(). It is not cleared on dismiss, so the next show still knows
     * which container is on screen and fades it out.
     */
    private var mLastConfigContext: LauncherCardConfigContext? = null
    /**
     * The new container, when it implements ILauncherCardView. It receives theme updates and
     * hot-word registration.
     */
    var mCardView: ILauncherCardView? = null
    /**
     * Receives relayed hot words, and the empty map sent when this view is hidden.
     */
    private var mVrHotWordsActionListener: IVrHotWordsListener? = null
    /**
     * Re-reads the bearing once navigation reports it is initialised, so a container attached
     * before then still gets a starting angle.
     */
    private val mNaviLifecycle = object : IAbilityLifecycle {
        override fun onInitialized() {
            initAngle()
        }

        // Nothing to release here; the last detached container clears the whole lifecycle list
        // itself.
        override fun onDestroy() {}
    }
    /**
     * Subscribed to onLocInfoChanged on every attach and removed on every detach; it is given this
     * container.
     */
    private val mNaviEventListener = LocationInfoEventListener(this)

    /**
     * Stores the latest bearing in the default container's cache and posts a ViewActionRunnable to
     * that container, so the work runs later on its UI thread. Several updates before it runs
     * leave only the last value in the cache.
     */
    fun updateAngle(angle: Int) {
        mDefaultContainer?.let { defaultContainer ->
            val newestCacheAngle = defaultContainer.newestCacheAngle
            newestCacheAngle.set(angle)
            SELog.debug(
                "LauncherCardDefaultContainer",
                " onAngleChange(), mNewestCacheAngle=$newestCacheAngle, angle=$angle"
            )
            defaultContainer.post(ViewActionRunnable(defaultContainer, 17))
        }
    }

    /**
     * Seeds the bearing from navigation's last known location. Nothing happens if that result is
     * not an RspLocation or carries no location info. toInt() truncates toward zero, so a bearing
     * of 271.8 becomes 271.
     */
    fun initAngle() {
        val rspLocation = NaviManager.getInstance().getLastLocation() as? RspLocation
        SELog.debug("LauncherWidgetContainer", " onAngleInit(), rspLocation:$rspLocation")
        rspLocation?.locationInfo?.let { locationInfo ->
            updateAngle(locationInfo.bearing.toInt())
        }
    }

    /**
     * Re-applies day or night resources to every child view. It is called after inflation with the
     * context's current mode and on each configuration change.
     */
    fun applyTheme(isNight: Boolean) {
        SELog.debug(
            "LauncherWidgetContainer",
            "onThemeChanged(), isNight=$isNight, mConfigContext=${mConfigContext?.config?.uniqueId.orEmpty()}"
        )
        val backgroundDrawable = if (isNight) {
            R.drawable.animate_motion_launcher_card_dark
        } else {
            R.drawable.animate_motion_launcher_card_day
        }
        // The frame drawable is only swapped when it differs from the current one. An equal id is
        // logged and left alone, and a stopped animation stays stopped.
        mAnimateImage?.let { animateImage ->
            if (animateImage.animateDrawableRes == backgroundDrawable) {
                SELog.warn("FrameAnimateImageView", " resetAnimateDrawable(), Id is equals ")
            } else {
                animateImage.animateDrawableRes = backgroundDrawable
                // Restart a running animation so it picks up the new frames
                if (animateImage.animator?.isRunning == true) {
                    animateImage.startFrameAnimate()
                }
            }
        }
        // Background and icon are reloaded from the current config so themed resources resolve for
        // the new mode. With no current card they keep their images, but the tint, title colour
        // and card view below are still updated.
        val config = mConfigContext?.config
        if (config != null) {
            mBackgroundImage?.let { it.setThemeDrawable(config.backgroundDrawableRes) }
            mIconImage?.let { it.setThemeDrawable(config.iconDrawableRes) }
        } else {
            SELog.error("LauncherWidgetContainer", " onThemeChanged(), mConfigContext is null. isNight=$isNight")
        }
        // The tint is resolved from the context's theme on each call, so it follows the new mode.
        backgroundTintList =
            context.getThemeColorStateList(com.google.android.material.R.attr.colorSurfaceVariant)
        mTitleView?.setTextColor(this.getQuaternaryTextColor())
        mCardView?.updateTheme(isNight)
    }

    /**
     * Passes an event string to the current card's callback through safelyCall; with no current
     * card or no callback it does nothing. dismiss calls it before clearing mConfigContext,
     * because the id and callback are read from that field.
     */
    private fun doEventCallback(event: String) {
        mConfigContext?.callback?.safelyCall {
            val card = mConfigContext?.config?.uniqueId.orEmpty()
            SELog.debug("LauncherWidgetContainer", " doEventCallback(), event=$event ,card=$card")
            onEvent(event)
        }
    }

    /**
     * Dismisses only when the given config's uniqueId matches the current card; otherwise it
     * returns false and changes nothing. On a match, the callback first gets TYPE_EVENT_DISMISS
     * through onEvent and then onDismiss. The container, title and images stay on screen, and
     * mLastConfigContext is kept.
     */
    @MainThread
    override fun dismiss(newConfig: LauncherCardConfigContext): Boolean {
        SELog.debug(
            "LauncherWidgetContainer",
            " dismiss(), newConfigContext=$newConfig, oldConfigContext=$mConfigContext"
        )
        if (newConfig.uniqueId != mConfigContext?.uniqueId.orEmpty()) {
            SELog.error(
                "LauncherWidgetContainer",
                " dismiss(), newConfigContext.id != oldConfigContext.id .newConfigContext=$newConfig, oldConfigContext=$mConfigContext"
            )
            return false
        }
        mConfigContext?.callback?.safelyCall {
            doEventCallback("TYPE_EVENT_DISMISS")
            onDismiss()
        }
        mConfigContext = null
        return true
    }

    /**
     * Shows a new card and returns true, or returns false without changes when its uniqueId equals
     * the current card's. The steps run in a fixed order: header views, frame animation, container
     * transition, binding, dismissing the previous card, then recording the new one.
     */
    @MainThread
    override fun show(newConfig: LauncherCardConfigContext): Boolean {
        if (newConfig.uniqueId == mConfigContext?.uniqueId.orEmpty()) {
            SELog.error(
                "LauncherWidgetContainer",
                " show(), newConfigContext.id == oldConfigContext.id .newConfigContext=$newConfig, oldConfigContext=$mConfigContext"
            )
            return false
        }
        SELog.debug(
            "LauncherWidgetContainer",
            " show(), newConfigContext=$newConfig, oldConfigContext=$mConfigContext"
        )
        mTitleView?.text = newConfig.title
        val backgroundDrawable = newConfig.config?.backgroundDrawableRes
        val iconDrawable = newConfig.config?.iconDrawableRes
        // Null resource ids hide the matching image view, so a config without an icon or
        // background shows neither.
        mBackgroundImage?.let { it.setThemeDrawable(backgroundDrawable) }
        mIconImage?.let { it.setThemeDrawable(iconDrawable) }
        mIconImage?.isVisible = iconDrawable != null
        mBackgroundImage?.isVisible = backgroundDrawable != null
        // An unknown type string gives null, so nothing fades in and mCardView becomes null.
        val newView = when (newConfig.type) {
            "TYPE_CARD_DEFAULT" -> mDefaultContainer
            "TYPE_CARD_NO_BUTTON" -> mNoButtonContainer
            "TYPE_CARD_ONE_BUTTON" -> mOneButtonContainer
            "TYPE_CARD_TWO_BUTTON" -> mTwoButtonContainer
            "TYPE_CARD_RECOMMEND" -> mLbsRecommendContainer
            else -> null
        }
        // Looked up from mLastConfigContext rather than mConfigContext, so it still resolves after
        // the previous card was dismissed.
        val oldView = when (mLastConfigContext?.type) {
            "TYPE_CARD_DEFAULT" -> mDefaultContainer
            "TYPE_CARD_NO_BUTTON" -> mNoButtonContainer
            "TYPE_CARD_ONE_BUTTON" -> mOneButtonContainer
            "TYPE_CARD_TWO_BUTTON" -> mTwoButtonContainer
            "TYPE_CARD_RECOMMEND" -> mLbsRecommendContainer
            else -> null
        }
        // The frame animation runs for every card type except the default card, which stops it.
        mAnimateImage?.let { animateImage ->
            if (newConfig.type == "TYPE_CARD_DEFAULT") {
                animateImage.stopFrameAnimate()
            } else {
                animateImage.startFrameAnimate()
            }
        }
        // Containers cross-fade only when the type changes; a new card of the same type rebinds
        // the container already on screen with no animation. Going from TYPE_CARD_ONE_BUTTON to
        // TYPE_CARD_TWO_BUTTON fades the one-button layout out and the two-button layout in, 350
        // ms each, in parallel.
        if (mLastConfigContext?.type != newConfig.type) {
            SELog.warn("LauncherWidgetContainer", " refreshCardView(). in=$newView, out=$oldView")
            if (oldView != null) {
                // Android's cancel() also reports end, so the old handlers hide and remove their
                // view and null the field before the new animator is assigned.
                mExitAnimator?.takeIf { it.isRunning }?.cancel()
                mExitAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 350
                    addUpdateListener(LauncherWidgetFadeListener(oldView, 0))
                    doOnStart {
                        SELog.warn("LauncherWidgetContainer", " animateOut() -> doOnStart, animateView=$oldView")
                    }
                    doOnEnd {
                        SELog.warn("LauncherWidgetContainer", " animateOut() -> doOnEnd, animateView=$oldView")
                        oldView.isVisible = false
                        removeView(oldView)
                        mExitAnimator = null
                    }
                    // Cancellation detaches the container at once, matching the end handler.
                    doOnCancel {
                        SELog.warn("LauncherWidgetContainer", " animateOut() -> doOnCancel, animateView=$oldView")
                        oldView.isVisible = false
                        removeView(oldView)
                    }
                    start()
                }
            }
            if (newView != null) {
                mEnterAnimator?.takeIf { it.isRunning }?.cancel()
                mEnterAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 350
                    addUpdateListener(LauncherWidgetFadeListener(newView, 1))
                    // The container is made visible at zero alpha and attached only when the
                    // animation starts. With no start delay, start() runs this before returning,
                    // so the view is in the layout before bind below.
                    doOnStart {
                        SELog.warn("LauncherWidgetContainer", " animateIn() -> doOnStart, animateView=$newView")
                        newView.isVisible = true
                        newView.alpha = 0f
                        addView(newView)
                    }
                    doOnEnd {
                        SELog.warn("LauncherWidgetContainer", " animateIn() -> doOnEnd, animateView=$newView")
                        mEnterAnimator = null
                    }
                    // A cancelled fade-in leaves its view attached. Cancellation only happens
                    // inside show() on a type change, where that same view is the one being faded
                    // out.
                    doOnCancel {
                        SELog.warn("LauncherWidgetContainer", " animateIn() -> doOnCancel, animateView=$newView")
                    }
                    start()
                }
            }
        }
        // Only containers implementing ILauncherCardView are bound. mCardView follows the new
        // container even when that is null.
        val newCardView = newView as? ILauncherCardView
        newCardView?.bind(newConfig)
        mCardView = newCardView
        // The previous card is dismissed after the new view is bound, so its callback gets
        // TYPE_EVENT_DISMISS and onDismiss before the new callback's onShown. dismiss() nulls
        // mConfigContext, and the field is then set to the new card.
        mConfigContext?.let { dismiss(it) }
        newConfig.callback?.safelyCall {
            onShown()
        }
        mConfigContext = newConfig
        mLastConfigContext = newConfig
        return true
    }

    /**
     * Reports whether any part of this view is unclipped on screen; the visible rect is only
     * logged.
     */
    override fun isVisibleInCardList(): Boolean {
        val rect = Rect()
        val isVisible = getLocalVisibleRect(rect)
        SELog.warn(
            "LauncherWidgetContainer",
            " isVisibleInCardList(), visible=$isVisible, rect=$rect, view=$this"
        )
        return isVisible
    }

    /**
     * isShown requires this view and its ancestors to be visible and attached; hot words arriving
     * otherwise are dropped.
     */
    override fun onHotWordsReceived(hotWordsMap: Map<String, String>) {
        SELog.debug(
            "LauncherWidgetContainer",
            "registerHotWords(), isShown=$isShown, mVrHotWordsActionListener=$mVrHotWordsActionListener, hotWordsMap.size=${hotWordsMap.size}, hotWordsMap=$hotWordsMap"
        )
        if (isShown) {
            mVrHotWordsActionListener?.onHotWordsReceived(hotWordsMap)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SELog.debug("LauncherWidgetContainer", " onAttachedToWindow() ... $this ")
        // The first attached view sets up logging, navigation and the settings observer
        val singletonController = synchronized(SingletonController) { SingletonController.INSTANCE }
        // Each attach overwrites the shared context with the application context.
        singletonController.context = context.applicationContext
        val views = singletonController.widgetContainers
        // The list is checked before this view is added, so setup runs only when no other
        // container is attached. onDetachedFromWindow checks it after removal, so the two stay
        // paired.
        if (views.isEmpty()) {
            val appContext = singletonController.context!!
            SELog.debug("SingletonController", " onInitialized() ... mAppContext=$appContext")
            TAG = "SELog_LauncherCard-hmi3_0-2.6.5.1"
            SELog.impl = ALog()
            val naviManager = NaviManager.getInstance()
            val initializeState = naviManager.mInitialized
            SELog.debug("NaviManager", " initNaviApi() mInitializeState=${initializeState.get()}")
            // NaviAPI is initialised only while NaviManager's flag says it is not; the last detach
            // resets that flag, so a later first attach initialises it again.
            if (!initializeState.get()) {
                NaviAPI.get().init(appContext, ApiCallbackRouter(naviManager, 3))
            }
            val cardController = LauncherCardController.getInstance()
            val controllerContext = appContext.applicationContext
            cardController.context = controllerContext
            // The current switch value is read right after registering because a content observer
            // only reports later changes. A failure is logged and setup continues.
            try {
                controllerContext.contentResolver.registerContentObserver(
                    Settings.Secure.getUriFor("key_zallezo_mind_settings_switch"),
                    false,
                    cardController.mindSwitchObserver
                )
                cardController.onZeekMindSwitchValueChanged()
            } catch (e: Exception) {
                SELog.errorWithException("LauncherCardController", " attachContext(), registerReceiver", e)
            }
        }
        val added = views.add(this)
        SELog.debug("SingletonController", " initialize(), size=${views.size}, added=$added, view=$this")

        // Guarded by contains() so re-attaching the same view does not register it twice; the navi
        // lifecycle below is guarded the same way.
        val actionListeners = LauncherCardController.getInstance().mActionListeners
        if (!actionListeners.contains(this)) {
            SELog.debug(
                "LauncherCardController",
                " addActionListener(), result=${actionListeners.add(this)}, size=${actionListeners.size}, listener=$this"
            )
        }

        val lifecycleListeners = NaviManager.getInstance().lifecycleListeners
        if (!lifecycleListeners.contains(mNaviLifecycle)) {
            SELog.debug("NaviManager", " addLifecycleListener() , lifecycle = $mNaviLifecycle")
            lifecycleListeners.add(mNaviLifecycle)
        }
        NaviManager.getInstance().addNaviEventListener(mNaviEventListener, arrayListOf("onLocInfoChanged"))

        val cardController = LauncherCardController.getInstance()
        val shownCards = cardController.shownCards
        SELog.debug(
            "LauncherCardController",
            " refreshShownLauncherCard(), shownCard.size=${shownCards.size}, shownCard.id=${shownCards.keys}"
        )
        // Asks the controller to re-show the first entry of shownCards, or the default card when
        // none is shown, so a newly attached container gets a card right away.
        val shownCard = shownCards.map { it.value }.firstOrNull()
        if (shownCard == null) {
            cardController.showDefaultLauncherCard(false)
        } else {
            cardController.showLauncherCard(shownCard)
        }
        // Seeds the bearing now as well; mNaviLifecycle repeats this when navigation reports
        // initialisation.
        initAngle()
    }

    /**
     * Uses the new configuration's night flag rather than the context's.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SELog.debug("LauncherWidgetContainer", "onConfigurationChanged(), isNight=${newConfig.isDarkConfig()}")
        applyTheme(newConfig.isDarkConfig())
    }

    /**
     * Undoes onAttachedToWindow: per-view listeners first, then shared teardown once the last
     * container has left.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SELog.debug("LauncherWidgetContainer", " onDetachedFromWindow() ... $this ")
        val actionListeners = LauncherCardController.getInstance().mActionListeners
        SELog.debug(
            "LauncherCardController",
            " removeActionListener(), result=${actionListeners.remove(this)}, size=${actionListeners.size}, listener=$this"
        )
        NaviManager.getInstance().removeNaviEventListener(mNaviEventListener)
        val naviManager = NaviManager.getInstance()
        SELog.debug("NaviManager", " removeLifecycleListener() , lifecycle = $mNaviLifecycle")
        naviManager.lifecycleListeners.remove(mNaviLifecycle)

        // The last detached view releases the settings observer and navigation
        val singletonController = synchronized(SingletonController) { SingletonController.INSTANCE }
        val views = singletonController.widgetContainers
        val removed = views.remove(this)
        if (views.isEmpty()) {
            SELog.debug("SingletonController", " onDestroy() ... ")
            val cardController = LauncherCardController.getInstance()
            try {
                // The observer is unregistered only if the controller was ever given a context;
                // otherwise a warning is logged.
                val controllerContext = cardController.context
                if (controllerContext == null) {
                    SELog.warn("LauncherCardController", " detachContext, mContext.isInitialized.not()")
                } else {
                    controllerContext.contentResolver.unregisterContentObserver(cardController.mindSwitchObserver)
                }
            } catch (e: Exception) {
                SELog.errorWithException("LauncherCardController", " detachContext(), unregisterReceiver", e)
            }
            val manager = NaviManager.getInstance()
            try {
                val initialized = manager.mInitialized.get()
                val naviEventListeners = manager.eventListeners
                // Listeners are removed from NaviAPI only while it is initialised, but the local
                // map is cleared and the API released either way.
                if (initialized) {
                    for ((listener, _) in naviEventListeners) {
                        NaviAPI.get().removeNaviEventListener(listener)
                    }
                }
                naviEventListeners.clear()
                NaviAPI.get().release()
                manager.mInitialized.set(false)
                val lifecycles = manager.lifecycleListeners
                // Remaining lifecycle listeners get onDestroy before the list is cleared. This
                // view's own mNaviLifecycle was removed above and is not called.
                for (lifecycle in lifecycles) {
                    lifecycle.onDestroy()
                }
                lifecycles.clear()
            } catch (e: RuntimeException) {
                SELog.errorWithException("NaviManager", " destroy() , unregisterReceiver str.", e)
            }
        }
        SELog.debug("SingletonController", " destroy(), size=${views.size}, removed=$removed, view=$this")
    }

    /**
     * Looks up the shared child views after XML inflation and applies the current theme, so the
     * tint and title colour match the mode before any card is shown.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        SELog.debug("LauncherWidgetContainer", " onFinishInflate() ... $this")
        mBackgroundImage = findViewById(R.id.iv_card_background)
        mAnimateImage = findViewById(R.id.iv_animate_launcher_card)
        mIconImage = findViewById(R.id.iv_card_icon)
        mTitleView = findViewById(R.id.tv_card_title)
        applyTheme(context.isDarkMode())
    }

    /**
     * When this view becomes visible, the current card view registers its hot words. When it is
     * hidden or gone, an empty map is sent so earlier words are withdrawn.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        val configText = mConfigContext?.let {
            "LauncherCardConfigContext(type='${it.type}', uniqueId='${it.uniqueId}', title='${it.title}', priority=${it.priority}, autoDismiss=${it.autoDismiss}, callback=${it.callback})"
        }
        SELog.debug(
            "LauncherWidgetContainer",
            "onVisibilityChanged, changedView=$changedView, visibility=$visibility , mConfigContext=$configText"
        )
        if (visibility == View.VISIBLE) {
            mCardView?.registerHotWords()
        } else {
            mVrHotWordsActionListener?.onHotWordsReceived(emptyMap())
        }
    }

    /**
     * Delegates to the default container only; other card types are unaffected.
     */
    fun setVisibleAtFront(isVisible: Boolean) {
        mDefaultContainer?.setVisibleAtFront(isVisible)
    }

    /**
     * Replaces any earlier listener; only one receives relayed hot words.
     */
    fun setVrHotWordsActionListener(listener: IVrHotWordsListener) {
        mVrHotWordsActionListener = listener
    }

    /**
     * Same id check and clearing as dismiss(), but the callback gets only onDismiss, with no
     * TYPE_EVENT_DISMISS event. A mismatch is reported only in the log, since nothing is returned.
     */
    fun dismissNoEvent(newConfig: LauncherCardConfigContext) {
        SELog.debug(
            "LauncherWidgetContainer",
            " dismissNoEvent(), newConfigContext=$newConfig, oldConfigContext=$mConfigContext"
        )
        if (newConfig.uniqueId != mConfigContext?.uniqueId.orEmpty()) {
            SELog.error(
                "LauncherWidgetContainer",
                " dismissNoEvent(), newConfigContext.id != oldConfigContext.id .newConfigContext=$newConfig, oldConfigContext=$mConfigContext"
            )
            return
        }
        mConfigContext?.callback?.safelyCall {
            onDismiss()
        }
        mConfigContext = null
    }
}
