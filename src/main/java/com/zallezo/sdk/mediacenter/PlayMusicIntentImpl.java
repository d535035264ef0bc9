/*
 * Adapts a QMusicResult to the MusicPlayIntent type the music app consumes when a voice command
 * asks to play something. Each getter forwards straight to the wrapped result, so nothing is
 * cached and any change in the result shows up on the next call.
 */
package com.zallezo.sdk.mediacenter;

import com.jallatec.eas.sdk.vr.music.MusicPlayIntent;

import jallatec.xsf.mediacenter.vr.QMusicResult;

/**
 * The music app's view of a voice play intent: each value is read from the QMusicResult it wraps.
 */
public final class PlayMusicIntentImpl extends MusicPlayIntent {
    /**
     * Never null-checked; a null passed to the constructor only fails, with a
     * NullPointerException, at the first getter call.
     */
    private final QMusicResult result;

    public PlayMusicIntentImpl(QMusicResult result) {
        this.result = result;
    }

    @Override
    public String getRawText() {
        return result.getRawText();
    }

    @Override
    public String getAlbum() {
        return result.getAlbum();
    }

    @Override
    public String getArtist() {
        return result.getArtist();
    }

    @Override
    public String getAuthor() {
        return result.getAuthor();
    }

    @Override
    public String getComposer() {
        return result.getComposer();
    }

    @Override
    public String getWeakMatch() {
        return result.getWeakMatch();
    }

    @Override
    public String getSubtitle() {
        return result.getSubtitle();
    }

    @Override
    public String getYear() {
        return result.getYear();
    }

    @Override
    public String getCategoryStr() {
        return result.getCategoryStr();
    }

    @Override
    public String getSubCategoryStr() {
        return result.getSubCategoryStr();
    }

    @Override
    public String getRating() {
        return result.getRating();
    }

    /**
     * Media type, source type, target play type and album index come through as the result's raw
     * ints, with no mapping or range check here.
     */
    @Override
    public int getMediaType() {
        return result.getMediaType();
    }

    @Override
    public String getMediaId() {
        return result.getMediaId();
    }

    @Override
    public String getMediaCp() {
        return result.getMediaCp();
    }

    @Override
    public int getTargetPlayType() {
        return result.getTargetPlayType();
    }

    @Override
    public String getTargetType() {
        return result.getTargetType();
    }

    @Override
    public String getTitle() {
        return result.getTitle();
    }

    @Override
    public String getDescription() {
        return result.getDescription();
    }

    @Override
    public String getItems() {
        return result.getItems();
    }

    @Override
    public int getSourceType() {
        return result.getSourceType();
    }

    @Override
    public int getAlbumIndex() {
        return result.getAlbumIndex();
    }
}
