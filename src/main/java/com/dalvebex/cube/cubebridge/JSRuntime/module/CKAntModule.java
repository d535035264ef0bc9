/*
 * Lets JS synchronously call a static method of a native component class, found by component type,
 * and returns that method's result.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.text.TextUtils;

import com.dalvebex.cube.cubebridge.JSRuntime.CKComponentManager;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public class CKAntModule extends CKModule {

    @JsMethod
    public Object callComponentStaticMethodSync(String component, String method, List<Object> objectList) {
        try {
            // The component type is mapped to a class name, and the class is loaded through the
            // application context.
            String className = CKComponentFactory.getClassNameWithType(component, "");
            Class componentClass = CKClassUtils.getClass(className, ContextHolder.getApplicationContext());
            Method[] methods = componentClass.getDeclaredMethods();
            Method getPropsFromNativeMethod = null;
            Type[] paramTypes = null;
            // Methods are matched by name only; if several declared methods share the name, the
            // last one listed wins, and its generic parameter types drive conversion of the JS
            // arguments.
            for(Method method1 : methods){
                if(TextUtils.equals(method1.getName(),method)){
                    paramTypes = method1.getGenericParameterTypes();
                    getPropsFromNativeMethod = method1;
                }
            }
            // wrapParams turns the JS argument list into an Object array typed for that method;
            // invoke with a null receiver requires the method to be static.
            Object[] params = (Object[]) CKComponentManager.getInstance().wrapParams(objectList,paramTypes,null,null);
            return getPropsFromNativeMethod.invoke(null, params);
        }catch (Throwable w){
            CKLogUtil.e("callComponentStaticMethodSync error ",w);
            return null;
        }
    }
}
