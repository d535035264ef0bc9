/*
 * Keeps one shared instance, created lazily by get(), whose scenario map, observer list and run
 * log are guarded by locking on the service object, which the inner provider and observable also
 * lock. Changes are reported to observers only after that lock is released, over a copy of the
 * list, and an observer that fails with RemoteException is dropped; the kind argument picks
 * onAdded for 0, onDataChanged for 1 and onRemoved otherwise. Shortcut calls rebuild each stored
 * scenario with only its flag changed and report just those whose flag actually flipped, so
 * unknown codes or codes already in the requested state give an empty list and no notification.
 * Query methods ignore the category argument and return every stored scenario in insertion order.
 */
package com.zallezo.scenarioengine.operation;

import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.carditem.IScenarioEngineCardObservable;
import com.zallezo.scenarioengine.service.operation.FunctionResult;
import com.zallezo.scenarioengine.service.operation.IOperationObservable;
import com.zallezo.scenarioengine.service.operation.IOperationProvider;
import com.zallezo.scenarioengine.service.operation.IOperationService;
import com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback;
import com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener;
import com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver;
import com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver;
import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioConfigVo;
import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioVo;
import com.zallezo.scenarioengine.service.operation.vo.FunctionProfileVo;
import com.zallezo.scenarioengine.service.operation.vo.ScenarioProfileVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the scenario engine app's operation service (com.zallezo.scenarioengineservice,
 * action com.zallezo.scenarioengine.service.action.operation), which the custom-scenario card binds.
 * It keeps the user's custom scenarios in memory: the provider stores, queries and marks them as
 * card shortcuts, the observable tells registered observers of each change, and executeOfUser runs a
 * stored scenario by recording its code. Nothing is executed on a car.
 */
public final class ScenarioOperationService extends IOperationService.Stub {
    public static final String ACTION = "com.zallezo.scenarioengine.service.action.operation";
    public static final ComponentName COMPONENT = new ComponentName("com.zallezo.scenarioengineservice",
            "com.zallezo.scenarioengine.operation.ScenarioOperationService");

    private static ScenarioOperationService instance;

    private final Map<String, CustomizeScenarioVo> scenarios = new LinkedHashMap<>();
    private final List<ICustomizeScenarioObserver> observers = new ArrayList<>();
    private final List<String> executed = new ArrayList<>();
    private final Provider provider = new Provider();
    private final Observable observable = new Observable();

    public static synchronized ScenarioOperationService get() {
        if (instance == null) {
            instance = new ScenarioOperationService();
        }
        return instance;
    }

    /** The intent the operations client binds with. */
    public static Intent bindIntent() {
        return new Intent(ACTION).setComponent(COMPONENT);
    }

    /** Codes of the scenarios run so far, oldest first. */
    public synchronized List<String> executedCodes() {
        return new ArrayList<>(executed);
    }

    private static CustomizeScenarioVo withShortcut(CustomizeScenarioVo vo, boolean shortcut) {
        return new CustomizeScenarioVo(null, vo.getScenarioCode(), vo.getScenarioName(), vo.isAskExecute(), shortcut,
                vo.getCategory(), vo.getExecuteType(), vo.getSort(), vo.getUpdateTimeStamp(), vo.getIcon(),
                vo.getCustomizeProfileJson(), vo.getEncryptProfileJson());
    }

    private void notifyChanged(List<CustomizeScenarioVo> changed, int kind) {
        List<ICustomizeScenarioObserver> targets;
        synchronized (this) {
            targets = new ArrayList<>(observers);
        }
        for (ICustomizeScenarioObserver observer : targets) {
            try {
                if (kind == 0) {
                    observer.onAdded(changed);
                } else if (kind == 1) {
                    observer.onDataChanged(changed);
                } else {
                    observer.onRemoved(changed);
                }
            } catch (RemoteException e) {
                synchronized (this) {
                    observers.remove(observer);
                }
            }
        }
    }

    private List<CustomizeScenarioVo> setShortcuts(List<String> codes, boolean shortcut) {
        List<CustomizeScenarioVo> changed = new ArrayList<>();
        synchronized (this) {
            for (String code : codes) {
                CustomizeScenarioVo vo = scenarios.get(code);
                if (vo != null && vo.isShortcut() != shortcut) {
                    CustomizeScenarioVo updated = withShortcut(vo, shortcut);
                    scenarios.put(code, updated);
                    changed.add(updated);
                }
            }
        }
        if (!changed.isEmpty()) {
            notifyChanged(changed, 1);
        }
        return changed;
    }

    @Override
    public synchronized boolean executeOfUser(String cmdPack) {
        if (!scenarios.containsKey(cmdPack)) {
            return false;
        }
        executed.add(cmdPack);
        return true;
    }

    @Override
    public boolean execute(String cmdPack) {
        return executeOfUser(cmdPack);
    }

    @Override
    public IOperationProvider getProvider() {
        return provider;
    }

    @Override
    public IOperationObservable getObservable() {
        return observable;
    }

    @Override
    public IScenarioEngineCardObservable getCardObservable() {
        return null;
    }

    @Override
    public boolean checkSafelyPermission(String safelyPermission) {
        return true;
    }

    @Override
    public boolean requestSafelyPermission(String safelyPermission, IPermissionResultListener listener) {
        return true;
    }

    @Override
    public String convertToNewestCustomizeScenarioNode(String nodeJson) {
        return nodeJson;
    }

    @Override
    public String generateScenarioProfileJson(String profile) {
        return profile;
    }

    @Override
    public List<FunctionResult> isFunctionListSupported(List<FunctionResult> list) {
        return list;
    }

    @Override
    public boolean isFunctionSupported(String function) {
        return false;
    }

