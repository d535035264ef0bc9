/*
 * Builds one tab item from an inflated layout: a text label and an icon inside a wrapper, with a
 * badge bound to that wrapper at its top end. setProperty stores the normal and selected text
 * colors and loads the two icon bitmaps asynchronously. setSelected switches color and bitmap
 * together from these fields. A bitmap that arrives later is shown only if the tab is still in the
 * matching state, so loading and selection can happen in either order.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.cube.cubecore.R;
import com.dalvebex.cube.cubecore.component.widget.badge.CKBadge;
import com.dalvebex.cube.cubecore.component.widget.badge.CKQBadgeView;
import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.dalvebex.cube.platform.util.CKBitmapUtil;

public class CKTabBar extends LinearLayout {

    /**
     * Found in the inflated cb_tab_bar layout by init, which every constructor runs before any
     * setter can use them.
     */
    TextView textView;
    ImageView imageView;
    LinearLayout wrapperLayout;
    CKQBadgeView badgeView;

    /**
     * Filled by the image callbacks and null until loaded, so calling setSelected before loading
     * sets a null bitmap.
     */
    Bitmap normalBitmap;
    Bitmap selectedBitmap;
    int normalTextColor;
    int selectedTextColor;
    /**
     * Read by the posted callbacks to decide whether a newly loaded bitmap matches the current
     * state.
     */
    boolean isSelected = false;

    public CKTabBar(Context context) {
        super(context);
        init(context);
    }

    public CKTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CKTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cb_tab_bar, this, true);

        wrapperLayout = findViewById(R.id.cb_wrapper);
        textView = wrapperLayout.findViewById(R.id.cb_textcontent);
        imageView = wrapperLayout.findViewById(R.id.cb_imagecontent);

        // The badge is bound to the wrapper, and its gravity places it at the wrapper's top end.
        badgeView = new CKQBadgeView(context);
        badgeView.bindTarget(wrapperLayout);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        badgeView.setBadgeTextSize(20, false);
        badgeView.setBadgePadding(6, true);

        // Drag state changes are received and ignored.
        badgeView.setOnDragStateChangedListener(new CKBadge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, CKBadge badge, View targetView) {
            }
        });
    }

    public void setBadgeText(String text) {
        // Empty text and the number 0 both hide the badge. Any other text is shown as given.
        if (TextUtils.isEmpty(text)) {
            badgeView.hide(false);
        } else if (text.matches("[+-]?0+")) {
            badgeView.hide(false);
        } else {
            badgeView.setBadgeText(text);
        }
    }

    public void setIconSize(float width) {
        // The same value sets both sides, so the icon is square. The float is truncated, e.g. 24.9
        // becomes 24.
        imageView.getLayoutParams().width = (int) width;
        imageView.getLayoutParams().height = (int) width;
    }

    public void setProperty(int normalTextColor, int selectedTextColor, String normalImage, String selectedImage) {

        // The new colors take effect on the next setSelected; the current text color is not
        // changed here.
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;

        // Posting to imageView applies the bitmap on its UI thread. The selection check runs when
        // the runnable executes, so a tab selected in between keeps its selected icon.
        CKBitmapUtil.fetch(normalImage, new ICKImageHandler.LoadImageListener() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                normalBitmap = bitmap;
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isSelected) {
                            imageView.setImageBitmap(normalBitmap);
                        }
                    }
                });
            }

            // On failure the previous bitmap stays in the field and on screen.
            @Override
            public void onBitmapFailed(Exception e) {
            }
        });

        CKBitmapUtil.fetch(selectedImage, new ICKImageHandler.LoadImageListener() {
            @Override
            public void onBitmapLoaded(final Bitmap res) {
                selectedBitmap = res;
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSelected) {
                            imageView.setImageBitmap(selectedBitmap);
                        }
                    }
                });
            }

            @Override
            public void onBitmapFailed(Exception e) {

            }
        });
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        if (selected) {
            textView.setTextColor(selectedTextColor);
            imageView.setImageBitmap(selectedBitmap);
        } else {
            textView.setTextColor(normalTextColor);
            imageView.setImageBitmap(normalBitmap);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }
}
