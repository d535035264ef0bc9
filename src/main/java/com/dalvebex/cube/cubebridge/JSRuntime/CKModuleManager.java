/*
 * Routes script calls to native module methods by module name. moduleDict holds one factory per
 * name, and a call resolves the factory and its Invoker. The module object is either a shared one
 * built at registration or one built lazily and cached per page instance id. Arguments are
 * converted by CKComponentManager.wrapParams before the call, and unregisterModule drops a page's
 * cached modules so the next call builds fresh ones.
 */
package com.dalvebex.cube.cubebridge.JSRuntime;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleFactoryImpl;
import com.dalvebex.cube.cubebridge.JSRuntime.common.ICKModuleFactory;
import com.dalvebex.cube.cubebridge.JSRuntime.common.Invoker;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CKModuleManager {
	/**
	 * Created lazily with double-checked locking; volatile ensures other threads see a fully built
	 * instance.
	 */
	private static volatile CKModuleManager instance = null;
	protected Map<String, CKModule> globalModules = new ConcurrentHashMap<>();
	/**
	 * Maps a page instance id to a module name and then to a module; the inner maps are plain
	 * HashMaps.
	 */
	protected Map<String, Map<String, CKModule>> instanceModules = new ConcurrentHashMap<>();
	protected Map<String, ICKModuleFactory> moduleDict = new ConcurrentHashMap<>();

	public static CKModuleManager getIstance() {
		if (instance == null) {
			synchronized (CKModuleManager.class) {
				if (instance == null) {
					instance = new CKModuleManager();
				}
			}
		}
		return instance;
	}

	/**
	 * A missing module or method throws RuntimeException to the caller. Failures during conversion
	 * or invocation are printed and return null.
	 */
	public Object invokeModuleMethod(String instanceId, String name, String method, List<Object> parameters) {
		ICKModuleFactory factory = moduleDict.get(name);
		if (factory == null) {
			String msg = "call js api error. factory not found";
			CKLogUtil.ce(instanceId, 50001, msg, "name:" + name + "method:" + method);
			throw new RuntimeException("no module registed with name:" + name);
		}

		Invoker methodInvoker = factory.getMethodInvoker(method);
		if (methodInvoker == null) {
			throw new RuntimeException("no module method with name:" + method + " in module:" + name);
		}

		CKModule module = globalModules.get(name);
		if (module == null) {
			Map<String, CKModule> moduleMap = this.instanceModules.get(instanceId);
			if (moduleMap == null) {
				moduleMap = new HashMap<String, CKModule>();
				this.instanceModules.put(instanceId, moduleMap);
			}

			module = moduleMap.get(name);
			if (module == null) {
				module = factory.buildInstance();
				//insert
				moduleMap.put(name, module);
			}
			// Per-page modules get the current page instance on every call, or null if none is
			// found; shared modules skip this binding.
			CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(instanceId);
			module.pageInstance = pageInstance;
			if (pageInstance == null) {
				CKLogUtil.i("CKModuleManager", "invokeModuleMethod, pageInstance null, " + instanceId);
			}
		}
		try {
			Object[] p = (Object[]) CKComponentManager.getInstance().wrapParams(parameters, methodInvoker.getParameterTypes(), instanceId, null);
			return methodInvoker.invoke(module, p);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null when the factory cannot be built. With keepInstance the module is built
	 * immediately and shared by all pages.
	 */
	public ICKModuleFactory registerModule(String name, String clsName, String delegateClsName, String[] method, boolean keepInstance) {
		try {
			ICKModuleFactory moduleFactory = new CKModuleFactoryImpl(clsName, delegateClsName, method);
			moduleDict.put(name, moduleFactory);
			// 单例
			if (keepInstance) {
				CKModule module = moduleFactory.buildInstance();
				globalModules.put(name, module);
	   	    }

			return moduleFactory;
		} catch (Exception e) {
			CKLogUtil.e("registerModule  error ", e);
			return null;
		}
	}


	/**
	 * Removes every per-page module cached for this instance id; shared global modules are
	 * untouched.
	 */
	public void unregisterModule(String instanceId) {
		instanceModules.remove(instanceId);
	}

}
