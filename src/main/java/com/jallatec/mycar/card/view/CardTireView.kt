/*
 * Shows a tire-pressure card with the pressure, temperature and a status image for each of the
 * four wheels, and decides when a tire fault should be raised to or cleared from the enclosing
 * card fragment. After inflation, the view registers with CardManager while it is attached to a
 * window, and it asks for data once, on its first window focus. Each push comes through
 * onTireDataReceived, which stores the TireCard and its DataSource and calls showData. showData
 * recomputes the home view's hasTireError flag, runs judgeTyreError and then paints each wheel. A
 * main-thread handler holds a delayed runnable that later calls setTyreErrorCancel to withdraw a
 * pinned error.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.base.CardFragment
import com.jallatec.mycar.card.bean.DataSource
import com.jallatec.mycar.card.bean.SingleTire
import com.jallatec.mycar.card.bean.TireCard
import com.jallatec.mycar.card.databinding.LayoutCardTireBinding
import com.jallatec.mycar.card.listener.IDayNightView
import com.jallatec.mycar.card.listener.OnTyreErrorListener
import com.jallatec.mycar.card.manager.CardManager
import com.jallatec.mycar.card.util.CarConfigHelper
import com.jallatec.mycar.card.util.CardUtils
import com.jallatec.mycar.card.util.LogUtils
import com.jallatec.mycar.card.util.ResUtils

/**
 * Used only by the window-focus log call; the other log calls pass a single string.
 */
private const val TAG = "CardTireView"
/**异常状态颜色*/
private val COLOR_ABNORMAL = R.color.card_warning_text_color
/**正常状态颜色*/
private val COLOR_NORMAL = R.color.card_text_color

/**
 * Applied to any value or unit whose color code is 2, whether or not it is a unit.
 */
private val COLOR_GREY = R.color.card_text_grey_color

private val COLOR_NORMAL_UNIT = R.color.card_text_color_alpha
/**单位单独异常色*/
private val COLOR_ABNORMAL_UNIT = R.color.card_warning_unit_text_color

/**
 * Implements IDayNightView so a theme switch can recolor the texts and reload the drawables
 * through dayNightApply.
 */
class CardTireView : RelativeLayout, IDayNightView {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors both chain into this one, so initView runs once for each instance.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Assigned in initView; the isInitialized checks guard the calls that can run before that
     * assignment.
     */
    private lateinit var binding: LayoutCardTireBinding
    /**
     * Stays CALLBACK until a push supplies a source. judgeTyreError does nothing while it is SET,
     * and a null pushed source still allows judging.
     */
    private var mDataSource: DataSource? = DataSource.CALLBACK
    private var mTire: TireCard? = null
    /**
     * Latches after the first window focus gain, so only that gain requests data; later updates
     * arrive through the registered listener.
     */
    private var isGot = false
    private var listener: OnTyreErrorListener? = null

    /**
     * Created on first use and bound to the main looper, so the delayed cancel runs on the UI
     * thread.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Posted by judgeTyreError and removed again by setTyreErrorCancel once a pinned error is
     * recovered.
     */
    private val mErrorRunnable: Runnable = Runnable { setTyreErrorCancel(true) }

    private fun getData() {
        LogUtils.d("CardTireView--getData")
        CardManager.getInstance().getTireCardData()
    }

    /**
     * Each of the four known positions gets a green image when isGood is true and a red one
     * otherwise. Any other position gets the generic bar icon whatever isGood is.
     */
    private fun getTyreImgResByPos(pos: Int, isGood: Boolean): Int {
        when (pos) {
            CardUtils.POS_FRONT_LEFT -> return if (isGood) {
                R.drawable.card_tire_front_left_green
            } else {
                R.drawable.card_tire_front_left_red
            }
            CardUtils.POS_FRONT_RIGHT -> return if (isGood) {
                R.drawable.card_tire_front_right_green
            } else {
                R.drawable.card_tire_front_right_red
            }
            CardUtils.POS_REAR_LEFT -> return if (isGood) {
                R.drawable.card_tire_rear_left_green
            } else {
                R.drawable.card_tire_rear_left_red
            }
            CardUtils.POS_REAR_RIGHT -> return if (isGood) {
                R.drawable.card_tire_rear_right_green
            } else {
                R.drawable.card_tire_rear_right_red
            }
            else -> return R.drawable.card_mini_bar_tire
        }
    }

    private fun initView() {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // RelativeLayout's only child.
        binding = LayoutCardTireBinding.inflate(LayoutInflater.from(context), this, false).apply {
            addView(root)
        }

        loadCarModelImage(context)
    }

    private fun listening() {
        // A new dispatcher wrapping this view is registered on every attach; removeListening drops
        // it on detach.
        CardManager.getInstance().addTireListener(CardDataChangeDispatcher(this, 1))
    }

