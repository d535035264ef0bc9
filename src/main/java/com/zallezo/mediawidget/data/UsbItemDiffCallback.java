/*
 * Tells DiffUtil how two lists of Media differ, so a RecyclerView adapter can apply small,
 * targeted updates instead of a full refresh. Items are matched by file path. A matched pair
 * counts as unchanged only if its path, name, subtitle, folder name, lyric, duration and list
 * position all agree.
 */
package com.zallezo.mediawidget.data;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class UsbItemDiffCallback extends DiffUtil.Callback {
    private final List<Media> mOldList;
    private final List<Media> mNewList;

    public UsbItemDiffCallback(List<Media> oldList, List<Media> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a diff from or to null yields only inserts or only
        // removals.
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        //判断Item内容是否相同
        Media oldMedia = mOldList.get(oldItemPosition);
        Media newMedia = mNewList.get(newItemPosition);

        // Position is part of the check: the same file moved from index 2 to index 4 is reported
        // as changed and rebound.
        boolean isSame = TextUtils.equals(oldMedia.getPath(), newMedia.getPath())
                && TextUtils.equals(oldMedia.getName(), newMedia.getName())
                && TextUtils.equals(oldMedia.getSubTitle(), newMedia.getSubTitle())
                && TextUtils.equals(oldMedia.getFolderName(), newMedia.getFolderName())
                && TextUtils.equals(oldMedia.getLyric(), newMedia.getLyric())
                && Objects.equals(oldMedia.getDuration(), newMedia.getDuration())
                && oldItemPosition == newItemPosition;
        return isSame;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //判断Item是否相同
        Media oldMedia = mOldList.get(oldItemPosition);
        Media newMedia = mNewList.get(newItemPosition);

        // The path alone decides identity; TextUtils.equals treats two null paths as equal.
        boolean isSame = TextUtils.equals(oldMedia.getPath(), newMedia.getPath());
        return isSame;
    }
}
