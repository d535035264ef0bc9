/*
 * Client-side facade over a remote operation service reached through a BinderMachine. connect
 * starts the binding, and ServiceReadyCallback later stores the delivered interface in service and
 * sets connected. The scenario, execution, permission and card methods forward to service or to
 * its provider, observable or card observable. Each of them turns a RemoteException, or the
 * NullPointerException thrown while service is still null, into a printed stack trace and a fixed
 * fallback value. Observer registrations are also kept in local copy-on-write lists so the
 * callback can re-register them after a connection, and disconnect empties those lists and the
 * connect listeners.
 */
package com.zallezo.scenarioengine.service.operation;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallezo.multidisplay.common.LogUtils;
import com.zallezo.multidisplay.ipc.BinderMachine;
import com.zallezo.scenarioengine.service.carditem.IScenarioEngineCardObservable;
import com.zallezo.scenarioengine.service.carditem.observer.ICardItemObserver;
import com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback;
import com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener;
import com.zallezo.scenarioengine.service.operation.callback.IServiceConnectListener;
import com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver;
import com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver;
import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioConfigVo;
import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioVo;
import com.zallezo.scenarioengine.service.operation.vo.FunctionProfileVo;
import com.zallezo.scenarioengine.service.operation.vo.ScenarioProfileVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 场景定义标准数据服务
 *
 */
