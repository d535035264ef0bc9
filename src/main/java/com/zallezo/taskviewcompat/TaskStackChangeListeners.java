/*
 * Fans out task-stack events from a single system registration to any number of listeners. The
 * register and unregister methods lock `mImpl`, and Impl's `post` and `runDeferred` lock the same
 * object, so the listener list and the event queue share one monitor. The service registration is
 * made when a listener is added and none is held, and dropped when the last listener leaves.
 * Binder callbacks queue events, and `runDeferred` replays them to each listener.
 */
package com.zallezo.taskviewcompat;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.TaskStackListener;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * One registration with the activity task manager, shared by every task view. Events arrive on
 * binder threads and are handed to the registered listeners on the main thread, in arrival order.
 */
public final class TaskStackChangeListeners {
   private static final TaskStackChangeListeners INSTANCE = new TaskStackChangeListeners();

   private final Impl mImpl = new Impl();

   private TaskStackChangeListeners() {
   }

   public static TaskStackChangeListeners getInstance() {
      return INSTANCE;
   }

   public void registerTaskStackListener(TaskStackListener listener) {
      synchronized (mImpl) {
         mImpl.addListener(listener);
      }
   }

   public void unregisterTaskStackListener(TaskStackListener listener) {
      synchronized (mImpl) {
         mImpl.removeListener(listener);
      }
   }

   static final class Impl extends TaskStackListener {
      private final List<TaskStackListener> mListeners = new ArrayList<>();
      private final ArrayDeque<Consumer<TaskStackListener>> mPending = new ArrayDeque<>();
      private final Handler mHandler = new Handler(Looper.getMainLooper());
      /**
       * True only after registering with the service succeeded; a failed attempt leaves it false,
       * so the next `addListener` tries again.
       */
      private boolean mRegistered;

      void addListener(TaskStackListener listener) {
         if (!mRegistered) {
            try {
               ActivityTaskManager.getService().registerTaskStackListener(this);
               mRegistered = true;
            } catch (Exception e) {
               Log.w(TAG, "registerTaskStackListener failed", e);
            }
         }
         // The listener is added even when registration failed, and duplicates are kept, so a
         // listener added twice is called twice per event and needs two removals.
         mListeners.add(listener);
      }

      void removeListener(TaskStackListener listener) {
         mListeners.remove(listener);
         if (mListeners.isEmpty() && mRegistered) {
            try {
               ActivityTaskManager.getService().unregisterTaskStackListener(this);
            } catch (Exception e) {
               Log.w(TAG, "unregisterTaskStackListener failed", e);
            }
            // Cleared even if unregistering threw, so the next `addListener` registers anew.
            mRegistered = false;
         }
      }

      private void post(Consumer<TaskStackListener> event) {
         synchronized (this) {
            mPending.add(event);
         }
         // The post happens outside the lock. Since the event is already queued, delivery order
         // follows `mPending` rather than the posts.
         mHandler.post(new TaskViewCompatRunnable(this, 0));
      }

      /**
       * Runs on the main thread: hands each queued event to a copy of the listeners, so a listener
       * may unregister itself while it is called.
       */
      static void runDeferred(Impl impl) {
         // Drains the whole queue in one run, so events queued before it starts, and during it,
         // are all handled here in order.
         while (true) {
            Consumer<TaskStackListener> event;
            List<TaskStackListener> listeners;
            synchronized (impl) {
               event = impl.mPending.poll();
               if (event == null) {
                  return;
               }
               // The snapshot is taken when the event is dispatched, not when it was queued, so a
               // listener added in between still gets the event.
               listeners = new ArrayList<>(impl.mListeners);
            }
            // Listeners run outside the lock, so binder threads can keep queueing events
            // meanwhile.
            for (TaskStackListener listener : listeners) {
               event.accept(listener);
            }
         }
      }

      @Override
      public void onActivityRestartAttempt(ActivityManager.RunningTaskInfo task, boolean homeTaskVisible,
                                           boolean clearedTask, boolean wasVisible) {
         // A RemoteException from one listener is swallowed so the remaining listeners still get
         // the event.
         post(l -> {
            try {
               l.onActivityRestartAttempt(task, homeTaskVisible, clearedTask, wasVisible);
            } catch (RemoteException ignored) {
            }
         });
      }

      @Override
      public void onTaskMovedToFront(ActivityManager.RunningTaskInfo taskInfo) {
         post(l -> {
            try {
               l.onTaskMovedToFront(taskInfo);
            } catch (RemoteException ignored) {
            }
         });
      }

      @Override
      public void onTaskFocusChanged(int taskId, boolean focused) {
         post(l -> l.onTaskFocusChanged(taskId, focused));
      }
   }

   private static final String TAG = "TaskStackChangeListeners";
}
