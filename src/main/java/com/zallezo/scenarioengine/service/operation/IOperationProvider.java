/*
 * Defines a Binder IPC contract for creating, querying, updating and deleting customised
 * scenarios, for switching their triggers, shortcuts and enable state, and for reading or
 * switching recommended scenarios and their categories. A client turns a raw IBinder into an
 * IOperationProvider through Stub.asInterface, which returns the local object when it lives in the
 * same process and otherwise wraps the binder in a Proxy. Each Proxy method writes the interface
 * token and its arguments into a request Parcel, sends it under one of the TRANSACTION_ codes and
 * reads the reply; the service subclasses Stub, whose onTransact reads the same fields in the same
 * order, calls the matching method and writes the result back. Both sides must agree on every code
 * and on the field order of every call. When the remote side does not handle a code, a proxy can
 * fall back to one process-wide default installed through setDefaultImpl, and Default supplies a
 * version that returns only null or false.
 */
package com.zallezo.scenarioengine.service.operation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioConfigVo;
import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioVo;
import com.zallezo.scenarioengine.service.operation.vo.FunctionProfileVo;
import com.zallezo.scenarioengine.service.operation.vo.ScenarioProfileVo;

import java.util.List;

/**
 * 自定义Scenario的CRUD调度方法collection
 */

public interface IOperationProvider extends IInterface {
    /**
     * 插入scenario
     */
    CustomizeScenarioVo insert(CustomizeScenarioVo customizeScenarioVo) throws RemoteException;

    /**
     * 更新scenario
     */
    CustomizeScenarioVo update(CustomizeScenarioVo customizeScenarioVo) throws RemoteException;

    /**
     * 更新插入scenario
     */
    CustomizeScenarioVo insertOrUpdate(CustomizeScenarioVo customizeScenarioVo) throws RemoteException;

    /**
     * 删除scenario
     */
    CustomizeScenarioVo delete(String customizeScenarioName) throws RemoteException;

    /**
     * 查询scenario
     */
    CustomizeScenarioVo query(String customizeScenarioName) throws RemoteException;

    /**
     * 查询scenario列表
     */
    List<CustomizeScenarioVo> queryList(String categoryType) throws RemoteException;

    /**
     * 同步scenario列表
     */
    List<CustomizeScenarioVo> syncScenarioConfigs(String categoryType, List<CustomizeScenarioVo> scenarioList) throws RemoteException;

    /**
     * 添加场景快捷方式
     */
    List<CustomizeScenarioVo> addShortCuts(List<String> scenarioList) throws RemoteException;

    /**
     * 移除场景快捷方式
     */
    List<CustomizeScenarioVo> removeShortcuts(List<String> scenarioList) throws RemoteException;

    /**
     * 设置场景为自动触发
     */
    CustomizeScenarioVo setAutoTrigger(String scenarioName) throws RemoteException;

    /**
     * 设置场景为手动触发
     */
    CustomizeScenarioVo setManualTrigger(String scenarioName) throws RemoteException;

    /**
     * 查询所有scenario
     */
    List<CustomizeScenarioVo> queryAll(String categoryType) throws RemoteException;

    /**
     * 查询用户的Function列表
     */
    List<FunctionProfileVo> queryFunctionListOfUser() throws RemoteException;

    /**
     * 判定是否有重名的Scenario
     */
    boolean hasDuplicateCustomizeScenarioName(String scenarioName, String categoryType) throws RemoteException;

    /**
     * 更新scenario的时间戳
     */
    CustomizeScenarioVo setScenarioUpdateTimeStamp(String scenarioName, long updateTimeStamp) throws RemoteException;

    /**
     * 设置用户创建的场景开关状态
     */
    boolean setScenariosEnable(String scenarioNameList, boolean isEnable) throws RemoteException;

    /**
     * 重置推荐设置开关
     */
    boolean resetRecommendSettingsSwitch() throws RemoteException;

    /**
     * 设置推荐场景category开关状态
     */
    boolean setRecommendCategoryEnable(int categoryEnum, boolean isEnable) throws RemoteException;

    /**
     * 获取推荐场景category开关状态
     */
    boolean getRecommendCategoryEnable(int categoryEnum) throws RemoteException;

    /**
     * 设置推荐场景开关状态
     */
    boolean setRecommendScenariosEnable(String scenarioName, boolean isEnable) throws RemoteException;

    /**
     * 查询推荐场景列表
     */
    List<ScenarioProfileVo> queryRecommendScenarioList(int categoryEnum) throws RemoteException;

