/*
 * Runs a compact launcher card that shows SrStatus text and icons, a swipeable pager of
 * recommended commuter routes and a memorized-route summary, and switches the route list between
 * folded and expanded layouts. Status, route and theme updates arrive through public methods and
 * are posted onto a main-looper handler. There they share flags such as isShowNaviRoute,
 * isShowMemoryRoute, isAlarmInfoShowing, isExpandDisplay and lastSrStatus, which decide which text
 * row and icon win. Expanding the list starts an eight-second auto-collapse runnable. The expand
 * state and an accordToClose flag are written to Settings.Global and observed back, so the card
 * can follow changes made elsewhere. A repeating timer keeps asking the helper to bind the status
 * service until onConnect reports success.
 */
package com.zallezo.autopilot.sr.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallezo.autopilot.sr.adapter.SRMiniRouteRecommendedAdapter;
import com.zallezo.autopilot.sr.bean.SRMiniCommuterRouteBean;
import com.zallezo.autopilot.sr.bean.SrStatus;
import com.zallezo.autopilot.sr.service.ISrServiceConnectCallback;
import com.zallezo.autopilot.sr.service.ISrStatusCallbackImpl;
import com.zallezo.autopilot.sr.util.FastClickUtils;
import com.zallezo.autopilot.sr.util.SrDensityUtils;
import com.zallezo.autopilot.srminicard.R;
import com.zallezo.autopilot.srminicard.databinding.ViewSrMiniCardBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SRMiniCardView extends FrameLayout implements ISrServiceConnectCallback {
    private static final String TAG = "SR_MiniCard_View_20241216";

    private final Context mContext;
    private Handler mHandler;

    public ViewSrMiniCardBinding mBinding;

    /**
     * Cached theme, starting as day; onDayNightThemeChanged ignores calls that repeat this value,
     * so the first switch to night is the first call that restyles anything.
     */
    private boolean mIsDayTheme = true;
    /**
     * True only after onLauncherDrawerClosed and until the next drawer open or slide; while true
     * and the list is folded, status changes play the helper's update animation and height changes
     * use the fold-card variant.
     */
    private boolean mIsSrCardShow = false;
    /**
     * Mirrors the last visibility pushed to the drawer delegate; it is updated only when a
     * delegate is set, and it gates the arrow click.
     */
    private boolean mIsMiniCardShow = false; //MiniCard是否显示

    /**
     * Written by service callbacks and read on the Timer thread, hence volatile.
     */
    private volatile boolean isServiceConnected = false;
    private Timer timer;

    private ISrStatusCallbackImpl srStatusCallback;
    private SRMiniCardViewHelper viewHelper;
    /**
     * Last status applied; replayed when routes disappear or a memory route ends, and used to
     * restyle the icon on a theme change. It starts as a default-constructed SrStatus so it is
     * never null.
     */
    private SrStatus lastSrStatus = new SrStatus();

    private boolean isExpandDisplay = false; //数据显示状态，折叠还是展开
    private boolean isShowNaviRoute = false; //推荐路线显示状态
    private boolean isShowMemoryRoute = false; //记忆路线显示状态
    /**
     * True while closeRun is posted on mHandler; onMrNaviRoute posts a fresh collapse only when
     * this is false, so an auto-expand does not extend a countdown already running.
     */
    private boolean hasRun = false; //折叠路线收起前状态
    /**
     * Raw JSON of the last route list handled, used to drop repeated onMrNaviRoute calls;
     * resetNaviRoute clears it so the same list is processed again afterwards.
     */
    private String lastRouteStr = "";

    /**
     * Routes already known come first, in the order the incoming list gives them, followed by
     * routes not seen before (see onMrNaviRoute).
     */
    private final List<SRMiniCommuterRouteBean> mRidList = new ArrayList<>(); //推荐路线列表
    /**
     * Set only in updateSelectCommuterRoute; a JSON parse failure there leaves it null.
     */
    private SRMiniCommuterRouteBean selectedBean = null; //已选中的在launcher client显示的推荐路线
    private String lastSelectRouteStr = ""; //上一次选中的推荐路线(string), 匹配是否用户点击的一样
    private SRMiniRouteRecommendedAdapter mSrMiniRouteRecommendedAdapter;
    /**
     * Item count the adapter reports after setData; the pager code treats index 0 and mTotalCount
     * - 1 as wrap-around edges and indexes 1 to mTotalCount - 2 as real pages.
     */
    private int mTotalCount = 0;
    private int mCurrentPosition = 0;

    /**
     * True while an alarm status (id above 7) is on screen; route updates then leave the status
     * row visible instead of switching to the route row.
     */
    private volatile boolean isAlarmInfoShowing = false;
    /**
     * Set when onMrNaviRoute finds routes missing from the previous list; consumed by the next
     * auto-expand or arrow expand, which jumps to the last real page, where those routes were
     * appended.
     */
    private boolean hasNewRoute = false;
    /**
     * Prevents the observer and receiver from being registered or unregistered twice across
     * initView, attach and detach.
     */
    private boolean isReceiverRegistered = false;

    private LauncherDrawerDelegate launcherDrawerDelegate;

    /**
     * Reacts to any writer of isExpandDisplaySettings, including this view's own updateListExpand;
     * that echo has no effect because updateListExpand returns when the state is unchanged. The
     * update is posted to mHandler so the layout change runs on the main looper.
     */
    private final ContentObserver settingChangedObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // A missing setting reads as 0, meaning folded.
            boolean settingDisplay = Settings.Global.getInt(SRMiniCardView.this.mContext.getContentResolver(), "isExpandDisplaySettings", 0) == 1;
            Log.d(TAG, "onChange settingDisplay=" + settingDisplay);
            mHandler.post(() -> updateListExpand(settingDisplay));
        }
    };

    /**
     * Posted with an 8000 ms delay to collapse the list automatically; removeCloseRun cancels it.
     */
    private final Runnable closeRun = () -> onCloseRunTimeout();

    /**
     * Broadcast actions that coordinate auto-collapse: receiving the Mini action cancels this
     * card's pending closeRun, and this card sends the Little action each time it cancels its own.
     */
    public final String REMOVE_SRMini_ACTION = "com.zallezo.sr.mini.remove.action";
    public final String REMOVE_SRLittle_ACTION = "com.zallezo.sr.little.remove.action";
    private final BroadcastReceiver removeCloseRunReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "removeCloseRunReceiver onReceive, action: " + action);
            // Only cancels the pending collapse; the list stays as it is.
            if (REMOVE_SRMini_ACTION.equals(action)) {
                mHandler.removeCallbacks(closeRun);
                hasRun = false;
            }
        }
    };

    public SRMiniCardView(@NonNull Context context) {
        this(context, null);
    }

    public SRMiniCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SRMiniCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here; initView inflates the binding and wires every listener
     * before any callback can arrive.
     */
    public SRMiniCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView(this.mContext);
    }

    /**
     * Builds one 10x10 dot per real page, so mTotalCount - 2 dots: an item count of 5 gives 3
     * dots, and a count of 2 gives none. Old dots are removed first because this runs on every
     * updateRv.
     */
    private void initPointIndication() {
        mTotalCount = mSrMiniRouteRecommendedAdapter.getItemCount();
        mBinding.pointIndication.removeAllViews();
        //         0,1,2,3
        // 原始数据 A,B,C,D
        // 最终看到 B,C,D
        Log.d(TAG, "initPointIndication total=" + mTotalCount);
        if (mTotalCount > 1) {
            for (int i = 0; i < mTotalCount - 2; i++) {
                View view = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
                params.leftMargin = 10;
                view.setLayoutParams(params);
                mBinding.pointIndication.addView(view);
            }
            // Highlights the current page right away instead of waiting for the next
            // onPageSelected.
            setPointIndication(mCurrentPosition);
        }
    }

    // 底部小圆点
    private void setPointIndication(int i) {
        // 最终看到 B,C,D
        if (mTotalCount > 1) {
            // Page i maps to dot i - 1: with mTotalCount 5, pages 1, 2 and 3 select dots 0, 1 and
            // 2, while edge pages 0 and 4 change nothing, because the scroll-idle handler then
            // jumps away from them.
            if (i >= 1 && i <= mTotalCount - 2) {
                int count = mBinding.pointIndication.getChildCount();
                for (int j = 0; j < count; j++) {
                    // 定义小圆点
                    View view = mBinding.pointIndication.getChildAt(j);
                    if (view != null) {
                        if (j == i - 1) {
                            view.setBackgroundResource(mIsDayTheme ? R.drawable.shape_point_select_day : R.drawable.shape_point_select_night);
                        } else {
                            view.setBackgroundResource(mIsDayTheme ? R.drawable.shape_point_normal_day : R.drawable.shape_point_normal_night);
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: mHandler and viewHelper must exist before the adapter, the pager callback,
     * the observer and the receiver are wired, since those callbacks use them.
     */
    private void initView(Context context) {
        Log.d(TAG, "SRMiniCardView initView");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mBinding = ViewSrMiniCardBinding.inflate(layoutInflater, this, true);
        // Bound to the main looper, so every posted update touches views on the UI thread,
        // whatever thread calls the public notify methods.
        mHandler = new InnerHandler(Looper.getMainLooper());
        srStatusCallback = new ISrStatusCallbackImpl(this);
        viewHelper = new SRMiniCardViewHelper(getContext(), mBinding, srStatusCallback, this);

        // Tapping anywhere on the card asks the delegate to close the launcher drawer.
        setOnClickListener(this::onCloseDrawerClick);
        mBinding.routeRecommendedArrow.setOnClickListener(this::onRecommendedArrowClick);

        mSrMiniRouteRecommendedAdapter = new SRMiniRouteRecommendedAdapter(context);
        mSrMiniRouteRecommendedAdapter.setItemClickListener(this::onCommuterRouteSelected);
        mBinding.routeRecommendedRv.setAdapter(mSrMiniRouteRecommendedAdapter);
        mBinding.routeRecommendedRv.registerOnPageChangeCallback(pageChangeCallback);
        // 监听系统设置
        mContext.getContentResolver().registerContentObserver(Settings.Global.getUriFor("isExpandDisplaySettings"), true, settingChangedObserver);
        mContext.registerReceiver(removeCloseRunReceiver, new IntentFilter(REMOVE_SRMini_ACTION));
        isReceiverRegistered = true;
        // Each new card starts with accordToClose at 0, which allows auto-expansion when new
        // routes arrive.
        Settings.Global.putInt(context.getContentResolver(), "accordToClose", 0);
    }

    // 供 SRMiniCardClickListener / SRMiniCardRunnable 调用
    public static void forwardCloseDrawerClick(SRMiniCardView view, View v) {
        view.onCloseDrawerClick(v);
    }

    public static void forwardArrowClick(SRMiniCardView view, View v) {
        view.onRecommendedArrowClick(v);
    }

    public static void forwardCloseRunTimeout(SRMiniCardView view) {
        view.onCloseRunTimeout();
    }

    public static void forwardUpdateRv(SRMiniCardView view) {
        view.updateRv();
    }

    private void onCloseDrawerClick(View v) {
        if (launcherDrawerDelegate != null) {
            launcherDrawerDelegate.closeLauncherDrawer();
        }
    }

    private void onRecommendedArrowClick(View v) {
        Log.d(TAG, "routeRecommendedArrowClick mIsMiniCardShow: " + mIsMiniCardShow + ", mIsSrCardShow: " + mIsSrCardShow);
        if (mIsMiniCardShow) {
            routeRecommendedArrowClick();
        }
    }

    /**
     * Selections that FastClickUtils reports within its 1000 ms window are dropped. A valid
     * selection restarts the 8-second collapse and sends the route to the helper as JSON, or an
     * empty string when isClear is set. selectedBean itself changes only through
     * updateSelectCommuterRoute.
     */
    private void onCommuterRouteSelected(SRMiniCommuterRouteBean bean, boolean isClear) {
        if (FastClickUtils.isFastClickUtils(1000)) {
            Log.d(TAG, "selectCommuterRoute isFast!");
            return;
        }
        setCloseRunBack(8000);
        viewHelper.selectCommuterRoute(isClear ? "" : new Gson().toJson(bean));
    }

    /**
     * Runs from closeRun; it collapses the list and marks that no collapse is pending.
     */
    private void onCloseRunTimeout() {
        Log.d(TAG, "updateListExpand closeRun....自动收起");
        updateListExpand(false);
        hasRun = false;
    }

    /**
     * Cancels any pending collapse and sends REMOVE_SRLittle_ACTION; every post of closeRun is
     * preceded by a removal, so at most one is queued.
     */
    private void removeCloseRun() {
        Log.d(TAG, "removeCloseRun...");
        mHandler.removeCallbacks(closeRun);
        hasRun = false;
        mContext.sendBroadcast(new Intent(REMOVE_SRLittle_ACTION));
    }

    /**
     * Called when a memory route starts: it collapses the list, cancels the countdown, drops the
     * recommended list and forgets lastRouteStr, but leaves selectedBean as it is.
     */
    private void resetNaviRoute() {
        Log.d(TAG, "onMemoryRouteStatus, resetNaviRoute isExpandDisplay: " + isExpandDisplay
                + ", isShowNaviRoute: " + isShowNaviRoute);
        updateListExpand(false);
        removeCloseRun();
        isShowNaviRoute = false;
        mRidList.clear();
        lastRouteStr = "";
    }

    /**
     * Toggles the list. Expanding restarts the countdown, sets accordToClose to 0 and picks a
     * page: the last real page when new routes arrived, the adapter's selection position when a
     * route is selected, otherwise page 1, or page 0 when there is at most one item. Collapsing by
     * hand cancels the countdown and sets accordToClose to 1, which stops onMrNaviRoute from
     * auto-expanding later.
     */
    private void routeRecommendedArrowClick() {
        final boolean ex = !isExpandDisplay;
        Log.d(TAG, "routeRecommendedArrowClick isExpandDisplay: " + isExpandDisplay);
        // Runs first, so isExpandDisplay and the layout height are updated before the pager moves.
        updateListExpand(ex);
        if (ex) {
            setCloseRunBack(8000);
            Settings.Global.putInt(mContext.getContentResolver(), "accordToClose", 0);
            if (hasNewRoute) {
                Log.d(TAG, "routeRecommendedArrowClick ex=" + true);
                if (mTotalCount > 1) {
                    // With 5 items this lands on page 3, the last real page, where onMrNaviRoute
                    // appended the new routes.
                    mBinding.routeRecommendedRv.setCurrentItem(mTotalCount - 2, false);
                } else {
                    mBinding.routeRecommendedRv.setCurrentItem(0, false);
                }
                hasNewRoute = false;
            } else {
                if (selectedBean != null) {
                    int selectionPosition = mSrMiniRouteRecommendedAdapter.getSelectionPosition();
                    Log.d(TAG, "routeRecommendedArrowClick selectedBean selectionPosition=" + selectionPosition);
                    if (mTotalCount > 1) {
                        mBinding.routeRecommendedRv.setCurrentItem(selectionPosition, false);
                    } else {
                        mBinding.routeRecommendedRv.setCurrentItem(0, false);
                    }
                } else {
                    Log.d(TAG, "routeRecommendedArrowClick default");
                    if (mTotalCount > 1) {
                        mBinding.routeRecommendedRv.setCurrentItem(1, false);
                    } else {
                        mBinding.routeRecommendedRv.setCurrentItem(0, false);
                    }
                }
            }
        } else {
            removeCloseRun();
            Settings.Global.putInt(mContext.getContentResolver(), "accordToClose", 1);
        }
    }

    /**
     * Restarts the countdown: any pending collapse is cancelled, with REMOVE_SRLittle_ACTION sent,
     * before closeRun is posted after time ms.
     */
    private void setCloseRunBack(int time) {
        Log.d(TAG, "setCloseRunBack...");
        removeCloseRun();
        mHandler.postDelayed(closeRun, time);
        hasRun = true;
    }

    /**
     * Chooses between the route row and the plain status row. With no routes and no selection it
     * collapses, hides every route view, clears isShowNaviRoute, resets accordToClose to 0 and
     * replays lastSrStatus, so the status row gets its icon and text back.
     */
    private void updateRv() {
        Log.d(TAG, "updateRv selectedBean: " + selectedBean + ", mRidList size: " + mRidList.size());
        if (mRidList.isEmpty() && selectedBean == null) {
            updateListExpand(false);
            mBinding.textLlNaviRoute.setVisibility(GONE);
            mBinding.routeRecommendedArrow.setVisibility(GONE);
            mBinding.routeRecommendedGroup.setVisibility(GONE);
            mBinding.textLl.setVisibility(VISIBLE);

            isShowNaviRoute = false;
            Settings.Global.putInt(mContext.getContentResolver(), "accordToClose", 0);
            notifySrStatus(lastSrStatus);
            Log.d(TAG, "updateRv isShowNaviRoute false, return...");
            return;
        }
        Log.d(TAG, "updateRv isShowNaviRoute true...");
        isShowNaviRoute = true;
        isShowMemoryRoute = false;
        // An alarm keeps the status row on screen; the route state is still recorded, so the next
        // non-alarm status switches to the route row.
        if (!isAlarmInfoShowing) {
            mBinding.textLl.setVisibility(GONE);
            mBinding.textLlNaviRoute.setVisibility(VISIBLE);
            viewHelper.setIconImageResource(mIsDayTheme ? R.drawable.top_ic_recommended_route_day : R.drawable.top_ic_recommended_route_night);
        }

        mBinding.routeRecommendedArrow.setVisibility(VISIBLE);
        mBinding.routeRecommendedGroup.setVisibility(VISIBLE);
        // The title is the selected route's destination, or a generic discovery string when
        // nothing is selected.
        String desc = selectedBean != null ? selectedBean.destName : getContext().getString(R.string.commuting_route_discover);
        mBinding.text1NaviRoute.setText(desc);
        // text2NaviRoute holds the last non-alarm status text set by notifySrStatus and is shown
        // only when it is non-empty.
        if (TextUtils.isEmpty(mBinding.text2NaviRoute.getText().toString())) {
            mBinding.text2NaviRoute.setVisibility(GONE);
        } else {
            mBinding.text2NaviRoute.setVisibility(VISIBLE);
        }

        // setData must run before initPointIndication, which reads the adapter's new item count.
        mSrMiniRouteRecommendedAdapter.setData(mRidList, selectedBean);
        initPointIndication();

        // Animates only while the drawer is closed and the list is folded.
        if (mIsSrCardShow && !isExpandDisplay) {
            viewHelper.onSrStatusUpdatedAnimation();
        }
    }

    /**
     * Posts so that the height and visibility reach the delegate on the main looper. An expanded
     * list sends the navi-route height dimension and a folded one the expand height dimension.
     * Without a delegate nothing happens and mIsMiniCardShow keeps its value.
     */
    public void notifyShowMiniCard(boolean isSrCardShow) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "notifyShowMiniCard mIsMiniCardShow: " + mIsMiniCardShow
                        + ", isSrCardShow: " + mIsSrCardShow + ", isExpandDisplay: " + isExpandDisplay
                        + ", showMiniCard: " + isSrCardShow);
                if (launcherDrawerDelegate != null) {
                    if (isExpandDisplay) {
                        launcherDrawerDelegate.updateSRMiniCardCommonHeight(getContext().getResources().getDimensionPixelSize(R.dimen.sr_mini_card_navi_route_height));
                    } else {
                        launcherDrawerDelegate.updateSRMiniCardCommonHeight(getContext().getResources().getDimensionPixelSize(R.dimen.sr_mini_card_expand_height));
                    }
                    launcherDrawerDelegate.notifyShowMiniCard(isSrCardShow);
                    mIsMiniCardShow = isSrCardShow;
                }
            }
        });
    }

    /**
     * Applies a status on the main looper. Id -1 means no status: the card is hidden unless a
     * route is showing, in which case only the route title stays. Ids above 7 are alarms and
     * always take the status row. Other ids go into the route row's second line while a route is
     * showing, otherwise into the status row.
     */
    public void notifySrStatus(SrStatus srStatus) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "notifySrStatus srStatus: " + srStatus.toString() + ", last: " + lastSrStatus.toString());
                int iconId = srStatus.getStatusId();
                String info = srStatus.getStatusInfo();

                // Reset on every status, so the alarm flag never outlives the alarm.
                isAlarmInfoShowing = false;
                if (iconId == -1) {
                    mBinding.text2NaviRoute.setText("");
                    if (!isShowNaviRoute && !isShowMemoryRoute) {
                        // Nothing to show: hide the card and set icon resource 0.
                        notifyShowMiniCard(false);
                        viewHelper.setIconImageResource(0, false);
                    } else {
                        mBinding.textLl.setVisibility(GONE);
                        mBinding.text2NaviRoute.setVisibility(GONE);
                        mBinding.textLlNaviRoute.setVisibility(VISIBLE);
                    }
                    info = "";
                    viewHelper.showNextSrStatus(info, mIsDayTheme);
                } else {
                    notifyShowMiniCard(true);
                    boolean isAlarmMessage = iconId > 7;
                    if (isAlarmMessage) {
                        isAlarmInfoShowing = true;
                        mBinding.textLlNaviRoute.setVisibility(GONE);
                        mBinding.textLl.setVisibility(VISIBLE);
                        viewHelper.showNextSrStatus(info, mIsDayTheme);
                    } else {
                        // Stored even when the status row is shown, so a later updateRv or
                        // memory-route display can reveal it.
                        mBinding.text2NaviRoute.setText(info);
                        if (isShowNaviRoute || isShowMemoryRoute) {
                            mBinding.textLl.setVisibility(GONE);
                            mBinding.textLlNaviRoute.setVisibility(VISIBLE);
                            mBinding.text2NaviRoute.setVisibility(VISIBLE);
                        } else {
                            mBinding.textLlNaviRoute.setVisibility(GONE);
                            mBinding.textLl.setVisibility(VISIBLE);
                            viewHelper.showNextSrStatus(info, mIsDayTheme);
                        }
                    }
                }

                // The icon is chosen after the rows are set, using the route flags as they stand
                // now.
                updateCardMessageIcon(srStatus);
                if (mIsSrCardShow && !isExpandDisplay) {
                    viewHelper.onSrStatusUpdatedAnimation();
                    // Scales the container only when the id differs from the previous status, so
                    // repeated ids just animate.
                    if (lastSrStatus.getStatusId() != srStatus.getStatusId()) {
                        viewHelper.updateScale(mBinding.cardMessageContainer);
                    }
                }
                // Stored last, so the comparison above still sees the previous status.
                lastSrStatus = srStatus;
            }
        });
    }

    /**
     * Re-registers the observer and receiver if a detach removed them. It then starts a Timer
     * that, after 1.5 s and every 1.5 s after that, asks viewHelper to bind the service until
     * onConnect sets isServiceConnected, and then cancels itself. The timer field is never
     * cleared, so this loop is created at most once per view instance.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "SRMiniCardView onAttachedToWindow");
        if (!isReceiverRegistered) {
            mContext.getContentResolver().registerContentObserver(Settings.Global.getUriFor("isExpandDisplaySettings"), true, settingChangedObserver);
            mContext.registerReceiver(removeCloseRunReceiver, new IntentFilter(REMOVE_SRMini_ACTION));
            isReceiverRegistered = true;
        }
        if (timer == null) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not on the main looper.
                    Log.e(TAG, "SRMiniCardView timerTask bindSrService: " + isServiceConnected);
                    if (!isServiceConnected) {
                        viewHelper.bindSrService(getContext());
                    } else {
                        Log.e(TAG, "SRMiniCardView timerTask bindSrService cancel...");
                        timer.cancel();
                    }
                }
            };
            timer.scheduleAtFixedRate(timerTask, 1500, 1500);
        }
    }

    /**
     * Only records the connection; the Timer sees it on its next tick and stops.
     */
    @Override
    public void onConnect(boolean connected) {
        Log.e(TAG, "ISrServiceConnectCallback onConnected...");
        isServiceConnected = true;
    }

    /**
     * Restyles every themed element on the main looper, but only when the theme actually changes.
     */
    public void onDayNightThemeChanged(boolean isDayTheme) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "SRMiniCardView onDayNightThemeChanged isDayTheme: " + isDayTheme
                        + ", mBinding: " + mBinding + ", cached: " + mIsDayTheme);
                if (mIsDayTheme == isDayTheme) {
                    return;
                }
                mIsDayTheme = isDayTheme;
                if (mBinding != null) {
                    Log.d(TAG, "SRMiniCardView onDayNightThemeChanged mIsSrCardShow: " + mIsSrCardShow
                            + ",: " + isExpandDisplay);
                    // Corner radius is dp_16 normally and dp_100 while the drawer is closed and
                    // the list folded.
                    int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
                    if (mIsSrCardShow && !isExpandDisplay) {
                        height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_100);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadius(height);
                    gradientDrawable.setColor(ContextCompat.getColor(getContext(),
                            mIsDayTheme ? R.color.colorFFFFFFFF : R.color.color1D1F24));
                    mBinding.cardMessageContainer.setBackground(gradientDrawable);

                    mBinding.text1.setTextColor(ContextCompat.getColor(getContext(),
                            mIsDayTheme ? R.color.warning_top_text_color_day : R.color.warning_top_text_color_night));
                    // When text1 holds two lines, the part after the first newline is re-spanned
                    // with the secondary colour and the text2_size dimension converted from px to
                    // sp; single-line text keeps only the text colour set above.
                    String originalString = mBinding.text1.getText().toString();
                    SpannableString spanString = new SpannableString(originalString);
                    if (originalString.contains("\n")) {
                        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                isDayTheme ? R.color.warning_top_text2_color_day : R.color.warning_top_text2_color_night));
                        spanString.setSpan(span2, originalString.indexOf('\n') + 1, originalString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        float text2Size = getContext().getResources().getDimensionPixelSize(R.dimen.text2_size);
                        int px2sp = SrDensityUtils.px2sp(getContext(), text2Size);
                        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(px2sp, true);
                        spanString.setSpan(sizeSpan2, originalString.indexOf('\n') + 1, originalString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mBinding.text1.setText(spanString);
                    }

                    mBinding.text1NaviRoute.setTextColor(ContextCompat.getColor(getContext(),
                            mIsDayTheme ? R.color.warning_top_text_color_day : R.color.warning_top_text_color_night));
                    mBinding.text2NaviRoute.setTextColor(ContextCompat.getColor(getContext(),
                            mIsDayTheme ? R.color.warning_top_text2_color_day : R.color.warning_top_text2_color_night));
                    mBinding.textFoundRoute.setTextColor(ContextCompat.getColor(getContext(),
                            mIsDayTheme ? R.color.warning_top_text2_color_day : R.color.warning_top_text2_color_night));
                    mBinding.routeRecommendedGroup.setBackgroundResource(mIsDayTheme
                            ? R.drawable.bg_recommended_item_checked_day : R.drawable.bg_recommended_item_checked_night);
                    // Refreshes the icon for the last status without replaying the full status
                    // logic.
                    updateCardMessageIconTheme(lastSrStatus);

                    mSrMiniRouteRecommendedAdapter.switchTheme(mIsDayTheme);
                    // The arrow points up when expanded and down when folded, matching
                    // updateListExpand.
                    if (isExpandDisplay) {
                        mBinding.routeRecommendedArrow.setImageResource(mIsDayTheme
                                ? R.drawable.route_recommended_arrow_up_day : R.drawable.route_recommended_arrow_up_night);
                    } else {
                        mBinding.routeRecommendedArrow.setImageResource(mIsDayTheme
                                ? R.drawable.route_recommended_arrow_down_day : R.drawable.route_recommended_arrow_down_night);
                    }
                }
            }
        });
    }

    /**
     * Icon precedence. For id -1 it shows the memory-route icon, else the recommended-route icon,
     * else leaves the icon as notifySrStatus set it. Alarms use the helper's alarm icon as a
     * Lottie, skipped when the helper returns a negative id. Other ids show a route icon while a
     * route is showing; otherwise ids 3 and 4 play their own Lottie with text1 dimmed to 0.4, and
     * the rest go through the helper lookup.
     */
    private void updateCardMessageIcon(SrStatus status) {
        int iconId = status.getStatusId();
        Log.d(TAG, "notifySrStatus iconId: " + iconId);
        if (iconId == -1) {
            if (isShowMemoryRoute) {
                viewHelper.setIconImageResource(mIsDayTheme
                        ? R.drawable.top_ic_memory_route_day : R.drawable.top_ic_memory_route_night);
            } else if (isShowNaviRoute) {
                viewHelper.setIconImageResource(mIsDayTheme
                        ? R.drawable.top_ic_recommended_route_day : R.drawable.top_ic_recommended_route_night);
            }
        } else {
            boolean isAlarmMessage = iconId > 7;
            if (isAlarmMessage) {
                int srIconId = viewHelper.getAlarmInfoIcon(iconId, mIsDayTheme);
                if (srIconId >= 0) {
                    viewHelper.setIconImageLottie(srIconId, mIsDayTheme, 3);
                }
            } else {
                if (isShowMemoryRoute) {
                    viewHelper.setIconImageResource(mIsDayTheme
                            ? R.drawable.top_ic_memory_route_day : R.drawable.top_ic_memory_route_night);
                } else if (isShowNaviRoute) {
                    viewHelper.setIconImageResource(mIsDayTheme
                            ? R.drawable.top_ic_recommended_route_day : R.drawable.top_ic_recommended_route_night);
                } else {
                    if (iconId == 4 || iconId == 3) {
                        viewHelper.setIconImageLottie(iconId, mIsDayTheme, -1);
                        mBinding.text1.setAlpha(0.4f);
                    } else {
                        int srIconId = viewHelper.getAlarmInfoIcon(iconId, mIsDayTheme);
                        if (srIconId >= 0) {
                            viewHelper.setIconImageLottie(srIconId, mIsDayTheme, 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same precedence as updateCardMessageIcon, used on a theme change. Looked-up icons are set as
     * plain images with false as the second argument instead of as a Lottie with 3; ids 3 and 4
     * still use a Lottie, and text1's alpha is not touched.
     */
    private void updateCardMessageIconTheme(SrStatus status) {
        int iconId = status.getStatusId();
        Log.d(TAG, "updateCardMessageIconTheme iconId: " + iconId);
        if (iconId == -1) {
            if (isShowMemoryRoute) {
                viewHelper.setIconImageResource(mIsDayTheme
                        ? R.drawable.top_ic_memory_route_day : R.drawable.top_ic_memory_route_night, false);
            } else if (isShowNaviRoute) {
                viewHelper.setIconImageResource(mIsDayTheme
                        ? R.drawable.top_ic_recommended_route_day : R.drawable.top_ic_recommended_route_night, false);
            }
        } else {
            boolean isAlarmMessage = iconId > 7;
            if (isAlarmMessage) {
                int srIconId = viewHelper.getAlarmInfoIcon(iconId, mIsDayTheme);
                if (srIconId >= 0) {
                    viewHelper.setIconImageResource(srIconId, false);
                }
            } else {
                if (isShowMemoryRoute) {
                    viewHelper.setIconImageResource(mIsDayTheme
                            ? R.drawable.top_ic_memory_route_day : R.drawable.top_ic_memory_route_night, false);
                } else if (isShowNaviRoute) {
                    viewHelper.setIconImageResource(mIsDayTheme
                            ? R.drawable.top_ic_recommended_route_day : R.drawable.top_ic_recommended_route_night, false);
                } else {
                    if (iconId == 4 || iconId == 3) {
                        viewHelper.setIconImageLottie(iconId, mIsDayTheme, -1);
                    } else {
                        int srIconId = viewHelper.getAlarmInfoIcon(iconId, mIsDayTheme);
                        if (srIconId >= 0) {
                            viewHelper.setIconImageResource(srIconId, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters only what is flagged as registered, so a second detach does not unregister
     * twice; the service-binding timer is left alone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "SRMiniCardView onDetachedFromWindow");
        if (isReceiverRegistered) {
            mContext.getContentResolver().unregisterContentObserver(settingChangedObserver);
            mContext.unregisterReceiver(removeCloseRunReceiver);
            isReceiverRegistered = false;
        }
    }

    /**
     * Only clears the flag; the binding timer, once cancelled, is not restarted.
     */
    @Override
    public void onDisconnect() {
        Log.e(TAG, "ISrServiceConnectCallback onDisconnect...");
        isServiceConnected = false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Log.d(TAG, "SRMiniCardView onFinishInflate");
    }

    /**
     * Drawer closed: the helper is told 0, and status changes start animating the folded card.
     */
    public void onLauncherDrawerClosed() {
        viewHelper.notifySrMiniCardShow(0);
        mIsSrCardShow = true;
        Log.d(TAG, "onLauncherDrawerClosed, mIsSrCardShow true......");
    }

    /**
     * Drawer opened: the helper is told 1.
     */
    public void onLauncherDrawerOpened() {
        viewHelper.notifySrMiniCardShow(1);
        mIsSrCardShow = false;
        Log.d(TAG, "onLauncherDrawerOpened, mIsSrCardShow false......");
    }

    /**
     * Offsets above 1 are ignored, and the negated check also rejects NaN. Any accepted slide
     * marks the card as not shown, cancels the auto-collapse while recommended routes are on
     * screen, and passes the offset to the helper clamped at 0.
     */
    public void onLauncherDrawerSlide(float slideOffset) {
        Log.d(TAG, "onLauncherDrawerSlide, slideOffset: " + slideOffset
                + ", mIsMiniCardShow: " + mIsMiniCardShow + ", isShowNaviRoute: " + isShowNaviRoute);
        if (!(slideOffset <= 1f)) {
            return;
        }

        mIsSrCardShow = false;
        if (isShowNaviRoute) {
            removeCloseRun();
        }
        if (slideOffset <= 0) {
            viewHelper.onLauncherDrawerSlide(0f, isExpandDisplay);
        } else {
            viewHelper.onLauncherDrawerSlide(slideOffset, isExpandDisplay);
        }
    }

    /**
     * The start of a memory route replaces any recommended routes and shows the recorded length.
     * Its end matters only if a memory route was showing, and then lastSrStatus is replayed to
     * restore the status row.
     */
    public void onMemoryRouteStatus(boolean run, int length) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onMemoryRouteStatus, isShow = " + run + ", recordingLength = " + length);
                if (run) {
                    resetNaviRoute();
                    isShowMemoryRoute = true;

                    if (!isAlarmInfoShowing) {
                        mBinding.textLl.setVisibility(GONE);
                        mBinding.textLlNaviRoute.setVisibility(VISIBLE);
                        viewHelper.setIconImageResource(mIsDayTheme
                                ? R.drawable.top_ic_memory_route_day : R.drawable.top_ic_memory_route_night);
                    }

                    mBinding.routeRecommendedArrow.setVisibility(GONE);
                    mBinding.routeRecommendedGroup.setVisibility(GONE);
                    // Under 1000 the length is shown in metres, otherwise in kilometres rounded to
                    // one decimal: 1234 gives 12.34 tenths, rounded to 12, shown as 1.2; 1500
                    // shows 1.5.
                    String recordingLength = length < 1000 ? length + "米" :
                            Math.round(length / 1000f * 10.0) / 10.0 + "公里";
                    String desc = getContext().getString(R.string.commuting_route_memorized_little, recordingLength);
                    mBinding.text1NaviRoute.setText(desc);
                    if (TextUtils.isEmpty(mBinding.text2NaviRoute.getText().toString())) {
                        mBinding.text2NaviRoute.setVisibility(GONE);
                    } else {
                        mBinding.text2NaviRoute.setVisibility(VISIBLE);
                    }
                    if (mIsSrCardShow) {
                        viewHelper.onSrStatusUpdatedAnimation();
                    }
                    // Shows the mini card whatever the current status, so the memory route is
                    // visible.
                    notifyShowMiniCard(true);
                } else {
                    if (!isShowMemoryRoute) {
                        return;
                    }
                    isShowMemoryRoute = false;
                    notifySrStatus(lastSrStatus);
                }
            }
        });
    }

    /**
     * Applies a JSON route list on the main looper, skipping a string equal to the last one
     * handled.
     */
    public void onMrNaviRoute(String routeStr) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lastRouteStr.equals(routeStr)) {
                    Log.d(TAG, "onMrNaviRoute routeStr==last, return;");
                    return;
                }
                Log.d(TAG, "onMrNaviRoute routeStr: " + routeStr);
                List<SRMiniCommuterRouteBean> newRidList = new ArrayList<>();
                // A parse error leaves newRidList as the empty list it started as; a null result
                // from Gson clears the routes.
                try {
                    Type val = new TypeToken<ArrayList<SRMiniCommuterRouteBean>>(){}.getType();
                    newRidList = new Gson().fromJson(routeStr, val);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hasNewRoute = false;
                if (newRidList == null) {
                    mRidList.clear();
                } else {
                    // newList is the same list as newRidList, so the removal edits the parsed list
                    // in place, and matching relies on the bean's equals. Example: current [A, B],
                    // incoming [B, C] gives retainList [B], newList [C], hasNewRoute true, and the
                    // final list [B, C].
                    List<SRMiniCommuterRouteBean> newList = newRidList;
                    List<SRMiniCommuterRouteBean> retainList = new ArrayList<>(newRidList);
                    retainList.retainAll(mRidList);
                    Log.d(TAG, "onMrNaviRoute retainList: " + retainList);
                    newList.removeAll(retainList);
                    Log.d(TAG, "onMrNaviRoute newList: " + newList);
                    hasNewRoute = !newList.isEmpty();
                    // 插入到前面
                    newList.addAll(0, retainList);
                    mRidList.clear();
                    mRidList.addAll(newList);
                }
                updateRv();
                //只有当没勾玩【智能收起】时，才展开一下路线
                int autoClose = Settings.Global.getInt(mContext.getContentResolver(), "accordToClose", 0);
                Log.d(TAG, "onMrNaviRoute accordToClose: " + autoClose);
                // accordToClose is 1 only after a manual collapse with the arrow, until updateRv
                // resets it or the arrow expands the list again.
                if (autoClose == 0 && hasNewRoute) {
                    Log.d(TAG, "onMrNaviRoute updateListExpand...");
                    updateListExpand(true);
                    // Starts a countdown only when none is pending, so repeated route updates do
                    // not postpone an existing collapse.
                    if (!hasRun) {
                        mHandler.removeCallbacks(closeRun);
                        mHandler.postDelayed(closeRun, 8000);
                        hasRun = true;
                    }
                    if (mTotalCount > 1) {
                        mBinding.routeRecommendedRv.setCurrentItem(mTotalCount - 2, false);
                    } else {
                        mBinding.routeRecommendedRv.setCurrentItem(0, false);
                    }
                    hasNewRoute = false;
                }
                // Recorded only after the list has been processed.
                lastRouteStr = routeStr;
            }
        });
    }

    public void sendAvpMapButtonCmd(int cmd) {
        Log.d(TAG, "sendAvpMapButtonCmd, cmd: " + cmd);
    }

    public void setLauncherDrawerDelegate(LauncherDrawerDelegate delegate) {
        this.launcherDrawerDelegate = delegate;
    }

    /**
     * Identical route strings are skipped. Parsing runs on the calling thread, and a failure
     * clears the selection; the UI refresh is posted to the main looper.
     */
    public void updateSelectCommuterRoute(String selectRoute) {
        Log.d(TAG, "updateSelectCommuterRoute selectRoute=" + selectRoute + ", lastSelectRouteStr=" + lastSelectRouteStr);
        if (lastSelectRouteStr.equals(selectRoute)) {
            return;
        }
        try {
            Type bean = new TypeToken<SRMiniCommuterRouteBean>(){}.getType();
            selectedBean = new Gson().fromJson(selectRoute, bean);
            Log.d(TAG, "updateSelectCommuterRoute selectedBean: " + selectedBean);
        } catch (Exception e) {
            selectedBean = null;
            e.printStackTrace();
        }
        mHandler.post(this::updateRv);
        lastSelectRouteStr = selectRoute;
    }

    /**
     * The only place that changes isExpandDisplay, and repeats are ignored. It writes the new
     * state to isExpandDisplaySettings, flips the arrow, and asks the helper for the fold-card or
     * full-card height depending on whether the drawer is closed. It then shows the mini card with
     * the matching delegate height.
     */
    private void updateListExpand(boolean expandDisplay) {
        if (isExpandDisplay == expandDisplay) {
            Log.d(TAG, "updateListExpand expandDisplay=" + expandDisplay + ", expandDisplay==isExpandDisplay,return");
            return;
        }
        isExpandDisplay = expandDisplay;
        Settings.Global.putInt(mContext.getContentResolver(), "isExpandDisplaySettings", isExpandDisplay ? 1 : 0);
        Log.d(TAG, "updateListExpand isExpandDisplay: " + isExpandDisplay + ", mIsSrCardShow: " + mIsSrCardShow);
        if (isExpandDisplay) {
            mBinding.routeRecommendedArrow.setImageResource(mIsDayTheme
                    ? R.drawable.route_recommended_arrow_up_day : R.drawable.route_recommended_arrow_up_night);
            if (mIsSrCardShow) {
                viewHelper.updateSRMiniFoldCardHeight(true);
            } else {
                viewHelper.updateSRMiniCardHeight(true);
            }
        } else {
            mBinding.routeRecommendedArrow.setImageResource(mIsDayTheme
                    ? R.drawable.route_recommended_arrow_down_day : R.drawable.route_recommended_arrow_down_night);
            if (mIsSrCardShow) {
                viewHelper.updateSRMiniFoldCardHeight(false);
            } else {
                viewHelper.updateSRMiniCardHeight(false);
            }
        }

        notifyShowMiniCard(true);
    }

    /**
     * Keeps the pager circular and the collapse countdown fresh.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            Log.d(TAG, "onPageScrollStateChanged state=" + state);
            //每次滚动时删除指定的回调函数
            removeCloseRun();
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    // 设置滚动时回调函数检测时间
                    setCloseRunBack(8000);
                    // On idle, landing on edge page 0 jumps to the last real page, and landing on
                    // the last page jumps to page 1; with 5 items, 0 goes to 3 and 4 goes to 1.
                    // The jumps are not animated.
                    int current = mCurrentPosition;
                    if (current == 0) {
                        mBinding.routeRecommendedRv.setCurrentItem(mTotalCount - 2, false);
                    } else if (current == mTotalCount - 1) {
                        mBinding.routeRecommendedRv.setCurrentItem(1, false);
                    }
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Log.d(TAG, "onPageSelected position=" + position);
            // Recorded before the dots refresh, and read by the idle handler to decide on a wrap
            // jump.
            mCurrentPosition = position;
            //底部指引点
            setPointIndication(mCurrentPosition);
        }
    };

    /**
     * Plain Handler bound to the given looper; initView passes the main looper.
     */
    public static class InnerHandler extends Handler {
        public InnerHandler(@NonNull Looper looper) {
            super(looper);
        }
    }

    /**
     * Implemented by the host that owns the launcher drawer; every call this view makes on it is
     * skipped while no delegate is set.
     */
    public interface LauncherDrawerDelegate {
        void notifyShowMiniCard(boolean show);
        void closeLauncherDrawer();
        void openLauncherDrawer();
        void updateSRMiniCardCommonHeight(int height);
    }
}
