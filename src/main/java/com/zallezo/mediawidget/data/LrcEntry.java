/*
 * Represents one timed lyric line that lazily lays itself out for drawing. Callers first pass
 * paint, width, gravity, line limit and spacing through init. After that, getStaticLayout builds
 * and caches a StaticLayout of the text, placing the optional second text on a new line, and
 * getHeight reads that layout. The offset is a position slot owned by the caller, reset to
 * Float.MIN_VALUE whenever init runs or the layout is built.
 */
package com.zallezo.mediawidget.data;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public class LrcEntry implements Comparable<LrcEntry> {

    public static final int GRAVITY_CENTER = 0;
    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_RIGHT = 2;

    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative number; it marks an offset
     * that has not been set yet.
     */
    private float offset = Float.MIN_VALUE;

    private long time;

    private String text;
    private String secondText;

    private StaticLayout staticLayout;

    private TextPaint paint;
    private int width;
    private int gravity;
    private int maxLines;
    private float lingSpace;

    @Override
    public int compareTo(LrcEntry o) {
        // A null argument returns -1, which places this entry before it.
        if (o == null) {
            return -1;
        }
        // Orders entries by ascending time; for example, 5000 against 3000 gives 2000, so the
        // later entry sorts after.
        return (int) (time - o.getTime());
    }

    public LrcEntry(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public LrcEntry(long time, String text, String secondText) {
        this.time = time;
        this.text = text;
        this.secondText = secondText;
    }

    private String getShowText() {
        // With text "A" and second text "B", the shown text is "A\nB", which takes two lines out
        // of maxLines.
        if(!TextUtils.isEmpty(this.secondText)) {
            return text + "\n" + secondText;
        }

        return text;
    }

    public int getHeight() {
        return getStaticLayout().getHeight();
    }

    public float getOffset() {
        return offset;
    }

    public StaticLayout getStaticLayout() {
        // The layout is built once and then cached. Calling init or setSecondText later does not
        // clear it, so those calls only affect a layout that has not been built yet.
        if (staticLayout == null) {
            Layout.Alignment alignment;
            switch (gravity) {
                case GRAVITY_LEFT:
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                    break;

                case GRAVITY_RIGHT:
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;

                case GRAVITY_CENTER:
                default:
                    alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
            }

            // Uses the paint and width stored by init, so init must run before the first call.
            staticLayout = StaticLayout.Builder.obtain(getShowText(), 0, getShowText().length(), paint, width)
                    .setAlignment(alignment)
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setLineSpacing(lingSpace, 1f)
                    .setIncludePad(false)
                    .build();

            offset = Float.MIN_VALUE;
        }
        return staticLayout;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public void init(TextPaint textPaint, int width, int lrcGravity, int maxLines, float lingSpace) {
        paint = textPaint;
        this.width = width;
        this.gravity = lrcGravity;
        this.maxLines = maxLines;
        this.lingSpace = lingSpace;
        offset = Float.MIN_VALUE;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }
}
