/*
 * Abstract base for components that keeps the Context passed at construction. It supplies empty
 * default bodies for the ICKComponentProtocolExt lifecycle and destroy callbacks, so a subclass
 * overrides only the callbacks it needs.
 */
package com.dalvebex.cube.platform.component;

import android.content.Context;

public abstract class CKBaseComponent implements ICKComponentProtocolExt {
    private Context mContext;

    /**
     * The context is kept as given, with no null check; getContext returns that same reference.
     */
    public CKBaseComponent(Context context) {
        mContext = context;
    }

    public Context getContext(){
        return mContext;
    }

    @Override
    @Deprecated
    public void onActivityCreate() {

    }

    @Override
    @Deprecated
    public void onActivityResume() {

    }

    @Override
    @Deprecated
    public boolean onActivityBack() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    @Override
    @Deprecated
    public void onActivityStart() {

    }

    @Override
    @Deprecated
    public void onActivityStop() {

    }

    @Override
    @Deprecated
    public void onActivityPause() {

    }

    @Override
    @Deprecated
    public void onActivityDestroy() {

    }

    @Override
    public void onSceneLifeCycleChanged(ICKComponentProtocolExt.SceneLifecycle lifecycle) {

    }

    @Override
    public void destroy() {
    }

}
