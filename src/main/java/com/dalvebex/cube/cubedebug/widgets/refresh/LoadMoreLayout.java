/*
 * Footer view that shows the load-more status as a text label and an icon inflated from
 * cb_load_more_layout. Callers drive it only through setCurrentState with one of the State codes
 * and read the last code back with getCurrentState. A new footer has both children gone and state
 * 0, which matches no State code.
 */
package com.dalvebex.cube.cubedebug.widgets.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.cube.cubedebug.R;

public class LoadMoreLayout extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;

    /**
     * Last code passed to setCurrentState; RefreshRecyclerView reads it to decide whether another
     * load may start.
     */
    private int mCurrentState;

    public LoadMoreLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates into this view itself, so the label and icon found below are direct children
        // laid out by this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.cb_load_more_layout, LoadMoreLayout.this);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#999999"));

        mTextView = (TextView) findViewById(R.id.cb_load_more_txt);
        mImageView = (ImageView) findViewById(R.id.cb_load_more_icon);

        mTextView.setVisibility(GONE);
        mImageView.setVisibility(GONE);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Stores the code before touching the views, so getCurrentState reflects it even for codes the
     * switch does not handle, which leave the views unchanged.
     */
    public void setCurrentState(int currentState) {
        mCurrentState = currentState;

        // Stops any animation the icon is showing before it is replaced or hidden, so the loading
        // spinner does not keep running after leaving STATE_LOADING.
        Drawable drawable = mImageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }

        switch (currentState) {
            case State.STATE_READY_TO_LOAD: {
                setVisibility(View.VISIBLE);
                mTextView.setText("上拉加载更多");
                mImageView.setImageResource(android.R.drawable.arrow_up_float);
                mTextView.setVisibility(VISIBLE);
                mImageView.setVisibility(VISIBLE);
                break;
            }

            case State.STATE_LOADING: {
                setVisibility(View.VISIBLE);
                mTextView.setText("加载中...");
                mImageView.setImageResource(android.R.drawable.progress_indeterminate_horizontal);
                ((AnimationDrawable)mImageView.getDrawable()).start();
                mTextView.setVisibility(VISIBLE);
                mImageView.setVisibility(VISIBLE);
                break;
            }

            case State.STATE_ALL_LOAD_FINISH: {
                setVisibility(View.VISIBLE);
                mTextView.setText("么有了>_<");
                // Clears the icon so only the end-of-list text shows.
                mImageView.setImageBitmap(null);
                mTextView.setVisibility(VISIBLE);
                mImageView.setVisibility(VISIBLE);
                break;
            }

            case State.STATE_FAILED: {
                setVisibility(View.VISIBLE);
                mTextView.setText("加载失败");
                mImageView.setImageResource(android.R.drawable.stat_notify_error);
                mTextView.setVisibility(VISIBLE);
                mImageView.setVisibility(VISIBLE);
                break;
            }

            case State.STATE_DEFAULT: {
                // Hides the whole footer; the text is reset for its next appearance, but the icon
                // keeps its previous image.
                setVisibility(GONE);
                mTextView.setText("上拉加载更多");
                break;
            }
        }
    }

    /**
     * Codes accepted by setCurrentState; RefreshRecyclerView moves between them as loads start,
     * fail and finish.
     */
    public interface State {

        int STATE_DEFAULT = 1;//正常状态

        int STATE_READY_TO_LOAD = 2;//准备加载更多

        int STATE_LOADING = 3;//正在加载中更多

        int STATE_ALL_LOAD_FINISH = 4;//所有都加载完毕

        int STATE_FAILED = 5;//加载失败
    }

}
