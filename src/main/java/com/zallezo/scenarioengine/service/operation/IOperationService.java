/*
 * Declares a binder interface for a scenario operation service and the two classes that carry its
 * calls between processes. A caller gets an IOperationService from Stub.asInterface: the
 * same-process Stub object itself, or a Proxy around a remote IBinder. Each Proxy method writes
 * the interface token and its arguments into a Parcel and sends it with a fixed transaction code.
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the real
 * implementation and writes a no-exception header plus the result. When transact returns false, a
 * Proxy hands the call to a process-wide default implementation if one was registered through
 * setDefaultImpl; Default is one such implementation, returning null or false.
 */
package com.zallezo.scenarioengine.service.operation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.fwk.common.MapEntryReader;
import com.zallezo.scenarioengine.service.carditem.IScenarioEngineCardObservable;
import com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback;
import com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * Every method here has a matching TRANSACTION_ code in Stub, a case in onTransact and a Proxy
 * body, so adding or changing a method means changing all three in step.
 */
public interface IOperationService extends IInterface {
    boolean checkSafelyPermission(String safelyPermission) throws RemoteException;

    String convertToNewestCustomizeScenarioNode(String nodeJson) throws RemoteException;

    boolean execute(String cmdPack) throws RemoteException;

    boolean executeOfUser(String cmdPack) throws RemoteException;

    String generateScenarioProfileJson(String profile) throws RemoteException;

    IScenarioEngineCardObservable getCardObservable() throws RemoteException;

    IOperationObservable getObservable() throws RemoteException;

    IOperationProvider getProvider() throws RemoteException;

    /**
     * The list is sent as a typed list of FunctionResult, and the reply list is rebuilt through
     * FunctionResult.CREATOR, so the result is a new list rather than the caller's object.
     */
    List<FunctionResult> isFunctionListSupported(List<FunctionResult> list) throws RemoteException;

    boolean isFunctionSupported(String function) throws RemoteException;

    /**
     * The listener crosses the process boundary as a binder, so the serving side can call back
     * into the caller through it.
     */
    boolean requestSafelyPermission(String safelyPermission, IPermissionResultListener listener)
            throws RemoteException;

    /**
     * A null map is sent as a count of -1, which onTransact turns back into null, so
     * implementations must accept a null requestedFunction.
     */
    String requireFunctionParameterJson(Map<String, String> requestedFunction, String scenarioProfile)
            throws RemoteException;

    /**
     * The callback is sent as a binder in the same way as the listener of requestSafelyPermission.
     */
    boolean startTestExecution(String cmdPack, IExecutionCallback callback) throws RemoteException;

    boolean stopTestExecution(String cmdPack) throws RemoteException;

    boolean terminate(String cmdPack, String cmdId) throws RemoteException;

    /**
     * Default implementation for IOperationService.
     */
    class Default implements IOperationService {
        /**
         * @return null
         */
        @Override
        public final IOperationProvider getProvider() throws RemoteException {
            // When passed to setDefaultImpl, this class makes every Proxy call whose transact
            // returns false yield these fixed null or false values instead of reading an empty
            // reply.
            return null;
        }

        /**
         * @return null
         */
        @Override
        public final IOperationObservable getObservable() throws RemoteException {
            return null;
        }

        /**
         * @return null
         */
        @Override
        public final IScenarioEngineCardObservable getCardObservable() throws RemoteException {
            return null;
        }

        /**
         * @return false
         */
        @Override
        public final boolean startTestExecution(String cmdPack,
                                                IExecutionCallback callback) throws RemoteException {
            return false;
        }

        /**
         * @return false
         */
        @Override
        public final boolean stopTestExecution(String cmdPack) throws RemoteException {
            return false;
        }

        /**
         * @return false
         */
        @Override
        public final boolean execute(String cmdPack) throws RemoteException {
            return false;
        }

        /**
         * @return false
         */
        @Override
        public final boolean terminate(String cmdPack, String cmdId) throws RemoteException {
            return false;
        }

