/*
 * Forwards to two platform calls: filling a list from a Parcel, and turning on session tickets for
 * an SSLSocket.
 */
package app.net;

import android.net.ssl.SSLSockets;
import android.os.Parcel;

import java.util.ArrayList;

import javax.net.ssl.SSLSocket;

/**
 * Thin wrappers around platform calls for parcel lists and SSL session tickets.
 */
public final class SocketParcelUtils {
    @SuppressWarnings("unchecked")
    public static void readParcelableList(Parcel parcel,
                                          ArrayList list,
                                          ClassLoader classLoader) {
        // The list is a raw type, hence the suppressed unchecked warning; items are read using the
        // given class loader.
        parcel.readParcelableList(list, classLoader);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
