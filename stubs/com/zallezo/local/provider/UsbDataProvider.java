package com.zallezo.local.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.zallezo.local.service.IMediaInfo;
import com.zallezo.local.service.LocalMediaService;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the car's local media app's USB data provider (content://com.zallezo.local.usbdataprovider),
 * which the media card's USB pages read. It answers from the play list LocalMediaService was given:
 * /folderlist lists each folder of it other than the root, /usblist?folder=F the tracks in folder F.
 * Read only. The start registers it under its authority.
 */
public class UsbDataProvider extends ContentProvider {

    public static final String AUTHORITY = "com.zallezo.local.usbdataprovider";

    private static final String[] FOLDER_COLUMNS = {"FOLDER_NAME", "MUSIC_TITLE", "LYRIC_PATH", "PATH"};
    private static final String[] TRACK_COLUMNS = {"_id", "PATH", "MUSIC_TITLE", "DURATION", "MEDIA_ID", "ALBUM_TITLE",
            "ALBUM_ID", "ARTIST", "ARTIST_ID", "LYRIC_CONTENT", "LYRIC_PATH", "FOLDER_NAME"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        LocalMediaService service = LocalMediaService.get();
        if ("/folderlist".equals(uri.getPath())) {
            Set<String> folders = new LinkedHashSet<>();
            for (IMediaInfo info : service.getPlayList(0)) {
                if (info.getFolderName() != null && !"/".equals(info.getFolderName())) {
                    folders.add(info.getFolderName());
                }
            }
            MatrixCursor cursor = new MatrixCursor(FOLDER_COLUMNS);
            for (String folder : folders) {
                cursor.addRow(new Object[]{folder, folder.substring(folder.lastIndexOf('/') + 1), null, folder});
            }
            return cursor;
        }
        if ("/usblist".equals(uri.getPath())) {
            MatrixCursor cursor = new MatrixCursor(TRACK_COLUMNS);
            for (IMediaInfo info : service.getUsbFolderList(uri.getQueryParameter("folder"))) {
                cursor.addRow(new Object[]{info.getId(), info.getPath(), info.getMusicTitle(), info.getDuration(),
                        info.getMediaId(), info.getAlbumTitle(), info.getAlbumId(), info.getArtist(), info.getArtistId(),
                        info.getLyricContent(), info.getLyricPath(), info.getFolderName()});
            }
            return cursor;
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
