/*
 * Static hub for threading. It holds a registry of named executor pools and lazily created
 * handlers for the main thread, a low-priority background thread and one owned bridge thread. It
 * also keeps maps from JS context ids to thread ids and from ids to bridge handlers. Bridge
 * lookups go from context to thread id through jsContexts, then to a handler through jsiPosters,
 * and fall back to the owned bridge thread. Main-thread helpers run inline when already on the
 * main thread and otherwise post through CKHandlerPoster; the sync variant blocks the caller until
 * the task has run.
 */
package com.dalvebex.cube.platform.threadmanager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dalvebex.cube.platform.common.CKJNIObjectAllocate;
import com.dalvebex.cube.platform.common.CKLocalCache;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class CKThreadManager
{
    /**
     * Role codes used by CKExecutorAgent.priorityByRole and passed to the native submitOnThread.
     */
    public static final int Role_TPL_Bridge = 1;
    public static final int Role_Layout = 2;
    public static final int Role_Render = 3;
    public static final int Role_Paint = 4;
    public static final int Role_NETWORK = 5;
    public static final int Role_Background = 6;
    public static final int Role_Canvas = 7;
    public static final int Role_IDLE = 8;

    private static CKHandlerPoster mainPoster;
    private static Handler backgroundPoster;
    private static Handler ownedJSIPoster;
    private static Map<Integer, Handler> falconJsiPosters = new ConcurrentHashMap<Integer, Handler>();
    private static Map<Integer, Integer> falconBizCount = new ConcurrentHashMap<Integer, Integer>();
    /**
     * Handlers keyed by a long id; getJSIHandler queries it with the thread id it found in
     * jsContexts.
     */
    private static Map<Long, Handler> jsiPosters = new ConcurrentHashMap<Long, Handler>();
    /**
     * Maps a JS context id to the native thread id that serves it.
     */
    private static Map<Long, Long> jsContexts = new ConcurrentHashMap<Long, Long>();

    /**
     * Registry of pools by name; put replaces any agent already registered under the same name.
     */
    private static ConcurrentHashMap<String, CKExecutorAgent> executorServices = new ConcurrentHashMap<String, CKExecutorAgent>();

    public static native void nativeExitBridgeThread(long contextID);
    public static native long nativeRandomBridgeThread();

    /**
     * Example: if context 7 maps to thread 42 and a handler is set for 42, that handler is
     * returned. An unmapped context yields -1 and gets the owned bridge poster.
     */
    public static Handler getBridgePoster(long jsContextID) {
        Handler jsiPoster = getJSIHandler(jsContextID);
        if (jsiPoster != null)
        {
            return jsiPoster;
        }

        CKLogUtil.d("CKJSBridge getBridgePoster jsContextID = " + jsContextID);


        return getOwnedJSIPoster();
    }

    public static Handler getBridgePoster() {
        return getOwnedJSIPoster();
    }

    /**
     * Caps the count at 8; for example, 4 cores give 4 and 12 cores give 8.
     */
    public static int activeProcessorCount() {
        if(Runtime.getRuntime().availableProcessors() <= 8)
            return Runtime.getRuntime().availableProcessors();
        else
            return 8;
    }

    public static void put(String name, CKExecutorAgent es) {
        executorServices.put(name, es);
    }

    private static native  void submitOnThread(int role, Runnable r);

    public static void callFromNativeThreadExit(CKLocalCache cache)
    {
        CKJNIObjectAllocate.callFromNativeThreadExit(cache);
    }

    public static boolean cancelTaskWithKey(CKExecutorAgent agent, String key) {
        return agent.cancelTaskWithKey(key);
    }

    public static boolean cancleTaskQueue(CKExecutorAgent agent) {
        return  agent.cancleAll();
    }

    public synchronized static void clearJSIPoster() {
        jsiPosters.clear();
    }

    public static void exitBridgeThread(long contextID) {
        nativeExitBridgeThread(contextID);
    }

    public static CKExecutorAgent get(String name) {
        return executorServices.get(name);
    }

    /**
     * Double-checked lazy creation under the class lock. The thread gets the lowest process
     * priority and the minimum Java priority, and it is started before its looper is read.
     */
    private static Handler getBackgroundPoster()
    {
        if (backgroundPoster == null)
        {
            synchronized (CKThreadManager.class)
            {
                if (backgroundPoster == null)
                {
                    HandlerThread thread = new HandlerThread("com.cube.android.background", android.os.Process.THREAD_PRIORITY_LOWEST);
                    thread.setPriority(Thread.MIN_PRIORITY);
                    thread.start();
                    backgroundPoster = new Handler(thread.getLooper());
                }
            }
        }

        return backgroundPoster;
    }

    private synchronized static Handler getFalconJSIPoster(long jsContextID) {
        return falconJsiPosters.get(jsContextID);
    }

    private synchronized static Handler getJSIHandler(long jsContextID) {
        long threadID = getThreadID(jsContextID);
        if (threadID != -1) {
            return getJSIPoster(threadID);
        }
        return null;
    }

    private synchronized static Handler getJSIPoster(long jsContextID)
    {
        return jsiPosters.get(jsContextID);
    }

    /**
     * Created once on the main looper; later calls return the same poster.
     */
    private static CKHandlerPoster getMainPoster()
    {
        if (mainPoster == null)
        {
            synchronized (CKThreadManager.class)
            {
                if (mainPoster == null)
                {
                    mainPoster = new CKHandlerPoster(Looper.getMainLooper());
                }
            }
        }
        return mainPoster;
    }

    /**
     * Lazily creates the single bridge thread shared by every context that has no handler of its
     * own.
     */
    public static Handler getOwnedJSIPoster() {
        if (ownedJSIPoster == null)
        {
            synchronized (CKThreadManager.class)
            {
                if (ownedJSIPoster == null)
                {
                    HandlerThread thread = new HandlerThread("cube.thread.bridge");
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
                    thread.start();
                    ownedJSIPoster = new Handler(thread.getLooper());
                }
            }
        }
        return ownedJSIPoster;
    }

    /**
     * Returns -1 for an unknown context and logs every lookup.
     */
    public synchronized static long getThreadID(long jsContextID) {
        long threadID = -1L;
        if (jsContexts.containsKey(jsContextID)) {
            threadID = jsContexts.get(jsContextID).longValue();
        }
        CKLogUtil.d("init", "getThreadID contextID = " + jsContextID + " threadID = " + threadID);
        return threadID;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static long randomBridgeThread() {
        return nativeRandomBridgeThread();
    }

    /**
     * A null pool name or an unregistered pool yields false.
     */
    public static boolean removeFuture(String pool, CKTask futrue) {
        boolean ret = false;
        if (pool == null) {
            return ret;
        }

        CKExecutorAgent service = CKThreadManager.get(pool);
        if(service != null) {
            ret = service.removeFutrue(futrue);
        }
        return ret;
    }

    public synchronized static void removeJSContext(long jsContextID) {
        jsContexts.remove(jsContextID);
    }

    public synchronized static void removeJSIPoster(long jsContextID) {
        jsiPosters.remove(jsContextID);
    }

    /**
     * Handler.post returns false when the background looper is exiting.
     */
    public static boolean runOnBackgroundThread(CKTask runnable) {
        return getBackgroundPoster().post(runnable);
    }

    /**
     * Tries the handler stored under the given id first, then the Falcon map, then the owned
     * bridge thread; it always reports true.
     */
    public static boolean runOnBridgeThreadAsync(final long jsContextID, CKTask runnable, long delay) {
        Handler jsiPoster = getJSIPoster(jsContextID);
        if (jsiPoster != null)
        {
            jsiPoster.postDelayed(runnable, delay);
            return true;
        }
        CKLogUtil.d("CKJSBridge runOnBridgeThreadAsync getJSIPoster is null.");

        Handler falconHandler = getFalconJSIPoster(jsContextID);
        if (falconHandler != null) {
            falconHandler.postDelayed(runnable, delay);
        }
        CKLogUtil.d("CKJSBridge runOnBridgeThreadAsync use getOwnedJSIPoster");
        getOwnedJSIPoster().postDelayed(runnable, delay);
        return true;
    }

    /**
     * A positive delay always queues the task. With a delay of 0 or less, a caller on the main
     * thread runs it inline. Any other caller queues it at the front when front is true, or else
     * at the back.
     */
    public static boolean runOnMainThreadAsync(CKTask runnable, long delay, boolean front) {
        if (delay > 0) {
            getMainPoster().async(runnable, delay);
        } else {
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            if (isMainThread) {
                runnable.run();
            } else {
                if (front) {
                    getMainPoster().asyncFront(runnable);
                } else {
                    getMainPoster().async(runnable, delay);
                }
            }
        }
        return true;
    }

    /**
     * Always queued, even on the main thread, so the task runs only after the current message.
     */
    public static boolean runOnMainThreadForceAsync(CKTask runnable, long delay) {
        getMainPoster().async(runnable, delay);
        return true;
    }

    /**
     * Runs inline on the main thread, because waiting there for the main queue would block
     * forever; other threads block until the task has run.
     */
    public static boolean runOnMainThreadSync(CKTask runnable)
    {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            runnable.run();
        } else {
            CKSyncPost post = new CKSyncPost(runnable);
            getMainPoster().sync(post);
            post.waitRun();
        }
        return true;
    }

    public static void runOnNativeThread(int role, Runnable runnable) {
        submitOnThread(role, runnable);
    }

    /**
     * A positive delay creates a new daemon Timer for each call, and that timer submits the task
     * after delay milliseconds; the method returns true either way.
     */
    public static boolean runOnThreadAsync(final CKExecutorAgent tempService,
                                           final CKTask tempRunnable, final long delay) {
        if (delay > 0) {
            Timer timer = new Timer(true);
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    tempService.submit(tempRunnable);
                }
            };
            timer.schedule(timerTask, delay);
        } else {
            tempService.submit(tempRunnable);
        }

        return true;
    }

    /**
     * Uses plain Handler.post, so the runnable runs through Handler's callback dispatch and never
     * reaches handleMessage.
     */
    public static void runOnUI(Runnable runnable) {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        if (isMainThread) {
            runnable.run();
        } else {
            getMainPoster().post(runnable);
        }
    }

    /**
     * Leaves the map untouched when the same thread id is already stored; otherwise it inserts or
     * overwrites the entry.
     */
    public synchronized static void setJSContext(long contextID, long threadID) {
        CKLogUtil.i("init", "setJSContext contextID = " + contextID + " threadID = " + threadID);

        if (jsContexts.containsKey(contextID) && jsContexts.get(contextID) == threadID) {
            return;
        }
        jsContexts.put(contextID, threadID);
    }

    /**
     * Handlers are compared by identity; any different handler replaces the old one.
     */
    public synchronized static void setJSIPoster(long jsContextID, Handler poster) {
        Handler oldPoster = jsiPosters.get(jsContextID);
        if (oldPoster == poster) {
            return;
        }
        jsiPosters.put(jsContextID, poster);
    }

    public static int unfinishedRunnableCount(CKExecutorAgent agent) {
        return agent.unfinishedRunnable();
    }
}
