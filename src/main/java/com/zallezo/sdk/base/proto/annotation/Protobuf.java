/*
 * Declares a field annotation that is kept at runtime, so reflection can read a field's
 * description, whether it is required, its order and its field type. Every element has a default,
 * so a bare @Protobuf is valid.
 */
package com.zallezo.sdk.base.proto.annotation;

import com.zallezo.sdk.base.AlphaUpdateListener;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解公共数据类中的字段
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Protobuf {

    String description() default ""; //字段描述

    /**
     * 是否必须，缺省为false
     */
    boolean required() default false;

    /**
     * 字段顺序，默认顺序为0
     */
    int order() default 0;

    /**
     * field 类型，如果为默认值时不需要标记
     */
    AlphaUpdateListener fieldType() default AlphaUpdateListener.DEFAULT;

}
