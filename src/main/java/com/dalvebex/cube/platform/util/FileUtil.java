/*
 * Copies a stream to a file, reads a file as text or raw bytes, and writes bytes, optionally under
 * an exclusive file lock. Failures are logged or printed rather than thrown; the readers and
 * copier report them as null or false, while the writers return the path whether or not writing
 * succeeded.
 */
package com.dalvebex.cube.platform.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileLock;

public class FileUtil {
    private static final String TAG = "FileUtil";
    public static boolean copyToFile(InputStream inputStream, File destFile) {
        try {
            // Any existing file is deleted first, so the copy never mixes with old contents.
            if (destFile.exists()) {
                destFile.delete();
            }
            OutputStream out = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // The loop stops when read returns -1; inputStream is left open for the caller to
                // close.
                while ((bytesRead = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, bytesRead);
                }
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            CKLogUtil.e(TAG, "Error whild copy to file", e);
        }

        return false;
    }

    public static String readFile(String fullPath) {
        String result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(fullPath);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = inputStream.read(buffer)) > 0) {
                baos.write(buffer, 0, count);
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            result = baos.toString();
            inputStream.close();
            baos.close();
        } catch (FileNotFoundException e) {
            // 文件不存在时返回 null
        } catch (Exception e) {
            // Other failures print the stack trace and return whatever result held, which is null
            // unless the failure came from closing after decoding; a missing file returns null
            // silently.
            e.printStackTrace();
            try {
                baos.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ex) {}
            return result;
        } finally {
            try {
                baos.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ex) {}
        }

        return result;
    }

    public static byte[] readFileBuffer(String path) {
        byte[] buffer = null;
        File file = new File(path);
        // The buffer is sized from file.length(), which is 0 for a missing file; opening then
        // throws and the method returns null.
        int length = (int) file.length();
        buffer = new byte[length];
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            bis.read(buffer, 0, length);
            bis.close();
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String writeFile(String fullPath, byte[] bytes) {
        FileOutputStream fos = null;
        try {
            // Opens in overwrite mode, replacing any existing contents.
            fos = new FileOutputStream(fullPath);
            fos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fullPath;
    }

    /**
     * 获取文件锁后再写入
     */
    public static String writeFileSafe(String fullPath, byte[] bytes) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fullPath);
            // lock() blocks until an exclusive lock over the whole file is granted; closing fos in
            // finally closes the channel and releases the lock.
            FileLock lock = fos.getChannel().lock();
            if (lock != null) {
                fos.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fullPath;
    }
}
