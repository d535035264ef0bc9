/*
 * Shows a card of user-defined scenarios in a horizontal list, runs a scenario's code when its
 * item is tapped, and offers an edit dialog and a launch of the customization app. While attached,
 * it observes the manager's card list, reacts to login changes through a single callback slot on
 * UserManager, and collects a URI change flow for the guest mode setting. Every one of these paths
 * ends in setScenarios, which fills the list and picks the empty state, and most then call
 * applyGuestMode, whose visitor layout overrides the other states. The lateinit views are assigned
 * in init, and the asynchronous paths check tvTitle before touching them.
 */
package com.zallezo.scenario.customization.carditem.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.scenario.customization.carditem.CustomizeScenarioManager
import com.zallezo.scenario.customization.carditem.R
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.databinding.CustomizeScenarioCardItemBinding
import com.zallezo.scenario.customization.carditem.dialog.EditCustomizeScenarioDialog
import com.zallezo.scenario.customization.carditem.ext.BaseBindingAdapter
import com.zallezo.scenario.customization.carditem.ext.loadImage
import com.zallezo.scenario.customization.carditem.ext.setDelayedClickListener
import com.zallezo.scenario.customization.carditem.ext.setRoundCorners
import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenario.customization.carditem.utils.UserManager
import com.zallezo.scenarioengine.service.operation.OperationServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CustomizeScenarioCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tag: String? = CustomizeScenarioCardView::class.simpleName

    private val mCustomizeScenarioManager by lazy { CustomizeScenarioManager.instance }
    /**
     * Backing list for the adapter. setScenarios changes it in place, so the adapter's provider
     * lambdas always read the current contents.
     */
    private val scenarios: MutableList<CustomizeScenarioMetaData> = mutableListOf()
    /**
     * Holds the latest scenario execution. A new tap or detaching cancels it if it is still
     * running.
     */
    private var runJob: Job? = null
    private var observeJob: Job? = null
    var editDialog: EditCustomizeScenarioDialog? = null
    /**
     * flEdit opens a dialog only while this is false, and it is set to true before the dialog is
     * shown, so repeated taps don't stack dialogs.
     */
    var dialogShowing: Boolean = false

    private val mAdapter by lazy {
        BaseBindingAdapter<CustomizeScenarioMetaData>().apply {
            bindingCreator = { _, _ ->
                CustomizeScenarioCardItemBinding.inflate(LayoutInflater.from(context))
            }
            itemsProvider = { scenarios }
            // The card shows at most four scenarios
            itemCountProvider = { scenarios.size.takeIf { it <= 4 } ?: 4 }
            // The position is always below the capped count, so it indexes into the backing list.
            binder = { binding, position ->
                val metaData = scenarios[position]
                val itemBinding = binding as CustomizeScenarioCardItemBinding
                itemBinding.root.setDelayedClickListener(this@CustomizeScenarioCardView.hashCode()) {
                    SELog.logInfo("run scenario click ! title ${metaData.title}")
                    // An item without a scenarioCode logs the tap and does nothing more.
                    val code = metaData.scenarioCode ?: return@setDelayedClickListener
                    runJob?.takeIf { !it.isCancelled }?.cancel()
                    // Each tap starts the call in a new main-based scope on the IO dispatcher. It
                    // is kept in runJob only so that it can be cancelled.
                    runJob = MainScope().launch(Dispatchers.IO) {
                        SELog.logInfo("run scenario scenarioCode $code")
                        OperationServiceManager.getInstance().executeOfUser(code)
                    }
                }
                itemBinding.ivIcon.apply {
                    setRoundCorners(10f)
                    loadImage(metaData.getThemeIcon(itemBinding.ivIcon.context))
                }
                itemBinding.ivVoiceIcon.apply {
                    isVisible = metaData.isVoiceTrigger
                    setImageResource(R.drawable.ic_customize_scenarios_card_voice)
                }
                SELog.logInfo("card item ${metaData.title}")
                itemBinding.tvName.apply {
                    text = metaData.title
                    setTextColor(ContextCompat.getColor(context, R.color.customize_scenarios_card_item_color))
                }
            }
        }
    }

    /**
     * Switches to the main thread before touching views. It returns early if tvTitle is not yet
     * assigned. A logged-out user gets an empty list plus the login prompt, and guest mode is
     * applied last so that it can override both outcomes.
     */
    private val mCardScenarioObserve = Observer<List<CustomizeScenarioMetaData>> { list ->
        MainScope().launch {
            val initialized = this@CustomizeScenarioCardView::tvTitle.isInitialized
            SELog.logInfoWithPrefix(tag, "mCardScenarioObserve -> initialized:$initialized, it:$list")
            if (!initialized) {
                SELog.logInfoWithPrefix(tag, "view not init")
                return@launch
            }
            val userLogin = UserManager.instance.isLogin()
            if (userLogin) {
                setScenarios(list)
            } else {
                setScenarios(arrayListOf())
                emptyDataView.refreshLoginState(false)
            }
            applyGuestMode(this@CustomizeScenarioCardView)
        }
    }

    private lateinit var tvTitle: TextView
    private lateinit var emptyDataView: EmptyDataView
    private lateinit var ivEdit: AppCompatImageView
    private lateinit var flEdit: FrameLayout

    init {
        // The layout must be inflated before the findViewById calls below. refreshAppearance at
        // the end of init needs tvTitle and ivEdit to be assigned.
        LayoutInflater.from(context).inflate(R.layout.customize_scenario_card_view, this, true)
        setRoundCorners(16f)

        tvTitle = findViewById(R.id.tvTitle)!!
        tvTitle.setDelayedClickListener(delayMillis = 1000) {
            // In guest mode the title click stops after guest mode is applied. Otherwise the app
            // is launched with NEW_TASK, because this view's context is not necessarily an
            // activity. Any failure is caught and printed.
            if (applyGuestMode(this)) return@setDelayedClickListener

            try {
                val packageName = "com.zallezo.scenario.customization"
                val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                intent?.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        emptyDataView = findViewById(R.id.emptyDataView)!!
        // The add button reuses the edit button's click, so both go through the same dialog guard.
        emptyDataView.onAddClickListener = {
            flEdit.callOnClick()
        }

        ivEdit = findViewById(R.id.ivEdit)!!
        flEdit = findViewById(R.id.flEdit)!!
        val tvAll: RecyclerView = findViewById(R.id.rvManualScenarios)!!
        tvAll.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
        flEdit.setDelayedClickListener {
            if (!dialogShowing) {
                dialogShowing = true
                val dialog = EditCustomizeScenarioDialog(context)
                dialog.show()
                // The listener is attached after show(). The dialog is also stored so that
                // refreshAppearance can retheme it and a logout can dismiss it.
                dialog.setOnDismissListener(DialogDismissListener(this))
                editDialog = dialog
            }
        }

        refreshAppearance()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAppearance() {
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.customize_scenarios_card_background_color
            )
        )
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.customize_scenario_card_title_color))
        ivEdit.apply {
            setImageResource(R.drawable.ic_customize_scenarios_card_edit)
        }
        mAdapter.notifyDataSetChanged()
        editDialog?.applyTheme()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SELog.logInfoWithPrefix(tag, "onAttachedToWindow")
        // UserManager holds one loginCallback, so this replaces any earlier one, and
        // onDetachedFromWindow clears it. A login change clears the list first. Login then asks
        // the manager to update all data, while logout dismisses the dialog.
        UserManager.instance.loginCallback = { userLogin ->
            SELog.logInfo("onAttachedToWindow userLogin $userLogin")
            if (::tvTitle.isInitialized) MainScope().launch {
                setScenarios(listOf())
                if (userLogin) {
                    mCustomizeScenarioManager.updateAllData(true, true)
                } else {
                    editDialog?.dismiss()
                }
                emptyDataView.refreshLoginState(userLogin)
                applyGuestMode(this@CustomizeScenarioCardView)
            } else {
                SELog.logInfoWithPrefix(tag, "view not init")
            }
        }
        // observeForever is not tied to a lifecycle, so the matching removeObserver in
        // onDetachedFromWindow is needed.
        mCustomizeScenarioManager.cardListData.observeForever(mCardScenarioObserve)
        // Cancels a previous collector so that a repeated attach never runs two collectors on the
        // flow.
        observeJob?.takeIf { !it.isCancelled }?.cancel()
        observeJob = MainScope().launch {
            mCustomizeScenarioManager.uriChangedFlow.collect {
                // Only URIs whose string contains the guest mode key are handled. If guest mode is
                // on, handling stops there. Otherwise a logged-out user's list is cleared and the
                // login prompt is refreshed.
                if (it.toString().contains("zallezo_bs_guest_mode")) {
                    if (applyGuestMode(this@CustomizeScenarioCardView)) {
                        return@collect
                    }
                    val userLogin = UserManager.instance.isLogin()
                    if (!userLogin) {
                        setScenarios(arrayListOf())
                    }
                    emptyDataView.refreshLoginState(userLogin)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        refreshAppearance()
    }

    /**
     * Undoes each registration made in onAttachedToWindow and cancels a pending scenario run.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SELog.logInfoWithPrefix(tag, "onDetachedFromWindow")
        UserManager.instance.loginCallback = null
        runJob?.takeIf { !it.isCancelled }?.cancel()
        mCustomizeScenarioManager.cardListData.removeObserver(mCardScenarioObserve)
        observeJob?.takeIf { !it.isCancelled }?.cancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setScenarios(scenarios: List<CustomizeScenarioMetaData>) {
        SELog.logDebug("CustomizeScenarioCardView", "setScenarios: scenarios size = ${scenarios.size}")
        this.scenarios.clear()
        this.scenarios.addAll(scenarios)
        mAdapter.notifyDataSetChanged()
        val noData = scenarios.isEmpty()
        mCustomizeScenarioManager.allScenarios.let { allList ->
            SELog.logInfo("noData $noData showIcon false allList $allList")
            emptyDataView.layoutToCreate.isVisible = noData && allList.isEmpty()
            emptyDataView.layoutToAdd.isVisible = noData && allList.isNotEmpty()
            if (emptyDataView.layoutToCreate.isVisible || emptyDataView.layoutToAdd.isVisible) {
                emptyDataView.tvToLogin.isVisible = false
            }
        }
        // The edit button shows only for a non-empty list and a logged-in user. The change is
        // posted and is skipped while flEdit is not attached.
        MainScope().launch {
            val visible = this@CustomizeScenarioCardView.scenarios.isNotEmpty() && UserManager.instance.isLogin()
            SELog.logInfo("updateEditIconVisible visible $visible")
            if (flEdit.isAttachedToWindow) {
                flEdit.isVisible = visible
            }
        }
    }

    companion object {
        /**
         * The default that Settings returns when the key is missing. It is also the value that
         * means guest mode is off.
         */
        private const val initialMode = 0

        /**
         * Reads the guest mode integer from Settings.System through the application context, and
         * any non-zero value counts as on. For example, a value of 1 returns true and clears the
         * list, while a missing key returns 0 and false. Callers use the result to stop early.
         */
        fun applyGuestMode(view: CustomizeScenarioCardView): Boolean {
            val carSettingsModeEnable: Context.() -> Boolean = {
                fun Context.getSettingsMode(mode: String = "zallezo_bs_guest_mode"): Int {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("carSettingsModeEnable -> ")
                    stringBuilder.append("name: $mode")
                    stringBuilder.append(", result: ")
                    val result = Settings.System.getInt(contentResolver, mode, initialMode)
                    SELog.logInfoWithPrefix("CustomizeScenarioManager", stringBuilder.append(result).toString())
                    return result
                }

                val guestMode = getSettingsMode("zallezo_bs_guest_mode") != initialMode

                when {
                    guestMode -> true

                    else -> false
                }
            }
            val guastModeEnable = view.context.applicationContext.carSettingsModeEnable()
            // Clears the list only in guest mode. setScenarios may show the create or add layout,
            // which the block below then hides.
            if (guastModeEnable) {
                view.setScenarios(arrayListOf())
            }
            val emptyView = view.emptyDataView
            SELog.logInfo("guastModeEnable $guastModeEnable")
            // The visitor layout follows the flag in both directions. The other empty-state
            // layouts are hidden only when guest mode is on, and when it is off they keep what
            // setScenarios set.
            emptyView.layoutVisitorModel.isVisible = guastModeEnable
            if (guastModeEnable) {
                emptyView.layoutToCreate.isVisible = false
                emptyView.tvToLogin.isVisible = false
                emptyView.layoutToAdd.isVisible = false
            }
            return guastModeEnable
        }
    }
}