        /**
         * @return false
         */
        @Override
        public final boolean isFunctionSupported(String function) throws RemoteException {
            return false;
        }

        /**
         * @return null
         */
        @Override
        public final List<FunctionResult> isFunctionListSupported(
            List<FunctionResult> value) throws RemoteException {
            return null;
        }

        /**
         * @return null
         */
        @Override
        public final String generateScenarioProfileJson(String profile) throws RemoteException {
            return null;
        }

        /**
         * @return null
         */
        @Override
        public final String requireFunctionParameterJson(Map<String, String> requestedFunction,
                                                         String scenarioProfile)
            throws RemoteException {
            return null;
        }

        /**
         * @return false
         */
        @Override
        public final boolean executeOfUser(String cmdPack) throws RemoteException {
            return false;
        }

        /**
         * @return false
         */
        @Override
        public final boolean requestSafelyPermission(String safelyPermission,
                                                     IPermissionResultListener listener)
                                                        throws RemoteException {
            return false;
        }

        /**
         * @return false
         */
        @Override
        public final boolean checkSafelyPermission(String safelyPermission) throws RemoteException {
            return false;
        }

        /**
         * @return null
         */
        @Override
        public final String convertToNewestCustomizeScenarioNode(String nodeJson)
            throws RemoteException {
            return null;
        }

        /**
         * @return null
         */
        @Override
        public final IBinder asBinder() {
            // No binder backs this object, so it cannot be written into a Parcel as a live
            // interface.
            return null;
        }
    }

    /**
     * The serving side: a subclass implements the interface methods, and the binder framework
     * calls onTransact with each incoming Parcel.
     */
    abstract class Stub extends Binder implements com.zallezo.scenarioengine.service.operation.IOperationService {
        /**
         * Codes run from 1 to 15 in the order of the switch cases; onTransact matches them as
         * literal numbers, so renumbering one here without changing its case, or changing either
         * on only one side of a connection, sends calls to the wrong method.
         */
        static final int TRANSACTION_getProvider = 1;
        static final int TRANSACTION_getObservable = 2;
        static final int TRANSACTION_getCardObservable = 3;
        static final int TRANSACTION_startTestExecution = 4;
        static final int TRANSACTION_stopTestExecution = 5;
        static final int TRANSACTION_execute = 6;
        static final int TRANSACTION_terminate = 7;
        static final int TRANSACTION_isFunctionSupported = 8;
        static final int TRANSACTION_isFunctionListSupported = 9;
        static final int TRANSACTION_generateScenarioProfileJson = 10;
        static final int TRANSACTION_requireFunctionParameterJson = 11;
        static final int TRANSACTION_executeOfUser = 12;
        static final int TRANSACTION_requestSafelyPermission = 13;
        static final int TRANSACTION_checkSafelyPermission = 14;
        static final int TRANSACTION_convertToNewestCustomizeScenarioNode = 15;
        /**
         * Proxy writes this string as the interface token and each onTransact case checks it, so
         * both sides must hold the identical string.
         */
        private static final String DESCRIPTOR =
            "com.zallezo.scenarioengine.service.operation.IOperationService";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface return it directly to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Public wrapper around readEntry; the int argument is ignored, and the call consumes two
         * strings, key first and then value.
         */
        public static void readStringEntryInto(Parcel reply, Map map, int arg) {
            readEntry(reply, map, arg);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder lives in this
         * process, and otherwise a new Proxy that sends every call through transact.
         */
        public static IOperationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a local interface registered under the same descriptor
            // but of another type from being cast and returned.
            if (null != iin && iin instanceof IOperationService) {
                return (IOperationService) iin;
            }
            return new Proxy(obj);
        }

        public static IOperationService getDefaultImpl() {
            // Null until setDefaultImpl succeeds, and every Proxy reads this same static field.
            return Proxy.sDefaultImpl;
        }

        private static void readEntry(Parcel data, Map entry, int i) {
            // The key is read before the value, so the writer must put them in that order.
            entry.put(data.readString(), data.readString());
        }

