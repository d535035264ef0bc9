/*
 * Loading clears the view, records a load key and parses on one background thread shared by every
 * instance; the result is posted to the main looper and installed only if the key still matches.
 * Lines are laid out lazily at the view width minus padding, and Float.MIN_VALUE in an entry's
 * offset means it is not laid out yet. lineOffset is the y of the first line's centre, and
 * getLineOffset, onDraw and lineAt all step down the lines with the same spacing. A drag moves
 * lineOffset, a tap picks a line through the callback, and a release animates back to the current
 * line.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.data.LrcEntry;
import com.zallezo.mediawidget.utils.LrcUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scrolling lyric view of the lyric card. Lines are parsed off the main thread, drawn centred with
 * the current line highlighted, and the current line is scrolled to the middle of the view.
 * While the user drags the lyrics, the highlight still moves but the scroll position is left
 * alone.
 */
public class LrcView extends View {
    /** Line index that stands for "no line yet". */
    public static final int INITIAL_LINE = 0;
    /** Default scroll animation, in milliseconds. */
    public static final int DEFAULT_ANIMATION_DURATION = 1000;

    /**
     * One worker thread shared by every LrcView, so parses from all views run one at a time in the
     * order requested; a long parse delays every later load.
     */
    private static final ExecutorService PARSER = Executors.newSingleThreadExecutor();

    /**
     * Public and mutable; getLrcEntryList hands out this same list, and setLoaded replaces its
     * contents in place rather than swapping the list.
     */
    public final ArrayList<LrcEntry> lrcEntryList = new ArrayList<>();
    /**
     * Index into lrcEntryList of the highlighted line. INITIAL_LINE is 0, so after a load the
     * first line is both highlighted and centred.
     */
    public int currentLine = INITIAL_LINE;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and only while lyrics are shown,
     * since touches on an empty view go to View.
     */
    public boolean isTouching;
    public long animationDuration = DEFAULT_ANIMATION_DURATION;
    /** Vertical scroll of the lyric column; the current line's offset centres it. */
    public float lineOffset;
    /**
     * Written by the scroll animation's update listener; onAnimatedValueChanged copies it into
     * lineOffset.
     */
    public float animatedValue;
    /** Called when a line is tapped; a true result moves the highlight there. */
    public OnPlayClickListener callback;
    /**
     * After every setLoaded it hears onLrcEmpty for no lines, or onLrcLoaded with a copy of the
     * lines.
     */
    public OnLrcLoadedOverCallback lrcLoadListener;
    /** Drawn in the middle while there are no lyrics. */
    public String label;

