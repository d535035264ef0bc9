/*
 * Extends the module registry with three built-in modules, dom, locale and animation, each mapped
 * to a module class and the method names it exposes to script. Registration happens in the
 * constructor, so each new instance has them in moduleDict before any call. None is kept as a
 * global instance, so the base class builds them per page on first use.
 */
package com.dalvebex.cube.cubebridge.JSRuntime;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKComponentModel;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleFactoryImpl;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.LinkedList;
import java.util.List;

public class CKFalconModuleManager extends CKModuleManager {

    public CKFalconModuleManager() {
        registerFalconDefaultModule();
    }

    private void registerFalconDefaultModule() {
        List<CKComponentModel> falconDefaultComponentModels = new LinkedList<>();

        falconDefaultComponentModels.add(new CKModuleModel("dom",
                "com.dalvebex.cube.cubebridge.JSRuntime.module.CKDomModule",
                new String[]{"addRule", "scrollToElement", "getComponentRect", "selectorQuery"}));

        falconDefaultComponentModels.add(new CKModuleModel("locale",
                "com.dalvebex.cube.cubebridge.JSRuntime.module.CKLocaleModule",
                new String[]{"getLanguage", "getLanguages"}));

        falconDefaultComponentModels.add(new CKModuleModel("animation",
                "com.dalvebex.cube.cubebridge.JSRuntime.module.CKFalconAnimationModule",
                new String[]{"transition", "runAnimations", "loadKeyframes"}));

        // Each model becomes a factory under its type name. A failure building one factory is
        // logged and skipped, so the remaining modules still register.
        for (CKComponentModel model : falconDefaultComponentModels) {
            String name = model.type;
            String clsName = model.fullClsName;
            String[] method = model.methods;
            String delegateClsName = model.delegateClsName;
            try {
                CKModuleFactoryImpl moduleFactory = new CKModuleFactoryImpl(clsName, delegateClsName, method);
                moduleDict.put(name, moduleFactory);
            } catch (Exception e) {
                CKLogUtil.e("falconDefaultModule error ", e);
            }
        }
    }
}