    /**
     * Found from the view tree on first access, and the result, null included, is cached from then
     * on.
     */
    private val mCardFragment: CardFragment? by lazy {
         CardUtils.getCardFragment(binding.root)
    }
    private fun loadCarModelImage(context: Context) {
        // When CarConfigHelper reports isA2Fr, the card uses its own image. If that resource is
        // missing, the default bar image is loaded instead.
        val carModelImgDrawable = try {
            if (CarConfigHelper.getInstance().isA2Fr) ResUtils.getDrawable(context, R.drawable.card_mini_bar_tire_dc_fr)
            else ResUtils.getDrawable(context, R.drawable.card_mini_bar_tire)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            ResUtils.getDrawable(context, R.drawable.card_mini_bar_tire)
        }
        if (this::binding.isInitialized) {
            binding.appwidgetText.setImageDrawable(carModelImgDrawable)
        }
    }

    private fun removeListening() {
        CardManager.getInstance().removeTireListener()
    }

    /**
     * Text colors come from the four color codes of the tire, and the wheel image is green only
     * when tyreColor is 1.
     */
    private fun setSingleTyre(
        trie: SingleTire,
        pressureId: TextView,
        pressureUnitId: TextView,
        tempId: TextView,
        tempUnitId: TextView,
        tyreImgId: ImageView,
        pos: Int
    ) {
        pressureId.text = trie.pressureText
        tempId.text = trie.tempText
        val pressureColor = trie.pressureColor
        val pressureUnitColor = trie.pressureUnitColor
        val tempColor = trie.tempColor
        val tempUnitColor = trie.tempUnitColor
        val tyreColor = trie.tyreColor
        setTextColor(pressureId, pressureColor, false)
        setTextColor(pressureUnitId, pressureUnitColor, true)
        setTextColor(tempId, tempColor, false)
        setTextColor(tempUnitId, tempUnitColor, true)
        tyreImgId.setImageDrawable(ResUtils.getDrawable(context, getTyreImgResByPos(pos, tyreColor == 1)))
    }

    /**
     * The parameter carries any of the four codes, not just pressure. Code 0 is abnormal, 2 is
     * grey, and every other value is normal. isUnit picks the separate unit shade for the abnormal
     * and normal cases.
     */
    private fun setTextColor(view: TextView, pressureColor: Int, isUnit: Boolean) {
        when (pressureColor) {
            0 -> view.setTextColor(
                ResUtils.getColor(
                    context,
                    if (isUnit) COLOR_ABNORMAL_UNIT else COLOR_ABNORMAL
                )
            )
            2 -> view.setTextColor(
                ResUtils.getColor(
                    context,
                    COLOR_GREY
                )
            )
            else -> view.setTextColor(
                ResUtils.getColor(
                    context,
                    if (isUnit) COLOR_NORMAL_UNIT else COLOR_NORMAL
                )
            )
        }
    }

    private fun showData() {
        // With no data pushed yet, nothing is drawn and no error is judged.
        val mTire = mTire ?: return
        val tires = arrayOf(
            mTire.frontLeftTire,
            mTire.frontRightTire,
            mTire.rearLeftTire,
            mTire.rearRightTire
        )
        // Reset first so an error from an earlier push does not persist after every tire reads
        // normal again.
        mCardFragment?.getCardHomeView()?.hasTireError = false
        LogUtils.d("CardTireView--showData--mCardFragment=" + (mCardFragment != null))
        for (tire in tires.asList()) {
            // A tire counts as normal only when all three codes are 1. For example, codes 1, 1, 0
            // skip the continue and set hasTireError to true.
            if (tire.pressureColor == 1 && tire.tempColor == 1 && tire.tyreColor == 1) { //存在不正常的项，设置hasTireError
                continue
            }
            //存在不正常的项
            mCardFragment?.getCardHomeView()?.hasTireError = true
        }
        // Must run after the loop so it reads this push's error flag.
        judgeTyreError()
        var trie = mTire.frontLeftTire
        setSingleTyre(
            trie,
            binding.pressureFrontLeft,
            binding.pressureFrontLeftUnit,
            binding.temperatureFrontLeft,
            binding.temperatureFrontLeftUnit,
            binding.tyreFrontLeft,
            CardUtils.POS_FRONT_LEFT
        )
        trie = mTire.frontRightTire
        setSingleTyre(
            trie,
            binding.pressureFrontRight,
            binding.pressureFrontRightUnit,
            binding.temperatureFrontRight,
            binding.temperatureFrontRightUnit,
            binding.tyreFrontRight,
            CardUtils.POS_FRONT_RIGHT
        )
        trie = mTire.rearLeftTire
        setSingleTyre(
            trie,
            binding.pressureRearLeft,
            binding.pressureRearLeftUnit,
            binding.temperatureRearLeft,
            binding.temperatureRearLeftUnit,
            binding.tyreRearLeft,
            CardUtils.POS_REAR_LEFT
        )
        trie = mTire.rearRightTire
        setSingleTyre(
            trie,
            binding.pressureRearRight,
            binding.pressureRearRightUnit,
            binding.temperatureRearRight,
            binding.temperatureRearRightUnit,
            binding.tyreRearRight,
            CardUtils.POS_REAR_RIGHT
        )
    }

