/*
 * Defines the integer-coded event types used for engine tracing and performance reporting, and the
 * single commit callback that hands performance samples to a handler. Each enum keeps a static
 * SparseArray from code to constant. That table is filled once when the enum class initializes, so
 * convertFromInt can turn a raw code back into its constant.
 */
package com.dalvebex.cube.platform.handler;

import android.util.SparseArray;

import com.dalvebex.cube.platform.common.CKPerformance;

import java.util.Map;

public interface ICKPerformanceHandler {

  /**
   * These codes form their own table, so 1000 means PreloadV8BridgeStart here but
   * CKAnalyzerLoadCPlus in PerformanceType.
   */
  public static enum EngineTraceType {
    PreloadV8BridgeStart(1000),
    PreloadV8BridgeEnd(1001),
    ;

    int value;
    EngineTraceType(int value) {
      this.value = value;
    }

    /**
     * Declared before the static block so that the map already exists when the block runs. Java
     * runs static initializers in source order, after the enum constants themselves.
     */
    private static SparseArray<EngineTraceType> mInstances = new SparseArray<ICKPerformanceHandler.EngineTraceType>();

    static {
        for (EngineTraceType instance : EngineTraceType.values()) {
          mInstances.put(instance.getValue(), instance);
        }
    }

    /**
     * Returns null for a code that has no constant, such as 1002, because SparseArray.get returns
     * null for a missing key.
     */
    public static EngineTraceType convertFromInt(int source) {
      return mInstances.get(source);
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * Codes fall into ranges such as 100 to 115 and 200 to 202, but they need not follow declaration
   * order: 400 and 401 are declared before 300. Each code must stay unique, because a repeated
   * code would overwrite the earlier constant in the lookup table.
   */
  public static enum PerformanceType {
    CKAnalyzerLibInitTime(999), // jsl init load so time, 用于非preload的方式
    CKAnalyzerLoadCPlus(1000),
    CKAnalyzerLoadNativeBitmap(1001),
    CKAnalyzerLoadPlatform(1002),
    CKAnalyzerLoadCore(1003),
    CKAnalyzerLoadBridge(1004),
    CKAnalyzerPreload(1005),
    FalconEnvInit(1006),
    CKAnalyzerLoadMerged(1007),
    CKAnalyzerLoadV8Bridge(1008),
    CKAnalyzerV8LoadTime(1009),

    CKAnalyzerSDKInitExecuteTime(0),//完整初始化过程时间,整个初始化直到sdk初始化完成的时间
    CKAnalyzerJSFMInitTime(1), //JSFMInit 时间
    CKAnalyzerBridgeReadyTime(2), //上下文准备时间
    CKAnalyzerAppCreateTime(3), //app创建的时间
    CKAnalyzerJSNodeCreateTime(4), //node建树耗时
    CKAnalyzerPageRenderFirstScreenTime(5), //页面首屏绘制耗时
    CKAnalyzerPageRenderFirstElementTime(6), //页面首个元素绘制耗时

    CKAnalyzerInitPlatformBlock(7),
    CKAnalyzerInitBridgeBlock(8),
    CKAnalyzerInitCoreBlock(9),
    CKAnalyzerSDKInitBlock(10),
    CKAnalyzerAppCreateBlock(11),
    CKAnalyzerPageCreateBlock(12),
    CKAnalyzerFsRenderTime(18), //页面首屏绘制耗时
    CKAnalyzerSDKPreInitBlock(19),
    CKAnalyzerFalconTriggerRender(23),
    CKAnalyzerLoadPage(24),
    CKAnalyzerLoadAppPage(25),

    CKAnalyzerFalconEngineInitTime(100),
    CKAnalyzerFalconInstanceInit(101),
    CKAnalyzerFalconRenderTime(102),
    CKAnalyzerFalconRenderFinished(103),
    CKAnalyzerFalconRenderSyncWaitingTime(104), //cube-native绘制发送同步等待时间
    CKAnalyzerFalconRenderActualTime(105), //cube-native绘制分发绘制任务实际使用时间
    CKAnalyzerFalconRenderActualTimeOld(106), //旧链路cube-native绘制分发绘制任务实际使用时间
    CKAnalyzerFalconRefreshDataTime(107),
    CKAnalyzerFalconFireEventTime(108),
    CKAnalyzerFalconLayoutTime(109),
    CKAnalyzerFalconPV(110), //模板使用次数
    CKAnalyzerFalconUpdateDataTime(111),
    CKAnalyzerFalconBase64OverSize(112), //base64过大
    CKAnalyzerLoadJSFM(113),
    CKAnalyzerCreateCloudComponent(114), //远端组件创建
    CKAnalyzerCreateLocalComponent(115), //本地组件创建

    CKAnalyzerCustomWidgetUpdateDataTime(200),
    CKAnalyzerCustomWidgetCreateViewTime(201),
    CKAnalyzerCustomWidgetSizeOfTime(202),

    CKAnalyzerFalconT2(400), //纯渲染时间, 从页面开始触发到渲染出所有元素
    CKAnalyzerFlashWhite(401), //首次真实渲染时间
    CKAnalyzerCrystalTapEvent(300),
    CKAnalyzerCrystalDownloadZipEvent(301),
    ;

    int value;
    private static SparseArray <PerformanceType> mInstances  = new SparseArray<PerformanceType>();

    static {
        for (PerformanceType instance : PerformanceType.values()) {
            mInstances.put(instance.getValue(), instance);
        }
    }
    private PerformanceType(int value) {
      this.value = value;
    }

    /**
     * For example, 102 gives CKAnalyzerFalconRenderTime, while 13 has no constant and gives null.
     */
    public static PerformanceType convertFromInt(int source) {
      return mInstances.get(source);
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * master 渲染性能数据上报
   * @param type
   * @param performance
   * @param reserved
   */
  void commit(PerformanceType type, CKPerformance performance, Map<String, String> reserved);
}
