/*
 * Tracks live activities through the application's lifecycle callbacks, which the constructor
 * registers. Created activities are appended to a list and removed when destroyed, and the most
 * recently resumed one is held weakly. The class of the first activity ever created is remembered
 * as the root, and popToRoot relaunches that class from the current activity.
 */
package com.dalvebex.cube.cubebridge.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理
 *
 */

public class CKActivityManager implements Application.ActivityLifecycleCallbacks{

    /**
     * Kept in creation order, so index 0 is the oldest activity still alive. Entries are strong
     * references until onActivityDestroyed removes them.
     */
    private List<Activity> activityStack = new ArrayList<>();
    private WeakReference<Activity> mCurrentActivity;
    private Class<? extends Activity> rootClass;

    public CKActivityManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Matches on hashCode, so the id must be an activity's hashCode. Returns null when no tracked
     * activity matches.
     */
    public Activity findActivityWithID(int id) {
        for (Activity activity : activityStack) {
            if (activity.hashCode() == id) {
                return activity;
            }
        }

        return null;
    }

    public WeakReference<Activity> getCurrentActivity() {
        return mCurrentActivity;
    }
    /**
     * Falls back to the last resumed activity only when the list is empty, and returns null if
     * that one is gone as well.
     */
    public Activity getRootActivity(){
        if(activityStack != null && activityStack.size()>0){
            return activityStack.get(0);
        }
        if( mCurrentActivity != null && mCurrentActivity.get() != null){
            return mCurrentActivity.get();
        }
        return null;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set once, from the first activity created, and not cleared when that activity is
        // destroyed.
        if(rootClass == null){
            rootClass = activity.getClass();
        }
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Held weakly so that this field alone does not keep a finished activity in memory.
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    public void popToRoot(){
        if(rootClass != null){
            Intent intent = new Intent(ContextHolder.getApplicationContext(),rootClass);
            // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing root
            // instance and hands this intent to that instance instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // If there is no current activity, or it has been collected, nothing is started and
            // nothing is logged.
            if(mCurrentActivity != null && mCurrentActivity.get() != null){
                mCurrentActivity.get().startActivity(intent);
            }
        }else{
            CKLogUtil.e("CKActivityManager","popToRoot no rootClass!");
        }
    }
}
