/*
 * Replaces a character range with a drawable. getSize reports the width and sets the line's ascent
 * and descent from the image height. draw then paints the drawable centred on the text, followed
 * by an optional highlight and decoration line. getSize must run before draw, because it stores
 * the drawable bounds in rect, which draw reads. setBitmap can swap in a scaled bitmap once by
 * writing ImageSpan's private drawable field through reflection.
 */
package com.dalvebex.cube.cubecore.common.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;

import java.lang.reflect.Field;

/**
 * Image span drawn at a fixed width and height and centred vertically on the text. It supports an
 * optional highlight and an underline or strike-through. Constructors without a size set width and
 * height to -1, and the span then takes the drawable's bounds.
 */
public class CKEmojiSpan extends ImageSpan{

    BitmapDrawable bitmapDrawable;
    /**
     * Applied only to the decoration line's paint, not to the drawable.
     */
    int alpha = 0xff;
    /**
     * -1 skips the decoration; any other value is compared with the CKTextDecoration line-through
     * and underline values.
     */
    int textDecrotion;
    int textColor;
    public float lineSpace;
    /**
     * 0 means no highlight is drawn.
     */
    public int hilightColor = 0;

    Rect rect = null;
    float width, height;


    public CKEmojiSpan(Drawable d, float width, float height, int decrotion, int textColor) {
        super(d);
        this.width = width;
        this.height = height;
        this.textDecrotion = decrotion;
        this.textColor = textColor;

    }

    public CKEmojiSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
        this.width = -1;
        this.height = -1;
        this.alpha = 255;
    }

    /**
     * {@link ImageSpan}
     *
     * @param d
     */
    public CKEmojiSpan(Drawable d, View view) {
        super(d);
        this.width = -1;
        this.height = -1;
        this.alpha = 255;
        // Making the view the drawable's callback lets the drawable ask that view to redraw, as
        // animated drawables do.
        d.setCallback(view);
    }


    public CKEmojiSpan(Context context, int resourceId, float width, float height, int decrotion, int textColor) {
        super(context, resourceId);
        this.width = width;
        this.height = height;
        this.textDecrotion = decrotion;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fontMetricsInt =  paint.getFontMetricsInt();
        // Centre of ascent and descent around baseline y, minus half the image height, gives the
        // image top: y=100, ascent=-40, descent=10 gives (110+60)/2=85, and height 30 gives transY
        // 70, so the image spans 70 to 100.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent)/2 -(int)(height < 0 ? rect.height() : height)/2;

        canvas.translate(x, transY);
        b.draw(canvas);
        // hight lighted
        Rect r = new Rect(rect);
        // In translated coordinates -transY is the line's top, so the highlight covers the full
        // line height across the drawable's width; it is drawn after the image, so an opaque
        // colour hides it.
        r.top = -transY;
        r.bottom = bottom - transY;
        if (hilightColor != 0){
            paint.setColor(hilightColor);
            canvas.drawRect(r, paint);
        }

        if (textDecrotion != -1){
            // Reset clears the highlight colour and other paint settings before the decoration
            // line is drawn.
            paint.reset();
            paint.setColor(textColor);
            paint.setAlpha(alpha);
            paint.setStrokeWidth(MFSystemInfo.getScreenDp());
            if (CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value() == textDecrotion){
                // Line-through runs at half the image height and underline at its bottom edge,
                // both relative to the translated image top.
                canvas.drawLine(0, height/2.0f, width, height/2.0f, paint);
            }else if(CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value() == textDecrotion){

                canvas.drawLine(0, height, width, height, paint);
            }
        }
        canvas.restore();
    }



    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {


        Drawable d = getDrawable();
        // Cached here because draw reuses these bounds for the size fallback and the highlight
        // rect.
        rect = d.getBounds();

        if (fm != null) {

            Paint.FontMetricsInt fontMetricsInt =  paint.getFontMetricsInt();
            int lineHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            // With line height 40 and image height 30: baseLine is 10 and h is 15, so ascent is
            // -25 and descent 5, placing the image box a quarter line height above centring on the
            // baseline.
            int h = (int)(height < 0 ? rect.height() : height)/2;

            int baseLine = lineHeight/4;

            fm.top = fm.ascent = -(h+baseLine);
            fm.descent = fm.bottom = h- baseLine;

        }

        // A width of -1 falls back to the drawable's bounds width.
        return (int) (width < 0 ? rect.width() : width);
    }

    public void setAlpha(int alpha){
        this.alpha = alpha;
    }

    public void setBitmap(Bitmap bitmap){
        // Only the first call takes effect; once bitmapDrawable is set, later bitmaps are ignored.
        if(bitmapDrawable != null){
            return;
        }
        // createScaledBitmap throws when width or height is not positive, so this needs a span
        // built with an explicit size.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int)this.width , (int)this.height , true);
        this.bitmapDrawable = new BitmapDrawable(ContextHolder.getApplicationContext().getResources(), bitmap);

        bitmapDrawable.setBounds(0, 0, this.bitmapDrawable.getIntrinsicWidth(), this.bitmapDrawable.getIntrinsicHeight());
        try {
            // Writing mDrawable makes getDrawable return the new bitmap; clearing mDrawableRef
            // drops any drawable DynamicDrawableSpan cached. On a reflection failure only the
            // stack trace is printed and the old drawable stays.
            Field drawableField = ImageSpan.class.getDeclaredField("mDrawable");
            drawableField.setAccessible(true);
            drawableField.set(this, this.bitmapDrawable);
            Field drawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
            drawableRef.setAccessible(true);
            drawableRef.set(this, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
