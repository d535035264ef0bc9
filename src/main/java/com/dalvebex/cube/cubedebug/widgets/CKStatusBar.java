/*
 * Builds a title bar whose controls come from an already inflated layout. `init()` must run before
 * any other method, because it looks up the views by ID and attaches the default click handlers;
 * until then the view fields are null. The button setters take a `type` argument: 1 means the left
 * back button (or the title text), 2 means the right exit button, and any other value does
 * nothing. When `setButtonID` has stored both a node ID and an instance ID for a side, a click on
 * that side fires an event through `CKContainerJNI`. Otherwise a back click finishes the hosting
 * `Activity`, and an exit click pops the activity stack to its root. While `isMainPage` is true,
 * the per-button setters return early and exit always pops to the root.
 */
package com.dalvebex.cube.cubedebug.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubecore.jni.CKContainerJNI;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.dalvebex.cube.platform.util.CKBitmapUtil;
import com.dalvebex.cube.platform.util.DisplayUtil;

public class CKStatusBar extends RelativeLayout{

    /**
     * Holds every control, and also carries the bar color: `getBackgroundColor` and
     * `setBackgroundColor` act on this child rather than on the bar itself.
     */
    RelativeLayout titleLayout;

    TextView titleView;

    ImageView backButton;

    Button exitButton;

    Button shareButton;

    LinearLayout rightWrapper;

    /**
     * An empty string means no ID is assigned. A click fires a JNI event only when both the node
     * ID and the instance ID for its side are non-empty.
     */
    String leftNodeID = "";
    String leftInstanceID = "";
    String rightNodeID = "";
    String rightInstanceID = "";
    public boolean isMainPage = false;


    public CKStatusBar(Context context) {
        super(context);
    }

