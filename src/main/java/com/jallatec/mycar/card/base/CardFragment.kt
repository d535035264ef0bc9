/*
 * Hosts a CardHomeView in a card that animates between a full height and a simple height, and
 * keeps its visible parts, background and saved state in step with that animation. onCreateView
 * inflates the binding, reads both heights from dimension resources, configures the base fragment
 * and wires up the height, click and page-scroll listeners. onViewCreated then looks for an
 * ancestor CardsContainer, subscribes to its animation state and restores the page position and
 * expansion from a saved Bundle. The height callbacks show the incoming card at animation start
 * and hide the outgoing one at the end. Everything that touches binding assumes onCreateView has
 * already run.
 */
package com.jallatec.mycar.card.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil

import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.databinding.FragmentCardBinding
import com.jallatec.mycar.card.listener.OnCardChangeListener
import com.jallatec.mycar.card.listener.OnPageScrolledListener
import com.jallatec.mycar.card.manager.CardManager
import com.jallatec.mycar.card.util.LogUtils
import com.jallatec.mycar.card.util.ResUtils
import com.jallatec.mycar.card.view.CardHomeView
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.carditem.base.CardsContainer
import com.zallezo.carditem.base.ICardHeightChangedListener

private const val TAG = "CardFragment"

class CardFragment : BaseCardFragmentV2() {

    private lateinit var binding: FragmentCardBinding
    private var cardsContainer: CardsContainer? = null
    private lateinit var locales: LocaleList