        /**
         * The default can be set only once: a second non-null setting throws, and a null argument
         * leaves the field unchanged and returns false. For example, setDefaultImpl(a) returns
         * true, and a later setDefaultImpl(b) throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IOperationService impl) {
            if (null != Proxy.sDefaultImpl) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (null != impl) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so writing this service into a Parcel passes the
            // object that receives the transactions.
            return this;
        }

        /**
         * Overrides onTransact
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION; the request is answered
            // with the descriptor, and control falls to the final return true.
            if (1598968902 == code) {
                reply.writeString(DESCRIPTOR);
            } else {
                switch (code) {
                    case 1: {
                        // Each case begins by checking the token written by
                        // Proxy.writeInterfaceToken; the check throws a SecurityException if the
                        // token does not match.
                        data.enforceInterface(DESCRIPTOR);
                        final IOperationProvider result = getProvider();
                        // The header is written before the result because Proxy calls
                        // readException first and only then reads the value.
                        reply.writeNoException();
                        // A null provider is sent as a null binder rather than failing on
                        // asBinder.
                        reply.writeStrongBinder(null != result ? result.asBinder() : null);
                        return true;
                    }
                    case 2: {
                        data.enforceInterface(DESCRIPTOR);
                        final IOperationObservable result = getObservable();
                        reply.writeNoException();
                        reply.writeStrongBinder(null != result ? result.asBinder() : null);
                        return true;
                    }
                    case 3: {
                        data.enforceInterface(DESCRIPTOR);
                        final IScenarioEngineCardObservable result = getCardObservable();
                        reply.writeNoException();
                        reply.writeStrongBinder(null != result ? result.asBinder() : null);
                        return true;
                    }
                    case 4: {
                        data.enforceInterface(DESCRIPTOR);
                        // The arguments are read in the order the Proxy wrote them, the string
                        // first and then the binder, and the binder is wrapped as an
                        // IExecutionCallback before the implementation sees it.
                        final boolean result = startTestExecution(data.readString(),
                            IExecutionCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        // Booleans travel as ints: 1 for true and 0 for false, and the Proxy
                        // treats any nonzero value as true.
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 5: {
                        data.enforceInterface(DESCRIPTOR);
                        final boolean result = stopTestExecution(data.readString());
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 6: {
                        data.enforceInterface(DESCRIPTOR);
                        final boolean result = execute(data.readString());
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 7: {
                        data.enforceInterface(DESCRIPTOR);
                        // cmdPack is read before cmdId, matching the order of the two writeString
                        // calls in Proxy.terminate.
                        final boolean result = terminate(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 8: {
                        data.enforceInterface(DESCRIPTOR);
                        final boolean result = isFunctionSupported(data.readString());
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 9: {
                        data.enforceInterface(DESCRIPTOR);
                        // createTypedArrayList builds a new FunctionResult list from the Parcel; a
                        // list the Proxy sent as null arrives as null.
                        final List result = isFunctionListSupported(
                            data.createTypedArrayList(FunctionResult.CREATOR));
                        reply.writeNoException();
                        reply.writeTypedList(result);
                        return true;
                    }
                    case 10: {
                        data.enforceInterface(DESCRIPTOR);
                        final String result = generateScenarioProfileJson(data.readString());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case 11: {
                        data.enforceInterface(DESCRIPTOR);
                        // The Proxy writes -1 for a null map, so a negative count produces a null
                        // map. IntStream.range with a negative or zero end is empty, so no entries
                        // are read then. With a count of 2, the MapEntryReader is applied to
                        // indices 0 and 1.
                        int entryCount = data.readInt();
                        final HashMap nodeGroup = entryCount < 0 ? null : new HashMap();
                        IntStream.range(0, entryCount).
                            forEach(new MapEntryReader(data, nodeGroup, 1));
                        // scenarioProfile is read only after all map entries, because the Proxy
                        // writes it after them; reading it earlier would take a map key instead.
                        final String result = requireFunctionParameterJson(nodeGroup,
                            data.readString());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case 12: {
                        data.enforceInterface(DESCRIPTOR);
                        final boolean result = executeOfUser(data.readString());
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 13: {
                        data.enforceInterface(DESCRIPTOR);
                        // The string is read first and then the binder, which is wrapped as an
                        // IPermissionResultListener.
                        final boolean result = requestSafelyPermission(data.readString(),
                            IPermissionResultListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 14: {
                        data.enforceInterface(DESCRIPTOR);
                        final boolean result = checkSafelyPermission(data.readString());
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case 15: {
                        data.enforceInterface(DESCRIPTOR);
                        // The result string is written as is, so a null result reaches the caller
                        // as null.
                        final String result = convertToNewestCustomizeScenarioNode(data.readString());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    default:
                        // Unknown codes go to Binder.onTransact, which handles codes the framework
                        // defines itself.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        /**
         * The client side: each method packs its arguments, blocks in transact with flag 0 until
         * the reply arrives, and unpacks the result.
         */
        public static class Proxy implements com.zallezo.scenarioengine.service.operation.IOperationService {
            /**
             * A process-wide fallback shared by every Proxy and set through Stub.setDefaultImpl;
             * it is used only when transact returns false.
             */
            public static IOperationService sDefaultImpl;
            /**
             * The remote binder that every call is sent to; it is also what asBinder hands out, so
             * passing a Proxy onward passes the remote object itself.
             */
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            /**
             * Overrides getProvider
             */
            @Override
            public final IOperationProvider getProvider() throws RemoteException {
                // Both Parcels come from the framework pool and are returned by the finally block
                // on every path, including exceptions and the default-implementation path.
                Parcel dataParcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IOperationProvider provider;
                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    // This condition is the inverse of the one in the other methods: the reply is
                    // read when transact succeeds or when no default exists, and the call is
                    // delegated only when transact fails and a default is set.
                    if (mRemote.transact(TRANSACTION_getProvider, dataParcel,
                            reply, 0) ||
                            null == getDefaultImpl()) {
                        // readException throws the exception the serving side recorded; otherwise
                        // it consumes the no-exception header so the next read gets the result.
                        reply.readException();
                        provider = IOperationProvider.Stub.asInterface(
                            reply.readStrongBinder());
                        return provider;
                    }
                    provider = getDefaultImpl().getProvider();
                    return provider;
                } finally {
                    reply.recycle();
                    dataParcel.recycle();
                }
            }

