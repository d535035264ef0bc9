/*
 * Base class for card widgets. It seals CKBaseComponent's entry points as final methods and
 * forwards them to abstract hooks. createView either builds a new view or reuses the one passed
 * in, updateComponentData goes to onUpdateData, and reset goes to onRecycleAndCached. destroy runs
 * the base cleanup and then onDestroy. The lifecycle and activity callbacks are final
 * pass-throughs to the base, so subclasses cannot override them.
 */
package com.dalvebex.cube.antcrystal.widget;

import android.content.Context;
import android.view.View;

import com.dalvebex.cube.platform.component.CKBaseComponent;
import com.dalvebex.cube.platform.component.ICKComponentProtocolExt;

import java.util.Map;

public abstract class CCardWidgetInner extends CKBaseComponent {

    public CCardWidgetInner(Context activityContext) {
        super(activityContext);
    }

    public final Context getContext() {
        return super.getContext();
    }

    public final View createView(Map<String, Object> params, View convertedView, int tag, int index) {
        // A null convertedView means there is nothing to recycle, so onCreateView builds a view.
        // Otherwise onReuse rebinds the given view, which is returned unchanged.
        if(convertedView == null){
            return onCreateView(params, tag, index);
        }
        onReuse(params, tag, index);
        return convertedView;
    }

    public final void updateComponentData(Map<String, Object> params) {
        onUpdateData(params);
    }

    public final void reset() {
        onRecycleAndCached();
    }

    public final float[] sizeOfView(Object nodeId, Map<String, String> meta, Map<String, Object> params, int tag, int index) {
        // Always returns an empty array, and because the method is final no subclass can report a
        // size through it.
        return new float[0];
    }

    public abstract boolean canReuse();

    public abstract void onReuse(Map<String, Object> params, int tag, int index);

    public abstract void onDestroy();

    public abstract void onRecycleAndCached();

    public abstract View onCreateView(Map<String, Object> params, int tag, int index);

    public abstract void onUpdateData(Map<String, Object> params);

    public final void destroy(){
        // Base cleanup runs first, then the subclass's onDestroy hook.
        super.destroy();
        onDestroy();
    }

    @Deprecated
    public final boolean onActivityBack() {
        return super.onActivityBack();
    }

    @Deprecated
    public final void onActivityCreate() {
        super.onActivityCreate();
    }

    @Deprecated
    public final void onActivityResume() {
        super.onActivityResume();
    }

    @Deprecated
    public final void onActivityPause() {
        super.onActivityPause();
    }

    @Deprecated
    public final void onActivityDestroy() {
        super.onActivityDestroy();
    }

    public final void onSceneLifeCycleChanged(ICKComponentProtocolExt.SceneLifecycle lifecycle){
        super.onSceneLifeCycleChanged(lifecycle);
    }

    @Deprecated
    public final void onActivityStart() {
        super.onActivityStart();
    }

    @Deprecated
    public final void onActivityStop() {
        super.onActivityStop();
    }
}
