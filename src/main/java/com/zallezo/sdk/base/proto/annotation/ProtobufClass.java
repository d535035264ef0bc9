/*
 * Declares a type annotation that is kept at runtime, whose only element is a description that
 * defaults to empty. Because it is @Inherited, subclasses of an annotated class also report it.
 */
package com.zallezo.sdk.base.proto.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解公共数据类
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProtobufClass {

    String description() default ""; //消息描述
}
