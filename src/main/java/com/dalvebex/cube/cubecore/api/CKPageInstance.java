/*
 * Represents one rendered page. It stores the page's ids and template details, tracks the
 * Java-side components created for it, and forwards per-page work to native methods keyed by the
 * instance id. Its lifecycle ties it to the CKPageInstanceManger registry: onCreate registers it
 * under its current id, onDestroy unregisters it and tears down every tracked component, and
 * onReuse does both around a change of id. The context and the UI change listener are held weakly,
 * so reads of them may yield null once the referents are collected.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;

import com.dalvebex.cube.cubecore.component.widget.canvas.CKCanvasPageWatcher;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CKPageInstance {
    private String instanceId;
    private String appInstanceId;
    private String outterCardUid;
    private String bizCode;

    private String templateId;
    private String bundleUrl;
    private boolean supportJs;

    private boolean useMemStrategy;

    private Map<String, Object> extOption;

    private String extraAppTag;

    private String name;
    private String version;

    /**
     * Keyed by each component's hashCode, so two components with equal hash codes replace one
     * another. Add and release must pass the same object for the key to match.
     */
    private Map<Integer, ICKComponentProtocol> components = Collections.synchronizedMap(new HashMap<Integer, ICKComponentProtocol>());

    /**
     * Weak, so this page never keeps the listener alive. Null means no listener was set or it was
     * cleared.
     */
    private WeakReference<UIContentChangeListener> uiChangeListener;

    /**
     * Becomes null after setContext(null). Otherwise it may still return null once the context is
     * collected.
     */
    private WeakReference<Context> weakContext;

    public CKPageInstance(Context context, String id) {
        weakContext = new WeakReference<>(context);
        this.instanceId = id;
        this.uiChangeListener = null;
        useMemStrategy = false;
    }

    /**
     * The caller must keep its own strong reference to the listener, or callbacks silently stop
     * once it is collected. Passing null clears the listener.
     */
    public void setUIChangeListener(UIContentChangeListener listener) {
        if (listener != null) {
            this.uiChangeListener = new WeakReference<>(listener);
        } else {
            this.uiChangeListener = null;
        }
    }

    public String getOutterCardUid() {
        return outterCardUid;
    }

    public void setOutterCardUid(String outterCardUid) {
        this.outterCardUid = outterCardUid;
    }

    public Map<String, Object> getExtOption() {
        return extOption;
    }

    public void setExtOption(Map<String, Object> extOption) {
        this.extOption = extOption;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public boolean isSupportJs() {
        return supportJs;
    }

    public void setSupportJs(boolean supportJs) {
        this.supportJs = supportJs;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getExtraAppTag() {
        return extraAppTag;
    }

    public void setExtraAppTag(String extraAppTag) {
        this.extraAppTag = extraAppTag;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void setTemplateName(String name) {
        this.name = name;
    }

    public String getTemplateName() {
        return this.name;
    }

    public void setTemplateVersion(String version) {
        this.version = version;
    }

    public String getTemplateVersion() {
        return this.version;
    }

    public void setUseMemStrategy(boolean use) {
        this.useMemStrategy = use;
    }

    public boolean isUseMemStrategy() {
        return useMemStrategy;
    }

    /**
     * Returns null if the context was cleared with setContext(null) or has been garbage-collected.
     */
    public Context getContext() {
        Context context = null;
        if (weakContext != null) {
            context = weakContext.get();
        }
        return context;
    }

    public void setContext(Context context) {
        if (context != null) {
            weakContext = new WeakReference<>(context);
        } else {
            weakContext = null;
        }
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    /**
     * Native entry points take the instance id explicitly. The public wrappers below always pass
     * the current instanceId.
     */
    private static native ICKComponentProtocol getComponent(String instanceId, String componentId);

    private static native Map<String, Object> getComponentRect(String instanceId, String componentId);

    private static native void invalidate(String instanceId);

    private static native void nativeUpdateFontFace(String instanceId, String fontFamily, String localPath);

    /**
     * Because the current id is read at call time, after onReuse these calls address the new
     * native instance.
     */
    public ICKComponentProtocol getComponent(String componentId) {
        return getComponent(instanceId, componentId);
    }

    public Map<String, Object> getComponentRect(String componentId) {
        return getComponentRect(instanceId, componentId);
    }

    public void invalidate() {
        invalidate(this.instanceId);
    }

    public void onCreate() {
        CKPageInstanceManger.getInstance().registerInstance(this);
    }

    /**
     * Unregistration comes first, under the current id. Each component then gets onActivityDestroy
     * before destroy, the map is emptied, and the canvas watcher is told using the same id.
     */
    public void onDestroy() {
        CKLogUtil.i("CKPageInstance", "onDestroy  sceneId:" + getInstanceId() + "  appId:" + getAppInstanceId() + " size:" + components.size());
        CKPageInstanceManger.getInstance().unregisterInstance(this);
        for (ICKComponentProtocol component : this.components.values()) {
            component.onActivityDestroy();
            component.destroy();
        }
        this.components.clear();
        CKCanvasPageWatcher.pageDestoryed(instanceId);
    }

    /**
     * Destroys the component before removing it by its hashCode. Null is ignored.
     */
    public void releaseComponents(ICKComponentProtocol component) {
        if (component != null) {
            component.destroy();
            this.components.remove(component.hashCode());
        }
    }

    public void addComponents(ICKComponentProtocol component) {
        if (component != null) {
            this.components.put(component.hashCode(), component);
        }
    }

    /**
     * onDestroy must run while instanceId still holds the old value, so the manager drops the old
     * key. Only then is the id swapped and the page registered under the new one. The component
     * map is empty afterwards.
     */
    public void onReuse(String newInstanceId) {
        CKLogUtil.i("CKPageInstance", "onReuse instanceId:" + newInstanceId + " old:" + instanceId);
        onDestroy();
        this.instanceId = newInstanceId;
        CKPageInstanceManger.getInstance().registerInstance(this);
    }

    /**
     * Forwarded only if a listener was set and has not been collected; otherwise the call is
     * dropped.
     */
    public void onPreUpdateUI(String id, int state, int layoutType) {
        if (uiChangeListener != null) {
            UIContentChangeListener listener = uiChangeListener.get();
            if (listener != null) {
                listener.onPreUpdateUI(id, state, layoutType);
            }
        }
    }

    public void updateFontFace(String fontFamily, String localPath) {
        nativeUpdateFontFace(this.instanceId, fontFamily, localPath);
    }

    public interface UIContentChangeListener {
        public void onPreUpdateUI(String id, int state, int layoutType);
    }

}
