/*
 * FrameLayout that hosts one engine view at wrap-content size and can render it in grayscale.
 */
package com.dalvebex.cube.antcrystal.api;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalvebex.cube.cubecore.api.CKFalconView;

public class CubeView extends FrameLayout {
    public CubeView(@NonNull Context context, CKFalconView content) {
        super(context);
        init(content);
    }

    private void init(CKFalconView content) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(content, params);
        contentView = content;
    }

    /**
     * 销毁View
     */
    public void destroy() {
        // After destroy, getContentView returns null, and a second destroy does nothing.
        if (contentView != null) {
            contentView.onDestroy();
            contentView = null;
        }
    }

    public CKFalconView getContentView() {
        return contentView;
    }

    public void setGray(boolean gray) {
        // originFilter records the applied state, so repeated calls with the same value do
        // nothing; because it starts false, setGray(false) before any gray call sets no layer.
        if (gray != originFilter) {
            Paint mPaint = new Paint();
            ColorMatrix mColorMatrix = new ColorMatrix();
            // Saturation 0 removes all color and 1 restores the original, applied to the whole
            // view through a hardware layer paint.
            mColorMatrix.setSaturation(gray ? 0 : 1);
            mPaint.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
            setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
            originFilter = gray;
        }
    }

    private boolean originFilter = false;
    private CKFalconView   contentView;
}
