/*
 * Declares an asynchronous key-value store of strings. Every operation, including getAllKeys and
 * length, answers through ICKOnStorageListener. The answer is either onSuccess with the key and
 * data, or onFail with the key, an error code and the exception.
 */
package com.dalvebex.cube.platform.handler;

public interface ICKStorageHandler {
    void getAllKeys(ICKOnStorageListener listener);

    void getItem(String key, ICKOnStorageListener listener);

    void length(ICKOnStorageListener listener);

    void removeItem(String key, ICKOnStorageListener listener);

    void setItem(String key, String value, ICKOnStorageListener listener);

    interface ICKOnStorageListener {
        void onSuccess(String key, Object data);

        void onFail(String key, String errorCode, Exception exception);
    }
}
