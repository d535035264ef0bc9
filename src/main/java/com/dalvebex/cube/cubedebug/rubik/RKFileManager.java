/*
 * Static file helpers for the debug runtime that write text, bytes, serialized objects and PNG
 * images, read text, delete trees, extract zip archives and list folders. Failures are logged and
 * reported as false or null rather than thrown. walkDeep reports each entry to native code through
 * eachCallBack with the callBackCtx handle it received, and rootDir needs the CubeDebug
 * application context.
 */
package com.dalvebex.cube.cubedebug.rubik;

import android.graphics.Bitmap;
import android.util.Log;

import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RKFileManager {

    /**
     * Type strings sent as the last argument of eachCallBack so native code can tell files from
     * directories.
     */
    private static final String RK_FILE_MANAGER_ATTRIBUTE_TYPE_FILE = "file";
    private static final String RK_FILE_MANAGER_ATTRIBUTE_TYPE_DIRECTORY = "directory";

    // 写文件，如果文件已经存在，将覆盖原文件
    public static boolean write(String text, String path) {
        // Encoded with the platform default charset; an existing file is truncated, and any
        // failure yields false.
        try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
            fileOutputStream.write(text.getBytes());
            return true;
        } catch (Exception e) {
            CKLogUtil.e("RKFileManager", e);
            return false;
        }
    }

    public static boolean writeData(Object data, String path) {
        // The file is created before the type check, so an empty file remains even when data is of
        // an unsupported type; a failure here is only logged.
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                CKLogUtil.e("RKFileManager", e);
            }
        }

        // 字节文件
        if (data instanceof byte[]) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                fileOutputStream.write((byte[]) data);
                Log.i("RUBIK", "writeData byte[]:" + path);
                return true;
            } catch (Exception e) {
                CKLogUtil.e("RKFileManager", e);
            }
            return false;
        }

        // 序列化对象
        if (data instanceof Serializable) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(path);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                objectOutputStream.writeObject(data);
                Log.i("RUBIK", "writeData Serializable:" + data.getClass() + " path:" + path);
                return true;
            } catch (Exception e) {
                CKLogUtil.e("RKFileManager", e);
            }
            return false;
        }

        return false;
    }

    public static boolean writeImage(Bitmap bitmap, String path) {
        boolean result = false;
        if (null != bitmap) {
            // A null bitmap gives false without touching the file; PNG is lossless, so the quality
            // of 100 has no effect.
            try (FileOutputStream out = new FileOutputStream(path);
                 BufferedOutputStream bos = new BufferedOutputStream(out, 8 * 1024)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                result = true;
            } catch (Exception e) {
                CKLogUtil.e("RKFileManager", e);
            }
        }
        return result;
    }

    // 读文件
    public static String read(String path) {
        String result = null;
        // Reads the whole file into memory in 8 KiB chunks and decodes it with the platform
        // default charset; an empty file gives "", while a missing or unreadable one gives null.
        try (FileInputStream in = new FileInputStream(path)) {
            try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8 * 1024];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                result = out.toString();
            }
        } catch (Exception e) {
            CKLogUtil.e("RKFileManager", e);
        }
        return result;
    }

    // 移除文件
    public static boolean remove(String path) {
        return removeFile(new File(path));
    }

    // 新建文件夹
    public static boolean createFolder(String path) {
        // mkdirs also creates missing parents and returns false when the folder already exists.
        return new File(path).mkdirs();
    }

    // 拼绝对路径
    public static String join(String path, String name) {
        // Example: join("/a", "b.txt") gives "/a/b.txt".
        return new File(path, name).getAbsolutePath();
    }

    private static native void completeCallBack(long ctx);

    // 文件夹列表
    private static native void eachCallBack(long ctx, String dir, String name, String type);

    // 遍历所有文件（包含子文件）
    public static void walkDeep(String dir, long callBackCtx, long ctx) {
        // Depth first: each directory is reported before its contents; the top level reports dir
        // as given, while deeper levels report absolute paths.
        File file = new File(dir);
        File[] files = file.listFiles();
        if (files == null) { // 不是目录或无法读取
            return;
        }
        for (File file1 : files) { // 遍历目录下所有的文件
            if (file1.isDirectory()) {
                eachCallBack(callBackCtx, dir, file1.getName(), RK_FILE_MANAGER_ATTRIBUTE_TYPE_DIRECTORY);
                walkDeep(file1.getAbsolutePath(), callBackCtx, 0); // 递归遍历子目录
            } else {
                eachCallBack(callBackCtx, dir, file1.getName(), RK_FILE_MANAGER_ATTRIBUTE_TYPE_FILE);
            }
        }
    }

    // 解压zip文件到目录
    public static boolean unzip(String path, String outPath) {
        // Stops at the first failing entry and returns false, leaving earlier files written; also
        // false when outPath cannot be created.
        try (ZipFile zipFile = new ZipFile(path)) {
            Log.i("RUBIK", "unzip:" + path);
            File dir = new File(outPath);
            if (dir.exists() || dir.mkdirs()) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    if (!zipEntry.isDirectory()) {
                        String filepath = outPath + File.separator + zipEntry.getName();
                        File file = new File(filepath);
                        // Refuses entries resolving outside outPath. Example: with outPath "/out",
                        // entry "a/b.txt" gives "/out/a/b.txt" and passes, while "../x" gives "/x"
                        // and the call returns false; the separator suffix keeps "/out2" from
                        // matching.
                        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                            return false;
                        }
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        if (!writeUnzipEntry(filepath, zipFile, zipEntry)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        } catch (Exception e) {
            CKLogUtil.e("RKFileManager", e);
        }
        return false;
    }

    // 移除文件/文件夹（包含子文件）
    public static boolean removeFile(File file) {
        // False for a missing path. Children go first because File.delete only removes empty
        // folders; their results are ignored, so the final delete fails if any child survived.
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            }

            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File value : files) {
                    removeFile(value);
                }
                return file.delete();
            }
        }
        return false;
    }

    public static String rootDir() {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal cache
        // folder is used then.
        File rootDir = CubeDebug.getApplicationContext().getExternalFilesDir(null);
        if (rootDir == null) {
            rootDir = CubeDebug.getApplicationContext().getCacheDir();
        }
        return rootDir.getAbsolutePath();
    }

    private static boolean writeUnzipEntry(String filepath, ZipFile zipFile, ZipEntry zipEntry) {
        try (FileOutputStream outputStream = new FileOutputStream(filepath);
             InputStream inputStream = zipFile.getInputStream(zipEntry)) {
            byte[] buffer = new byte[1024];
            int count;
            while ((count = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            CKLogUtil.e("RKFileManager", e);
        }
        return false;
    }

    public static boolean isFileExisted(String path) {
        return new File(path).exists();
    }
}
