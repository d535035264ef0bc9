/*
 * Throttles repeated actions against one static last-accepted-click time shared by all callers.
 */
package com.zallezo.autopilot.sr.util;

public class FastClickUtils {
    private static long lastClickTime;

    /**
     * 判断两次点击的间隔，如果小于intervalMs，则认为是快速点击
     *
     * @param intervalMs 规定某个动作的间隔，如果操作的间隔小于此值，则认为是快速的重复操作
     * @return true 操作过于快速（或系统时间被回调），false 不是快速点击，并记录本次点击时间
     */
    public static boolean isFastClickUtils(int intervalMs) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // 获取两次点击的间隔时间
        long time = currentClickTime - lastClickTime;

        // 时间小于0说明系统时间被改变，重新记录点击时间；间隔足够时才不算快速点击
        if (time < 0) {
            lastClickTime = currentClickTime;
        } else if (time >= intervalMs) {
            lastClickTime = currentClickTime;
            flag = false;
        }
        return flag;
    }
}