public final class OperationServiceManager
        implements IOperationService,
        IOperationProvider, IOperationObservable,
        IScenarioEngineCardObservable {

    /**
     * Not final: connect rewrites it, and ServiceReadyCallback reads it, so that class's log
     * lines carry the package suffix only after connect has run.
     */
    public static String TAG = OperationServiceManager.class.getSimpleName();
    /**
     * Written by ServiceReadyCallback on each status change (true for every status except 1) and
     * reset by disconnect. ConnectListenerDispatcher reads it for each listener to choose between
     * onConnected and onDisconnected.
     */
    public final AtomicBoolean connected = new AtomicBoolean(false);

    /**
     * ServiceReadyCallback assigns the remote interface here on every binder change. It is null
     * until the first change, and calls made through it before then end in the caught
     * NullPointerException and the calling method's fallback value.
     */
    public IOperationService service;

    /**
     * Local record of registered observers, kept even when the remote registration fails, so that
     * ServiceReadyCallback can re-register them once connected. Copy-on-write lets that replay
     * iterate a snapshot while add and remove calls change the list.
     */
    public final CopyOnWriteArrayList<ICustomizeScenarioObserver> customizeScenarioObservers =
            new CopyOnWriteArrayList<>();

    /**
     * Recorded and replayed the same way as the customize-scenario observers.
     */
    public final CopyOnWriteArrayList<IScenarioProfileObserver> scenarioProfileObservers =
            new CopyOnWriteArrayList<>();

    /**
     * Recorded and replayed the same way as the customize-scenario observers.
     */
    public final CopyOnWriteArrayList<IScenarioStatusObserver> scenarioStatusObservers =
            new CopyOnWriteArrayList<>();

    /**
     * Stored like the other observer lists and cleared by disconnect. ServiceReadyCallback replays
     * the customize-scenario, scenario-profile and scenario-status lists but not this one, so
     * these entries reach a new service only through another addFunctionProfileObserver call.
     */
    public final CopyOnWriteArrayList<IFunctionProfileObserver> functionProfileObservers =
            new CopyOnWriteArrayList<>();

    /**
     * Told of each binder status change through ConnectListenerDispatcher. Adding a listener does
     * not call it back at once, so it first hears a result on the next change.
     */
    public final CopyOnWriteArrayList<IServiceConnectListener> connectListeners =
            new CopyOnWriteArrayList<>();

    /**
     * Replaced by each connect and set to null by disconnect. It is null before the first connect,
     * and in that case disconnect skips the unbind.
     */
    public BinderMachine binderMachine;

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the single instance, on
     * the first getInstance call, and class initialization makes that creation thread-safe.
     */
    public static final class Holder {
        public static final OperationServiceManager INSTANCE = new OperationServiceManager();
    }

    public static OperationServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 连接服务框架
     */
    public void connect(@NonNull Context context) {
        String packageName = context.getPackageName();
        // Example: a context whose package is com.example.app gives the tag
        // OperationServiceManager-com.example.app-2.5.7, which every later log line of this class
        // and of ServiceReadyCallback then carries.
        TAG = OperationServiceManager.class.getSimpleName() + "-" + packageName
                + "-2.5.7";
        LogUtils.info(TAG + " connect() , packageName=" + packageName
                + ", versionName=2.5.7");
        // Each connect builds a fresh machine, so the target component, action and status callback
        // are set on it before its connect is called at the end of this method.
        binderMachine = new BinderMachine(context);
        binderMachine.componentName = new ComponentName(
                "com.zallezo.scenarioengineservice", "com.zallezo.scenarioengine.operation.ScenarioOperationService");
        binderMachine.action = "com.zallezo.scenarioengine.service.action.operation";
        // The callback keeps a reference to this manager so it can write service and connected and
        // replay stored observers on each status change.
        ServiceReadyCallback callback = new ServiceReadyCallback(this);
        ArrayList<BinderMachine.Callback> callbacks = binderMachine.callbacks;
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // This method does not set service. Only the callback does that, so operations called
        // right after connect return their fallback values until the callback has run.
        binderMachine.connect();
    }

    /**
     * 中断服务链接
     */
    public void disconnect() {
        // Observers and connect listeners are cleared after disconnecting. A later connect then
        // has nothing to replay, and old listeners get no further connect results.
        LogUtils.info(TAG + " disconnect() ... ");
        // 断开服务
        if (binderMachine != null) {
            // The unbind, flag reset and machine release happen only when a machine exists. With
            // none, as before any connect, connected keeps its value.
            binderMachine.disconnect();
            connected.set(false);
            binderMachine = null;
        }

        // 释放自己维护的对象
        customizeScenarioObservers.clear();
        scenarioProfileObservers.clear();
        scenarioStatusObservers.clear();
        functionProfileObservers.clear();
        connectListeners.clear();
    }

    /**
     * 添加链接结果通知器(服务)
     *
     * @param connectedListener {@link IServiceConnectListener}
     */
    public void addConnectListener(
            @NonNull IServiceConnectListener connectedListener) {
        // Duplicates are rejected by equals, so a listener added twice is still notified only once
        // per status change.
        if (!connectListeners.contains(connectedListener)) {
            connectListeners.add(connectedListener);
        }
        LogUtils.info(TAG + " addConnectListener() , mListener.size:" + connectListeners.size());
    }

    /**
     * 添加故事消息通知器
     *
     * @param observer {@link ICustomizeScenarioObserver}
     */
    @Override
    public void addCustomizeScenarioObserver(@NonNull ICustomizeScenarioObserver observer) {
        // Remote registration is tried first. If service is still null or the call fails, the
        // error is only printed and the observer is still recorded below, so the next connected
        // status replays it.
        try {
            service.getObservable().addCustomizeScenarioObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // The contains check keeps the list free of duplicates. This matters because
        // ServiceReadyCallback's replay calls this method for each stored observer, and without
        // the check it would grow the list it iterates.
        if (!customizeScenarioObservers.contains(observer)) {
            customizeScenarioObservers.add(observer);
        }
        LogUtils.info(TAG + " addCustomizeScenarioObserver() , Observer.size:"
                + customizeScenarioObservers.size());
    }

    /**
     * 移除故事消息通知器
     *
     * @param observer {@link ICustomizeScenarioObserver}
     */
    @Override
    public void removeCustomizeScenarioObserver(@NonNull ICustomizeScenarioObserver observer) {
        // The remote removal is attempted, but the local entry is dropped regardless, so a removed
        // observer is not replayed on the next connection even if the remote call failed.
        try {
            service.getObservable().removeCustomizeScenarioObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        customizeScenarioObservers.remove(observer);
        LogUtils.info(TAG + " removeCustomizeScenarioObserver() , Observer.size:"
                + customizeScenarioObservers.size());
    }

    /**
     * 添加方案信息观察者
     *
     * @param observer {@link IScenarioProfileObserver}
     */
    @Override
    public void addScenarioProfileObserver(IScenarioProfileObserver observer) {
        // Same pattern as addCustomizeScenarioObserver: a remote attempt, then a duplicate-free
        // local record that ServiceReadyCallback replays.
        try {
            service.getObservable().addScenarioProfileObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        if (!scenarioProfileObservers.contains(observer)) {
            scenarioProfileObservers.add(observer);
        }
        LogUtils.info(TAG + " addScenarioProfileObserver() , Observer.size:"
                + scenarioProfileObservers.size());
    }

    /**
     * 移除方案信息观察者
     *
     * @param observer {@link IScenarioProfileObserver}
     */
    @Override
    public void removeScenarioProfileObserver(IScenarioProfileObserver observer) {
        // As in removeCustomizeScenarioObserver, the local entry is removed even when the remote
        // call fails.
        try {
            service.getObservable().removeScenarioProfileObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        scenarioProfileObservers.remove(observer);
        LogUtils.info(TAG + " removeScenarioProfileObserver() , Observer.size:"
                + scenarioProfileObservers.size());
    }

    /**
     * 添加方案状态观察者
     *
     * @param observer {@link IScenarioStatusObserver}
     */
    @Override
    public void addScenarioStatusObserver(IScenarioStatusObserver observer) {
        // Same pattern as the other add methods, and this list is also replayed by
        // ServiceReadyCallback.
        try {
            service.getObservable().addScenarioStatusObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        if (!scenarioStatusObservers.contains(observer)) {
            scenarioStatusObservers.add(observer);
        }
        LogUtils.info(TAG + " addScenarioStatusObserver() , Observer.size:"
                + scenarioStatusObservers.size());
    }

    /**
     * 移除方案状态观察者
     *
     * @param observer {@link IScenarioStatusObserver}
     */
    @Override
    public void removeScenarioStatusObserver(IScenarioStatusObserver observer) {
        // The local entry is removed even when the remote call fails.
        try {
            service.getObservable().removeScenarioStatusObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        scenarioStatusObservers.remove(observer);
        LogUtils.info(TAG + " removeScenarioStatusObserver() , Observer.size:"
                + scenarioStatusObservers.size());
    }

    /**
     * 添加功能信息观察者
     *
     * @param observer {@link IFunctionProfileObserver}
     */
    @Override
    public void addFunctionProfileObserver(IFunctionProfileObserver observer) {
        // Remote attempt and local record as above. Because this list is not replayed, an observer
        // added before connect stays unregistered remotely after the connection.
        try {
            service.getObservable().addFunctionProfileObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        if (!functionProfileObservers.contains(observer)) {
            functionProfileObservers.add(observer);
        }
        LogUtils.info(TAG + " addFunctionProfileObserver() , Observer.size:"
                + functionProfileObservers.size());
    }

    /**
     * 移除功能信息观察者
     *
     * @param observer {@link IFunctionProfileObserver}
     */
    @Override
    public void removeFunctionProfileObserver(IFunctionProfileObserver observer) {
        // The local entry is removed even when the remote call fails.
        try {
            service.getObservable().removeFunctionProfileObserver(observer);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        functionProfileObservers.remove(observer);
        LogUtils.info(TAG + " removeFunctionProfileObserver() , Observer.size:"
                + functionProfileObservers.size());
    }

    /**
     * 添加一个快速上手配置
     *
     * @param csvs {@link CustomizeScenarioVo}
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    @Deprecated
    public @Nullable CustomizeScenarioVo insert(@NonNull CustomizeScenarioVo csvs) {
        // Provider calls go through service.getProvider(), so a null service and a null provider
        // both end in the caught NullPointerException. This method then returns null.
        try {
            return service.getProvider().insert(csvs);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新一个快速上手配置
     *
     * @param csvs {@link CustomizeScenarioVo}
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    @Deprecated
    public @Nullable CustomizeScenarioVo update(@NonNull CustomizeScenarioVo csvs) {
        // Null on failure, the same as insert.
        try {
            return service.getProvider().update(csvs);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public CustomizeScenarioVo insertOrUpdate(@NonNull CustomizeScenarioVo csvs) {
        try {
            return service.getProvider().insertOrUpdate(csvs);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除一个快速上手配置
     *
     * @param scenarioId 快速上手id
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    public @Nullable CustomizeScenarioVo delete(@NonNull String scenarioId) {
        // A null from a failed call looks the same to the caller as a null returned by the
        // provider itself.
        try {
            return service.getProvider().delete(scenarioId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询一个快速上手配置
     *
     * @param scenarioId 快速上手id
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    public CustomizeScenarioVo query(@NonNull String scenarioId) {
        // The signature has no @Nullable, yet a failed call returns null.
        try {
            return service.getProvider().query(scenarioId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据关键字查询所有的快速上手配置
     *
     * @param keyword 关键字
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    public List<CustomizeScenarioVo> queryAll(String keyword) {
        // On failure this returns Collections.emptyList(), which is immutable, so a caller that
        // adds to the result gets UnsupportedOperationException in that case.
        try {
            return service.getProvider().queryAll(keyword);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 添加gi入口
     *
     * @param scenarioIds 场景id集合
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    public @Nullable List<CustomizeScenarioVo> addShortCuts(@NonNull List<String> scenarioIds) {
        // The method is marked @Nullable, but its failure value is an empty list, so an empty
        // result can mean a failed call as well as an empty reply.
        try {
            return service.getProvider().addShortCuts(scenarioIds);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * Same failure handling as addShortCuts: an immutable empty list rather than null.
     */
    @Override
    public @Nullable List<CustomizeScenarioVo> removeShortcuts(@NonNull List<String> scenarioIds) {
        try {
            return service.getProvider().removeShortcuts(scenarioIds);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 查询gi入口
     *
     * @param keyword 关键字
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    public List<CustomizeScenarioVo> queryList(@NonNull String keyword) {
        // Returns an empty list on failure, so a query made before connect finds nothing.
        try {
            return service.getProvider().queryList(keyword);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 设置 快速上手配置为 手动配置状态
     *
     * @param scenarioId 快速上手id
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    public @Nullable CustomizeScenarioVo setManualTrigger(@NonNull String scenarioId) {
        // Null on failure, the same as setAutoTrigger below.
        try {
            return service.getProvider().setManualTrigger(scenarioId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置 快速上手配置为 自动执行状态
     *
     * @param scenarioId 快速上手id
     * @return {@link CustomizeScenarioVo}
     */
    @Override
    public @Nullable CustomizeScenarioVo setAutoTrigger(@NonNull String scenarioId) {
        try {
            return service.getProvider().setAutoTrigger(scenarioId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检查是否存在重复的场景命名
     *
     * @param name       场景名字
     * @param scenarioId 场景配置ID
     * @return {@code true} 表示已存在或发生异常，{@code false} 表示名字可用
     */
    @Override
    public boolean hasDuplicateCustomizeScenarioName(String name, String scenarioId) {
        // The failure value true makes callers treat the name as taken, so a name check made
        // before the service is connected never approves a name.
        try {
            return service.getProvider().hasDuplicateCustomizeScenarioName(name, scenarioId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 更新场景配置
     *
     * @param list {@link CustomizeScenarioConfigVo} 集合
     * @return {@link CustomizeScenarioConfigVo}
     */
    @Override
    public List<CustomizeScenarioConfigVo> updateScenarioConfigs(List<CustomizeScenarioConfigVo> list) {
        // Returns an immutable empty list on failure, which callers cannot tell apart from a
        // provider reply with no configs.
        try {
            return service.getProvider().updateScenarioConfigs(list);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 获取推荐场景
     *
     * @return {@link ScenarioProfileVo} 集合
     */
    @Override @Deprecated
    public List<ScenarioProfileVo> getRecommendScenarios() {
        // Returns an immutable empty list on failure.
        try {
            return service.getProvider().getRecommendScenarios();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 设置推荐场景可用状态
     *
     * @param scenarioId 场景id
     * @param enable     是否可用
     * @return {@code false} 表示失败或发生异常
     */
    @Override @Deprecated
    public boolean setScenariosEnable(String scenarioId, boolean enable) {
        // Deprecated counterpart of setRecommendScenariosEnable. Each forwards to its own provider
        // method with the same arguments.
        try {
            return service.getProvider().setScenariosEnable(scenarioId, enable);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置推荐场景可用状态
     *
     * @param scenarioId 场景id
     * @param enable     是否可用
     * @return {@code false} 表示失败或发生异常
     */
    @Override
    public boolean setRecommendScenariosEnable(String scenarioId, boolean enable) {
        try {
            return service.getProvider().setRecommendScenariosEnable(scenarioId, enable);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 同步场景配置
     *
     * @param folder     目录
     * @param scenarioVo {@link CustomizeScenarioVo} 集合
     * @return {@link CustomizeScenarioVo} 集合
     */
    @Override @Deprecated
    public List<CustomizeScenarioVo> syncScenarioConfigs(@NonNull String folder
            , @NonNull List<CustomizeScenarioVo> scenarioVo) {
        // Both arguments go to the provider unchanged, and a failure gives an immutable empty
        // list.
        try {
            return service.getProvider().syncScenarioConfigs(folder, scenarioVo);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 重置推荐场景开关
     *
     * @return {@code true} 表示重置成功，{@code false} 表示重置失败或重置时发生异常
     */
    @Override
    public boolean resetRecommendSettingsSwitch() {
        try {
            return service.getProvider().resetRecommendSettingsSwitch();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询功能集合
     *
     * @return {@link FunctionProfileVo} 集合
     */
    @Override
    public List<FunctionProfileVo> queryFunctionListOfUser() {
        // Returns an empty list on failure, so an unbound client sees no functions.
        try {
            return service.getProvider().queryFunctionListOfUser();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 查询推荐场景
     *
     * @param behaviorFlags 行为标签
     * @return {@link ScenarioProfileVo} 集合
     */
    @Override
    public List<ScenarioProfileVo> queryRecommendScenarioList(int behaviorFlags) {
        // behaviorFlags is passed to the provider unchanged, and a failure gives an empty list.
        try {
            return service.getProvider().queryRecommendScenarioList(behaviorFlags);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * 获取推荐场景的开关状态
     *
     * @param classicFlag 推荐场景类别
     * @return {@code true} 表示开关开启或获取失败，{@code false} 表示开关关闭
     */
    @Override
    public boolean getRecommendCategoryEnable(int classicFlag) {
        // The failure default true is the opposite of setRecommendCategoryEnable's false. A read
        // before connect therefore reports the category as on, while a write at the same moment
        // reports failure.
        try {
            return service.getProvider().getRecommendCategoryEnable(classicFlag);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 设置推荐场景的开关状态
     *
     * @param classicFlag 推荐场景类别
     * @param enable      {@code true} - 打开推荐场景开关， {@code false} - 关闭推荐场景开关
     * @return {@code false} 表示设置失败或发生异常
     */
    @Override
    public boolean setRecommendCategoryEnable(int classicFlag, boolean enable) {
        try {
            return service.getProvider().setRecommendCategoryEnable(classicFlag, enable);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新场景配置的更新时间戳
     *
     * @param schemeId  场景配置的ID
     * @param timestamp 新的时间戳
     * @return {@link CustomizeScenarioVo} 更新后的场景配置对象，
     * 发生异常时返回 null
     */
    @Override
    public CustomizeScenarioVo setScenarioUpdateTimeStamp(String schemeId, long timestamp) {
        // The timestamp is forwarded as given, with no check on its value.
        try {
            return service.getProvider().setScenarioUpdateTimeStamp(schemeId, timestamp);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public IBinder asBinder() {
        throw new RuntimeException(" not implementation");
    }
    /**
     * Execution and support calls go straight to service rather than to its provider, so they need
     * only service to be non-null.
     */
    @Override
    public boolean executeOfUser(String schemeId) {
        try {
            return service.executeOfUser(schemeId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * false covers a null service, a RemoteException and a service reply of false alike.
     */
    @Override
    public boolean execute(@NonNull String schemeId) {
        try {
            return service.execute(schemeId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Both ids are forwarded unchanged, and a failed call yields false.
     */
    @Override
    public boolean terminate(String schemeId, String userId) {
        try {
            return service.terminate(schemeId, userId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The callback is passed to the service unchanged, and a failed call yields false.
     */
    @Override
    public boolean startTestExecution(@NonNull String schemeId, @NonNull IExecutionCallback callback) {
        try {
            return service.startTestExecution(schemeId, callback);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns false on failure, just as a refusal from the service would.
     */
    @Override
    public boolean stopTestExecution(@NonNull String schemeId) {
        try {
            return service.stopTestExecution(schemeId);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Failure returns an empty string rather than null, so callers need no null check but cannot
     * tell a failure from an empty reply.
     */
    @Override
    public String convertToNewestCustomizeScenarioNode(String config) {
        try {
            return service.convertToNewestCustomizeScenarioNode(config);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same failure value as convertToNewestCustomizeScenarioNode.
     */
    @Override
    public String generateScenarioProfileJson(String config) {
        try {
            return service.generateScenarioProfileJson(config);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Returns an empty list on failure, so no entry of the request comes back.
     */
    @Override
    public List<FunctionResult> isFunctionListSupported(List<FunctionResult> functions) {
        try {
            return service.isFunctionListSupported(functions);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
    /**
     * Returns false on failure, which callers see the same way as an unsupported function.
     */
    @Override
    public boolean isFunctionSupported(String func) {
        try {
            return service.isFunctionSupported(func);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The map and parameter are passed through unchanged, and failure yields an empty string.
     */
    @Override
    public String requireFunctionParameterJson(Map<String, String> funcMap, String param) {
        try {
            return service.requireFunctionParameterJson(funcMap, param);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * -------------------------- 权限 ----------
     */
    @Override
    public boolean checkSafelyPermission(String permission) {
        // Returns false on failure, so a check made before connect reports false for any
        // permission.
        try {
            return service.checkSafelyPermission(permission);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean requestSafelyPermission(String permission, IPermissionResultListener callback) {
        // The listener goes to the service unchanged, and a failed call yields false.
        try {
            return service.requestSafelyPermission(permission, callback);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public IOperationProvider getProvider() {
        throw new RuntimeException(" getProvider() not implementation");
    }

    @Override
    public IOperationObservable getObservable() {
        throw new RuntimeException(" getObservable() not implementation");
    }

    @Override
    public IScenarioEngineCardObservable getCardObservable() {
        throw new RuntimeException(" getCardObservable() not implementation");
    }

    /**
     * Card observers, unlike the other observer types, are not stored locally, so they are neither
     * replayed after a reconnection nor cleared by disconnect. A failure still returns true.
     */
    @Override
    public boolean addCardObserver(ICardItemObserver iCardItemObserver) {
        try {
            return service.getCardObservable().addCardObserver(iCardItemObserver);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Failure also returns true here, so a true result does not show that the service removed the
     * observer.
     */
    @Override
    public boolean removeCardObserver(ICardItemObserver iCardItemObserver) {
        try {
            return service.getCardObservable().removeCardObserver(iCardItemObserver);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }
}
