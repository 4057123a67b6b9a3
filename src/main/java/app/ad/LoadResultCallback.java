/*
 * Result sink for one load: data on success, message on error; DeviceIdCallback aliases it.
 */
package app.ad;

/**
 * Gets the data of a finished load (the device id of a start event), or the error message.
 * Java, so that implementations may take the message as String or String?.
 */
public interface LoadResultCallback {
    void onSuccess(String data);

    void onError(String error);
}