    public CKStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CKStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Posts to the parent so that `getHitRect` reads the bounds after layout. It then grows those
     * bounds by the given pixel margins and installs the result as the parent's `TouchDelegate`,
     * which also re-enables the view.
     */
    private void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);

                // Example: a hit rect of left 0, top 40, right 48, bottom 88, called with top=20,
                // bottom=20, left=0, right=80, becomes left 0, top 20, right 128, bottom 108.
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Returns 0 when the background is missing or is not a plain color, which looks the same as a
     * transparent color.
     */
    public int getBackgroundColor() {
        Drawable drawable = titleLayout.getBackground();
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return 0;
    }

    public void init() {

        titleLayout = findViewById(R.id.cb_biaoti);

        titleView = titleLayout.findViewById(R.id.cb_text_title);

        rightWrapper = titleLayout.findViewById(R.id.cb_rightwrapper);

        backButton = titleLayout.findViewById(R.id.cb_button_backward);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty pair of left IDs hands the click to the container as "clickleftitem"
                // instead of closing the screen.
                if (!TextUtils.isEmpty(leftNodeID) && !TextUtils.isEmpty(leftInstanceID)) {
                    CKContainerJNI.fireEvent("clickleftitem", leftNodeID, leftInstanceID, null, null, false);
                } else {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            }
        });

        // The margins are raw pixels, not dp: 20 above, 20 below and 80 to the right of the back
        // button.
        expandViewTouchDelegate(backButton, 20, 20, 0, 80);

        exitButton = titleLayout.findViewById(R.id.cb_button_exit);

        exitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main page ignores any right-side IDs and always returns to the root.
                if (isMainPage) {
                    CBBridgeSdkManager.getInstance().getActivityManager().popToRoot();
                } else {
                    if (!TextUtils.isEmpty(rightNodeID) && !TextUtils.isEmpty(rightInstanceID)) {
                        CKContainerJNI.fireEvent("clickrightitem", rightNodeID, rightInstanceID, null, null, false);
                    } else {
                        CBBridgeSdkManager.getInstance().getActivityManager().popToRoot();
                    }
                }
            }
        });

        shareButton = titleLayout.findViewById(R.id.cb_button_share);

    }

    /**
     * Colors only the title layout, so calling this before `init()` throws a NullPointerException.
     */
    @Override
    public void setBackgroundColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    public void setButtionIcon(String imageRef, int type) {
        if (isMainPage) {
            return;
        }
        // An empty `imageRef` also removes the click listener set in `init()`, so making the
        // button visible again does not restore its default behavior unless `setClickListener` is
        // called.
        if (type == 1) {
            if (TextUtils.isEmpty(imageRef)) {
                backButton.setImageDrawable(null);
                backButton.setOnClickListener(null);
                backButton.setVisibility(View.INVISIBLE);
            } else {
                backButton.setVisibility(View.VISIBLE);
                // The bitmap arrives asynchronously and is applied on the UI thread. If loading
                // fails, the previous image stays.
                CKBitmapUtil.fetch(imageRef, new ICKImageHandler.LoadImageListener() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        backButton.post(new Runnable() {
                            @Override
                            public void run() {
                                backButton.setImageBitmap(bitmap);
                            }
                        });
                    }

                    @Override
                    public void onBitmapFailed(Exception e) {

                    }

                });
            }

        } else if (type == 2) {
            if (TextUtils.isEmpty(imageRef)) {
                exitButton.setBackground(null);
                exitButton.setOnClickListener(null);
                exitButton.setVisibility(View.INVISIBLE);
            } else {
                exitButton.setVisibility(View.VISIBLE);
                // Sizes the exit button as a 24×24 dp icon and hides the share button, so only the
                // fetched icon shows on the right.
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(DisplayUtil.dp2px(24), DisplayUtil.dp2px(24));
                exitButton.setLayoutParams(layoutParams);
                shareButton.setVisibility(View.INVISIBLE);
                CKBitmapUtil.fetch(imageRef, new ICKImageHandler.LoadImageListener() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        exitButton.post(new Runnable() {
                            @Override
                            public void run() {
                                exitButton.setBackground(new BitmapDrawable(bitmap));
                            }
                        });
                    }

                    @Override
                    public void onBitmapFailed(Exception e) {

                    }

                });

            }
        }
    }

    /**
     * For type 1 the string becomes the title text. For type 2 it turns the exit button into a
     * text button: its background is cleared and the share button is hidden.
     */
    public void setButtionTitle(String imageRef, int type) {
        if (isMainPage) {
            return;
        }
        if (type == 1) {
            titleView.setText(imageRef);
        } else if (type == 2) {
            exitButton.setVisibility(VISIBLE);
            shareButton.setVisibility(INVISIBLE);
            exitButton.setBackground(null);
            exitButton.setText(imageRef);
        }
    }

    public void setButtonHidden(boolean hidden, int type) {
        if (isMainPage) {
            return;
        }
        if (type == 1) {
            backButton.setVisibility(hidden ? GONE : VISIBLE);
        } else if (type == 2) {
            // Type 2 hides the whole right wrapper, share button included. `GONE` releases the
            // space that `INVISIBLE` would keep.
            rightWrapper.setVisibility(hidden ? GONE : VISIBLE);
        }
    }

    /**
     * The IDs are read at click time, so they can be set before or after `init()`.
     */
    public void setButtonID(String btn, String autoID, int type) {
        if (isMainPage) {
            return;
        }
        if (type == 1) {
            leftNodeID = btn;
            leftInstanceID = autoID;
        } else if (type == 2) {
            rightNodeID = btn;
            rightInstanceID = autoID;
        }
    }

    public void setButtonTitleColor(int color, int type) {
        if (isMainPage) {
            return;
        }
        if (type == 1) {
            titleView.setTextColor(color);
        } else if (type == 2) {
            exitButton.setVisibility(VISIBLE);
            exitButton.setTextColor(color);
        }
    }

    /**
     * Unlike the other setters, this is not blocked by `isMainPage`. It replaces the default
     * handler from `init()`, which turns off the JNI event, finish and root-pop behavior for that
     * button.
     */
    public void setClickListener(View.OnClickListener listener, int type) {
        if (type == 1) {
            backButton.setOnClickListener(listener);
        } else if (type == 2) {
            exitButton.setOnClickListener(listener);
        }
    }

    public void setHidden(boolean hidden) {
        this.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }


}
