package com.zallezo.sdk.mediacenter.ability;

import android.os.RemoteException;

import com.jallatec.eas.sdk.vr.music.MusicIntentListener;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * VR 语音控制接口定义
 *
 */
@KeepSDK
@SuppressWarnings("unused")
@ProtobufClass
public interface IZallezoVrMusicCtrlAPI {

    /**
     * 声明识别的语音控制能力
     *
     * @param intents 要声明的语音控制意图
     * @param musicIntentListener instance where the Method should implement method
     *         {@link MusicIntentListener#onReceivedVrIntent(Bundle)}
     * @return true - 注册成功 false - 注册失败
     */
    boolean declareMusicCtrlCapability(int[] intents, MusicIntentListener musicIntentListener);

    /**
     * 取消声明语音控制
     *
     * @param musicIntentListener instance where the Method should implement method
     *         {@link MusicIntentListener#onReceivedVrIntent(Bundle)}
     * @return true - 注销成功 false - 注销失败
     * @throws RemoteException
     */
    boolean cancelMusicCtrlCapabilityDeclaration(MusicIntentListener musicIntentListener) throws RemoteException;

    /**
     * 声明vr控制优先级
     *
     * @param packageName packageName
     * @param priority priority
     * @param listener listener
     */
    void declareVrCtrlPriority(String packageName, int priority, MusicIntentListener listener);
}
