package com.dalvebex.cube.cubedebug.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.RubikHandlerManager;
import com.dalvebex.cube.platform.api.CKHandlerManager;

import java.lang.reflect.Field;

/**
 * 处理 Activity.onCreate, onDestroy 的公共逻辑, 供各个页面业务复用.
 */

public class RubikBaseActivity extends FragmentActivity {

    // 当前处于活跃的 Activity 数量 (除了非活跃的)
    private static int sAliveActivityCount;

    // 暂存前一个 CKHandlerManager 实例, 用来做恢复
    private static CKHandlerManager sReplacedCKHandlerManager;


    /**
     * Runs only when CubeDebug allows config replacement. It either initializes CubeKit with the
     * debug config, or swaps the global CKHandlerManager for a RubikHandlerManager.
     */
    private void replaceConfigIfNeed() {
        if (!CubeDebug.isReplaceConfigs()) { //如果不允许进行 cubecore 内置config 的代理修改，直接返回
            return;
        }


        if (!CubeKit.isInit()) { //如果 CubeKit 尚未初始化，那么根据特定config信息对 CubeKit 进行初始化
            CubeKit.init(getApplication(), CubeDebug.getsCubeInitConfig(), null);

        } else {
            // 已经初始化了, 则尝试替换 CKHandlerManager.
            // (如果当前有活跃的Activity, 不能替换, 不然前面的 Activity 会错乱)

            if (sAliveActivityCount > 0) {
                // Swapping handlers while another activity is alive would change them under that
                // activity.
                return;
            }
            
            // Kept so onDestroy can restore it when the last activity goes away.
            sReplacedCKHandlerManager = CKHandlerManager.getInstance();

            //利用反射替换 CKHandlerManager 的全局实例为 Rubik 的 handler，如果字段不存在则异常被捕获，不会替换成功
            try {
                // The field name must match CKHandlerManager's static field; if it differs, the
                // exception is caught and no swap happens.
                Field field = CKHandlerManager.class.getDeclaredField("sGlobalHandlerManager"); //这里需要更改CKHandlerManager类的内部变量信息
                field.setAccessible(true);
                field.set(null, new RubikHandlerManager()); 
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    // 在 onCreate 中检查并替换 Rubik 的 config
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the increment, so a count of 0 here means no other activity is alive.
        replaceConfigIfNeed();
        sAliveActivityCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sAliveActivityCount--;

        // Restores the saved manager only when the last activity is destroyed.
        if (CubeDebug.isReplaceConfigs() && sAliveActivityCount == 0 && sReplacedCKHandlerManager != null) {
            //当前活跃的 activity 全被 destroy 后，恢复原来的 CKHandlerManager 实例
            try {
                Field field = CKHandlerManager.class.getDeclaredField("sGlobalHandlerManager");  //这里需要结合ckhandlemanager 类中内部的变量字段名
                field.setAccessible(true);
                field.set(null, sReplacedCKHandlerManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
