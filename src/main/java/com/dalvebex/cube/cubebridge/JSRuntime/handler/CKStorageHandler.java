/*
 * Backs the JS storage API with one private SharedPreferences file, "mf_storage", holding string
 * values. Each call checks its key on the caller's thread, then queues its work on a single-worker
 * executor. Operations therefore run one at a time in call order, and results reach the listener
 * on that worker thread. The preferences are opened lazily by init at the start of each task.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKStorageHandler;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CKStorageHandler implements ICKStorageHandler {

  private static final String SP_NAME = "mf_storage";
  private ExecutorService executorService;

  private SharedPreferences sharedPreferences;

  public CKStorageHandler() {
    // No core threads, at most one, unbounded queue: a worker is still started when none is
    // running, so tasks run strictly one after another, and the idle thread exits after 5 seconds.
    executorService = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
  }

  /**
   * Double-checked lazy open, so the application context is first needed when a task runs, not at
   * construction.
   */
  private void init() {
    if (sharedPreferences == null) {
      synchronized (this) {
        if (sharedPreferences == null) {
          sharedPreferences =
              ContextHolder.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
      }
    }
  }

  @Override
  public void getAllKeys(ICKOnStorageListener listener) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        try {
          init();
          Set<String> keys = sharedPreferences.getAll().keySet();
          // The keys are copied into a new list for the listener; the key argument is null because
          // the call has no key.
          listener.onSuccess(null, new ArrayList<>(keys));
        } catch (Exception e) {
          listener.onFail(null, e.getMessage(), e);
        }
      }
    });
  }

  @Override
  public void getItem(String key, ICKOnStorageListener listener) {
    // A null or empty key fails at once on the caller's thread with "invalid_param" and no
    // exception, without queuing work.
    if (TextUtils.isEmpty(key)) {
      listener.onFail(key, "invalid_param", null);
      return;
    }

    executorService.execute(new Runnable() {
      @Override
      public void run() {
        try {
          init();
          // A missing key is reported as success with a null value, not as a failure.
          String value = sharedPreferences.getString(key, null);
          listener.onSuccess(key, value);
        } catch (Exception e) {
          listener.onFail(key, e.getMessage(), e);
        }
      }
    });
  }

  @Override
  public void length(ICKOnStorageListener listener) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        try {
          init();
          int length = sharedPreferences.getAll().size();
          listener.onSuccess(null, length);
        } catch (Exception e) {
          listener.onFail(null, e.getMessage(), e);
        }
      }
    });
  }

  @Override
  public void removeItem(String key, ICKOnStorageListener listener) {
    if (TextUtils.isEmpty(key)) {
      listener.onFail(key, "invalid_param", null);
      return;
    }

    executorService.execute(new Runnable() {
      @Override
      public void run() {
        try {
          init();
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.remove(key);
          // commit writes before returning, so onSuccess follows the write; the reported value is
          // the removed key.
          editor.commit();
          listener.onSuccess(key, key);
        } catch (Exception e) {
          listener.onFail(key, e.getMessage(), e);
        }
      }
    });
  }

  @Override
  public void setItem(String key, String value, ICKOnStorageListener listener) {
    if (TextUtils.isEmpty(key)) {
      listener.onFail(key, "invalid_param", null);
      return;
    }

    executorService.execute(new Runnable() {
      @Override
      public void run() {
        try {
          init();
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.putString(key, value);
          editor.commit();
          listener.onSuccess(key, value);
        } catch (Exception e) {
          listener.onFail(key, e.getMessage(), e);
        }
      }
    });
  }
}
