/*
 * Builds a page view for the fragment from the CKApp held by the hosting RubikAppActivity, sized
 * to the full display, and forwards pause, resume and destroy to that view. onCreateView must run
 * first, because every other callback uses the cubeView it assigns. On view teardown the JS side
 * is told "beforeDestroy" with the page name and instance id before the view itself is destroyed.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.api.CKApp;
import com.dalvebex.cube.cubecore.api.CKView;

public class RubikAppFragment extends Fragment{

    private String pageId; //page fragment 对应的  页面名称 pageId 的唯一标识
    private CKApp wrapperApp; //对应当前业务页面的 ckapp 对象，也就是业务传递过来需要操作的 ckapp对象
    private CKView cubeView; //对应当前 Fragment 的 CKView

    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs arguments carrying "pageId", and a host that is a RubikAppActivity; any other host
        // fails at the cast.
        pageId = this.getArguments().getString("pageId");
        wrapperApp = ((RubikAppActivity)getActivity()).getApp();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Bundle params = new Bundle();

        // The page gets the display's full pixel width and height and an empty params bundle; load
        // runs before onCreate.
        cubeView = wrapperApp.createPage(getActivity(), pageId, width, height, params);
        cubeView.load();
        cubeView.onCreate();

        return cubeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The payload is built before cubeView.onDestroy and the nulling below, because the
        // instance id is read from the live view.
        JSONObject data = new JSONObject();
        data.fluentPut("pageName", pageId);
        data.fluentPut("instanceId", cubeView.getPageInstanceId());

        wrapperApp.callJsBridge("beforeDestroy", data);
        cubeView.onDestroy();
        cubeView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        cubeView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cubeView.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
