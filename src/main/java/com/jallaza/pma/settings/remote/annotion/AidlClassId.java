/*
 * Runtime retention limited to types lets reflection read pathArray from an interface's class;
 * each array entry is one class path.
 */
package com.jallaza.pma.settings.remote.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the classes that answer an interface on the far side of the link, one path per
 * package that may serve it. InvocationHandler reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AidlClassId {
    String[] pathArray();
}
