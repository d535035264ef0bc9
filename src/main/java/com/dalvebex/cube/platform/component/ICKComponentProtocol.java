package com.dalvebex.cube.platform.component;

import android.view.View;

import java.util.Map;

/** A native component the engine creates for a template node. */
public interface ICKComponentProtocol {
    View createView(Map<String, Object> data, View oldView, int dx, int dy);

    void updateComponentData(Map<String, Object> data);

    float[] sizeOfView(Object views, Map<String, String> params, Map<String, Object> constraintSize, int mfWidth, int mfHeight);

    boolean canReuse();

    void reset();

    void destroy();

    boolean onActivityBack();

    void onActivityCreate();

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();
}
