/*
 * Helpers for upload bookkeeping. One reads a file's extension, one computes a file's MD5 as
 * lowercase hex, and one loads or saves a string-keyed map of MergeRequestBody as JSON in the
 * app-private file EtagFile, using the context from AppContextHolder. File and I/O failures are
 * logged and turned into a null result or an empty map instead of an exception, so callers must
 * check what they get back.
 */
package com.zallezo.zhttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zallezo.zhttp.upload.bean.MergeRequestBody;
import com.zallezo.zhttp.upload.utils.logUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;

public class EtagCache {
    private static final String BASE_TAG = "com.zallezo.zhttp.n0";
    private static final String ETAG_FILE = "EtagFile";

    public static String getFileSuffix(File file) {
        // A null or missing file gives null rather than an exception.
        if (file == null || !file.exists()) {
            logUtils.logError(BASE_TAG, "getFileSuffix error, file is not exsit!");
            return null;
        }
        String fileSuffix = null;
        String name = file.getName();
        // The suffix is the text after the last dot. "a.tar.gz" gives "gz", "name." gives "", and
        // "readme" or ".bashrc" (last dot at index 0) gives null.
        if (name.lastIndexOf(".") != -1 && name.lastIndexOf(".") != 0) {
            fileSuffix = name.substring(name.lastIndexOf(".") + 1);
        }
        logUtils.logVerbose(BASE_TAG, "file suffix is: " + fileSuffix);
        return fileSuffix;
    }

    /** get file md5 */
    public static String getFileMd5(File file) {
        if (file == null || !file.exists() || !file.isFile()) {
            logUtils.logError(BASE_TAG, "file md5 calculate failed! file is invalid!");
            return null;
        }
        // Reads in 1024-byte chunks, so memory use stays the same whatever the file size.
        byte[] buffer = new byte[1024];
        int len;
        String value = null;
        MessageDigest digest;
        FileInputStream in = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            logUtils.logError(BASE_TAG, "file md5 calculate failed! e: " + e);
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only reached when reading succeeded, because the catch above returns null.
        byte[] fileMd5 = digest.digest();
        StringBuilder sb = new StringBuilder("");
        if (fileMd5 != null && fileMd5.length > 0) {
            for (int i = 0; i < fileMd5.length; i++) {
                // Masking turns the signed byte into 0..255, so -1 becomes 255 and prints "ff". A
                // value of 10 gives "a", which is padded to "0a", so MD5's 16 bytes always yield
                // 32 hex characters.
                int v = fileMd5[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            value = sb.toString();
        } else {
            logUtils.logError(BASE_TAG, "bytesToHexString failed! src is invalid!");
        }
        return value;
    }

    /** action 0 loads the etags data from file, action 1 saves it to file. */
    public static HashMap<String, MergeRequestBody> dealEtagData(int type, HashMap<String, MergeRequestBody> data) {
        logUtils.logVerbose(BASE_TAG, "dealEtagData, action: " + type);
        if (type == 0) {
            FileInputStream in = null;
            try {
                in = AppContextHolder.getAppContext().openFileInput(ETAG_FILE);
                // An empty file keeps the passed-in map, or a new one if that was null, instead of
                // parsing nothing.
                if (in == null || in.available() == 0) {
                    if (data == null) {
                        data = new HashMap<>();
                    }
                } else {
                    logUtils.logDebug(BASE_TAG, "now load eTags data from file.....");
                    // Reads into one buffer sized by available() and decodes it with the platform
                    // charset, the same charset the save branch uses for getBytes.
                    byte[] buffer = new byte[in.available()];
                    in.read(buffer);
                    String temp = new String(buffer);
                    data = new Gson().fromJson(temp, new TypeToken<HashMap<String, MergeRequestBody>>() {
                    }.getType());
                }
                logUtils.logError(BASE_TAG, "dealEtagData map = " + data);
                return data;
            } catch (FileNotFoundException e1) {
                logUtils.logError(BASE_TAG, "get Etags data failed, EtagFile is not exists. e: " + e1);
                e1.printStackTrace();
                return new HashMap<>();
            } catch (IOException e2) {
                logUtils.logError(BASE_TAG, "get Etags data failed, read IOException e: " + e2);
                e2.printStackTrace();
                return new HashMap<>();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        } else if (1 != type) {
            return new HashMap<>();
        } else {
            FileOutputStream fos = null;
            try {
                // Mode 0 is Context.MODE_PRIVATE, so each save replaces the whole file instead of
                // appending.
                fos = AppContextHolder.getAppContext().openFileOutput(ETAG_FILE, 0);
                // With null data nothing is written, yet the file has already been opened for
                // overwrite by then, so it is left empty.
                if (fos == null || data == null) {
                    return new HashMap<>();
                }
                logUtils.logDebug(BASE_TAG, "now save etags data to file.....");
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                fos.write(builder.create().toJson(data).getBytes());
                // Success returns the same map that was passed in; every failure returns a new
                // empty map.
                return data;
            } catch (FileNotFoundException e4) {
                logUtils.logError(BASE_TAG, "save Etags data to file failed, FileNotFoundException e: " + e4);
                e4.printStackTrace();
                return new HashMap<>();
            } catch (IOException e2) {
                logUtils.logError(BASE_TAG, "save Etags data to file failed, write IOException e: " + e2);
                e2.printStackTrace();
                return new HashMap<>();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }
}
