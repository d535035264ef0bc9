package com.jallaza.pma.settings.remote.biz.service.interf.scene

import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.biz.interf.RequestCallback
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneExtraParams

/**
 * pathArray lists two remote class names for this one interface.
 */
@AidlClassId(
    pathArray = [
        "com.zallezo.carcontrol.multidisplay.mode.remote.SceneModeRemoteManager",
        "com.jallaza.pma.bs.mode.service.remote.SceneModeRemoteManager"
    ]
)
/**
 * Query methods return null when the call fails, so test for true rather than treating null as
 * false. Positions are PosType bit masks, and modes are SceneMode values.
 */
interface ISceneModeRemoteServiceManager {

    /**
     * The default body does nothing, so requestCallback is never invoked unless an implementation
     * overrides this overload.
     */
    fun switchScene(
        requestCallback: RequestCallback,
        scene: Int,
        strategyType: Int,
        position: Int,
        extraParams: SceneExtraParams
    ) {}

    /**
     * 进入/退出[SceneMode]场景模式
     * @param requestCallback 请求回调
     * @param scene    需要进入/退出的[SceneMode]
     * @param strategyType    进退的步骤 [StrategyType]
     * @param position @see [PosType]
     * @param isDirectSwitch 是否是直接切换
     * @param isCheckMode 是否检查状态
     */
    fun switchScene(
        requestCallback: RequestCallback,
        scene: Int,
        strategyType: Int,
        position: Int,
        isDirectSwitch: Boolean? = false,
        isCheckMode: Boolean? = false
    )

    /**
     * 进入/退出场景模式
     * @param position @see [PosType]
     * @param scene @see [SceneMode]
     * @param deviceId 设备ID，默认-1
     */
    fun switchScene(
        requestCallback: RequestCallback,
        scene: Int,
        strategyType: Int,
        position: Int,
        isDirectSwitch: Boolean? = false,
        isCheckMode: Boolean? = false,
        deviceId: Int = -1
    )

    /**
     * This default body also does nothing. With only the first four arguments, this overload and
     * the two above it all apply, because every later parameter has a default. Use named arguments
     * to pick one.
     */
    fun switchScene(
        requestCallback: RequestCallback,
        scene: Int,
        strategyType: Int,
        position: Int,
        attributeMap: Map<String, String>? = null,
        parkTime: Float? = null
    ) {}

    /**
     * 屏幕关闭
     * @param position @see [ScreenOffPosition]
     */
    fun switchScreenOff(requestCallback: RequestCallback, position: Int)

    /**
     * 是否在指定的场景模式下
     * @return 在指定场景模式下，返回true；不在，返回false；失败，返回null
     */
    fun isInMode(mode: Int, position: Int = 0): Boolean?

    /**
     * 是否可以进入[SceneMode]场景模式
     * @param mode 需要进入的[SceneMode]
     * @param position @see [PosType]
     * @return 可以进入，返回true；不能进入，返回false；失败，返回null
     */
    fun isModeEnabled(mode: Int, position: Int = 0): Boolean?

    /**
     * 获取当前驾驶场景模式
     * @return [SceneMode]，获取失败返回null
     */
    fun getCurrentMode(): Int?

    /**
     * 获取指定场景模式下的位置信息
     * @return @see [PosType]
     */
    fun getModePosition(mode: Int): Int?

    /**
     * 是否可以进入座舱影院模式
     * @see [SceneModeEnableType]
     */
    fun isTheaterModeEnabled(position: Int): Boolean?

    /**
     * 是否在座舱影院模式
     * @see [PosType]
     */
    fun isInTheaterMode(position: Int): Boolean?

    fun registerSceneModeObserver(requestCallback: RequestCallback)

    /**
     *  注册场景状态监听
     *  @param scene 场景
     *  @param observerType 监听类型
     */
    fun registerSceneObserver(requestCallback: RequestCallback, scene: Int, observerType: Int)

    /**
     * Removes by requestToken, not by the RequestCallback passed to registerSceneModeObserver.
     */
    fun unregisterSceneModeObserver(requestToken: String)

    /**
     * Removes observers added by registerSceneObserver, also by requestToken.
     */
    fun unregisterSceneObserver(requestToken: String)

    /**
     * 获取场景模式启用状态
     * @param mode @see [SceneMode]
     * @return [SceneModeEnableType]
     */
    fun getModeEnabledType(mode: Int): Int?

    /**
     * 是否在休息模式
     * @param position  位置
     */
    fun isInRestMode(position: Int): Boolean?

    /**
     * 是否可以进入休息模式
     */
    fun isRestModeEnabled(position: Int): Boolean?

    /**
     * 获取休息场景模式
     */
    fun getRestMode(): Int?

    /**
     * 是否在洗车模式
     * @return 在洗车模式下，返回true；不在，返回false；失败，返回null
     */
    fun isInWashMode(position: Int): Boolean?

    /**
     * 是否可以进入洗车模式
     * @return 是否可以进入洗车模式
     */
    fun isWashModeEnabled(position: Int): Boolean?

    /**
     * 获取洗车场景模式
     * @return 洗车场景模式
     */
    fun getWashMode(): Int?

    /**
     * 获取座舱影院场景模式
     * @return [SceneMode]
     */
    fun getTheaterMode(): Int?

    fun removeHmi()

    /**
     * 获取游戏模式启用状态
     * @return 游戏模式启用状态
     */
    fun isGameModeEnabled(position: Int): Boolean?

    /**
     * 是否在游戏模式
     * @return 在游戏模式下，返回true；不在，返回false；失败，返回null
     */
    fun isInGameMode(position: Int): Boolean?

    /**
     * 获取游戏场景模式
     * @return [SceneMode]
     */
    fun getGameMode(): Int?

    /**
     * 是否处于驻车舒适模式
     */
    fun isInParkComfortMode(): Boolean?

    /**
     * 是否可以进入驻车舒适模式
     */
    fun isParkComfortModeEnabled(): Boolean?

    /**
     * 设置驻车舒适模式时间
     * @param time 将要设置的时间
     */
    fun setParkComfortTime(time: Float)

    /**
     * 获取驻车舒适模式时间
     */
    fun getParkComfortTime(): Float?

    /**
     * 是否处于宠物模式
     */
    fun isInPetMode(): Boolean?

    /**
     * 是否可以进入宠物模式
     */
    fun isPetModeEnabled(): Boolean?
}