    /**
     * 批量更新scenario config
     */
    List<CustomizeScenarioConfigVo> updateScenarioConfigs(List<CustomizeScenarioConfigVo> configList) throws RemoteException;

    /**
     * 获取推荐场景
     */
    List<ScenarioProfileVo> getRecommendScenarios() throws RemoteException;


    /**
     * Server-side base class: a service extends Stub and implements the interface methods, and
     * Binder delivers each incoming call to onTransact, which unmarshals it and invokes those
     * methods on this same object. Because it is a Binder, an instance can itself be handed to
     * other processes as an IBinder.
     */
    public abstract static class Stub extends Binder implements IOperationProvider {
        /**
         * Transaction codes, one per remote method, each an offset from
         * IBinder.FIRST_CALL_TRANSACTION. Proxy sends them and onTransact switches on them, so a
         * peer process built with a different numbering would run the wrong method or none at all.
         * Every code must stay unique, and a new method needs a new offset rather than a shift of
         * the existing ones.
         */
        static final int TRANSACTION_insert = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_update = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_insertOrUpdate = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_delete = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_query = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_queryList = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_syncScenarioConfigs = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_addShortCuts = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_removeShortcuts = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setAutoTrigger = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_setManualTrigger = IBinder.FIRST_CALL_TRANSACTION + 10;
        /**
         * The numbering does not follow the declaration order of the interface:
         * getRecommendScenarios is declared last yet takes offset 11, and offsets 12 to 22 are
         * reordered as well. The constant, not the method's position in the interface, is what
         * defines the wire code.
         */
        static final int TRANSACTION_getRecommendScenarios = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_setScenariosEnable = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_queryAll = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_queryFunctionListOfUser = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_hasDuplicateCustomizeScenarioName = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_setScenarioUpdateTimeStamp = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_updateScenarioConfigs = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_setRecommendCategoryEnable = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getRecommendCategoryEnable = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_setRecommendScenariosEnable = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_queryRecommendScenarioList = IBinder.FIRST_CALL_TRANSACTION + 21;
        /**
         * The highest offset is 22, so offsets 0 to 22 cover all 23 methods of the interface; the
         * next method added would take FIRST_CALL_TRANSACTION + 23.
         */
        static final int TRANSACTION_resetRecommendSettingsSwitch = IBinder.FIRST_CALL_TRANSACTION + 22;

        /**
         * Interface token. onTransact checks every incoming request against it, and Proxy writes
         * the same text as a literal in each call, so the two spellings must stay identical or
         * every call fails the check. The constructor also uses it as the key under which this
         * object is registered for queryLocalInterface lookups.
         */
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.IOperationProvider";
        public Stub() {
            // attachInterface records this object under DESCRIPTOR inside the Binder, so that
            // asInterface called in the same process with this binder finds the object directly
            // instead of building a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a binder obtained elsewhere into the interface. A null binder yields null, so
         * callers must check the result before calling through it.
         */
        public static IOperationProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns a value only when the binder is a local Binder that
            // attached this descriptor; a binder that refers to another process returns null here.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Without a matching local object, calls must cross a process boundary, so the binder
            // is wrapped in a Proxy that marshals each call. The instanceof test also guards the
            // cast below.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOperationProvider)) {
                return new Proxy(iBinder);
            }
            // Same-process case: the Stub instance itself is returned, so calls become plain Java
            // method calls with no parceling, and argument objects reach the implementation as the
            // same references the caller passed.
            return (IOperationProvider) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            // Stub is its own binder, so the object passed to other processes and the object that
            // implements the methods are one and the same.
            return this;
        }

