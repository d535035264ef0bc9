/*
 * Media item for USB browsing that adds an item type telling folder rows (FOLDER_TYPE) from media
 * rows (MEDIA_TYPE); clone defers to Media.
 */
package com.zallezo.mediawidget.data;

import org.jetbrains.annotations.NotNull;

public class UsbMedia extends Media{
    public static final int FOLDER_TYPE = 1;
    public static final int MEDIA_TYPE = 2;
    /*文件类型： 1.普通文件夹 2.歌曲文件夹*/
    private int itemType;

    @NotNull
    @Override
    public Media clone() {
        return super.clone();
    }

    public int getItemType() {
        return itemType;
    }

    //普通文件夹 FOLDER_TYPE  歌曲文件夹 MEDIA_TYPE
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