    @Override
    public String requireFunctionParameterJson(Map<String, String> requestedFunction, String scenarioProfile) {
        return null;
    }

    @Override
    public boolean startTestExecution(String cmdPack, IExecutionCallback callback) {
        return false;
    }

    @Override
    public boolean stopTestExecution(String cmdPack) {
        return false;
    }

    @Override
    public boolean terminate(String cmdPack, String cmdId) {
        return false;
    }

    private final class Provider extends IOperationProvider.Stub {
        @Override
        public CustomizeScenarioVo insert(CustomizeScenarioVo vo) {
            synchronized (ScenarioOperationService.this) {
                scenarios.put(vo.getScenarioCode(), vo);
            }
            List<CustomizeScenarioVo> added = new ArrayList<>();
            added.add(vo);
            notifyChanged(added, 0);
            return vo;
        }

        @Override
        public CustomizeScenarioVo update(CustomizeScenarioVo vo) {
            synchronized (ScenarioOperationService.this) {
                if (!scenarios.containsKey(vo.getScenarioCode())) {
                    return null;
                }
                scenarios.put(vo.getScenarioCode(), vo);
            }
            List<CustomizeScenarioVo> changed = new ArrayList<>();
            changed.add(vo);
            notifyChanged(changed, 1);
            return vo;
        }

        @Override
        public CustomizeScenarioVo insertOrUpdate(CustomizeScenarioVo vo) {
            CustomizeScenarioVo updated = update(vo);
            return updated != null ? updated : insert(vo);
        }

        @Override
        public CustomizeScenarioVo delete(String code) {
            CustomizeScenarioVo removed;
            synchronized (ScenarioOperationService.this) {
                removed = scenarios.remove(code);
            }
            if (removed != null) {
                List<CustomizeScenarioVo> list = new ArrayList<>();
                list.add(removed);
                notifyChanged(list, 2);
            }
            return removed;
        }

        @Override
        public CustomizeScenarioVo query(String code) {
            synchronized (ScenarioOperationService.this) {
                return scenarios.get(code);
            }
        }

        @Override
        public List<CustomizeScenarioVo> queryList(String categoryType) {
            synchronized (ScenarioOperationService.this) {
                return new ArrayList<>(scenarios.values());
            }
        }

        @Override
        public List<CustomizeScenarioVo> queryAll(String categoryType) {
            return queryList(categoryType);
        }

        @Override
        public List<CustomizeScenarioVo> addShortCuts(List<String> codes) {
            return setShortcuts(codes, true);
        }

        @Override
        public List<CustomizeScenarioVo> removeShortcuts(List<String> codes) {
            return setShortcuts(codes, false);
        }

        @Override
        public boolean hasDuplicateCustomizeScenarioName(String name, String categoryType) {
            synchronized (ScenarioOperationService.this) {
                for (CustomizeScenarioVo vo : scenarios.values()) {
                    if (vo.getScenarioName() != null && vo.getScenarioName().equals(name)) {
                        return true;
                    }
                }
                return false;
            }
        }

        @Override
        public List<CustomizeScenarioVo> syncScenarioConfigs(String categoryType, List<CustomizeScenarioVo> list) {
            return queryList(categoryType);
        }

        @Override
        public CustomizeScenarioVo setAutoTrigger(String code) {
            return query(code);
        }

        @Override
        public CustomizeScenarioVo setManualTrigger(String code) {
            return query(code);
        }

        @Override
        public List<FunctionProfileVo> queryFunctionListOfUser() {
            return new ArrayList<>();
        }

        @Override
        public CustomizeScenarioVo setScenarioUpdateTimeStamp(String code, long updateTimeStamp) {
            return query(code);
        }

        @Override
        public boolean setScenariosEnable(String codes, boolean isEnable) {
            return false;
        }

        @Override
        public boolean resetRecommendSettingsSwitch() {
            return false;
        }

        @Override
        public boolean setRecommendCategoryEnable(int categoryEnum, boolean isEnable) {
            return false;
        }

        @Override
        public boolean getRecommendCategoryEnable(int categoryEnum) {
            return false;
        }

        @Override
        public boolean setRecommendScenariosEnable(String code, boolean isEnable) {
            return false;
        }

        @Override
        public List<ScenarioProfileVo> queryRecommendScenarioList(int categoryEnum) {
            return new ArrayList<>();
        }

        @Override
        public List<CustomizeScenarioConfigVo> updateScenarioConfigs(List<CustomizeScenarioConfigVo> configs) {
            return configs;
        }

        @Override
        public List<ScenarioProfileVo> getRecommendScenarios() {
            return new ArrayList<>();
        }
    }

    private final class Observable extends IOperationObservable.Stub {
        @Override
        public void addCustomizeScenarioObserver(ICustomizeScenarioObserver observer) {
            synchronized (ScenarioOperationService.this) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }

        @Override
        public void removeCustomizeScenarioObserver(ICustomizeScenarioObserver observer) {
            synchronized (ScenarioOperationService.this) {
                observers.remove(observer);
            }
        }

        @Override
        public void addFunctionProfileObserver(IFunctionProfileObserver observer) {
        }

        @Override
        public void removeFunctionProfileObserver(IFunctionProfileObserver observer) {
        }

        @Override
        public void addScenarioProfileObserver(IScenarioProfileObserver observer) {
        }

        @Override
        public void removeScenarioProfileObserver(IScenarioProfileObserver observer) {
        }

        @Override
        public void addScenarioStatusObserver(IScenarioStatusObserver observer) {
        }

        @Override
        public void removeScenarioStatusObserver(IScenarioStatusObserver observer) {
        }
    }
}
