/*
 * Marks a receiver method for RxBus; runtime retention lets deliver find it by reflection, and
 * clazz and tag choose which posts reach it.
 */
package com.calnoria.chating.Base.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记接收 RxBus 事件的方法：方法参数为 (事件, tag)，clazz 为事件类型，tag 为事件标签
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxBusReact {
    Class<?> clazz();

    String tag() default "";
}
