/*
 * Stands between Java objects and native code, turning each object into a CKJNIObject handle that
 * holds a slot index in a per-thread CKLocalCache. alloc stores the object in the calling thread's
 * cache, creating one or taking one from a shared pool the first time. free clears the handle's
 * slot. When native code reports a thread exit, that thread's cache is pushed back into the pool
 * so another thread can reuse it and its free slots.
 */
package com.dalvebex.cube.platform.common;

import com.dalvebex.cube.platform.handler.CKErrorType;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKEventUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Stack;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CKJNIObjectAllocate {
  static ThreadLocal<CKLocalCache> sThreadCache = new ThreadLocal<CKLocalCache>();
  static Stack<CKLocalCache> sGlobalCache = new Stack<CKLocalCache>();
  static Lock sLock = new ReentrantLock();

  /**
   * Read once when the class loads, so changing the config later has no effect on a running
   * process.
   */
  static boolean jni_obj_optimize = CKConfigUtil.getBooleanConfig("cb_jni_obj_optimize", true);

  public static Object alloc(Object obj) {
    if (obj == null) return null;

    // With the optimization off, the raw object is returned. Passing it to free only logs a type
    // error, because free accepts only CKJNIObject handles.
    if (!jni_obj_optimize) {
      return obj;
    }

    CKLocalCache localCache = null;
    try {
      localCache = sThreadCache.get();
      // The first alloc on a thread binds a cache to it, preferring a pooled one; that binding
      // then lasts for the thread's lifetime.
      if (localCache == null) {
        localCache = takeCache();
        if (localCache == null) {
          localCache = new CKLocalCache();
        }
        sThreadCache.set(localCache);
      }
      int index = localCache.write(obj);
      return new CKJNIObject(localCache, index);
    } catch (Exception e) {
      CKLogUtil.e(
          "CKJNIObjectAllocate alloc, " + ((localCache == null) ? "NULL" : localCache.snapshotInfo()), e);
      // Only the first failure in the process is reported as an error event; later failures are
      // only logged.
      if (!sErrorReported) {
        sErrorReported = true;
        CKEventUtil.onError(CKErrorType.COMMON_EXCEPTION, "CKJNIObjectAllocFail", null);
      }
    }
    // On failure, callers get the unwrapped object back instead of a handle.
    return obj;
  }

  // called from native thread.
  public static void callFromNativeThreadExit(CKLocalCache localCache) {
    CKLogUtil.i("CKJNIObjectAllocate", "callFromNativeThreadExit, tid="+Thread.currentThread().getId()+" cache:"+((localCache==null)?"null":localCache.hashCode()));
    // The cache is pooled, not discarded, so the objects it still holds and its slot state pass to
    // the next thread that takes it.
    putCache(localCache);
  }

  static boolean sErrorReported = false;

  public static void free(Object obj) {
    if(obj == null) return;

    if (obj instanceof CKJNIObject) {
      CKJNIObject JNIObj = (CKJNIObject) obj;
      final CKLocalCache cache = JNIObj.cache;
      if (cache != null) {
        try {
          // This nulls the slot and marks it for reclaiming, so the index becomes reusable only
          // after the table's next gc pass.
          cache.remove(JNIObj.index);
        } catch (Exception e) {
          CKLogUtil.e("CKJNIObjectAllocate free", e);
          CKEventUtil.onError(CKErrorType.COMMON_EXCEPTION, "CKJNIObjectFreeFail", null);
        }
      } else {
        CKLogUtil.e("CKJNIObjectAllocate", "free cache null.");
      }
    } else {
      CKLogUtil.e("CKJNIObjectAllocate", "free object type error:"+obj);
    }
  }

  private static void putCache(CKLocalCache cache) {
    // The same lock guards push and pop, so a cache is handed to at most one taker.
    sLock.lock();
    try {
      sGlobalCache.push(cache);
    } finally {
      sLock.unlock();
    }
  }

  private static CKLocalCache takeCache() {
    CKLocalCache cache = null;
    sLock.lock();

    try {
      if (!sGlobalCache.empty()) {
        cache = sGlobalCache.pop();
      }
    } catch (Exception e) {
      CKLogUtil.e("CKJNIObjectAllocate", e);
    } finally {
      sLock.unlock();
    }
    CKLogUtil.i("CKJNIObjectAllocate", "take cache, tid="+Thread.currentThread().getId()+" cache:"+((cache==null)?"null":cache.hashCode()));
    return cache;
  }
}
