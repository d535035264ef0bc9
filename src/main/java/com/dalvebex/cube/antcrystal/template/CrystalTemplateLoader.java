/*
 * State is set by init and cleared by destroy. Each call reads resourceDir once on the caller's
 * thread, then hands the work to one single-thread executor, so loads and clean-ups run one at a
 * time in submission order. load handles each template: a kept file whose md5 matches, or with no
 * md5 given, is served as cache; otherwise the url is fetched, checked, written to the kept path
 * and served as cloud. Every failure comes back as a result code and is never thrown.
 */
package com.dalvebex.cube.antcrystal.template;

import android.text.TextUtils;

import com.dalvebex.cube.antcrystal.api.CCardType;
import com.dalvebex.cube.antcrystal.api.CubeCardResultCode;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the content of card templates. A template is kept as a file
 * {resource dir}/{templateId}/{version}; the resource dir is the path given at init, under the
 * app's files dir when relative. A template not kept yet is fetched from its package url
 * (file, http or https), checked against its md5 when one is given, and kept. Results go to the
 * callback on the loader's thread.
 */
public class CrystalTemplateLoader {

    private static final String TAG = "CrystalTemplateLoader";

    /**
     * volatile so that a snapshot taken on any thread sees the latest init or destroy. Null means
     * not initialised.
     */
    private static volatile File resourceDir;
    private static volatile String engineId;
    /**
     * Only touched inside synchronized methods, so it is guarded by the class lock.
     */
    private static ExecutorService executor;

    public static synchronized void init(String resourcePath, String id) {
        // A null path falls back to the relative name "crystal". Relative paths then go under the
        // files dir, for example init("tpl", id) gives {filesDir}/tpl.
        File dir = new File(resourcePath == null ? "crystal" : resourcePath);
        if (!dir.isAbsolute()) {
            dir = new File(ContextHolder.getApplicationContext().getFilesDir(), dir.getPath());
        }
        resourceDir = dir;
        engineId = id;
        // Calling init again changes the directory but keeps the existing executor and any work
        // already queued.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        CKLogUtil.i(TAG, "init " + dir + " engine " + id);
    }

    public static boolean isInit() {
        return resourceDir != null;
    }

    /**
     * shutdown lets queued tasks finish, and those tasks still use the directory they captured
     * before destroy.
     */
    public static synchronized void destroy() {
        resourceDir = null;
        engineId = null;
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * all: removes every kept template. Otherwise removes {path}/{fileName}, path relative to the
     * resource dir when not absolute.
     */
    public static void cleanTemplate(final boolean all, final String path, final String fileName, final CKTemplateCallback callback) {
        // Snapshot: the task deletes under the directory current at call time, even if init or
        // destroy runs before the task does.
        final File dir = resourceDir;
        if (dir == null) {
            // When not initialised, failure is reported at once on the caller's thread.
            if (callback != null) {
                callback.onRemove(false);
            }
            return;
        }
        runOnLoader(new Runnable() {
            @Override
            public void run() {
                boolean result;
                if (all) {
                    result = deleteTree(dir);
                } else {
                    // A relative path is resolved against the resource dir. For example, path
                    // "abc" with fileName "1" removes {resourceDir}/abc/1, while an empty fileName
                    // removes all of {resourceDir}/abc.
                    File base = new File(path);
                    if (!base.isAbsolute()) {
                        base = new File(dir, path);
                    }
                    File target = TextUtils.isEmpty(fileName) ? base : new File(base, fileName);
                    result = deleteTree(target);
                }
                if (callback != null) {
                    callback.onRemove(result);
                }
            }
        });
    }

    /**
     * The arrays run in parallel; a null id ends the batch. Each template found calls onLoaded with
     * its target.
     */
    public static void queryBatch(final String[] ids, final String[] versions, final Object[] targets,
                                  final String[] fileUrls, final String[] fileMd5s,
                                  final CKTemplateCallback callback, final CrystalQueryInfo[] queryInfos) {
        final File dir = resourceDir;
        // When not initialised or given no ids, it returns without ever calling the callback.
        if (dir == null || ids == null) {
            return;
        }
        runOnLoader(new Runnable() {
            @Override
            public void run() {
                // versions, fileUrls, fileMd5s and targets are indexed by i, so each must be at
                // least as long as the part of ids that is used.
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] == null) {
                        break;
                    }
                    load(dir, ids[i], versions[i], fileUrls[i], fileMd5s[i], targets[i], callback);
                }
            }
        });
    }

    private static void load(File dir, String id, String version, String fileUrl, String md5,
                             Object target, CKTemplateCallback callback) {
        // A null or empty version is stored under the name "0", but the callback still gets the
        // version as it was passed.
        String safeVersion = TextUtils.isEmpty(version) ? "0" : version;
        File kept = new File(new File(dir, id), safeVersion);
        try {
            // A kept file whose md5 does not match is not served. It falls through to a fresh
            // download that overwrites it, or to not-found when there is no url.
            if (kept.isFile()) {
                byte[] content = readAll(new FileInputStream(kept));
                if (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(md5Hex(content))) {
                    callback.onLoaded(content, CubeCardResultCode.CubeCardResultSucc.ordinal(),
                            CCardType.C_CARD_TYPE_CACHE.ordinal(), target, version);
                    return;
                }
            }
            // Nothing usable is kept and there is no url: reported as not found, with type NONE.
            if (TextUtils.isEmpty(fileUrl)) {
                CKLogUtil.e(TAG, "no template " + id + " " + version);
                callback.onLoaded(null, CubeCardResultCode.CubeCardResultTemplateNotFound.ordinal(),
                        CCardType.C_CARD_TYPE_NONE.ordinal(), target, version);
                return;
            }
            // URL.openStream handles the file, http and https schemes, and the whole body is read
            // into memory.
            byte[] content = readAll(new URL(fileUrl).openStream());
            // A download with a wrong md5 is reported invalid and is not written, so any kept file
            // stays as it was.
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Hex(content))) {
                CKLogUtil.e(TAG, "md5 mismatch " + id + " " + version);
                callback.onLoaded(null, CubeCardResultCode.CubeCardResultTemplateInvalid.ordinal(),
                        CCardType.C_CARD_TYPE_CLOUD.ordinal(), target, version);
                return;
            }
            // Creates {resourceDir}/{id} when it is missing; the write replaces any earlier
            // content of the kept file.
            kept.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(kept);
            try {
                out.write(content);
            } finally {
                out.close();
            }
            callback.onLoaded(content, CubeCardResultCode.CubeCardResultSucc.ordinal(),
                    CCardType.C_CARD_TYPE_CLOUD.ordinal(), target, version);
        } catch (Exception e) {
            CKLogUtil.e(TAG, "load " + id + " failed", e);
            callback.onLoaded(null, CubeCardResultCode.CubeCardResultFailed.ordinal(),
                    CCardType.C_CARD_TYPE_NONE.ordinal(), target, version);
        }
    }

    /**
     * Synchronized with init and destroy, so the executor is never swapped mid-call. After
     * destroy, a new executor is created here on demand.
     */
    private static synchronized void runOnLoader(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(runnable);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The loop ends when read returns -1 at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String md5Hex(byte[] content) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(content);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Each digest byte becomes two lowercase hex digits, giving 32 characters. b & 0xff
            // turns byte -1 into 255, which prints as "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static boolean deleteTree(File file) {
        // A missing target counts as a failure, so cleaning something already gone reports false.
        if (!file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, which is then deleted directly. Children go first
        // because a directory must be empty to delete. Their results are ignored, and only the top
        // delete decides the return value.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete();
    }
}
