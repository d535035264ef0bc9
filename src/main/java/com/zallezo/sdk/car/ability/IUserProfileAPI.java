/*
 * Declares seat-memory operations addressed by a seatId and, for most calls, a memoryId: switch,
 * recover, save, name and mark a default slot, and read the current and default slot ids. Support
 * is queried per seat through getSupportSeatState. saveSeatMemoryName takes the name between
 * seatId and memoryId, unlike the other two-id calls.
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

@KeepSDK
public interface IUserProfileAPI {

    boolean registerSeatPreferenceValidityObserver(IFunctionIntValueObserver observer);

    boolean unRegisterSeatPreferenceValidityObserver(IFunctionIntValueObserver observer);

    /**
     * 切换座椅到指定记忆位置
     */
    boolean switchSeatMemory(int seatId, int memoryId);

    /**
     * 获取当前座椅已使用记忆位置
     */
    int getCurrentSeatMemoryId(int seatId);

    /**
     * recover 指定座椅记忆位置
     */
    boolean recoverSeatMemory(int seatId, int memoryId);

    /**
     * 保存当前座椅位置到指定记忆位置
     */
    boolean saveSeatMemory(int seatId, int memoryId);

    /**
     * 设置指定座椅记忆位置为默认位置
     */
    boolean setDefaultSeatMemory(int seatId, int memoryId);

    /**
     * 获取默认座椅记忆位置
     */
    int getDefaultSeatMemoryId(int seatId);

    /**
     * 获取指定座椅记忆位置名称
     */
    String getSeatMemoryName(int seatId, int memoryId);

    /**
     * 保存当前座椅位置到指定记忆位置,并设置记忆位置名称
     */
    boolean saveSeatMemoryName(int seatId,String memoryName,int memoryId);

    boolean registerCurrentSeatMemoryIdObserver(IFunctionIntValueObserver observer);

    boolean unRegisterCurrentSeatMemoryIdObserver(IFunctionIntValueObserver observer);

    /**
     * These name-change observer methods omit the Observer suffix used by the other pairs.
     */
    boolean registerSeatMemoryNameChange(IFunctionIntValueObserver observer);

    boolean unRegisterSeatMemoryNameChange(IFunctionIntValueObserver observer);

    /**
     * 获取座椅记忆功能的支持状态
     */
    FunctionState getSupportSeatState(int seatId);
}
