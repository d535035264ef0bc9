/*
 * Maps the SDK's integer result codes to short Chinese messages. Each code is a public int
 * constant; a static block fills a private SparseArray with code-to-message pairs when the class
 * loads, and getErrorMsg reads from it. A code without a pair, including any number not declared
 * here, comes back as an empty string. RESULT_OK is 10000; most other codes sit above it, and
 * three sit in the 1000 range.
 */
package com.zallezo.sdk.navi.constant;

import android.util.SparseArray;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 错误码
 */
@KeepSDK
public class APIResultCode {
    /**
     * The codes in the 1000 range stand apart from the 10000 series, and all three have messages.
     */
    public static final int RESULT_OP_PERMISSION_DENY = 1000;
    public static final int RESULT_OP_TIMEOUT = 1002;
    public static final int RESULT_NO_HISTORY_POI = 1003;//地图历史目的地数据为空
    /**
     * The only code that means success; the rest report failures or states.
     */
    public static final int RESULT_OK = 10000;
    public static final int RESULT_PARAM_ERROR = 10001;
    public static final int RESULT_NO_OFFLINE_DATA = 10002;
    public static final int RESULT_UNAUTHORIZED = 10003;
    public static final int RESULT_NO_PLAN_ROUTE = 10004;
    public static final int RESULT_NO_SET_HOME = 10005;
    public static final int RESULT_NO_SET_COMPANY = 10006;
    public static final int RESULT_SCALE_IS_LARGEST = 10007;
    public static final int RESULT_SCALE_IS_SMALLEST = 10008;
    public static final int RESULT_NETWORK_ERROR = 10009;
    /**
     * The numbering skips 10010, 10017, 10027, 10031 and 10033; no constant uses those values, so
     * getErrorMsg returns an empty string for them.
     */
    public static final int RESULT_MIDDLE_POINT_REPEAT = 10011;
    /**
     * Its registered message says the waypoint list is full, not that a point lies out of range.
     */
    public static final int RESULT_MIDDLE_POINT_OUT_OF_RANGE = 10012;
    public static final int RESULT_START_POINT_UNSUPPORT = 10013;//起点不支持
    public static final int RESULT_DES_POINT_UNSUPPORT = 10014;//终点不支持
    public static final int RESULT_MIDDLE_POINT_UNSUPPORT = 10015;//途经点不支持
    /**
     * Route-planning failures with a more specific cause use 10051 to 10053 further down.
     */
    public static final int RESULT_ROUTE_FAIL = 10016;//路线规划失败
    public static final int RESULT_NO_LAUNCH_UNSUPPORT = 10018;//导航未启动
    public static final int RESULT_NO_NETWORK_NO_DATA = 10019;//无网无数据
    public static final int RESULT_UNKNOWN_ERROR = 10020;//未知错误
    public static final int RESULT_CITY_NO_SUPPORT_TRAFFIC = 10021;//城市不支持路况
    public static final int RESULT_ROAD_NO_TRAFFIC_DATA = 10022;//道路不支持路况
    public static final int RESULT_NO_FOUND = 10023;//未找到结果
    public static final int RESULT_WITHOUT_PERMISSION = 10024;//无权限访问
    public static final int RESULT_ENGINER_INIT_FAIL = 10025;//引擎初始化失败
    public static final int RESULT_UNINIT = 10026;//SDK初始化错误
    public static final int RESULT_UNSUPPORT = 10028;//功能不支持
    public static final int RESULT_BACKGROUND_NOT_SUPPORT = 10029;//后台下不支持
    public static final int RESULT_CALLBACK_ERROR = 10030;//回调异常
    public static final int RESULT_FAIL = 10032;//请求失败
    public static final int RESULT_EXECUTE_CANCLE = 10034;//执行动作取消
    public static final int RESULT_USER_NOT_LOGIN = 10035;//用户未登录
    /**
     * These three status codes have no entry in RESULT_MESSAGE, so getErrorMsg(10036),
     * getErrorMsg(10037) and getErrorMsg(10038) each return an empty string.
     */
    public static final int RESULT_HAS_OPEN = 10036; //已开启
    public static final int RESULT_HAS_CLOSE = 10037; //已关闭
    public static final int RESULT_NOT_NAVI = 10038; //未在导航中
    public static final int RESULT_ROUTE_VIA_LIMIT = 10039;//途径点数量超限
    public static final int RESULT_ROUTE_VIA_SAME_WITH_START = 10040;//添加的途径点和起点是同一个POI或距离过近
    public static final int RESULT_ROUTE_VIA_SAME_WITH_END = 10041;//添加的途径点和终点是同一个POI或距离过近
    public static final int RESULT_ROUTE_VIA_SAME_WITH_EXIST_VIA = 10042;//添加的途径点和已有途径点是同一个POI或距离过近
    /**
     * The four scroll codes report a scroll position rather than an error, and each has its own
     * message.
     */
    public static final int RESULT_SCROLL_IN_TOP = 10043;//滑动到顶部
    public static final int RESULT_SCROLL_IN_MID = 10044;//滑动到中部
    public static final int RESULT_SCROLL_IN_BOT = 10045;//滑动到底部
    public static final int RESULT_SCROLL_IN_LAST = 10046;//滑动到最后
    public static final int RESULT_NO_DATA = 10047;//无数据
    public static final int RESULT_OUT_OF_RANGE = 10048;//越界
    public static final int RESULT_PATHID_INVALID = 10049;//PathID无效
    public static final int RESULT_PATHID_SAME = 10050;//切换PathID和当前主选路线一致
    public static final int RESULT_ROUTE_FAIL_NET_ERROR = 10051;//起点、终点、途经点无离线数据且无网络，导致算路失败
    public static final int RESULT_ROUTE_FAIL_END_POI_NULL = 10052;//终点为空，无法算路
    public static final int RESULT_ROUTE_FAIL_START_END_SAME = 10053;//终点与起点相同，无法导航