            /**
             * Overrides getObservable
             */
            @Override
            public final IOperationObservable getObservable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // If transact fails and a default is set, the call goes to the default; in
                    // every other case the reply is parsed, even after a failed transact with no
                    // default.
                    if (!mRemote.transact(TRANSACTION_getObservable,
                            data, reply, 0) &&
                            null != getDefaultImpl()) {
                        return getDefaultImpl().getObservable();
                    }
                    reply.readException();
                    final IOperationObservable temp =
                        IOperationObservable.Stub.asInterface(
                            reply.readStrongBinder());
                    return temp;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides getCardObservable
             */
            @Override
            public final IScenarioEngineCardObservable getCardObservable() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same success-or-no-default test as getProvider, so the reply is parsed
                    // unless a fallback can answer.
                    if (mRemote.transact(TRANSACTION_getCardObservable, data, reply, 0) ||
                            null == getDefaultImpl()) {
                        reply.readException();
                        final IScenarioEngineCardObservable temp =
                            IScenarioEngineCardObservable.Stub.asInterface(reply.readStrongBinder());
                        return temp;
                    }
                    return getDefaultImpl().getCardObservable();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides startTestExecution
             */
            @Override
            public final boolean startTestExecution(String cmdPack,
                                                    IExecutionCallback callback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cmdPack);
                    // A null callback is sent as a null binder, which the Stub passes on through
                    // IExecutionCallback.Stub.asInterface.
                    data.writeStrongBinder(null != callback ? callback.asBinder() : null);
                    boolean isRunTest = mRemote.transact(TRANSACTION_startTestExecution, data,
                            reply, 0);
                    // The fallback receives the caller's original arguments, not anything read
                    // back from the Parcel.
                    if (!isRunTest && null != getDefaultImpl()) {
                        return getDefaultImpl().startTestExecution(cmdPack, callback);
                    }
                    reply.readException();
                    // Any nonzero int is true. For example, a reply holding the no-exception
                    // header and then 1 returns true, and one holding 0 returns false.
                    boolean isThread = 0 != reply.readInt();
                    return isThread;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides stopTestExecution
             */
            @Override
            public final boolean stopTestExecution(String cmdPack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The single string is the only argument, and the Stub reads it with one
                    // readString.
                    data.writeString(cmdPack);
                    boolean isStopTest = mRemote.transact(TRANSACTION_stopTestExecution, data,
                            reply, 0);
                    if (!isStopTest && null != getDefaultImpl()) {
                        return getDefaultImpl().stopTestExecution(cmdPack);
                    }
                    reply.readException();
                    boolean isExist = 0 != reply.readInt();
                    return isExist;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides execute
             */
            @Override
            public final boolean execute(String cmdPack) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // This string is read by case 6 of onTransact, which passes it to execute on
                    // the serving side.
                    data.writeString(cmdPack);
                    boolean isSuccess = mRemote.transact(TRANSACTION_execute, data,
                            reply, 0);
                    if (!isSuccess && null != getDefaultImpl()) {
                        return getDefaultImpl().execute(cmdPack);
                    }
                    reply.readException();
                    boolean isValid = 0 != reply.readInt();
                    return isValid;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides terminate
             */
            @Override
            public final boolean terminate(String cmdPack, String cmdId) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    // cmdPack is written before cmdId; swapping them would swap the two arguments
                    // on the serving side.
                    dataParcel.writeString(cmdPack);
                    dataParcel.writeString(cmdId);
                    boolean isUpdate = mRemote.transact(TRANSACTION_terminate, dataParcel,
                            reply, 0);
                    if (!isUpdate && null != getDefaultImpl()) {
                        return getDefaultImpl().terminate(cmdPack, cmdId);
                    }
                    reply.readException();
                    boolean isOver = 0 != reply.readInt();
                    return isOver;
                } finally {
                    reply.recycle();
                    dataParcel.recycle();
                }
            }

