/*
 * Concrete PolicyAPI that creates each sub-capability implementation on first request and keeps it
 * in a volatile field. Getters use double-checked locking on this instance, so racing threads
 * build at most one object each. init wraps a ready callback that, once the service connects,
 * replays VR observer registrations through the VR impl's callbackManager. This replay only
 * happens if getVrPolicy was called earlier, since vrPolicy stays null until then.
 */
package com.zallezo.sdk.policy.impl;

import android.content.Context;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.policy.AudioAttributesImpl;
import com.zallezo.sdk.policy.PolicyBase;
import com.zallezo.sdk.policy.PolicyLog;
import com.zallezo.sdk.policy.StoragePolicyImpl;
import com.zallezo.sdk.policy.VoiceAssistantPolicyImpl;
import com.zallezo.sdk.policy.VrPolicyImpl;
import com.zallezo.sdk.policy.ability.IAppPolicy;
import com.zallezo.sdk.policy.ability.IAudioAttributes;
import com.zallezo.sdk.policy.ability.IStoragePolicy;
import com.zallezo.sdk.policy.ability.IVoiceAssistantPolicy;
import com.zallezo.sdk.policy.ability.IVrPolicy;
import com.zallezo.sdk.policy.constant.RouterConstant;

/**
 * 策略服务各业务模块的SDK封装<br>
 * 各子模块能力在首次获取时创建<br>
 */
public final class PolicyProxy extends PolicyAPI {

  /**
   * PolicyAPI.get() hands out the instance this create() builds.
   */
  public static final Singleton<PolicyProxy> INSTANCE = new Singleton<PolicyProxy>() {

    @KeepName
    @Override
    public PolicyProxy create() {
      return new PolicyProxy();
    }
  };
  public volatile StoragePolicyImpl storagePolicy;
  public volatile VoiceAssistantPolicyImpl voiceAssistantPolicy;
  public volatile AudioAttributesImpl audioAttributes;
  public volatile AppPolicyImpl appPolicy;

  public volatile VrPolicyImpl vrPolicy;
  public volatile ApiReadyCallback readyCallback;

  @Override
  public final IAppPolicy getAppPolicy() {
    // The unlocked check is the fast path once the field is set; the second check inside the lock
    // stops two racing threads from both constructing.
    if (appPolicy == null) {
      synchronized (this) {
        if (appPolicy == null) {
          appPolicy = new AppPolicyImpl();
        }
      }
    }
    return appPolicy;
  }

  @Override
  public final IAudioAttributes getAudioAttributes() {
    if (audioAttributes == null) {
      synchronized (this) {
        if (audioAttributes == null) {
          audioAttributes = new AudioAttributesImpl();
        }
      }
    }
    return audioAttributes;
  }

  @Override
  public final String getServiceAlias() {
    return RouterConstant.SERVICE_NAME;
  }

  @Override
  public final IStoragePolicy getStoragePolicy() {
    if (storagePolicy == null) {
      synchronized (this) {
        if (storagePolicy == null) {
          storagePolicy = new StoragePolicyImpl();
        }
      }
    }
    return storagePolicy;
  }

  @Override
  public final IVoiceAssistantPolicy getVoiceAssistantPolicy() {
    if (voiceAssistantPolicy == null) {
      synchronized (this) {
        if (voiceAssistantPolicy == null) {
          voiceAssistantPolicy = new VoiceAssistantPolicyImpl();
        }
      }
    }
    return voiceAssistantPolicy;
  }

  @Override
  public final IVrPolicy getVrPolicy() {
    if (vrPolicy == null) {
      synchronized (this) {
        if (vrPolicy == null) {
          vrPolicy = new VrPolicyImpl();
        }
      }
    }

    return vrPolicy;
  }

    @Override
    public final void init(Context context,ApiReadyCallback readyCallback) throws IllegalStateException {

        // The wrapper is built and registered with super.init only on the first call; later calls
        // skip it.
        if (this.readyCallback == null) {
            this.readyCallback = new ApiReadyCallback() {
                @Override
                public final void onAPIReady(boolean state, String msg) {
                    if (vrPolicy != null) {
                        // VrPolicyImpl is used as a PolicyBase here, which gives access to its
                        // callbackManager.
                        PolicyBase policyBase = vrPolicy;
                        // re-register VR observers once the service is connected again
                        if (state) {
                            // A false state is only logged; nothing is replayed until a later
                            // true.
                            policyBase.callbackManager.recoverRegister();
                        }
                    }
                    String sb4 = "onApiReady-" +
                            state +
                            ",msg-" +
                            msg;
                    PolicyLog.info("PolicyProxy", sb4);
                }
            };
            super.init(context, this.readyCallback);
        }
        // The caller's own callback is passed to super.init on every call, after the wrapper on
        // the first call.
        super.init(context, readyCallback);
    }
}
