/*
 * Creates component objects by class name through reflection, caching one constructor object per
 * name in a shared singleton. A name is served either by a constructor registered through
 * initializeConstructor or, on first use, by a DefaultComponentConstructor that loads the class
 * and its single-Context constructor. createComponent returns a View or a CKBaseComponent
 * depending on the loaded type, while createView always builds a View. Both fall back to the
 * application context when given none.
 */
package com.dalvebex.cube.cubecore.component;

import android.content.Context;
import android.view.View;

import com.dalvebex.cube.platform.component.CKBaseComponent;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// component 工厂管理
public class CKComponentProxy {

    /**
     * Created on the first getInstance call.
     */
    private static CKComponentProxy instance;
    /**
     * Keyed by fully qualified class name, because DefaultComponentConstructor loads the key as a
     * class. ConcurrentHashMap rejects null keys, so a null name throws NullPointerException at
     * lookup.
     */
    private Map<String, CKComponentConstructor> constructorHashMap;

    private CKComponentProxy() {
        constructorHashMap = new ConcurrentHashMap<>();
    }

    public static CKComponentProxy getInstance() {
        if (null == instance) {
            instance = new CKComponentProxy();
        }
        return instance;
    }

    /**
     * With no context, either constructor path receives the application context.
     * Views become components directly; CKBaseComponent subclasses are built through their Context
     * constructor.
     */
    public Object createComponent(String component, Context context) throws Exception {
        // A miss creates and caches a default constructor even when its class fails to load. A
        // failing name therefore stays cached and is never loaded again.
        CKComponentConstructor v = constructorHashMap.get(component);
        if (v == null) {
            v = new DefaultComponentConstructor(component);
            constructorHashMap.put(component, v);
        }

        Context tmpContext = context;
        if (null == context) {
            tmpContext = ContextHolder.getApplicationContext();
            CKLogUtil.i("CKComponentFactory", v + " created with application:" + component);
        }

        // Only the default constructor can tell views apart from CKBaseComponent subclasses; a
        // registered custom constructor is always asked for a View.
        return (v instanceof DefaultComponentConstructor
                ? ((DefaultComponentConstructor) v).createComponent(tmpContext)
                : v.createView(tmpContext));

    }

    /**
     * The same lookup and caching as createComponent, but the result is always built through
     * createView, so the default constructor never takes its CKBaseComponent branch here.
     */
    public View createView(String component, Context context) throws Exception {
        CKComponentConstructor v = constructorHashMap.get(component);
        if (v == null) {
            v = new DefaultComponentConstructor(component);
            constructorHashMap.put(component, v);
        }
        View view = null;
        if (null != context) {
            view = v.createView(context);
            CKLogUtil.d("CKComponentFactory", v + " created");
        } else {
            view = v.createView(ContextHolder.getApplicationContext());
            CKLogUtil.d("CKComponentFactory", v + " created without context");
        }
        return view;
    }

    /**
     * The first registration for a name wins. Later calls are ignored, including calls made after
     * createView or createComponent has already cached a default. Passing null registers the
     * reflective default.
     */
    public void initializeConstructor(String componentName, CKComponentConstructor instance) throws ClassNotFoundException, NoSuchMethodException {
        if (constructorHashMap.containsKey(componentName)) {
            return;
        }
        if (null != instance) {
            constructorHashMap.put(componentName, instance);
        } else {
            constructorHashMap.put(componentName, new DefaultComponentConstructor(componentName));
        }
    }


    /**
     * Resolves the class with this class's own loader and finds its constructor that takes one
     * Context. Any failure is printed and leaves the missing fields null, which the create methods
     * turn into null results.
     */
    public class DefaultComponentConstructor implements CKComponentConstructor {

        Class cls;

        private Constructor constructor;

        public DefaultComponentConstructor(String className) {
            try {

                ClassLoader loader = this.getClass().getClassLoader();
                cls = loader.loadClass(className);
                constructor = cls.getDeclaredConstructor(Context.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * View subclasses go through createView, CKBaseComponent subclasses are instantiated
         * directly, and any other type is logged and yields null. Reflection failures, such as an
         * exception thrown inside the target constructor, also yield null.
         */
        public Object createComponent(Context context) {
            if (View.class.isAssignableFrom(cls)) {
                return createView(context);
            } else if (CKBaseComponent.class.isAssignableFrom(cls)) {
                if (constructor != null) {
                    try {
                        return constructor.newInstance(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                CKLogUtil.e("CKComponentProxy", "createComponent error." + cls);
                return null;
            }
        }

        @Override
        public View createView(Context context) {
            View ret = null;
            if (constructor != null) {
                try {
                    ret = (View) constructor.newInstance(context);
                    return ret;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        }
    }

}