            /**
             * Overrides isFunctionSupported
             */
            @Override
            public final boolean isFunctionSupported(String function) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The function name is the only payload after the token.
                    data.writeString(function);
                    boolean isSupport = mRemote.transact(TRANSACTION_isFunctionSupported,
                            data, reply, 0);
                    if (!isSupport && null != getDefaultImpl()) {
                        return getDefaultImpl().isFunctionSupported(function);
                    }
                    reply.readException();
                    boolean isCompletion = 0 != reply.readInt();
                    return isCompletion;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides isFunctionListSupported
             */
            @Override
            public final List<FunctionResult> isFunctionListSupported(
                    List<FunctionResult> list)
                    throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as the typed-list null marker, and the Stub's
                    // createTypedArrayList reads it back as null.
                    data.writeTypedList(list);
                    boolean isSupported = mRemote.transact(TRANSACTION_isFunctionListSupported,
                            data, reply, 0);
                    if (!isSupported && null != getDefaultImpl()) {
                        return getDefaultImpl().isFunctionListSupported(list);
                    }
                    reply.readException();
                    // The reply list is built from FunctionResult.CREATOR, so its elements are new
                    // objects and not the ones in the argument list.
                    final List<FunctionResult> functionResultList = reply.createTypedArrayList(
                        FunctionResult.CREATOR);
                    return functionResultList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides generateScenarioProfileJson
             */
            @Override
            public final String generateScenarioProfileJson(String profile)
                    throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The profile string is the only payload after the token, and the reply
                    // carries one string back.
                    data.writeString(profile);
                    boolean isValid = mRemote.transact(TRANSACTION_generateScenarioProfileJson,
                            data, reply, 0);
                    if (!isValid && null != getDefaultImpl()) {
                        return getDefaultImpl().generateScenarioProfileJson(profile);
                    }
                    reply.readException();
                    final String jsonValue = reply.readString();
                    return jsonValue;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides requireFunctionParameterJson
             */
            @Override
            public final String requireFunctionParameterJson(
                    Map<String, String> requestedFunction,
                    String scenarioProfile) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The count -1 stands for a null map, which case 11 of onTransact turns back
                    // into null.
                    if (null == requestedFunction) {
                        data.writeInt(-1);
                    } else {
                        // The Stub reads exactly this many entries after the count. For example,
                        // for a map of two entries it reads the count 2 and then two entries, so
                        // StringPairWriter must write each entry in the form that the Stub's
                        // reader takes.
                        data.writeInt(requestedFunction.size());
                        requestedFunction.forEach(new StringPairWriter(data));
                    }
                    // The profile goes after the map entries, because the Stub reads it only once
                    // it has read every entry.
                    data.writeString(scenarioProfile);
                    boolean isSelected = mRemote.transact(TRANSACTION_requireFunctionParameterJson,
                            data, reply, 0);
                    // The fallback gets the original map object; nothing was read back from the
                    // Parcel.
                    if (!isSelected && null != getDefaultImpl()) {
                        return getDefaultImpl().requireFunctionParameterJson(requestedFunction,
                            scenarioProfile);
                    }
                    reply.readException();
                    final String temp = reply.readString();
                    return temp;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides executeOfUser
             */
            @Override
            public final boolean executeOfUser(String cmdPack) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The payload has the same shape as execute but a different transaction code,
                    // so the two calls reach different methods on the serving side.
                    data.writeString(cmdPack);
                    boolean isValid = mRemote.transact(TRANSACTION_executeOfUser, data, reply, 0);
                    if (!isValid && null != getDefaultImpl()) {
                        return getDefaultImpl().executeOfUser(cmdPack);
                    }
                    reply.readException();
                    boolean isSend = 0 != reply.readInt();
                    return isSend;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides requestSafelyPermission
             */
            @Override
            public final boolean requestSafelyPermission(String safelyPermission,
                                                         IPermissionResultListener listener)
                                                            throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(safelyPermission);
                    // A null listener is sent as a null binder, mirroring how startTestExecution
                    // sends its callback.
                    data.writeStrongBinder(null != listener ? listener.asBinder() : null);
                    boolean isFinish = mRemote.transact(TRANSACTION_requestSafelyPermission, data,
                            reply, 0);
                    if (!isFinish && null != getDefaultImpl()) {
                        return getDefaultImpl().requestSafelyPermission(safelyPermission,
                            listener);
                    }
                    reply.readException();
                    boolean isSuccess = 0 != reply.readInt();
                    return isSuccess;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides checkSafelyPermission
             */
            @Override
            public final boolean checkSafelyPermission(String safelyPermission)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the string travels; the answer comes back as an int that is read as a
                    // boolean.
                    data.writeString(safelyPermission);
                    boolean isCompatibility = mRemote.transact(TRANSACTION_checkSafelyPermission,
                            data, reply, 0);
                    if (!isCompatibility && null != getDefaultImpl()) {
                        return getDefaultImpl().checkSafelyPermission(safelyPermission);
                    }
                    reply.readException();
                    boolean isRead = 0 != reply.readInt();
                    return isRead;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Overrides convertToNewestCustomizeScenarioNode
             */
            @Override
            public final String convertToNewestCustomizeScenarioNode(String nodeJson)
                    throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(nodeJson);
                    // Same success-or-no-default test as getProvider and getCardObservable: the
                    // fallback is used only when transact fails and a default is set.
                    if (mRemote.transact(TRANSACTION_convertToNewestCustomizeScenarioNode, data,
                        reply, 0) || null == getDefaultImpl()) {
                        reply.readException();
                        // The result may be null if the serving side wrote a null string.
                        final String nodeData = reply.readString();
                        return nodeData;
                    }
                    return getDefaultImpl().convertToNewestCustomizeScenarioNode(nodeJson);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
