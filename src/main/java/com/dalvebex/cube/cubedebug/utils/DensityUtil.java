package com.dalvebex.cube.cubedebug.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {
    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int dip2px(Context context, float dpValue) {
        // dp uses the bucketed density and sp the bucketed scaledDensity, so the font scale
        // affects only sp. Example: density 2.75 becomes 3.0, so 10 dp gives (int)(30 + 0.5) = 30 px.
        final float scale = findScale(context.getResources().getDisplayMetrics().density);
        // Adding 0.5f before the cast rounds to nearest for non-negative input only; negative
        // input is truncated toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    // 将 scaledDensity 向上归整到 1.0/1.5/2.0/3.0 档位，超过 3.0 时原样返回
    private static float findScale(float scale){
        if(scale <= 1.0f){
            return 1.0f;
        }else if(scale <= 1.5f){
            return 1.5f;
        }else if(scale <= 2.0f){
            return 2.0f;
        }else if(scale <= 3.0f){
            return 3.0f;
        }else {
            return scale;
        }
    }

    private static float getScale(Context context){
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return findScale(dm.scaledDensity);
    }

    // 根据手机的分辨率从 px(像素) 的单位 转成为 dp
    public static int px2dip(Context context, float pxValue) {
        final float scale = findScale(context.getResources().getDisplayMetrics().density);
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转sp sp = px/scale + 0.5
     */
    public static int px2sp(Context context, float pxValue) {
        final float scale = getScale(context);
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px px = sp*scale + 0.5
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = getScale(context);
        return (int) (spValue * scale + 0.5f);
    }
}
