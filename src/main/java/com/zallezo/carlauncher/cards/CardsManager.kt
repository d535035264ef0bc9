/*
 * Builds the column of launcher cards and slides the card bar that holds it in and out. The card
 * order comes from a default list, which a saved order replaces. Each tag in that order becomes a
 * MaskFrameLayout container in dragCardsLayout, and a fragment is committed into it. Drag
 * callbacks fold expanded cards while a drag runs, expand them again on drop and save the new
 * order, which initCards reads back when the manager is next built. Height listeners on each card
 * use the shared drag state (isDragging, foldedCards, curDragFragment) to keep the scroll view and
 * the drag snapshot in step while a card grows or shrinks. A secure setting shows or hides the
 * scenarioEngine card.
 */
package com.zallezo.carlauncher.cards

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.landenia.protect.widget.ChildProtectWidgetCardHelper
import com.jallatec.mycar.card.base.CardFragment
import com.jallaza.pma.chargecard.ChargeFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.ICardHeightChangedListener
import com.zallezo.carditem.base.InvokeMaskAllCard
import com.zallezo.carlauncher.CarLauncherApp
import com.zallezo.carlauncher.main.MainActivity
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager
import com.zallezo.carlauncher.utils.AppUtils
import com.zallezo.carlauncher.utils.CCProperties
import com.zallezo.carlauncher.utils.CarConfigTools
import com.zallezo.common.log.Logger
import com.zallezo.lib.apps.AppsCardFragment
import com.zallezo.mediawidget.MediaCard
import com.zallezo.scenario.customization.carditem.ScenarioCustomizeCardItemFragment
import com.zallezo.scenarioengine.service.launcher_card.LauncherCardFragment
import com.zallezo.weather.WeatherFragment
import com.raldeno.ampe.lib.widget.ui.AppletWidgetFragment
import jallatec.launcher3.R
import java.util.concurrent.atomic.AtomicBoolean

class CardsManager(private val activity: MainActivity) {

    /**
     * Read once at construction, so the activity's binding must already be inflated when the
     * manager is created.
     */
    val binding = activity.binding
    /**
     * Set when the "media" tag is built, so it stays null if the order has no media card.
     */
    var mediaCard: MediaCard? = null
    /**
     * Built on the first "sr" tag and reused after that, so every "sr" container gets the same
     * fragment instance.
     */
    private var srCardFragment: SRCardFragment? = null

    /**
     * True from onDragStarted until onCardMoved; the height listeners read it to choose between
     * drag-offset updates and scrolling.
     */
    private var isDragging = false
    private val cardFragments = arrayListOf<BaseCardFragmentV2>()
    /**
     * Cards folded because a drag started; they are expanded again and the list is cleared on
     * drop. While it is not empty, onCardHeightChangedEnd does not persist card states, so folds
     * caused by a drag are not saved.
     */
    private val foldedCards = arrayListOf<BaseCardFragmentV2>()
    /**
     * Found from the dragged item in onCardHeightChangedStart and compared against each card in
     * onCardHeightChangedUpdate.
     */
    private var curDragFragment: BaseCardFragmentV2? = null
    private var chargeFragment: ChargeFragment? = null
    /**
     * Holds each container added by addCardByTag, in column order, including the ones left GONE.
     */
    private val cardLayouts = arrayListOf<MaskFrameLayout>()

    /**
     * True while an animated slide of the card bar runs; the close slide clears it on end or
     * cancel, and the animated open slide clears it on end.
     */
    val isAnimating = AtomicBoolean(false)

    /**
     * Assigned only when a "scenarioEngine" tag is added, so the settings observer checks
     * isInitialized before using it.
     */
    lateinit var scenarioEngineLayout: MaskFrameLayout

