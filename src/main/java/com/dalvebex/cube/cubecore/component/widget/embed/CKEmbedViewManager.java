/*
 * Keeps a process-wide registry from embed type names to class names, builds embed views from it
 * by reflection through a public no-argument constructor, and records which container hosts each
 * embed view. registerEmbedView must have been called for a type before createEmbedView can
 * succeed for it. Creation failures are reported through a caller-owned ErrorReasonReturn rather
 * than by throwing.
 */
package com.dalvebex.cube.cubecore.component.widget.embed;

import android.content.Context;

import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.component.embed.ICKEmbedViewProtocol;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 自定义embed view 的管理器
 */
public class CKEmbedViewManager {
    static private CKEmbedViewManager sInstance = new CKEmbedViewManager();
    private CKEmbedViewManager() { }

    public enum ErrorReason {
        kNone,
        kHasInnerComponent,           // 自定义了默认组件的类型
        kComponentTypeNotFound,       // 未注册组件type类型
        kComponentClsNotFound,        // java class未找到
        kTypeEmpty                    // type为空
    }

    /**
     * Mutable holder used as an out-parameter, so a caller can read why createEmbedView returned
     * null.
     */
    public static class ErrorReasonReturn {
        public ErrorReason reason() {
            return mReason;
        }
        public void setReason(ErrorReason reason) {
            mReason = reason;
        }

        private ErrorReason mReason = ErrorReason.kNone;
    }

    public static CKEmbedViewManager getInstance() {
        return sInstance;
    }

    /**
     * Maps type to class name; registering the same type again replaces the earlier class name.
     */
    private Map<String, String> mEmbedViews = new HashMap<>();
    /**
     * WeakReference keys compare by identity, so buildRelation replaces entries for the same view and
     * lookups must scan.
     */
    private Map<WeakReference<ICKEmbedViewProtocol>, WeakReference<ICKComponentProtocol>> mEmbedViewHolderMap = new HashMap<>();

    public ICKEmbedViewProtocol createEmbedView(Context context, final String type, ErrorReasonReturn errorRet) {
        // An unregistered type sets kComponentTypeNotFound and returns before any reflection
        // happens.
        if (!mEmbedViews.containsKey(type)) {
            errorRet.setReason(ErrorReason.kComponentTypeNotFound);
            return null;
        }

        String clsName = mEmbedViews.get(type);

        // Any failure here, whether in the class lookup, a missing public no-argument constructor,
        // instantiation or the cast, is reported as kComponentClsNotFound and logged.
        try {
            Class<?> cls = CKClassUtils.getClass(clsName, ContextHolder.getApplicationContext());
            Constructor<?> con = cls.getConstructor();
            return (ICKEmbedViewProtocol)con.newInstance();
        } catch (Exception e) {
            errorRet.setReason(ErrorReason.kComponentClsNotFound);
            CKLogUtil.e("create Embed View fail, type: " + type, e);
            return null;
        }
    }

    public void registerEmbedView(String clsName, String type) {
        // The arguments arrive as class name then type, but the map is keyed by type.
        mEmbedViews.put(type, clsName);
    }

    public void buildRelation(WeakReference<ICKEmbedViewProtocol> embedView, WeakReference<ICKComponentProtocol> holderView) {
        ICKEmbedViewProtocol view = embedView.get();
        // Before adding, drops every entry whose embed view has been collected or is the same
        // instance, so each live embed view has at most one holder.
        Iterator<WeakReference<ICKEmbedViewProtocol>> it = mEmbedViewHolderMap.keySet().iterator();
        while (it.hasNext()) {
            ICKEmbedViewProtocol old = it.next().get();
            if (old == null || old == view) {
                it.remove();
            }
        }
        mEmbedViewHolderMap.put(embedView, holderView);
    }

    public WeakReference<ICKComponentProtocol> findHolderView(ICKEmbedViewProtocol protocol) {
        for (Map.Entry<WeakReference<ICKEmbedViewProtocol>, WeakReference<ICKComponentProtocol>> entry : mEmbedViewHolderMap.entrySet()) {
            // Matches by instance identity; with no match the method returns a reference holding
            // null, never null itself.
            if (entry.getKey().get() == protocol) {
                return entry.getValue();
            }
        }

        return new WeakReference<>(null);
    }
}