    /**
     * Keyed by the int codes above; SparseArray keeps its keys sorted and finds them by binary
     * search, so the order of the puts below does not matter. It is private and written only in
     * the static block, which runs once when the class is initialised.
     */
    private static final SparseArray<String> RESULT_MESSAGE = new SparseArray<>();

    static {
        // Each put pairs one constant with its text; a new code needs both a constant and a line
        // here, or getErrorMsg returns an empty string for it.
        RESULT_MESSAGE.put(RESULT_OP_PERMISSION_DENY, "无权进行此操作");
        RESULT_MESSAGE.put(RESULT_OP_TIMEOUT, "请求超时");
        RESULT_MESSAGE.put(RESULT_NO_HISTORY_POI, "没有历史目的地数据");
        RESULT_MESSAGE.put(RESULT_OK, "请求成功");
        RESULT_MESSAGE.put(RESULT_PARAM_ERROR, "非法参数");
        RESULT_MESSAGE.put(RESULT_NO_OFFLINE_DATA, "缺少离线地图数据");
        RESULT_MESSAGE.put(RESULT_UNAUTHORIZED, "地图软件未授权");
        RESULT_MESSAGE.put(RESULT_NO_PLAN_ROUTE, "未规划路线");
        RESULT_MESSAGE.put(RESULT_NO_SET_HOME, "未设置家");
        RESULT_MESSAGE.put(RESULT_NO_SET_COMPANY, "未设置公司");
        RESULT_MESSAGE.put(RESULT_SCALE_IS_LARGEST, "当前已放大到最大");
        RESULT_MESSAGE.put(RESULT_SCALE_IS_SMALLEST, "当前已缩小到最小");
        RESULT_MESSAGE.put(RESULT_NETWORK_ERROR, "网络不畅");
        RESULT_MESSAGE.put(RESULT_MIDDLE_POINT_REPEAT, "途经点重复");
        RESULT_MESSAGE.put(RESULT_MIDDLE_POINT_OUT_OF_RANGE, "途经点已满");
        RESULT_MESSAGE.put(RESULT_START_POINT_UNSUPPORT, "起点错误");
        RESULT_MESSAGE.put(RESULT_DES_POINT_UNSUPPORT, "终点错误");
        RESULT_MESSAGE.put(RESULT_MIDDLE_POINT_UNSUPPORT, "途经点错误");
        RESULT_MESSAGE.put(RESULT_ROUTE_FAIL, "路线规划失败");
        RESULT_MESSAGE.put(RESULT_NO_LAUNCH_UNSUPPORT, "导航未启动");
        RESULT_MESSAGE.put(RESULT_NO_NETWORK_NO_DATA, "无网无数据");
        RESULT_MESSAGE.put(RESULT_UNKNOWN_ERROR, "未知错误");
        RESULT_MESSAGE.put(RESULT_CITY_NO_SUPPORT_TRAFFIC, "城市不支持路况");
        RESULT_MESSAGE.put(RESULT_ROAD_NO_TRAFFIC_DATA, "道路不支持路况");
        RESULT_MESSAGE.put(RESULT_NO_FOUND, "未找到结果");
        RESULT_MESSAGE.put(RESULT_WITHOUT_PERMISSION, "无权限访问");
        RESULT_MESSAGE.put(RESULT_ENGINER_INIT_FAIL, "引擎初始化失败");
        RESULT_MESSAGE.put(RESULT_UNINIT, "SDK初始化错误");
        RESULT_MESSAGE.put(RESULT_UNSUPPORT, "功能不支持");
        RESULT_MESSAGE.put(RESULT_BACKGROUND_NOT_SUPPORT, "后台下不支持");
        RESULT_MESSAGE.put(RESULT_CALLBACK_ERROR, "回调异常");
        RESULT_MESSAGE.put(RESULT_FAIL, "请求失败");
        RESULT_MESSAGE.put(RESULT_EXECUTE_CANCLE, "执行动作取消");
        RESULT_MESSAGE.put(RESULT_USER_NOT_LOGIN, "用户未登陆");
        RESULT_MESSAGE.put(RESULT_ROUTE_VIA_LIMIT, "添加途径点上限");
        RESULT_MESSAGE.put(RESULT_ROUTE_VIA_SAME_WITH_START, "添加的途径点和起点是同一个POI或距离过近");
        RESULT_MESSAGE.put(RESULT_ROUTE_VIA_SAME_WITH_END, "添加的途径点和终点是同一个POI或距离过近");
        RESULT_MESSAGE.put(RESULT_ROUTE_VIA_SAME_WITH_EXIST_VIA, "添加的途径点和已有途径点是同一个POI或距离过近");
        RESULT_MESSAGE.put(RESULT_SCROLL_IN_TOP, "滑动到顶部");
        RESULT_MESSAGE.put(RESULT_SCROLL_IN_MID, "滑动到中部");
        RESULT_MESSAGE.put(RESULT_SCROLL_IN_BOT, "滑动到底部");
        RESULT_MESSAGE.put(RESULT_SCROLL_IN_LAST, "滑动到最后");
        RESULT_MESSAGE.put(RESULT_NO_DATA, "无数据");
        RESULT_MESSAGE.put(RESULT_OUT_OF_RANGE, "越界");
        RESULT_MESSAGE.put(RESULT_PATHID_INVALID, "PathID无效");
        RESULT_MESSAGE.put(RESULT_PATHID_SAME, "切换PathID和当前主选路线一致");
        RESULT_MESSAGE.put(RESULT_ROUTE_FAIL_NET_ERROR, "起点、终点、途经点无离线数据且无网络，导致算路失败");
        RESULT_MESSAGE.put(RESULT_ROUTE_FAIL_END_POI_NULL, "终点为空，无法算路");
        RESULT_MESSAGE.put(RESULT_ROUTE_FAIL_START_END_SAME, "终点与起点相同，无法导航");
    }

    /**
     * Looks the code up with the empty string as the default, so it never returns null. For
     * example, getErrorMsg(10009) returns 网络不畅, while an undeclared value such as 10010 returns an
     * empty string.
     */
    public static String getErrorMsg(int resultCode) {
        return RESULT_MESSAGE.get(resultCode, "");
    }
}