    /**
     * Re-running showData re-reads the theme colors for every text, and it also re-runs
     * judgeTyreError. Backgrounds and the car image are refetched so they pick up the new theme's
     * resources.
     */
    override fun dayNightApply() {
        showData()
        if (this::binding.isInitialized) {
            loadCarModelImage(context)
            binding.llFrontLeft.setBackground(
                ResUtils.getDrawable(
                    context,
                    R.drawable.shape_card_tire_data_bg
                )
            )
            binding.llRearLeft.setBackground(
                ResUtils.getDrawable(
                    context,
                    R.drawable.shape_card_tire_data_bg
                )
            )
            binding.llFrontRight.setBackground(
                ResUtils.getDrawable(
                    context,
                    R.drawable.shape_card_tire_data_bg
                )
            )
            binding.llRearRight.setBackground(
                ResUtils.getDrawable(
                    context,
                    R.drawable.shape_card_tire_data_bg
                )
            )
        }
    }

    fun judgeTyreError() {
        // Data whose source is SET never raises or clears an error.
        val canJudge = mDataSource != DataSource.SET
        val mCardFragment = mCardFragment
        // Judging applies only when the fragment is folded and not being edited.
        val isFolded =
            mCardFragment != null && mCardFragment.isFolded && !mCardFragment.isInEditing
        val hasTireError = mCardFragment?.getCardHomeView()?.hasTireError == true
        val inTireErrorPinned =
            mCardFragment?.getCardHomeView()?.inTireErrorPinned == true
        LogUtils.d(
            "CardTireView--judgeTyreError--mCardFragment=" + (mCardFragment != null) + "--canJudge=" + canJudge +
                    "--isFolded=" + isFolded + "--hasTireError=" + hasTireError + "--inTireErrorPinned=" + inTireErrorPinned +
                    "--listener--" + listener
        )
        if (canJudge && isFolded) {
            // A new error that is not yet pinned schedules the automatic cancel and notifies the
            // listener. An error that has cleared while still pinned is cancelled right away.
            if (hasTireError && !inTireErrorPinned) {
                // 3 × 60 × 1000 = 180000 ms, so the cancel fires three minutes later.
                mHandler.postDelayed(mErrorRunnable, 3 * 60 * 1000.toLong())
                if (listener != null) {
                    listener!!.onTyreError()
                }
            } else if (!hasTireError && inTireErrorPinned) {
                setTyreErrorCancel(true)
            }
        }
    }

    fun layoutParamsSwitch(simple: Boolean) {
        // Only the non-simple layout stretches the root to the parent's height; the simple layout
        // leaves the existing params unchanged.
        if (!simple) {
            val root = binding.cardTireRoot
            val layoutParams = root.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            root.layoutParams = layoutParams
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("CardTireView--onAttachedToWindow");
        listening()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("CardTireView--onDetachedFromWindow--removeListening");
        removeListening()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        LogUtils.d(
            TAG,
            "onWindowFocusChanged hasWindowFocus:" + hasWindowFocus + " isGot:" + isGot
        )
        // Requests data once; after that CardManager pushes updates to the listener registered on
        // attach.
        if (hasWindowFocus && !isGot) {
            isGot = true
            getData()
        }
    }

    /**
     * Acts only while the home view reports a pinned tire error. It then passes needPageRecover to
     * onRecover and removes any pending delayed cancel.
     */
    fun setTyreErrorCancel(needPageRecover: Boolean) {
        val inTireErrorPinned =
            mCardFragment?.getCardHomeView()?.inTireErrorPinned == true
        LogUtils.d(
            "CardTireView--setTyreErrorCancel--mCardFragment=" + (mCardFragment != null)
                    + "--needPageRecover=" + needPageRecover + "--inTireErrorPinned=" + inTireErrorPinned
                    + "--listener--" + listener
        )
        if (inTireErrorPinned) {
            if (listener != null) listener!!.onRecover(needPageRecover)
            mHandler.removeCallbacks(mErrorRunnable)
        }
    }

    fun setTyreErrorListener(listener: OnTyreErrorListener?) {
        this.listener = listener
    }

    companion object {
        /** The card manager's data push for this view, run through CardDataChangeDispatcher. */
        @JvmStatic
        fun onTireDataReceived(view: CardTireView, data: Any?, dataSource: DataSource?) {
            // Null pushes are ignored and the last tire data stays on screen. A non-null value
            // must be a TireCard, because the cast throws otherwise.
            if (data != null) {
                view.mTire = data as TireCard
                view.mDataSource = dataSource
                view.showData()
            }
        }
    }
}
