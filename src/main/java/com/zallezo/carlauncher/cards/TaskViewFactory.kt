/*
 * An inflater factory that swaps the TaskViewCompat tag for an implementation chosen by API level,
 * and otherwise falls back through the wrapped factories and then a reflective constructor lookup.
 * The chain stops at the first step that returns a view, and createView returns null on any
 * failure so the next package prefix can be tried.
 */
package com.zallezo.carlauncher.cards

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.zallezo.taskviewcompat.TaskViewCompatP
import com.zallezo.taskviewcompat.TaskViewCompatS
import java.lang.reflect.Constructor

class TaskViewFactory : LayoutInflater.Factory2 {
    var factory: LayoutInflater.Factory? = null
    var factory2: LayoutInflater.Factory2? = null

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet
    ): View? {
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(
        parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        if (name == "com.zallezo.taskviewcompat.TaskViewCompat") {
            // Above S the S variant is built; S and lower get the P variant.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                TaskViewCompatS(context, attrs)
            } else {
                TaskViewCompatP(context, attrs)
            }
        }
        var view: View? = factory2?.onCreateView(parent, name, context, attrs)
        if (view != null) return view
        // A delegate that returned null for the given parent gets a second try without one.
        view = factory2?.onCreateView(null, name, context, attrs)
        if (view != null) return view
        view = factory?.onCreateView(name, context, attrs) ?: createViewFromTag(
            context,
            name,
            attrs
        )
        return view
    }

    /**
     * A shared argument array, filled for each inflation and cleared in finally so no Context
     * stays referenced between calls.
     */
    private val constructorArgs = arrayOfNulls<Any>(2)
    private val constructorSignature = arrayOf<Class<*>>(
        Context::class.java, AttributeSet::class.java
    )
    /**
     * Keyed by the tag name without its prefix, and filled only after a successful lookup.
     */
    private val constructorCache = mutableMapOf<String, Constructor<*>>()
    private fun createViewFromTag(context: Context, name: String, attrs: AttributeSet): View? {
        var name = name
        var view: View? = null
        if (TextUtils.isEmpty(name)) return null
        if (name == "view") {
            // A view tag takes its real class from the class attribute.
            name = attrs.getAttributeValue(null, "class")!!
        }
        try {
            constructorArgs[0] = context
            constructorArgs[1] = attrs
            // For names without a dot, "View" tries android.view. first, then every name tries
            // android.widget. and android.webkit.; for example, TextView resolves to
            // android.widget.TextView.
            view = if (-1 == name.indexOf('.')) {
                null.run { "View" == name }.let { if (it) createView(context, name, "android.view.") else null }
                ?: createView(context, name, "android.widget.")
                ?: createView(context, name, "android.webkit.")
            } else {
                createView(context, name, null)
            }
        } catch (e: Exception) {
            Log.w("Insetter", "cannot create 【$name】 : ")
        } finally {
            constructorArgs[0] = null
            constructorArgs[1] = null
        }
        return view
    }

    private fun createView(context: Context, name: String, prefix: String?): View? {
        var constructor = constructorCache[name]
        return try {
            if (constructor == null) {
                val clazz = context.classLoader.loadClass(if (prefix != null) prefix + name else name)
                    .asSubclass(View::class.java)
                constructor = clazz.getConstructor(*constructorSignature)
                // Once cached, the constructor serves every later tag with the same name, so the
                // class is not loaded again by this factory.
                constructorCache[name] = constructor!!
            }
            constructor!!.isAccessible = true
            constructor.newInstance(*constructorArgs.copyOf()) as View?
        } catch (e: Exception) {
            Log.w("Insetter", "cannot create 【$name】 : ")
            null
        }
    }
}