    /**
     * At start, state 2 shows the full card and hides the simple title, and state 3 does the
     * reverse. At end, state 0 hides the simple card and shows the full title, and state 1 hides
     * the full card and shows the simple title. Any other state leaves visibility unchanged.
     */
    private val mCardHeightChangedListener = object : ICardHeightChangedListener {
        override fun onCardHeightChangedStart(
            maxHeight: Int,
            minHeight: Int,
            currentHeight: Int,
            cardState: Int
        ) {
            LogUtils.d("CardFragment--onCardHeightChangedStart--currentHeight:$currentHeight--cardState:$cardState")
            binding.cardHomeView.apply {
                // The arrow mask animation is passed true only for state 2 and false for every
                // other state.
                startMaskArrowAnimation(cardState == 2)

                when (cardState) {
                    2 -> {
                        LogUtils.d("CardFragment--大卡进入显示，隐藏小卡标题")
                        setFullCardVisible(View.VISIBLE)
                        setSimpleCardTitleVisibility(View.INVISIBLE)
                        startMaskCardTitleAnimation(false)
                    }

                    3 -> {
                        LogUtils.d("CardFragment--小卡进入显示，隐藏大卡标题")
                        setSimpleCardVisible(View.VISIBLE)
                        setFullCardTitleVisibility(View.INVISIBLE)
                        startMaskCardTitleAnimation(true)
                    }
                }
            }
        }

        // Per-frame height updates are ignored, so visibility changes only at the start and end of
        // an animation.
        override fun onCardHeightChangedUpdate(
            maxHeight: Int,
            minHeight: Int,
            currentHeight: Int,
            cardState: Int
        ) {
        }

        override fun onCardHeightChangedEnd(
            maxHeight: Int,
            minHeight: Int,
            currentHeight: Int,
            cardState: Int
        ) {
            LogUtils.d("CardFragment--onCardHeightChangedEnd--currentHeight:$currentHeight--cardState:$cardState")
            binding.cardHomeView.apply {
                when (cardState) {
                    0 -> {
                        LogUtils.d("CardFragment--大卡完成显示，隐藏小卡")
                        setSimpleCardVisible(View.INVISIBLE)
                        setFullCardTitleVisibility(View.VISIBLE)
                    }

                    1 -> {
                        LogUtils.d("CardFragment--小卡完成显示，隐藏大卡")
                        setFullCardVisible(View.INVISIBLE)
                        setSimpleCardTitleVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    //卡片点击切换的监听
    private val mOnCardChangeListener = OnCardChangeListener {
        // The idle background is restored before toggling. A folded card expands, and any other
        // state, whether expanded or mid-animation, asks for a fold.
        setCardHomeViewBg(R.drawable.shape_card_bg)

        if (isFolded()) {
            smoothExpandCard()
        } else {
            smoothFoldCard()
        }
    }

    /**
     * Stores the selected page's view in the base class's cardConfig, and swaps the background
     * between the idle drawable (scroll state 0) and the scrolling drawable (any other state).
     */
    private val mOnPageScrolledListener = object : OnPageScrolledListener{
        override fun onPageSelected(view: View) {
            cardConfig.view = view
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 0: 滚动停止
            if(state == 0){
                setCardHomeViewBg(R.drawable.shape_card_bg)
            }else{
                setCardHomeViewBg(R.drawable.shape_card_scroll_bg)
            }

        }


    }

    /**
     * CardsContainer的状态变化监听类
     */
    private val mCardsContainerStateChangeListener =
        object : CardsContainer.CardsContainerStateChangeListener {
            // CardManager hides the card container for the whole animation in both directions.
            override fun onAnimationStart(expand: Boolean) {
                LogUtils.d("CardFragment--onAnimationStart expand:$expand")
                CardManager.getInstance().setCardContainerVisibility(false)
            }

            override fun onAnimationEnd(expand: Boolean) {
                LogUtils.d("CardFragment--onAnimationEnd expand:$expand")
                // At the end, container visibility equals expand, so the container is shown again
                // only after an expansion.
                CardManager.getInstance().setCardContainerVisibility(expand)
            }
        }

    /**
     * 递归查找CardsContainer View
     */
    private fun getCardsContainer(view: View): CardsContainer? {
        // Walks up the parent chain until it reaches a CardsContainer or a parent that is not a
        // View, returning null in the second case. With null, the container state listener is
        // never added.
        val parent = view.parent
        if (parent is CardsContainer) {
            return parent
        }
        if (parent is View) {
            return getCardsContainer(parent)
        }
        return null
    }

    /**
     * 设置卡片主页的背景
     */
    private fun setCardHomeViewBg(@DrawableRes resId: Int) {
        val cardHomeView = binding.cardHomeView
        val newDrawable = ResUtils.getDrawable(cardHomeView.context, resId)
        // Comparing constant states skips reassignment when the same drawable resource is already
        // the background, so repeated scroll-state callbacks don't replace it every time.
        if (newDrawable.constantState != cardHomeView.background.constantState) {
            cardHomeView.background = newDrawable
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.d("CardFragment--onAttach")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtils.d("CardFragment--onCreateView")
        // Every other use of binding depends on this assignment having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The root view carries this fragment under a tag, so code that holds the view can reach
        // the fragment.
        binding.root.setTag(R.id.view_tree_card_fragment, this)
        // Both heights fall back to 0 when the context is null.
        val simpleHeight =
            context?.resources?.getDimension(R.dimen.card_simple_h)?.toInt() ?: 0
        val fullHeight =
            context?.resources?.getDimension(R.dimen.card_full_h)?.toInt() ?: 0
        setCardConfig(CardConfig(fullHeight, simpleHeight, false, true))
        //大卡与小卡高度差的一半作为偏移距离
        val pivotLength = (fullHeight - simpleHeight) / 2f
        binding.cardHomeView.setCardTranslateY(pivotLength)
        addOnCardHeightChangedListener(mCardHeightChangedListener)
        binding.cardHomeView.setOnCardChangeListener(mOnCardChangeListener)
        binding.cardHomeView.setOnPageScrolledListener(mOnPageScrolledListener)

        return binding.root
    }

    fun getCardHomeView(): CardHomeView {
        return binding.cardHomeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on every view creation. onDestroyView calls
        // unregisterFunctionValueChangedListener, not a matching card status unregister.
        CardManager.getInstance().registerCardStatusListener()
        val rootView = binding.root
        cardsContainer = getCardsContainer(rootView)
        LogUtils.d("CardFragment--cardsContainer:$cardsContainer")
        cardsContainer?.addStateChangeListener(mCardsContainerStateChangeListener)
        // Snapshot of the current locales, which onConfigurationChanged compares against to detect
        // a language change.
        locales = resources.configuration.locales
        LogUtils.d("CardFragment--onViewCreated--savedInstanceState:$savedInstanceState")

        // Restores state only when a Bundle exists. The keys match the ones written in
        // onSaveInstanceState, and a missing page position defaults to 0.
        savedInstanceState?.also {
            val currentPagePosition = it.getInt("currentPagePosition", 0)
            val isExpanded = it.getBoolean("isExpanded")
            LogUtils.d("CardFragment--onViewCreated--currentPagePosition:$currentPagePosition")
            LogUtils.d("CardFragment--onViewCreated--isExpanded:$isExpanded")

            //恢复状态的时候延迟执行
            rootView.post {
                binding.cardHomeView.setViewPagerCurrentItem(currentPagePosition)
                if (isExpanded) {
                    smoothExpandCard()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("CardFragment--onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentPagePosition = binding.cardHomeView.currentPagePosition

        // Only the page index and whether the card is fully expanded are saved. A card that is
        // still expanding is saved as not expanded.
        val isExpanded = isExpanded()
        outState.putInt("currentPagePosition", currentPagePosition)
        outState.putBoolean("isExpanded", isExpanded)
    }

    override fun onStop() {
        LogUtils.d("CardFragment--onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        LogUtils.d("CardFragment--onDestroyView")
        // Tears down in order: reset the tyre error state, drop the CardManager listener, then
        // detach from the container before the base class destroys the view.
        binding.cardHomeView.resetTyreErrorState(true)
        CardManager.getInstance().unregisterFunctionValueChangedListener()
        cardsContainer?.removeStateChangeListener(mCardsContainerStateChangeListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        LogUtils.d("CardFragment--onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.d("CardFragment--onDetach")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d("CardFragment--onConfigurationChanged $newConfig")
        // Every configuration change resets the background to the idle drawable and reapplies
        // day/night styling.
        setCardHomeViewBg(R.drawable.shape_card_bg)
        binding.cardHomeView.dayNightApply()

        // 语言切换
        if (newConfig.locales != locales) {
            // Only when the locales differ from the snapshot is the tire pressure suggestion
            // hidden and the snapshot replaced.
            binding.cardHomeView.setTirePressureSuggestionVisibility(View.INVISIBLE)
            locales = newConfig.locales
        }
    }

    override fun smoothExpandCard() {
        // A request while already expanded or expanding is a no-op. Otherwise the base class
        // animates and showNext advances the CardHomeView.
        if (isExpanded() || isExpanding()) {
            return
        }
        LogUtils.d("CardFragment--smoothExpandCard")
        super.smoothExpandCard()
        binding.cardHomeView.showNext()
    }

    override fun smoothFoldCard() {
        // Mirrors smoothExpandCard: a request while folded or folding is ignored. Both directions
        // call showNext, so each accepted toggle advances the view once.
        if (isFolded() || isFolding()) {
            return
        }
        LogUtils.d("CardFragment--smoothFoldCard")
        super.smoothFoldCard()
        binding.cardHomeView.showNext()
    }

}