    private OnEdgeVisibleCallback edgeVisibleCallback;
    /** What the last load was asked for; a parse result for anything else is dropped. */
    private String loadKey;
    private final TextPaint lrcPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private int normalColor;
    private int currentColor;
    private float normalTextSize;
    private float currentTextSize;
    private float dividerHeight;
    private float lrcPadding;
    private ValueAnimator animator;
    private float downY;
    private float lastY;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalColor = context.getColor(R.color.lrc_normal_text_color);
        currentColor = context.getColor(R.color.lrc_current_text_color);
        normalTextSize = getResources().getDimension(R.dimen.lrc_text_size);
        currentTextSize = getResources().getDimension(R.dimen.lrc_current_text_size);
        dividerHeight = getResources().getDimension(R.dimen.lrc_divider_height);
        lrcPadding = getResources().getDimension(R.dimen.lrc_view_lrc_padding);
        label = context.getString(R.string.media_no_lrc_label);
        // The paint's size and colour are overwritten for each line in onDraw; LEFT alignment
        // matters for the label, whose x is centred by hand from measureText.
        lrcPaint.setTextSize(normalTextSize);
        lrcPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
    }

    /** Parses lyric text (and an optional second language) and shows it when done. */
    public static void loadLrcFromText(LrcView view, String text, String secondText) {
        // reset also clears loadKey, so anything still posted by an earlier load is dropped.
        view.reset();
        // The key is the text itself. Two loads of identical text share a key, so whichever parse
        // arrives first is shown; its lines are the same either way.
        view.loadKey = text;
        PARSER.execute(() -> {
            ArrayList<LrcEntry> entries = secondText == null
                    ? LrcUtils.parseLrcText(text)
                    : LrcUtils.mergeLrcTexts(new String[]{text, secondText});
            // A null parse result becomes an empty list, so setLoaded shows the label and reports
            // onLrcEmpty.
            List<LrcEntry> result = entries == null ? new ArrayList<LrcEntry>() : entries;
            // The view and its list are touched only on the main thread; the worker hands its
            // result over by posting.
            new Handler(Looper.getMainLooper()).post(() -> onLrcParsed(view, text, result));
        });
    }

    /** Parses a lyric file (and an optional second-language file) and shows it when done. */
    public static void loadLrcFromFile(LrcView view, File file, File secondFile) {
        view.reset();
        // Only the main file's path is the key, so two loads that differ only in secondFile count
        // as the same request.
        String path = file.getPath();
        view.loadKey = path;
        PARSER.execute(() -> {
            ArrayList<LrcEntry> entries = secondFile == null
                    ? LrcUtils.parseLrcFile(file)
                    : LrcUtils.mergeLrcFiles(new File[]{file, secondFile});
            List<LrcEntry> result = entries == null ? new ArrayList<LrcEntry>() : entries;
            new Handler(Looper.getMainLooper()).post(() -> onLrcParsed(view, path, result));
        });
    }

    /** Takes a parse result on the main thread, unless another load has started since. */
    public static void onLrcParsed(LrcView view, String tag, List<LrcEntry> entries) {
        // Stale results are dropped. Example: load text A, then B; A's result arrives tagged A
        // while loadKey is B, so it is ignored. A load followed by reset also drops its result,
        // since loadKey is then null.
        if (tag == null || !tag.equals(view.loadKey)) {
            return;
        }
        view.setLoaded(entries);
    }

    /** Shows these lines at once, as parsed elsewhere (the host view hands them to its slave). */
    public void setLoaded(List<LrcEntry> entries) {
        // Cancels the scroll so it cannot pull lineOffset away from the new centring; the entries
        // are then copied in, so the caller's list stays separate from lrcEntryList.
        cancelAnimation();
        lrcEntryList.clear();
        lrcEntryList.addAll(entries);
        currentLine = INITIAL_LINE;
        initEntries();
        lineOffset = getLineOffset(currentLine);
        onOffsetChanged();
        if (lrcLoadListener != null) {
            if (lrcEntryList.isEmpty()) {
                lrcLoadListener.onLrcEmpty();
            } else {
                // The listener gets a copy, so changes it makes do not reach the drawn lines.
                lrcLoadListener.onLrcLoaded(new ArrayList<>(lrcEntryList));
            }
        }
        invalidate();
    }

    /** Runs the task on the main thread: at once when already there, else posted. */
    public void runTask(Runnable task) {
        // On the main thread the task runs before runTask returns; from any other thread it runs
        // later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public void reset() {
        cancelAnimation();
        lrcEntryList.clear();
        currentLine = INITIAL_LINE;
        lineOffset = 0f;
        loadKey = null;
        onOffsetChanged();
        invalidate();
    }

    public boolean hasLrc() {
        return !lrcEntryList.isEmpty();
    }

    public int getLrcLineCount() {
        return lrcEntryList.size();
    }

    public List<LrcEntry> getLrcEntryList() {
        return lrcEntryList;
    }

    public void setOnLrcLoadedOverCallback(OnLrcLoadedOverCallback callback) {
        lrcLoadListener = callback;
    }

    public void setEdgeVisibleCallback(OnEdgeVisibleCallback callback) {
        edgeVisibleCallback = callback;
    }

    public void setCurrentColor(int color) {
        currentColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    /** The scroll that puts the middle of this line at the middle of the view. */
    public float getLineOffset(int line) {
        // Before the first layout the width is 0 and no entry has been laid out, so 0 is returned
        // instead of a sum over unmeasured lines.
        if (!hasLrc() || getWidth() == 0) {
            return 0f;
        }
        initEntries();
        float offset = getHeight() / 2f;
        for (int i = 0; i <= line && i < lrcEntryList.size(); i++) {
            LrcEntry entry = lrcEntryList.get(i);
            if (i > 0) {
                offset -= (lrcEntryList.get(i - 1).getHeight() + entry.getHeight()) / 2f + dividerHeight;
            }
        }
        return offset;
    }

    /** Tells the edge fade whether lines have scrolled out at the top. */
    public void onOffsetChanged() {
        if (edgeVisibleCallback != null) {
            edgeVisibleCallback.onEdgeVisibleChanged(hasLrc() && lineOffset < getLineOffset(0));
        }
    }

    public void onAnimatedValueChanged() {
        lineOffset = animatedValue;
        onOffsetChanged();
    }

    public void smoothScrollTo(int line, long duration) {
        cancelAnimation();
        // Starts from the current lineOffset, so a release after a drag glides back from wherever
        // the drag left the lines.
        animator = ValueAnimator.ofFloat(lineOffset, getLineOffset(line));
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new LrcViewAnimatorUpdateListener(this, 0));
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    private void initEntries() {
        // Lines are laid out at the view width minus the padding on both sides. At zero or
        // negative width they stay marked unlaid and are tried again on the next call.
        int width = (int) (getWidth() - lrcPadding * 2);
        if (width <= 0) {
            return;
        }
        for (LrcEntry entry : lrcEntryList) {
            // A Float.MIN_VALUE offset means not laid out. Setting 0 afterwards keeps each entry
            // from being laid out twice at the same width.
            if (entry.getOffset() == Float.MIN_VALUE) {
                entry.init(lrcPaint, width, LrcEntry.GRAVITY_CENTER, 2, 0f);
                entry.setOffset(0f);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Marks every entry unlaid so the next initEntries lays it out at the new width, then
        // recentres the highlighted line for the new height.
        for (LrcEntry entry : lrcEntryList) {
            entry.setOffset(Float.MIN_VALUE);
        }
        lineOffset = getLineOffset(currentLine);
        onOffsetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasLrc()) {
            // With no lines only the label is drawn: current-line colour and size, centred across
            // the width, baseline on the vertical middle.
            if (label != null) {
                lrcPaint.setColor(currentColor);
                lrcPaint.setTextSize(currentTextSize);
                float x = (getWidth() - lrcPaint.measureText(label)) / 2f;
                canvas.drawText(label, x, getHeight() / 2f, lrcPaint);
            }
            return;
        }
        initEntries();
        // y steps exactly as in getLineOffset, so line i is centred when lineOffset equals
        // getLineOffset(i).
        float y = lineOffset;
        for (int i = 0; i < lrcEntryList.size(); i++) {
            LrcEntry entry = lrcEntryList.get(i);
            if (i > 0) {
                y += (lrcEntryList.get(i - 1).getHeight() + entry.getHeight()) / 2f + dividerHeight;
            }
            boolean current = i == currentLine;
            lrcPaint.setColor(current ? currentColor : normalColor);
            lrcPaint.setTextSize(current ? currentTextSize : normalTextSize);
            canvas.save();
            // Moves the canvas to the top-left of the entry's layout: the padding on x, and the
            // line's centre less half its height on y.
            canvas.translate(lrcPadding, y - entry.getHeight() / 2f);
            entry.getStaticLayout().draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasLrc()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running scroll, so the drag begins from the offset on screen.
                cancelAnimation();
                isTouching = true;
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float top = getLineOffset(0);
                float bottom = getLineOffset(lrcEntryList.size() - 1);
                lineOffset = Math.max(bottom, Math.min(top, lineOffset + event.getY() - lastY));
                lastY = event.getY();
                onOffsetChanged();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                // A tap is an UP whose total travel from the down point is under one divider
                // height; a cancel never counts as a tap.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < dividerHeight && callback != null) {
                    int line = lineAt(event.getY());
                    if (line >= 0 && callback.onPlayClick(this, lrcEntryList.get(line).getTime())) {
                        currentLine = line;
                    }
                }
                // Every release scrolls back to the highlighted line, whether or not the drag or
                // tap changed it.
                smoothScrollTo(currentLine, animationDuration);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int lineAt(float y) {
        float lineY = lineOffset;
        for (int i = 0; i < lrcEntryList.size(); i++) {
            LrcEntry entry = lrcEntryList.get(i);
            if (i > 0) {
                lineY += (lrcEntryList.get(i - 1).getHeight() + entry.getHeight()) / 2f + dividerHeight;
            }
            if (Math.abs(y - lineY) <= entry.getHeight() / 2f + dividerHeight / 2f) {
                return i;
            }
        }
        return -1;
    }

    public interface OnLrcLoadedOverCallback {
        void onLrcLoaded(List<LrcEntry> entryList);

        void onLrcEmpty();
    }

    public interface OnEdgeVisibleCallback {
        void onEdgeVisibleChanged(boolean visible);
    }

    public interface OnPlayClickListener {
        boolean onPlayClick(LrcView view, long time);
    }
}
