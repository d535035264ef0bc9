/*
 * Answers every lyric tap with true, whatever the tapped time or the view.
 */
package androidx.core.content;

import com.zallezo.mediawidget.ui.cardbottom.LrcView;

/**
 * The lyric card's tap handler for its LrcView (compiler-made lambda class, number 16): a tapped
 * line is accepted, so the view moves the highlight to it.
 */
public final class LrcLineTapListener implements LrcView.OnPlayClickListener {
    public final int id;

    public LrcLineTapListener(int id) {
        this.id = id;
    }

    @Override
    public boolean onPlayClick(LrcView view, long time) {
        // true is returned for any time, including one outside the lyric, so every tap is
        // accepted.
        return true;
    }
}