    init {
        binding.dragCardsLayout.run {
            setOnViewDragListener(object : DragLinearLayout.OnViewDragListener {
                // Runs on drop: it turns nested scrolling back on and expands the cards that
                // onDragStarted folded. It saves dragCardsLayout.sequence only when the listener
                // reports that the order must be saved.
                override fun onCardMoved(needSaveOrder: Boolean) {
                    binding.scrollView.isNestedScrollingEnabled = true
                    isDragging = false
                    foldedCards.forEach {
                        it.smoothExpandCard()
                        it.setInEditing(false)
                    }
                    foldedCards.clear()
                    if (needSaveOrder) {
                        // The saved string is what initCards reads under key_cards_sequence on the
                        // next start, so it has to keep the same comma-separated tag format.
                        val temp = binding.dragCardsLayout.sequence
                        if (!TextUtils.isEmpty("key_cards_sequence")) {
                            val edit = CardsSpUtils.getPreferences().edit()
                            edit.putString("key_cards_sequence", temp)
                            edit.apply()
                        }
                    }
                }

                override fun onDragStarted(beginningView: View) {
                    // Nested scrolling stays off while dragging so the scroll view does not
                    // consume the drag gesture; onCardMoved turns it back on.
                    binding.scrollView.isNestedScrollingEnabled = false
                    isDragging = true
                    // The drag offset starts at the full height of the picked view; the dragged
                    // card's height listener then updates it as the card folds.
                    activity.binding.dragCardsLayout.setOrthogonalDragOffset(beginningView!!.height)
                    Log.i(TAG, ": cardFragmentList size  ${cardFragments.size}")
                    cardFragments.forEach {
                        //遍历所有卡片,折叠展开中且允许折叠的卡片
                        if (it.isExpanded && it.cardConfig.animated) {
                            it.setInEditing(true)
                            it.smoothFoldCard()
                            // Only cards that were actually folded are recorded, so onCardMoved
                            // expands exactly those and leaves collapsed or non-animated cards
                            // alone.
                            foldedCards.add(it)
                            Log.i(TAG, "onStartDrag:  foldcard  item is here ${it.tag}")
                        }
                    }
                }
            })
            isLongClickable = true
            setContainerScrollView(binding.scrollView)
        }

        // Cards are added before the observer below is registered, so scenarioEngineLayout is
        // usually set by the time a change arrives.
        initCards()

        // The observer is posted on the main looper, which lets it change view visibility
        // directly. notifyForDescendants is true, so changes under this setting's URI are reported
        // too.
        activity.contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(KEY_ZALLEZO_MIND_SETTINGS_SWITCH),
            true,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    // An unset setting falls back to ZALLEZO_MIND_DEFAULT_ON (1), so the card
                    // shows by default; only a stored 0 hides it.
                    val savedValue = Settings.Secure.getInt(
                        activity.contentResolver,
                        KEY_ZALLEZO_MIND_SETTINGS_SWITCH,
                        ZALLEZO_MIND_DEFAULT_ON
                    )
                    Log.w(
                        TAG, " onChange(), selfChange=$selfChange savedValue = $savedValue"
                    )
                    // Vehicles for which isSupportScenarioEngine is false never add the card, so
                    // the property stays uninitialised and the change is ignored.
                    if (!this@CardsManager::scenarioEngineLayout.isInitialized) {
                        return
                    }
                    if (savedValue == 0) {
                        scenarioEngineLayout.visibility = View.GONE
                    } else {
                        scenarioEngineLayout.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun initCards() {
        // 默认卡片顺序,已保存的顺序优先
        var stringBuilder = StringBuilder()
        // Each tag is followed by a comma except the optional last one. When isSupportScenario is
        // false, the string ends in "weather," and the split below yields a trailing empty tag,
        // which addCardByTag skips because no card matches it.
        stringBuilder.append("charge")
        stringBuilder.append(",")
        if (isSupportAmpe()) {
            stringBuilder.append("ampe")
            stringBuilder.append(",")
        }
        stringBuilder.append("media")
        stringBuilder.append(",")

        if (isSupportChildProtect()) {
            stringBuilder.append("child-protect")
            stringBuilder.append(",")
        }
        stringBuilder.append("appList")
        stringBuilder.append(",")

        if (isSupportScenarioEngine()) {
            stringBuilder.append("scenarioEngine")
            stringBuilder.append(",")
        }

        stringBuilder.append("myCar").append(",")
            .append("weather").append(",")

        if (isSupportScenario()) {
            stringBuilder.append("scenario")
        }

        // A saved order replaces the whole default. It is split on commas as it stands, so an
        // unknown, empty or repeated tag reaches addCardByTag unchanged.
        var list: MutableList<String> = CardsSpUtils.getPreferences().getString(
            "key_cards_sequence",
            stringBuilder.toString()
        )!!.split(",").toMutableList()

        // The race card of CS1E/DC1E vehicles stands above the column (RaceModeCardManager), so
        // the column drops it, even from a saved order.
        list.remove("race")

        //5.0之前保存的顺序中没有Scenario Engine卡片,补充进去
        if (!list.contains("scenarioEngine") && isSupportScenarioEngine()) {
            // The index counts positions in the current list. With the default order the target
            // is just after appList: 3 after charge,media,appList, and 4 when one more card such
            // as ampe comes before appList.
            val index =
                if ("EF1E-4S" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "CM2E" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || CarConfigTools.isEf1eA1Vehicle(CarLauncherApp.instance)
                ) {
                    4
                } else {
                    3
                }
            // MutableList.add(index, …) needs the list to hold at least index entries, so a saved
            // order with fewer tags than the target index cannot take this insertion.
            list.add(index, "scenarioEngine")
            Logger.d(
                "before 5.0 Launcher don't have  scenarioEngine now add to the sequence:",
                TAG
            )
        }

        // This check runs after the scenarioEngine insertion, so index 2 counts the updated list.
        // For example, an older saved "charge,media,appList,myCar,weather,scenario" becomes
        // "charge,media,appList,scenarioEngine,…" and then
        // "charge,media,child-protect,appList,scenarioEngine,…".
        if (!list.contains("child-protect") && isSupportChildProtect()) {
            list.add(2, "child-protect")
        }

        // Containers are appended in list order, so this order is the on-screen order of the
        // column.
        list.forEach {
            addCardByTag(it)
        }
    }

    /**
     * Builds one card: it creates a container, picks the fragment for the tag, commits it into the
     * container and wires drag and height behaviour. An unknown tag yields no fragment, and then
     * nothing is added.
     */
    private fun addCardByTag(tag: String) {
        val cardLayout = MaskFrameLayout(binding.rootLayout.context)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Dock mode 1 swaps the two margin dimensions, mirroring the card's inset for a bar docked
        // on the other side.
        if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
            lp.leftMargin =
                activity.resources.getDimensionPixelSize(jallatec.launcher3.R.dimen.card_right_margin)
            lp.rightMargin =
                activity.resources.getDimensionPixelSize(jallatec.launcher3.R.dimen.card_left_margin)
        } else {
            lp.leftMargin =
                activity.resources.getDimensionPixelSize(jallatec.launcher3.R.dimen.card_left_margin)
            lp.rightMargin =
                activity.resources.getDimensionPixelSize(jallatec.launcher3.R.dimen.card_right_margin)
        }

        var cardContainerViewId = View.generateViewId()

        val fragment: BaseCardFragmentV2? = when (tag) {
            "child-protect" -> ChildProtectWidgetCardHelper.getFragment()
            "charge" -> ChargeFragment().apply {
                chargeFragment = this
                addOnCardHeightChangedListener(object : ICardHeightChangedListener {
                    override fun onCardHeightChangedStart(
                        maxHeight: Int,
                        minHeight: Int,
                        currentHeight: Int,
                        state: Int
                    ) {
                        // At the start of a height change with state 2, child 0 of the column is
                        // made visible. In the default order that child is the charge container,
                        // which addCardByTag leaves GONE.
                        if (state == 2) {
                            this@CardsManager.binding.dragCardsLayout.getChildAt(0).visibility = View.VISIBLE
                        }
                    }

                    override fun onCardHeightChangedUpdate(
                        maxHeight: Int,
                        minHeight: Int,
                        currentHeight: Int,
                        currentState: Int
                    ) {
                        // As the charge card changes height, the scroll view is asked to keep its
                        // container in view. The parent chain is fragment view, then container,
                        // then column.
                        val it = chargeFragment!!.view!!.parent as View
                        val curItemRoot = it.parent as ViewGroup?
                        this@CardsManager.activity.binding.scrollView.requestChildFocus(curItemRoot!!, it)
                    }

                    override fun onCardHeightChangedEnd(maxHeight: Int, minHeight: Int, currentHeight: Int, state: Int) {
                        // At the end of a change with state 1, child 0 of the column is hidden
                        // again, undoing the reveal made at start with state 2.
                        if (state == 1) {
                            this@CardsManager.binding.dragCardsLayout.getChildAt(0).visibility = View.GONE
                        }
                    }
                })
            }

            "appList" -> AppsCardFragment()
            "sr" -> {
                if (srCardFragment == null) {
                    srCardFragment = SRCardFragment()
                }
                srCardFragment
            }

            "ampe" -> AppletWidgetFragment()
            "scenario" -> ScenarioCustomizeCardItemFragment()
            "weather" -> WeatherFragment()
            "race" -> RaceModeCardFragment()
            "media" -> MediaCard().apply {
                mediaCard = this
                this.setInvokeMaskAllCard(object : InvokeMaskAllCard {
                    override fun setMask() {
                        // Masks every card container in the column. Any child that is not a
                        // MaskFrameLayout is skipped.
                        for (i in 0 until binding.dragCardsLayout.childCount) {
                            val v = binding.dragCardsLayout.getChildAt(i)
                            if (v is MaskFrameLayout) {
                                v.animateMask(true)
                            }
                        }
                        Log.i(
                            TAG,
                            "maskAllCard: tag is here ${binding.dragCardsLayout.getChildAt(0).tag.toString()}"
                        )
                        // Also masks the first child of leftSideLayout on CS1E/DC1E vehicles; see
                        // updateMaskState.
                        updateMaskState(true)
                    }

                    override fun resetMask() {
                        for (i in 0 until binding.dragCardsLayout.childCount) {
                            val v = binding.dragCardsLayout.getChildAt(i)
                            if (v is MaskFrameLayout) {
                                v.animateMask(false)
                            }
                        }
                        updateMaskState(false)
                    }
                })
            }

            "myCar" -> CardFragment()
            "scenarioEngine" -> LauncherCardFragment()
            else -> null
        }

        if (fragment != null) {
            // A fragment with a non-zero id (for example the reused SR fragment) keeps that id for
            // its container, so the replace below targets the same container id.
            if (fragment.id != 0) cardContainerViewId = fragment.id
            Log.w(TAG, "addCardByTag:$tag,${fragment.id},$cardContainerViewId")
            cardLayout.id = cardContainerViewId
            // The container tag and the transaction tag are both the card tag;
            // onCardHeightChangedEnd uses fragment.tag as the preference key.
            cardLayout.tag = tag
            binding.dragCardsLayout.addView(cardLayout, lp)
            cardLayouts.add(cardLayout)
            val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
            if (cardContainerViewId == 0) {
                throw IllegalArgumentException("Must use non-zero containerViewId")
            }
            transaction.replace(
                cardContainerViewId,
                fragment,
                tag
            )
            // commit() is asynchronous, so fragment.view is not available right after this call;
            // the listeners below read it only when height callbacks fire.
            transaction.commit()
            cardFragments.add(fragment)
            // Charge, ampe and race containers start GONE and are neither draggable nor given this
            // listener. Every other card is visible, draggable, and gets the shared drag/scroll
            // height listener.
            if (!tag.equals(
                    "charge",
                    ignoreCase = true
                ) && !tag.equals(
                    "ampe", true
                ) && !tag.equals("race", true)
            ) {
                cardLayout.visibility = View.VISIBLE
                activity.binding.dragCardsLayout.setViewDraggable(
                    cardLayout
                )
                fragment.addOnCardHeightChangedListener(object : ICardHeightChangedListener {
                    override fun onCardHeightChangedStart(
                        maxHeight: Int,
                        minHeight: Int,
                        currentHeight: Int,
                        currentState: Int
                    ) {
                        // The dragged item's first child carries the fragment under
                        // fragment_container_view_tag. That fragment is stored so that update
                        // callbacks can tell whether the card changing height is the one being
                        // dragged.
                        val it = binding.dragCardsLayout.dragItem.view
                        if (it is ViewGroup) {
                            val cardFragment = it.getChildAt(0).getTag(androidx.fragment.R.id.fragment_container_view_tag)
                            if (cardFragment is BaseCardFragmentV2) {
                                curDragFragment = cardFragment
                            }
                        }
                        // A height change opens stickPagerView if it is closed.
                        if (!binding.stickPagerView.isOpen()) {
                            binding.stickPagerView.open()
                        }
                    }

                    override fun onCardHeightChangedUpdate(
                        maxHeight: Int,
                        minHeight: Int,
                        longPressDragOffset: Int,
                        currentState: Int
                    ) {
                        val it = fragment.view!!.parent as View
                        Log.w(TAG, "onCardHeightChangedUpdate curDragFrament:$curDragFragment")
                        Log.w(TAG, "onCardHeightChangedUpdate fragmentV2:$fragment")
                        // With no recorded drag fragment, the scroll view follows the card only
                        // when its container is the last child of the column, so growth at the
                        // bottom stays visible.
                        if (curDragFragment == null) {
                            val curItemRoot = it.parent as ViewGroup?
                            if (curItemRoot != null && curItemRoot.indexOfChild(it) == curItemRoot.childCount - 1) {
                                binding.scrollView.requestChildFocus(curItemRoot, it)
                            }
                        } else {
                            // The recorded fragment may no longer have a view; the update is then
                            // dropped.
                            if (curDragFragment!!.view == null) {
                                return
                            }
                            val it = curDragFragment!!.view!!.parent as View
                            if (fragment == curDragFragment) {
                                // For the dragged card itself, the drag snapshot is captured again
                                // so the floating image matches the new height. The offset comes
                                // from the third callback argument, here named
                                // longPressDragOffset.
                                activity.binding.dragCardsLayout.dragItem.captureSnapshot(
                                    it
                                )
                                if (isDragging) {
                                    activity.binding.dragCardsLayout.setOrthogonalDragOffset(
                                        longPressDragOffset)
                                    activity.binding.dragCardsLayout.postInvalidate()
                                } else {
                                    activity.binding.dragCardsLayout.setOrthogonalDragOffset(
                                        longPressDragOffset)
                                    activity.binding.dragCardsLayout.postInvalidate()
                                    val curItemRoot = it.parent as ViewGroup?
                                    if (curItemRoot != null && curItemRoot.indexOfChild(it) == curItemRoot.childCount - 1) {
                                        binding.scrollView.requestChildFocus(curItemRoot, it)
                                    }
                                }
                            } else {
                                val curItemRoot = it.parent as ViewGroup?
                                if (curItemRoot != null && curItemRoot.indexOfChild(it) == curItemRoot.childCount - 1) {
                                    binding.scrollView.requestChildFocus(curItemRoot, it)
                                }
                            }
                        }
                    }

                    override fun onCardHeightChangedEnd(maxHeight: Int, minHeight: Int, currentHeight: Int, state: Int) {
                        // State is persisted only for changes the user made outside a drag; folds
                        // triggered by onDragStarted leave foldedCards non-empty and are skipped.
                        // Only the DC1E8155 vehicle type saves anything.
                        if (!isDragging && foldedCards.size < 1) {
                            val context: Context = binding.rootLayout.context
                            if ("DC1E8155" == CarConfigTools.getVehicleTypeUppercase(context)) {
                                val cardName = fragment.tag
                                // Stored under the card tag: true when the final state is 0, false
                                // otherwise.
                                val spValue = state == 0
                                CardsSpUtils.getPreferences().edit().putBoolean(cardName, spValue)
                                    .apply()
                                Log.i(
                                    TAG,
                                    "onCardHeightChangedEnd: save CardStatus here and the cardName is $cardName"
                                )
                            }
                        }

                    }

                })
            } else {
                cardLayout.visibility = View.GONE
            }
            // The container is kept for the settings observer and hidden at once when the secure
            // setting is 0.
            if (tag.equals("scenarioEngine", ignoreCase = true)) {
                scenarioEngineLayout = cardLayout
                val enableValue = Settings.Secure.getInt(
                    activity.contentResolver, KEY_ZALLEZO_MIND_SETTINGS_SWITCH,
                    ZALLEZO_MIND_DEFAULT_ON
                )
                if (enableValue == 0) {
                    scenarioEngineLayout.visibility = View.GONE
                }
            }
        }
    }

    fun smoothCloseCardsBar(isShowCard: Boolean) {
        // The "key_cards_expand" event is posted only when the caller did not pass isShowCard and
        // CardsSpUtils.isShowCard() is false.
        if (!isShowCard && !CardsSpUtils.isShowCard()) {
            LiveEventBus.get<Boolean>("key_cards_expand").post(false)
        }
        Log.e(TAG, "smoothCloseCardsBar:  animate")

        val dockMode = ShakeScreenAngleManager.getInstance().dockMode
        // The bar slides fully off screen: past the right edge of rootLayout in dock mode 1,
        // otherwise to minus its own width past the left edge.
        val endX = when (dockMode) {
            1 -> binding.rootLayout.width.toFloat()
            else -> -binding.leftSideLayout.width.toFloat()
        }

        isAnimating.set(true)
        val animator = binding.leftSideLayout.animate().x(endX).setDuration(800)
            .setInterpolator(DecelerateInterpolator(3f))
            .setUpdateListener {
                // On every frame the map mask copies the bar's translationX so both move together.
                val translation = binding.leftSideLayout.translationX
                binding.mapMaskView.translationX = translation
            }
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.dockBarMask.alpha = 1F
                    binding.dragCardsLayout.notifyAnimationStart(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isAnimating.set(false)
                    binding.dockBar.setCardShowState(false)
                    // The touch region is refreshed only once the slide has finished, so it
                    // matches the bar's final position.
                    activity.launcherHelper.refreshTouchRegion()
                    binding.dragCardsLayout.notifyAnimationEnd(false)
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    isAnimating.set(false)
                }
            })
        animator.start()
        // Called right after start, so the map margin changes at the start of the slide, not at
        // its end.
        updateMap(false)
    }

    fun smoothOpenCardsBar(isShowCard: Boolean) {
        val dockMode = ShakeScreenAngleManager.getInstance().dockMode
        // Returns early when the bar is already open: at x 0 for the left dock, or anywhere left
        // of the root's right edge in dock mode 1.
        if (dockMode != 1) {
            if (binding.leftSideLayout.x == 0F) {
                Log.e(TAG, "smoothOpenCardsBar: leftSideLayout.getX() = 0")
                return
            }
        } else if (binding.leftSideLayout.x < binding.rootLayout.width) {
            Log.e(TAG, "smoothOpenCardsBar: rightSideLayout.getX() ")
            return
        }

        if (!isShowCard) {
            LiveEventBus.get<Boolean>("key_cards_expand").post(true)
        }
        val dockModeEnd = ShakeScreenAngleManager.getInstance().dockMode
        // For example, with a root 2000 wide and a bar 700 wide, dock mode 1 gives endX 1300,
        // which puts the bar flush with the right edge; other modes give 0.
        val endX =
            if (dockModeEnd == 1) binding.rootLayout.width - binding.leftSideLayout.width else 0

        val translation = binding.mapActivityView.translationX
        // A map view with no translation gets the 800 ms animated slide; otherwise the bar is
        // placed at once and the cards play their layout animation.
        if (translation == 0f) {
            Log.e(TAG, "smoothOpenCardsBar: mapActivityView.getTranslationX() = 0")
            isAnimating.set(true)
            val animator = binding.leftSideLayout.animate().x(endX.toFloat()).setDuration(800)
                .setInterpolator(DecelerateInterpolator(3f))
                .setUpdateListener {
                    val translation = binding.leftSideLayout.translationX
                    if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                        // In dock mode 1 the mask is shifted a further card_right_margin past the
                        // bar's translation, both per frame and at start.
                        binding.mapMaskView.translationX =
                            translation + activity.resources.getDimensionPixelSize(
                                jallatec.launcher3.R.dimen.card_right_margin
                            )
                    } else {
                        binding.mapMaskView.translationX = translation
                    }
                }
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        binding.mapMaskView.alpha = 1F
                        if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                            binding.mapMaskView.translationX =
                                binding.leftSideLayout.translationX + activity.resources.getDimensionPixelSize(
                                    jallatec.launcher3.R.dimen.card_right_margin
                                )
                        } else {
                            binding.mapMaskView.translationX = binding.leftSideLayout.translationX
                        }
                        binding.dragCardsLayout.notifyAnimationStart(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        isAnimating.set(false)
                        binding.dockBar.setCardShowState(true)
                        binding.dockBarMask.animate().alpha(0F).start()
                        activity.launcherHelper.refreshTouchRegion()
                        binding.dragCardsLayout.notifyAnimationEnd(true)
                    }
                })
            animator.start()
        } else {
            Log.e(TAG, "smoothOpenCardsBar: startLayoutAnimation")
            // While ShakeScreenAngleManager reports an update in progress, this branch returns
            // before placing anything, so updateMap(true) is not reached either.
            if (ShakeScreenAngleManager.getInstance().updating.get()) {
                return
            }
            // A duration of 0 moves the bar in one step; the listener still runs at the end to
            // update the dock bar state and the touch region.
            binding.leftSideLayout
                .animate()
                .setDuration(0)
                .x(endX.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.dockBar.setCardShowState(true)
                        activity.launcherHelper.refreshTouchRegion()
                    }
                })
                .start()
            if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                binding.mapMaskView
                    .animate()
                    .translationX(
                        endX.toFloat() + activity.resources.getDimensionPixelSize(R.dimen.card_right_margin)
                            .toFloat()
                    )
                    .start()
            } else {
                binding.mapMaskView.animate().translationX(endX.toFloat()).start()
            }
            // The column's layout animation is set up again before it starts, so the cards run
            // their entry animation each time.
            binding.dragCardsLayout.initLayoutAnimation()
            binding.dragCardsLayout.startLayoutAnimation()
            // When AppUtils.enabled is true, the SR container starts off screen on the bar's side
            // and springs in over 1400 ms to the bar's open position.
            if (AppUtils.enabled) {
                if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                    binding.srFragmentContainerView.translationX = binding.rootLayout.width.toFloat()
                    binding.srFragmentContainerView.animate()
                        .translationX((binding.rootLayout.width - binding.leftSideLayout.width).toFloat())
                        .setDuration(1400)
                        .setInterpolator(SpringInterpolator())
                        .start()
                } else {
                    binding.srFragmentContainerView.translationX =
                        -binding.leftSideLayout.width.toFloat()
                    binding.srFragmentContainerView.animate().translationX(0F)
                        .setDuration(1400)
                        .setInterpolator(SpringInterpolator())
                        .start()
                }
            }
            // The first child of leftSideLayout plays its own layout animation only when it is a
            // visible MaskFrameLayout.
            val mediaCard = binding.leftSideLayout.getChildAt(0)
            if (mediaCard is MaskFrameLayout && mediaCard.visibility == View.VISIBLE) {
                mediaCard.startLayoutAnimation()
            }
        }
        updateMap(true)
    }

    /**
     * Slides the card bar in when shown is true, else out.
     */
    fun setCardShown(shown: Boolean) {
        // Passing true as isShowCard means neither slide posts the "key_cards_expand" event.
        if (shown) {
            smoothOpenCardsBar(true)
        } else {
            smoothCloseCardsBar(true)
        }
    }

    /**
     * The vehicle type is fetched again for each comparison; the four listed types do not get the
     * scenarioEngine card.
     */
    private fun isSupportScenarioEngine(): Boolean = !(
            "EF1E-M-R" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "CC1E-EU" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "CX1E-EU" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "CX1E-M-IL" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance))

    private fun isSupportChildProtect(): Boolean {
        // EF1E A1 vehicles always get the card; otherwise EX1E qualifies, and CX1E qualifies only
        // when CCProperties.isTargetCarConfig() is true.
        if (CarConfigTools.isEf1eA1Vehicle(CarLauncherApp.instance)) {
            return true
        }
        Log.d("CarConfigTools", CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance))
        return "EX1E" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                || ("CX1E" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                && CCProperties.isTargetCarConfig())
    }

    /**
     * Only EF1E-4S and CM2E get the ampe card; the same two types move the scenarioEngine
     * insertion index to 4.
     */
    private fun isSupportAmpe(): Boolean =
        "EF1E-4S" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                || "CM2E" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)

    /**
     * The scenario card is left out for the five listed types, so their default order ends with a
     * trailing comma.
     */
    private fun isSupportScenario(): Boolean = !(
            "EF1E-4S" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "EF1E-M-R" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "CC1E-EU" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "CX1E-EU" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance)
                    || "CX1E-M-IL" == CarConfigTools.getVehicleTypeUppercase(CarLauncherApp.instance))

    private fun updateMap(cardsExpanded: Boolean) {
        // The map's left margin is set to 848 while the cards are shown and to 170 when they are
        // hidden, and a layout pass is then requested.
        var params = binding.mapActivityView.layoutParams as ConstraintLayout.LayoutParams
        if (cardsExpanded) {
            params.leftMargin = 848
        } else {
            params.leftMargin = 170
        }
        binding.mapActivityView.layoutParams = params
        binding.mapActivityView.requestLayout()
    }

    private fun updateMaskState(maskAllCard: Boolean) {
        // Outside the CS1E/DC1E vehicles mediaCard is null, the type check fails, and nothing is
        // masked.
        val mediaCard =
            if (CarConfigTools.isCs1eOrDc1eVehicle(binding.rootLayout.context))
                binding.leftSideLayout.getChildAt(0) else null
        if (mediaCard is MaskFrameLayout && mediaCard.visibility == View.VISIBLE) {
            mediaCard.animateMask(maskAllCard)
        }
    }

    companion object {
        private const val TAG = "CardsManager"
        private const val KEY_ZALLEZO_MIND_SETTINGS_SWITCH = "key_zallezo_mind_settings_switch"
        /**
         * A value of 1 is the fallback for the secure setting, so the scenarioEngine card is
         * visible until the setting is stored as 0.
         */
        private const val ZALLEZO_MIND_DEFAULT_ON = 1
    }
}
