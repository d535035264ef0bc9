/*
 * Supplies ViewPager pages by rendering each one through CKScene.renderContainer and recycling
 * detached page views. destroyItem removes a page and pushes it onto a cache. instantiateItem pops
 * a view from that cache or creates a CKBaseItem, renders it for the position and attaches it.
 * Every render call passes the current wrapperId and nodeId, which are set through setScenePtr and
 * setParentNodeId.
 */
package com.dalvebex.cube.cubecore.component.slider;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dalvebex.cube.cubecore.jni.CKScene;

import java.util.LinkedList;

class CKViewPagerAdapter extends PagerAdapter {
    /**
     * push and pop both work at the head of the list, so the page destroyed most recently is the
     * first one reused.
     */
    private LinkedList<View> mViewCache = new LinkedList<View>();

    public int dataSize;
    public String nodeId;
    public String wrapperId;

    boolean infinite;

    public CKViewPagerAdapter(){
        super();
    }

    public int getRealCount() {
        return dataSize;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mViewCache.push(view);
    }

    @Override
    public int getCount() {
        // Returns the same value as getRealCount; the pager sees exactly dataSize pages and no
        // extra ones.
        return dataSize;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged destroy and re-instantiate every live
        // page, and those destroyed views refill mViewCache.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            View convertView = null;
            if (mViewCache.size() > 0) {
                convertView = mViewCache.pop();
            }
            // A newly created view is rendered with reuse id 0, while a recycled view passes its
            // own view id instead.
            long reuseId = 0;
            if (convertView == null) {
                convertView = new CKBaseItem(container.getContext());
                reuseId = 0;
            } else {
                reuseId = convertView.getId();
            }
            CKScene.renderContainer(convertView, wrapperId, nodeId, reuseId, 0,position,true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            // Each page fills the container and is centered in it.
            container.addView(convertView, layoutParams);
            return convertView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Renders an already attached page again at the given position, passing its view id as the
     * reuse id; objects that are not ViewGroups are ignored.
     */
    public void reRenderView(Object object, int position) {
        if (object instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) object;
            CKScene.renderContainer(view, wrapperId, nodeId, view.getId(), 0,position,true);
        }
    }

    public void setParentNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setScenePtr(String scenePtr) {
        this.wrapperId = scenePtr;
    }
}
