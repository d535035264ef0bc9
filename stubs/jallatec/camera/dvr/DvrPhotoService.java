package jallatec.camera.dvr;

import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DVR camera app's photo service (jallatec.camera.dvr, action
 * jallatec.camera.dvr.service.PhotoService), which the dock binds to take a picture. No camera here:
 * each takePhoto records the time of the shot and answers the callback with success; action()
 * records the last command it was given.
 */
public final class DvrPhotoService extends ICameraService.Stub {
    public static final String ACTION = "jallatec.camera.dvr.service.PhotoService";
    public static final ComponentName COMPONENT =
            new ComponentName("jallatec.camera.dvr", "jallatec.camera.dvr.service.PhotoService");

    private static DvrPhotoService instance;

    private final List<Long> photos = new ArrayList<>();
    private int lastAction = -1;
    private int lastActionParam = -1;

    public static synchronized DvrPhotoService get() {
        if (instance == null) {
            instance = new DvrPhotoService();
        }
        return instance;
    }

    /** The intent the dock binds with. */
    public static Intent bindIntent() {
        Intent intent = new Intent(ACTION);
        intent.setPackage("jallatec.camera.dvr");
        return intent;
    }

    @Override
    public void action(int action, int param) {
        lastAction = action;
        lastActionParam = param;
    }

    @Override
    public void takePhoto(ICameraServiceCallBack callback) throws RemoteException {
        long time = System.currentTimeMillis();
        synchronized (photos) {
            photos.add(time);
        }
        if (callback != null) {
            callback.callback(true, "photo_" + time);
        }
    }

    /** Shots taken so far. */
    public int photoCount() {
        synchronized (photos) {
            return photos.size();
        }
    }
}
