/*
 * Bridges template fetching and unpacking to native callbacks. sendRequest issues a GET through
 * the request handler registered for an instance id, then passes the response data, status and
 * error details to callbackWithInfo. unZip reads a zip stream entry by entry and hands each
 * entry's bytes and name to callbackUnzipInfo, marking the last entry. unzipForAsset feeds it a
 * file from the app's assets.
 */
package com.dalvebex.cube.antcrystal.util;

import android.content.res.AssetManager;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TplUtils {
    private static native void callbackWithInfo(long callback, byte[] bytes, int statusCode, String errorCode, String message);

    private static native void callbackUnzipInfo(long callback, byte[] bytes, int length, String zipEntryName, boolean isEnd);

    private static String LIB_NAME = "antcrystal";

    private static void sendRequest(String url, Map<String,Object> params, long callback, String instanceId) {
        ICKRequestHandler handler = CKHandlerManager.getInstance(instanceId).getRequestHandler();
        // With no handler for this instance the request is dropped after logging, and the callback
        // is never called.
        if (handler == null) {
            CKLogUtil.e("Crystal", "request http handler null  ");
            return;
        }
        handler.sendRequest(new ICKRequestHandler.ICKHttpRequest() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, Object> getParameters() {
                return params;
            }

            @Override
            public byte[] getBody() {
                return new byte[0];
            }

            @Override
            public int getTimeouts() {
                return 5000;
            }
        }, new ICKRequestHandler.ICKOnHttpListener() {
            @Override
            public void onHttpStart() {

            }

            @Override
            public void onHttpUploadProgress(int i) {

            }

            @Override
            public void onHeadersReceived(int i, Map<String, List<String>> map) {

            }

            @Override
            public void onHttpFinish(ICKRequestHandler.ICKHttpResponse response) {
                // Only the finish event reaches native code. The start, upload-progress and header
                // events do nothing.
                callbackWithInfo(callback, response.getData(),
                        response.getStatusCode(),
                        response.getErrorCode(),
                        response.getErrorMessage());
            }
        });

    }

    public static boolean unZip(InputStream is, long callback) {

        ZipInputStream inZip = null;
        try {
            inZip = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry zipEntry = inZip.getNextEntry();

            // An empty archive never enters the loop, so no unzip callback is made, yet the method
            // still returns true.
            while (zipEntry != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                zipEntry.getSize();
                byte[] buff = new byte[8192];
                // Each entry is buffered whole in memory. read returns -1 at the end of the
                // current entry, which ends the loop.
                for (int readSize; (readSize = inZip.read(buff)) > 0; ) {
                    baos.write(buff, 0, readSize);
                }
                // get subfile entry
                String szName = zipEntry.getName();

                // Advancing before the callback lets the method know whether another entry
                // follows. With three entries, isEnd is reported as false, false, true.
                zipEntry = inZip.getNextEntry();
                callbackUnzipInfo(callback, baos.toByteArray(), baos.toByteArray().length, szName, zipEntry == null);
            }
        } catch (Exception e) {
            return false;
        }
        finally {
            // The stream is closed on success and on failure alike, and errors while closing are
            // swallowed.
            if (inZip != null) {
                try {
                    inZip.closeEntry();
                    inZip.close();
                } catch (IOException ex) {

                }
            }
        }
        return true;
    }


    public static void unzipForAsset(String filePath, long callback) {
        // If the asset cannot be opened, only the stack trace is printed and no unzip callback is
        // made. The boolean from unZip is not passed on.
        AssetManager assetManager = ContextHolder.getApplicationContext().getAssets();
        if (assetManager != null) {
            try {
                InputStream inputStream =  assetManager.open(filePath);
                unZip( inputStream, callback);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
