/*
 * Shows a scrollable list of media sources and switches playback to the tapped one. The
 * constructor fetches the source list on an IO thread, then on the UI thread builds the adapter,
 * marks the given Media as selected and posts the list-height sizing. A scroll listener turns the
 * top and bottom fades of the EdgeTransparentView on or off from the fully visible item positions.
 * handleSourceClick asks the repository to switch source on an IO thread. If both the switch and
 * its fallback callback fail, it opens a local USB or Bluetooth screen; it records a track event
 * on success and notifies itemClickCallback without waiting.
 */
package com.zallezo.mediawidget.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ViewCallbackHandler;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.IWindowAutoCloseController;
import com.zallezo.mediawidget.callback.IMediaAppListChangeListener;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.track.TrackHelper;
import com.zallezo.mediawidget.repository.MediaCenterRepository;
import com.zallezo.mediawidget.ui.adapter.SoundsourceAdapter;
import com.zallezo.mediawidget.ui.view.OverScrollRecyclerView;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.NightModePrinter;
import com.zallezo.mediawidget.utils.VehicleTypeUtils;
import com.zallezo.mediawidget.utils.rx.RxIOTask;
import com.zallezo.mediawidget.utils.rx.RxJavaUtils;
import com.zallezo.mediawidget.utils.rx.RxUITask;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SoundSourceView extends FrameLayout implements IMediaAppListChangeListener {
    public static final int FLAG_NONE = 0x00000000;

    public final OverScrollRecyclerView recyclerView;
    public final EdgeTransparentView edgeBackground;
    /**
     * Stays null until the constructor's UI task runs, so setNewData is a no-op before then.
     */
    public SoundsourceAdapter adapter;
    /**
     * Cleared in onDetachedFromWindow; handleSourceClick checks it for null before use.
     */
    public OnItemClickCallback itemClickCallback;

    /**
     * Called by handleSourceClick as soon as the switch is queued, before the IO work has
     * finished.
     */
    public interface OnItemClickCallback {
        void onItemClick();
    }

    public SoundSourceView(@NonNull Context context,Media media) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_sound_source_view, this, true);
        recyclerView = findViewById(R.id.sound_source_recy);


        edgeBackground = findViewById(R.id.media_source_bg);
        // The repository read runs off the main thread, and all view work is handed on to a UI
        // task because views may only be touched on the main thread.
        RxJavaUtils.executeIo(new RxIOTask<Object>("") {
            @Override
            public void runIoTask(Object inputParam) {
                List<MediaAppInfo> mediaSources = MediaCenterRepository.getMediaSources();
                RxJavaUtils.executeUi(new RxUITask<List<MediaAppInfo>>(mediaSources) {
                    @Override
                    public void runUiTask(List<MediaAppInfo> param) {
                        // Built from mediaSources captured from the IO task, the same list that is
                        // passed to this task as param.
                        adapter = new SoundsourceAdapter(R.layout.layout_sound_source_item, mediaSources);
                        // Posted, so list sizing runs after this task has returned and the adapter
                        // is attached.
                        recyclerView.post(() -> refreshSourceList(SoundSourceView.this, mediaSources));
                        // Set before setAdapter so the first bind can already mark the current
                        // source.
                        adapter.selectedMedia = media;
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new ViewCallbackHandler(SoundSourceView.this,context));
                    }
                });
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = SoundSourceView.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = adapter.getItemCount();
                    // Bottom fade shows unless the last item is fully visible; NO_POSITION (no
                    // item fully visible) also shows it. E.g. with 8 items, last fully visible 4
                    // shows the fade, 7 hides it.
                    if (lastVisibleItem == RecyclerView.NO_POSITION || (lastVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != itemCount - 1)) {
                        edgeBackground.syncShowBottom(true);
                    } else {
                        edgeBackground.syncShowBottom(false);
                    }
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // Any value but 0 shows the top fade, including NO_POSITION (-1) when no item
                    // is fully visible.
                    if (firstVisibleItem != 0) {
                        edgeBackground.syncShowTop(true);
                    } else {
                        edgeBackground.syncShowTop(false);
                    }
                }
            }
        });
        // canScrollVertically is forced to true, so vertical scrolling is always allowed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
    }
    /**
     * The controller is passed to the recycler only when findViewById found it.
     */
    public void setAutoCloseController(IWindowAutoCloseController controller) {
        if (recyclerView != null) {
            recyclerView.setAutoCloseController(controller);
        }
    }
    /**
     * Static entry point used by the posted lambdas, which only recompute the list height.
     */
    public static void refreshSourceList(SoundSourceView view, List<MediaAppInfo> mediaAppInfos) {
        view.setSourceListHeight(mediaAppInfos);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NightModePrinter.printNightMode(newConfig, "SoundSourceView_onConfigurationChanged");
    }

    /**
     * Before the adapter exists the call is ignored; otherwise the height is recomputed first and
     * then the adapter's list is replaced.
     */
    public void setNewData(List<MediaAppInfo> mediaApps) {
        if(adapter != null) {
            setSourceListHeight(mediaApps);
            adapter.setList(mediaApps);
        }
    }

    /**
     * The list gets the fixed minimum height when there are at most 5 sources and the vehicle is
     * not the target type; otherwise it wraps its content. E.g. 3 sources on a non-target vehicle
     * give media_sourcelist_height_min, and 6 sources give WRAP_CONTENT.
     */
    private void setSourceListHeight(List<MediaAppInfo> mediaAppInfos) {
        if (recyclerView == null) {
            LogHelper.printLog(Log.INFO, "setSourceListHeight fail...", "SoundSourceView");
            return;
        }
        try {
            // A null list throws here, and the catch below logs the exception and swallows it.
            int size = mediaAppInfos.size();
            Log.d("SoundSourceView", "mediaAppInfos size>>" + size);
            final int height;
            if (size <= 5 && !VehicleTypeUtils.getInstance().isTargetVehicle(getContext())) {
                height = getResources().getDimensionPixelSize(R.dimen.media_sourcelist_height_min);
            } else {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (layoutParams != null) {
                // Layout params are reassigned only when the height really changes, so repeated
                // calls with the same outcome request no new layout.
                if(layoutParams.height != height){
                    layoutParams.height = height;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            Log.w("SoundSourceView", "setSourceListHeight fail>>", e);
            e.printStackTrace();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the callback means a click handled after detach notifies no one.
        itemClickCallback = null;
    }

    @Override
    public final void onMediaAppListChanged(List<MediaAppInfo> mediaAppInfos) {
        LogHelper.printLog(Log.VERBOSE, "onAppListChanged>" + mediaAppInfos, "SoundSourceView");
        // Only the height is recomputed, and it is posted to the view's queue; the adapter's items
        // are not replaced here, unlike in setNewData.
        post(() -> refreshSourceList(this, mediaAppInfos));
    }

    public void setOnItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Reads the item from the adapter and the display id from the view, so the adapter must be set
     * and the view attached to a display when this runs.
     */
    public static void handleSourceClick(SoundSourceView view, Context context, int position){
        MediaAppInfo item = view.adapter.getItem(position);
        // Vehicle type code 4 selects the path that switches and launches on a specific display.
        boolean isType4 = VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 4;
        // The display id is read on the calling thread, before the IO task captures it.
        int displayId = view.getDisplay().getDisplayId();
        RxJavaUtils.executeIo(new RxIOTask<MediaAppInfo>(item) {
            @Override
            public void runIoTask(Object param) {
                MediaAppInfo input = (MediaAppInfo) param;
                // Turns true only if the repository invokes the HfpSwitchFallback it is given.
                AtomicBoolean switchSuccess = new AtomicBoolean(false);
                boolean success;
                if (isType4) {
                    success = MediaCenterRepository.switchMediaSourceOnDisplay(input, displayId, new HfpSwitchFallback(switchSuccess));
                } else {
                    success = MediaCenterRepository.switchMediaSource(input, new HfpSwitchFallback(switchSuccess));
                }
                boolean switchHfpSuccess = switchSuccess.get();
                // The fallback launch runs only when the switch reported failure and the callback
                // was never invoked; it is posted so the launch happens on the view's thread.
                if (!success && !switchHfpSuccess){
                    // Switching failed: open the local USB or Bluetooth source directly
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the two local package names get a fallback; any other package
                            // is just logged.
                            if ("com.zallezo.local_usb".equals(item.getPackageName())) {
                                if (isType4) {
                                    try {
                                        // A null controller API skips the launch, and any
                                        // exception from the call is printed rather than thrown.
                                        if (MediaCenterAPI.get().getMediaControllerApi() != null) {
                                            MediaCenterAPI.get().getMediaControllerApi().startApp(item, displayId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setClassName("com.zallezo.local", "com.zallezo.local.ui.main.UsbSplashActivity");
                                        // Targets an explicit component in com.zallezo.local, and
                                        // send() fires the activity start from this widget's
                                        // context.
                                        PendingIntent pIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                        if (pIntent != null) pIntent.send();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                LogHelper.printLog(Log.VERBOSE, "jump to:" + item.getPackageName(), "SoundSourceView");
                            } else if ("com.zallezo.local_bt".equals(item.getPackageName())) {
                                if (isType4) {
                                    try {
                                        if (MediaCenterAPI.get().getMediaControllerApi() != null) {
                                            MediaCenterAPI.get().getMediaControllerApi().startApp(item, displayId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setClassName("com.zallezo.local", "com.zallezo.local.ui.main.BtSplashActivity");
                                        PendingIntent pIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                        if (pIntent != null) pIntent.send();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                LogHelper.printLog(Log.VERBOSE, "jump to:" + item.getPackageName(), "SoundSourceView");
                            } else {
                                LogHelper.printLog(Log.INFO, "item.getPackageName():" + item.getPackageName(), "SoundSourceView");
                            }
                        }
                    });
                }

                // Tracking follows the repository result only, so a run where just the fallback
                // callback fired records no event.
                if (success) {
                    TrackHelper.INSTANCE.switchMediaSource(item);
                }
            }
        });

        // Runs right away on the calling thread, without waiting for the IO task's switch result.
        if (view.itemClickCallback != null) {
            view.itemClickCallback.onItemClick();
        }
    }

    /**
     * onInterceptTouchEvent answers true for every event.
     */
    public final RecyclerView.SimpleOnItemTouchListener touchInterceptor = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // A true return sends the rest of each gesture to onTouchEvent, which
            // SimpleOnItemTouchListener leaves empty, so the list's children get no touches while
            // this listener is attached.
            return true;
        }
    };
}
