/*
 * Package-private abstract description of a music request, read only through getters: strings for
 * album, artist, title, category, rating and similar metadata, and ints for media type, target
 * play type, source type and album index. MusicPlayIntent and MusicSearchIntent extend it, and
 * each adds a raw text getter.
 */
package com.jallatec.eas.sdk.vr.music;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
abstract class MusicIntent {
    public MusicIntent() {
    }

    public abstract String getAlbum();

    public abstract String getArtist();

    public abstract String getAuthor();

    public abstract String getComposer();

    public abstract String getWeakMatch();

    public abstract String getSubtitle();

    public abstract String getYear();

    public abstract String getCategoryStr();

    public abstract String getSubCategoryStr();

    public abstract String getRating();

    public abstract int getMediaType();

    public abstract String getMediaId();

    public abstract String getMediaCp();

    public abstract int getTargetPlayType();

    public abstract String getTargetType();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getItems();

    public abstract int getSourceType();

    public abstract int getAlbumIndex();
}
