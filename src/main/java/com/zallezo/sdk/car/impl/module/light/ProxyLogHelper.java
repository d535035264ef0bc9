/*
 * Static helpers that write an info log line and then make a proxy call, or that build a log
 * message, so one expression can both log and delegate. Each logged call builds its message from a
 * prefix plus a number and writes it under the given tag. It then passes the property id and the
 * value or zone to an AmbienceProxy or SeatProxy and returns the platform reply unchanged. The
 * state loggers build their message the same way, appending a FunctionState to the prefix.
 */
package com.zallezo.sdk.car.impl.module.light;

import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.impl.module.seat.SeatProxy;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Flow;

import org.reactivestreams.Subscriber;

public final class ProxyLogHelper {
    /**
     * logValue only goes into the log text and value is what reaches setIntValue, so the two can
     * differ: with prefix "set:" and logValue 3 the log reads "set:3" whatever value is sent.
     */
    public static ZallezoPlatformRetMessage setIntValueLogged(String prefix, int logValue, String tag, AmbienceProxy ambienceProxy, String propertyId, int value) {
        LogHelper.i(tag, new StringBuilder(prefix).append(logValue).toString());
        return ambienceProxy.setIntValue(propertyId, value);
    }

    public static ZallezoPlatformRetMessage getSingleValueLogged(String prefix, int logValue, String tag, SeatProxy seatProxy, String propertyId, int zone) {
        LogHelper.i(tag, new StringBuilder(prefix).append(logValue).toString());
        return seatProxy.getSingleValueResult(propertyId, zone);
    }

    /**
     * Prints the exception's stack trace, then returns a fresh builder seeded with prefix for the
     * caller to finish and log.
     */
    public static StringBuilder printErrorAndBuild(ProtocolBufferException exception, String prefix) {
        exception.printStackTrace();
        return new StringBuilder(prefix);
    }

    public static void emitErrorTo(AtomicThrowable source, AtomicThrowable errors, Subscriber subscriber) {
        source.getClass();
        // ExceptionHelper.terminate swaps the shared holder to its terminal marker and returns the
        // error it held, so errors added later do not reach what this subscriber receives.
        subscriber.onError(ExceptionHelper.terminate(errors));
    }

    public static void requireNonNullValue(Object value) {
        throw null;
    }

    public static void logStateWithIndex(String prefix, int index, String separator, FunctionState functionState, String tag) {
        LogHelper.i(tag, new StringBuilder(prefix).append(index).append(separator).append(functionState).toString());
    }

    public static void logState(String prefix, FunctionState functionState, String tag) {
        LogHelper.i(tag, new StringBuilder(prefix).append(functionState).toString());
    }

    public static void appendBoolAndLog(StringBuilder builder, boolean value, String tag) {
        // This changes the caller's builder: the boolean stays appended after the call, so reusing
        // the builder repeats the earlier text in the next log line.
        builder.append(value);
        LogHelper.i(tag, builder.toString());
    }

    public static void throwNullError(Throwable error) {
        throw null;
    }

    public static void requireSubscriber(Flow.Subscriber subscriber) {
        throw null;
    }

    public static void requireSubscription(Flow.Subscription subscription) {
        throw null;
    }

    public static ZallezoPlatformRetMessage getZoneSingleSupportedLogged(String prefix, int logValue, String tag, SeatProxy seatProxy, String propertyId, int zone) {
        LogHelper.i(tag, new StringBuilder(prefix).append(logValue).toString());
        return seatProxy.getZoneSingleSupportedResult(propertyId, zone);
    }
}
