/*
 * Process-wide registry that maps instance ids to CKPageInstance objects, created lazily as a
 * singleton. On creation it installs itself as the PageUtil URL converter. PageUtil lookups by
 * instance id then resolve to the registered page's bundle URL or context, or to null when no page
 * is registered under that id.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;

import com.dalvebex.cube.platform.util.PageUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CKPageInstanceManger implements PageUtil.PageUrlConverter {

    private Map<String, CKPageInstance> pageInstanceMap;

    private static CKPageInstanceManger instance;

    private CKPageInstanceManger() {
        // A ConcurrentHashMap rejects null keys, so registering, unregistering or looking up a
        // page whose id is null throws NullPointerException.
        pageInstanceMap = new ConcurrentHashMap<>();
        PageUtil.init(this);
    }

    public static CKPageInstanceManger getInstance() {
        if (instance == null) {
            // 双重检验，防止多线程创建的问题
            synchronized (CKPageInstanceManger.class) {
                if (instance == null) {
                    instance = new CKPageInstanceManger(); // 实例化

                }
            }
        }
        return instance;
    }

    @Override
    public String convert(String instanceId) {
        CKPageInstance pageInstance = pageInstanceMap.get(instanceId);
        if (pageInstance != null) {
            return pageInstance.getBundleUrl();
        }
        return null;
    }

    @Override
    public Context context(String instanceId) {
        CKPageInstance pageInstance = pageInstanceMap.get(instanceId);
        if (pageInstance != null) {
            return pageInstance.getContext();
        }
        return null;
    }

    public CKPageInstance getPageInstance(String instanceId) {
        return pageInstanceMap.get(instanceId);
    }


    /**
     * The page is keyed by its id at the time of the call. If its id changes later, it must be
     * unregistered first, or the old key keeps pointing at it.
     */
    public void registerInstance(CKPageInstance pageInstance) {
        pageInstanceMap.put(pageInstance.getInstanceId(), pageInstance);
    }

    public void unregisterInstance(CKPageInstance pageInstance) {
        pageInstanceMap.remove(pageInstance.getInstanceId());
    }

}