        /**
         * Receives each incoming call: i is the transaction code, parcel the request, parcel2 the
         * reply and i2 the call flags, which are not read here. It returns true when the code was
         * handled. Every handled case runs the same sequence: verify the token, read the arguments
         * in the order Proxy wrote them, call the implementation, then write writeNoException
         * followed by the result.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION: reply with the descriptor
            if (i != 1598968902) {
                // Dispatch on the code; any code not listed here drops out of the switch into
                // Binder's own onTransact below.
                switch (i) {
                    case TRANSACTION_insert:
                        // enforceInterface reads the token at the head of the request and throws
                        // SecurityException if it is not DESCRIPTOR, so a request meant for
                        // another interface is never parsed as this one. It must come before any
                        // argument is read because the token is the first thing in the parcel.
                        parcel.enforceInterface(DESCRIPTOR);
                        // A nullable object travels as an int flag followed by its fields: 0 means
                        // null, and any other value means a CustomizeScenarioVo follows, rebuilt
                        // through its CREATOR. For example, Proxy.insert(null) writes only 0, so
                        // the implementation receives null.
                        CustomizeScenarioVo insert = insert(
                                parcel.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(parcel) : null);
                        // writeNoException must precede the result because Proxy calls
                        // readException before it reads any value; if the implementation throws,
                        // this line is never reached.
                        parcel2.writeNoException();
                        if (insert != null) {
                            parcel2.writeInt(1);
                            // The reply mirrors the request encoding: 1 plus the object, or 0
                            // alone for null. Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value, whereas Proxy writes its arguments with
                            // flag 0.
                            insert.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        // Returning true tells Binder the code was handled, so transact on the
                        // calling side returns true and the proxy does not fall back to its
                        // default implementation.
                        return true;
                    // update uses the same single optional object encoding as insert, in both the
                    // request and the reply; only the implementation method that is called
                    // differs.
                    case TRANSACTION_update:
                        parcel.enforceInterface(DESCRIPTOR);
                        CustomizeScenarioVo update = update(
                                parcel.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(parcel) : null);
                        parcel2.writeNoException();
                        if (update != null) {
                            parcel2.writeInt(1);
                            update.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // insertOrUpdate shares that encoding too, so all three object-in, object-out
                    // cases must stay in step with their Proxy counterparts.
                    case TRANSACTION_insertOrUpdate:
                        parcel.enforceInterface(DESCRIPTOR);
                        CustomizeScenarioVo insertOrUpdate = insertOrUpdate(
                                parcel.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(parcel) : null);
                        parcel2.writeNoException();
                        if (insertOrUpdate != null) {
                            parcel2.writeInt(1);
                            insertOrUpdate.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // delete takes only a name string; readString gives back null when the proxy
                    // wrote a null string, and that null is passed on to the implementation
                    // unchanged.
                    case TRANSACTION_delete:
                        parcel.enforceInterface(DESCRIPTOR);
                        CustomizeScenarioVo deleteVo = delete(parcel.readString());
                        parcel2.writeNoException();
                        if (deleteVo != null) {
                            parcel2.writeInt(1);
                            deleteVo.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // query reads one string and replies with one optional object, encoded exactly
                    // like delete.
                    case TRANSACTION_query:
                        parcel.enforceInterface(DESCRIPTOR);
                        CustomizeScenarioVo query = query(parcel.readString());
                        parcel2.writeNoException();
                        if (query != null) {
                            parcel2.writeInt(1);
                            query.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // List results go out through writeTypedList, which writes a count and then
                    // each element; a null list is written as count -1, which Proxy's
                    // createTypedArrayList turns back into null, so an empty list and a null list
                    // stay distinct across the call.
                    case TRANSACTION_queryList:
                        parcel.enforceInterface(DESCRIPTOR);
                        List<CustomizeScenarioVo> queryList = queryList(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeTypedList(queryList);
                        return true;
                    case TRANSACTION_syncScenarioConfigs:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The category string is read before the list because Proxy writes it
                        // first; changing the order on one side alone would misparse every later
                        // field.
                        String syncCategoryType = parcel.readString();
                        // createTypedArrayList rebuilds each element through
                        // CustomizeScenarioVo.CREATOR; a null list written by the proxy arrives as
                        // null, not as an empty list.
                        List<CustomizeScenarioVo> createTypedArrayList = parcel.createTypedArrayList(CustomizeScenarioVo.CREATOR);
                        List<CustomizeScenarioVo> syncScenarioConfigs =
                                syncScenarioConfigs(
                                        syncCategoryType,
                                        createTypedArrayList
                                );
                        parcel2.writeNoException();
                        parcel2.writeTypedList(syncScenarioConfigs);
                        return true;
                    case TRANSACTION_setScenariosEnable:
                        parcel.enforceInterface(DESCRIPTOR);
                        // setScenariosEnable carries one String as sent by the caller, followed by
                        // an int flag.
                        String scenariosList = parcel.readString();
                        // The local named virtual holds the enable flag: any non-zero int decodes
                        // to true, so 1 gives true and 0 gives false.
                        boolean virtual = parcel.readInt() != 0;
                        boolean enable = setScenariosEnable(scenariosList, virtual);
                        parcel2.writeNoException();
                        // Booleans return as 1 or 0 ints, which Proxy decodes with != 0.
                        parcel2.writeInt(enable ? 1 : 0);
                        return true;
                    case TRANSACTION_getRecommendScenarios:
                        // getRecommendScenarios takes no arguments, so only the token is read
                        // before the call; the reply is a list of ScenarioProfileVo.
                        parcel.enforceInterface(DESCRIPTOR);
                        List<ScenarioProfileVo> recommendScenarios = getRecommendScenarios();
                        parcel2.writeNoException();
                        parcel2.writeTypedList(recommendScenarios);
                        return true;
                    case TRANSACTION_addShortCuts:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The argument is a plain list of strings, read with createStringArrayList
                        // to match Proxy's writeStringList; a null list from the caller arrives
                        // here as null.
                        List<CustomizeScenarioVo> addShortCuts = addShortCuts(
                                parcel.createStringArrayList());
                        parcel2.writeNoException();
                        parcel2.writeTypedList(addShortCuts);
                        return true;
                    case TRANSACTION_removeShortcuts:
                        parcel.enforceInterface(DESCRIPTOR);
                        // removeShortcuts uses the same string-list request and
                        // CustomizeScenarioVo-list reply as addShortCuts.
                        List<CustomizeScenarioVo> removeShortcuts = removeShortcuts(
                                parcel.createStringArrayList()
                        );
                        parcel2.writeNoException();
                        parcel2.writeTypedList(removeShortcuts);
                        return true;
                    case TRANSACTION_setAutoTrigger:
                        parcel.enforceInterface(DESCRIPTOR);
                        // setAutoTrigger sends one name string and receives one optional object,
                        // flagged 1 or 0 in the reply.
                        CustomizeScenarioVo autoTrigger = setAutoTrigger(
                                parcel.readString()
                        );
                        parcel2.writeNoException();
                        if(autoTrigger != null) {
                            parcel2.writeInt(1);
                            autoTrigger.writeToParcel(parcel2, 1);
                        } else{
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setManualTrigger:
                        parcel.enforceInterface(DESCRIPTOR);
                        // setManualTrigger has the same wire shape as setAutoTrigger; only the
                        // transaction code tells the two apart.
                        CustomizeScenarioVo manualTriggerVo = setManualTrigger(
                                parcel.readString()
                        );
                        parcel2.writeNoException();
                        if(manualTriggerVo != null) {
                            parcel2.writeInt(1);
                            manualTriggerVo.writeToParcel(parcel2, 1);
                        } else{
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_queryAll:
                        parcel.enforceInterface(DESCRIPTOR);
                        // queryAll reads one string and replies with a typed list, which may be
                        // null.
                        List<CustomizeScenarioVo> queryAll = queryAll(
                                parcel.readString()
                        );
                        parcel2.writeNoException();
                        parcel2.writeTypedList(queryAll);
                        return true;
                    case TRANSACTION_queryFunctionListOfUser:
                        parcel.enforceInterface(DESCRIPTOR);
                        // queryFunctionListOfUser has no arguments; its reply is a list of
                        // FunctionProfileVo rebuilt on the client through that type's CREATOR.
                        List<FunctionProfileVo> queryFunctionProfileList = queryFunctionListOfUser();
                        parcel2.writeNoException();
                        parcel2.writeTypedList(queryFunctionProfileList);
                        return true;
                    case TRANSACTION_hasDuplicateCustomizeScenarioName:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readString becomes
                        // scenarioName and the second categoryType, matching the order in which
                        // Proxy writes them.
                        boolean duplicatecheckResult = hasDuplicateCustomizeScenarioName(
                                parcel.readString(),
                                parcel.readString()
                        );
                        parcel2.writeNoException();
                        parcel2.writeInt(duplicatecheckResult ? 1 : 0);
                        return true;
                    case TRANSACTION_setScenarioUpdateTimeStamp:
                        parcel.enforceInterface(DESCRIPTOR);
                        // readString then readLong, in argument order, match Proxy's writeString
                        // then writeLong; the timestamp passes through as a full 64-bit value with
                        // no conversion here.
                        CustomizeScenarioVo updateVo = setScenarioUpdateTimeStamp(
                                parcel.readString(),
                                parcel.readLong()
                        );
                        parcel2.writeNoException();
                        if(updateVo != null) {
                            parcel2.writeInt(1);
                            updateVo.writeToParcel(parcel2, 1);
                        } else{
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_updateScenarioConfigs:
                        parcel.enforceInterface(DESCRIPTOR);
                        // This list holds CustomizeScenarioConfigVo, so it must be rebuilt with
                        // that type's CREATOR; reading it with CustomizeScenarioVo.CREATOR would
                        // misparse the bytes.
                        List<CustomizeScenarioConfigVo> createScenarioConfigList = parcel.createTypedArrayList(CustomizeScenarioConfigVo.CREATOR);
                        List<CustomizeScenarioConfigVo> updatedScenarioConfigList = updateScenarioConfigs(
                                createScenarioConfigList
                        );
                        parcel2.writeNoException();
                        parcel2.writeTypedList(updatedScenarioConfigList);
                        return true;
                    case TRANSACTION_setRecommendCategoryEnable:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The category is a plain int, read before the enable flag; no range check
                        // is made here, so any int value reaches the implementation.
                        int setRecommendCategoryCode = parcel.readInt();
                        boolean setRecommendCategoryState = parcel.readInt() != 0;
                        boolean isSetRecommendCategoryEnable =  setRecommendCategoryEnable(setRecommendCategoryCode, setRecommendCategoryState);
                        parcel2.writeNoException();
                        parcel2.writeInt(isSetRecommendCategoryEnable ? 1 : 0);
                        return true;
                    case TRANSACTION_getRecommendCategoryEnable:
                        parcel.enforceInterface(DESCRIPTOR);
                        // getRecommendCategoryEnable reads one int and replies with a 1 or 0 int.
                        int queryRecommendCategoryCode = parcel.readInt();
                        boolean isCategorySwitch =  getRecommendCategoryEnable(queryRecommendCategoryCode);
                        parcel2.writeNoException();
                        parcel2.writeInt(isCategorySwitch ? 1 : 0);
                        return true;
                    case TRANSACTION_setRecommendScenariosEnable:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The scenario name comes first and the flag second, the same order
                        // setRecommendScenariosEnable in Proxy writes them.
                        String SetScenarioName = parcel.readString();
                        boolean setScenarioEnable = parcel.readInt() != 0;
                        boolean isSetRecommendEnable =  setRecommendScenariosEnable(SetScenarioName, setScenarioEnable);
                        parcel2.writeNoException();
                        parcel2.writeInt(isSetRecommendEnable ? 1 : 0);
                        return true;
                    case TRANSACTION_queryRecommendScenarioList:
                        parcel.enforceInterface(DESCRIPTOR);
                        // queryRecommendScenarioList reads one int category and replies with a
                        // ScenarioProfileVo list.
                        int queryCategory = parcel.readInt();
                        List<ScenarioProfileVo> queryScenarioList = queryRecommendScenarioList(queryCategory);
                        parcel2.writeNoException();
                        parcel2.writeTypedList(queryScenarioList);
                        return true;
                    case TRANSACTION_resetRecommendSettingsSwitch:
                        parcel.enforceInterface(DESCRIPTOR);
                        // No arguments follow the token; the if/else below writes the same 1 or 0
                        // encoding that other cases write with a ternary.
                        boolean resultVo = resetRecommendSettingsSwitch();
                        parcel2.writeNoException();
                        if(resultVo) {
                            parcel2.writeInt(1);
                        } else{
                            parcel2.writeInt(0);
                        }
                        return true;
                }
                // Unhandled codes go to Binder.onTransact, which serves the framework's reserved
                // codes and returns false for the rest, so the caller's transact returns false and
                // a proxy may use its default implementation.
                return super.onTransact(i, parcel, parcel2, i2);
            }
            // Answering INTERFACE_TRANSACTION this way lets getInterfaceDescriptor on a remote
            // binder report which interface it implements.
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        public static class Proxy implements IOperationProvider {
            /**
             * Process-wide fallback shared by every Proxy, set through Stub.setDefaultImpl and
             * consulted only when transact reports that a code was not handled; it stays null
             * until set.
             */
            public static IOperationProvider defaultImpl;
            /**
             * Binder through which every call is sent; asBinder returns it so the proxy can be
             * passed on or compared with other binders.
             */
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Every proxy call follows the same shape: obtain request and reply parcels from the
             * pool, write the token then the arguments, transact, then either delegate to the
             * default or read the exception and the result. Both parcels go back to the pool in
             * finally, including when transact or readException throws.
             */
            public final CustomizeScenarioVo insert(CustomizeScenarioVo vo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // This literal must equal Stub.DESCRIPTOR exactly, because enforceInterface on
                    // the service side compares the two.
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    if (vo != null) {
                        obtain.writeInt(1);
                        // Flag 0 marks the object as an argument rather than a return value; the 1
                        // written before it tells the stub that an object follows.
                        vo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flag 0 makes a synchronous call that waits for the reply. transact returns
                    // false when the remote side did not handle the code; only then, and only if a
                    // default is set, is the call rerouted with the original argument. With no
                    // default set, the code goes on and reads the reply as usual.
                    if (!this.remote.transact(TRANSACTION_insert, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().insert(vo);
                    }
                    // readException rethrows any exception the remote side recorded in place of
                    // writeNoException; it must run before the result is read because the result
                    // follows the exception header.
                    obtain2.readException();
                    // Mirrors the stub's encoding: 0 yields null, and any other value means a
                    // CustomizeScenarioVo follows.
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    // The result has already been rebuilt into a new object, so nothing refers to
                    // either parcel after they are recycled; the return inside the try still runs
                    // this block first.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as insert, sent under TRANSACTION_update, with the optional object
             * flagged 1 or 0.
             */
            public final CustomizeScenarioVo update(CustomizeScenarioVo vo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    if (vo != null) {
                        obtain.writeInt(1);
                        vo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(TRANSACTION_update, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().update(vo);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence again under TRANSACTION_insertOrUpdate; the reply may hold null.
             */
            public final CustomizeScenarioVo insertOrUpdate(CustomizeScenarioVo vo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    if (vo != null) {
                        obtain.writeInt(1);
                        vo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(TRANSACTION_insertOrUpdate, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().insertOrUpdate(vo);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * The name is written as a string, null allowed, and the reply decodes a single
             * optional object.
             */
            public final CustomizeScenarioVo delete(String scenarioName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(scenarioName);
                    if (!this.remote.transact(TRANSACTION_delete, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().delete(scenarioName);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * One string in, one optional object out, under TRANSACTION_query.
             */
            public final CustomizeScenarioVo query(String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(key);
                    if (!this.remote.transact(TRANSACTION_query, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().query(key);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * createTypedArrayList returns null when the service wrote a null list, so callers
             * must handle null as well as an empty list.
             */
            public final List<CustomizeScenarioVo> queryList(String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(key);
                    if (!this.remote.transact(TRANSACTION_queryList, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().queryList(key);
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(CustomizeScenarioVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final List<CustomizeScenarioVo> syncScenarioConfigs(String categoryType, List<CustomizeScenarioVo> scenarioList) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(categoryType);
                    // The category is written before the list because the stub reads it first; a
                    // null list is encoded so that the service receives null.
                    obtain.writeTypedList(scenarioList);
                    if (!this.remote.transact(TRANSACTION_syncScenarioConfigs, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().syncScenarioConfigs(categoryType, scenarioList);
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(CustomizeScenarioVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final List<CustomizeScenarioVo> addShortCuts(List<String> scenarioList) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // writeStringList pairs with the stub's createStringArrayList; the reply is
                    // read as a CustomizeScenarioVo list.
                    obtain.writeStringList(scenarioList);
                    if (!this.remote.transact(TRANSACTION_addShortCuts, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().addShortCuts(scenarioList);
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(CustomizeScenarioVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final List<CustomizeScenarioVo> removeShortcuts(List<String> scenarioList) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // removeShortcuts writes and reads exactly like addShortCuts, differing only
                    // in its code.
                    obtain.writeStringList(scenarioList);
                    if (!this.remote.transact(TRANSACTION_removeShortcuts, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().removeShortcuts(scenarioList);
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(CustomizeScenarioVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final CustomizeScenarioVo setAutoTrigger(String scenarioName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(scenarioName);
                    // One name string is sent; the reply is an optional object flagged 1 or 0.
                    if (!this.remote.transact(TRANSACTION_setAutoTrigger, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().setAutoTrigger(scenarioName);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final CustomizeScenarioVo setManualTrigger(String scenarioName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(scenarioName);
                    // Identical to setAutoTrigger apart from the transaction code.
                    if (!this.remote.transact(TRANSACTION_setManualTrigger, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().setManualTrigger(scenarioName);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final List<ScenarioProfileVo> getRecommendScenarios() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // Nothing follows the token, matching a stub case that reads no arguments.
                    if (!this.remote.transact(TRANSACTION_getRecommendScenarios, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getRecommendScenarios();
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(ScenarioProfileVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final boolean setScenariosEnable(String scenarioName, boolean isEnable) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(scenarioName);
                    // The boolean crosses as 1 or 0, decoded by the stub with != 0.
                    obtain.writeInt(isEnable ? 1 : 0);
                    // result stays false unless the reply int is non-zero; on the default path it
                    // is never read, because the default's own answer is returned.
                    boolean result = false;
                    if (!this.remote.transact(TRANSACTION_setScenariosEnable, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().setScenariosEnable(scenarioName, isEnable);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final List<CustomizeScenarioVo> queryAll(String scenarioName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // One string is written; the reply is a typed list that may be null.
                    obtain.writeString(scenarioName);
                    if (!this.remote.transact(TRANSACTION_queryAll, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().queryAll(scenarioName);
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(CustomizeScenarioVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final List<FunctionProfileVo> queryFunctionListOfUser() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");

                    // No arguments; the reply is rebuilt as FunctionProfileVo elements.
                    if (!this.remote.transact(TRANSACTION_queryFunctionListOfUser, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().queryFunctionListOfUser();
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(FunctionProfileVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final boolean hasDuplicateCustomizeScenarioName(String scenarioName, String categoryType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(scenarioName);
                    // The second string is written after the first, the same order in which the
                    // stub's left-to-right readString calls consume them.
                    obtain.writeString(categoryType);
                    boolean result = false;
                    if (!this.remote.transact(TRANSACTION_hasDuplicateCustomizeScenarioName, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().hasDuplicateCustomizeScenarioName(scenarioName, categoryType);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final CustomizeScenarioVo setScenarioUpdateTimeStamp(String scenarioName, long updateTimeStamp) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");

                    obtain.writeString(scenarioName);
                    // writeLong keeps the full 64-bit timestamp, read back by the stub with
                    // readLong.
                    obtain.writeLong(updateTimeStamp);
                    if (!this.remote.transact(TRANSACTION_setScenarioUpdateTimeStamp, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().setScenarioUpdateTimeStamp(scenarioName, updateTimeStamp);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? CustomizeScenarioVo.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final List<CustomizeScenarioConfigVo> updateScenarioConfigs(List<CustomizeScenarioConfigVo> configList) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // The config list uses CustomizeScenarioConfigVo for both the request and the
                    // reply.
                    obtain.writeTypedList(configList);
                    if (!this.remote.transact(TRANSACTION_updateScenarioConfigs, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().updateScenarioConfigs(configList);
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(CustomizeScenarioConfigVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean setRecommendCategoryEnable(int category, boolean isEnable) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeInt(category);
                    // The category int goes first, then the flag as 1 or 0; the reply int decodes
                    // to true when non-zero.
                    obtain.writeInt(isEnable ? 1 : 0);
                    if (!this.remote.transact(TRANSACTION_setRecommendCategoryEnable, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().setRecommendCategoryEnable(category, isEnable);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean getRecommendCategoryEnable(int category) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // Only the category int is sent, and the answer is decoded from a single int.
                    obtain.writeInt(category);
                    if (!this.remote.transact(TRANSACTION_getRecommendCategoryEnable, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getRecommendCategoryEnable(category);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean setRecommendScenariosEnable(String scenarioName, boolean isEnable) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    obtain.writeString(scenarioName);
                    // Name first, then the flag, in the order the stub reads them.
                    obtain.writeInt(isEnable ? 1 : 0);
                    if (!this.remote.transact(TRANSACTION_setRecommendScenariosEnable, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().setRecommendScenariosEnable(scenarioName, isEnable);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean resetRecommendSettingsSwitch() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // Same false-unless-non-zero decoding as setScenariosEnable; no arguments
                    // follow the token.
                    boolean result = false;
                    if (!this.remote.transact(TRANSACTION_resetRecommendSettingsSwitch, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().resetRecommendSettingsSwitch();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public List<ScenarioProfileVo> queryRecommendScenarioList(int categoryType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.IOperationProvider");
                    // One int category in, a ScenarioProfileVo list out, which may be null.
                    obtain.writeInt(categoryType);
                    if (!this.remote.transact(TRANSACTION_queryRecommendScenarioList, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().queryRecommendScenarioList(categoryType);
                    }
                    obtain2.readException();
                    return obtain2.createTypedArrayList(ScenarioProfileVo.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

        }

        /**
         * Installs the process-wide fallback. Passing null returns false and leaves the slot
         * empty; a second call after a successful one throws IllegalStateException. For example,
         * setDefaultImpl(null) returns false, setDefaultImpl(a) then returns true, and a following
         * setDefaultImpl(b) throws.
         */
        public static boolean setDefaultImpl(IOperationProvider iOperationProvider) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iOperationProvider == null) {
                return false;
            } else {
                Proxy.defaultImpl = iOperationProvider;
                return true;
            }
        }

        /**
         * Read by each Proxy method after a transact that returns false; null unless
         * setDefaultImpl has succeeded.
         */
        public static IOperationProvider getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }

    /**
     * Fallback implementation in which each method does nothing and returns null or false, making
     * it usable with setDefaultImpl when unhandled calls should yield empty answers.
     */
    class Default implements IOperationProvider {
        @Override
        public final List<CustomizeScenarioVo> addShortCuts(List<String> scenarioList) throws RemoteException {
            return null;
        }

        @Override
        public final IBinder asBinder() {
            // No binder backs this object, so asBinder returns null and it cannot be handed across
            // processes.
            return null;
        }

        @Override
        public final CustomizeScenarioVo delete(String scenarioName) throws RemoteException {
            return null;
        }

        @Override
        public final boolean getRecommendCategoryEnable(int category) throws RemoteException {
            // A false from this default looks the same to callers as a remote answer that the
            // category is disabled.
            return false;
        }

        @Override
        public final List<ScenarioProfileVo> getRecommendScenarios() throws RemoteException {
            return null;
        }

        @Override
        public final boolean hasDuplicateCustomizeScenarioName(String scenarioName, String categoryType) throws RemoteException {
            // Here false reads to callers as "no duplicate name" even though no check was made.
            return false;
        }

        @Override
        public final CustomizeScenarioVo insert(CustomizeScenarioVo vo) throws RemoteException {
            // Callers receive null just as they would for a remote insert that returned no object.
            return null;
        }

        @Override
        public final CustomizeScenarioVo insertOrUpdate(CustomizeScenarioVo vo) throws RemoteException {
            return null;
        }

        @Override
        public final CustomizeScenarioVo query(String key) throws RemoteException {
            return null;
        }

        @Override
        public final List<CustomizeScenarioVo> queryAll(String categoryType) throws RemoteException {
            return null;
        }

        @Override
        public final List<FunctionProfileVo> queryFunctionListOfUser() throws RemoteException {
            return null;
        }

        @Override
        public final List<CustomizeScenarioVo> queryList(String key) throws RemoteException {
            return null;
        }

        @Override
        public final List<ScenarioProfileVo> queryRecommendScenarioList(int categoryType) throws RemoteException {
            // A null list here matches what Proxy yields when the service writes a null list.
            return null;
        }

        @Override
        public final List<CustomizeScenarioVo> removeShortcuts(List<String> scenarioList) throws RemoteException {
            return null;
        }

        @Override
        public final boolean resetRecommendSettingsSwitch() throws RemoteException {
            // Reports that the reset did not succeed, encoded the same way as a remote false.
            return false;
        }

        @Override
        public final CustomizeScenarioVo setAutoTrigger(String scenarioName) throws RemoteException {
            return null;
        }

        @Override
        public final CustomizeScenarioVo setManualTrigger(String scenarioName) throws RemoteException {
            return null;
        }

        @Override
        public final boolean setRecommendCategoryEnable(int category, boolean isEnable) throws RemoteException {
            return false;
        }

        @Override
        public final boolean setRecommendScenariosEnable(String scenarioName, boolean isEnable) throws RemoteException {
            return false;
        }

        @Override
        public final CustomizeScenarioVo setScenarioUpdateTimeStamp(String scenarioName, long updateTimeStamp) throws RemoteException {
            return null;
        }

        @Override
        public final boolean setScenariosEnable(String scenarioName, boolean isEnable) throws RemoteException {
            // Every setter in this class returns false without recording the requested state.
            return false;
        }

        @Override
        public final List<CustomizeScenarioVo> syncScenarioConfigs(String categoryType, List<CustomizeScenarioVo> scenarioList)
                throws RemoteException {
            // Returns null rather than echoing the list it was given.
            return null;
        }

        @Override
        public final CustomizeScenarioVo update(CustomizeScenarioVo vo) throws RemoteException {
            return null;
        }

        @Override
        public final List<CustomizeScenarioConfigVo> updateScenarioConfigs(List<CustomizeScenarioConfigVo> configList)
                throws RemoteException {
            // Like the other list methods, returns null rather than an empty list, so callers of
            // the default must handle null.
            return null;
        }
    }
}
