/*
 * Delivers posted events to registered objects by reflection, on the main thread. post hops to the
 * main looper when it is called from another thread. deliver then walks each subscriber's class
 * and superclasses up to Object, and it calls each declared method whose RxBusReact tag equals the
 * post's tag and whose clazz accepts the event. Subscribers stay in the list until unregister is
 * called.
 */
package com.calnoria.chating.Base.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 简单的事件总线：register 的对象中带 @RxBusReact 的方法，在主线程接收 post 的同类型、同 tag 事件
 */
public class RxBus {

    /**
     * Shared instance returned by getDefault; a separately constructed bus keeps its own
     * subscribers.
     */
    private static final RxBus DEFAULT = new RxBus();

    /**
     * Copy-on-write so that a handler may register or unregister while deliver iterates; the loop
     * sees the list as it was when delivery began.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        for (Object subscriber : subscribers) {
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                RxBusReact react = method.getAnnotation(RxBusReact.class);
                // A null tag equals no annotation tag, so it reaches no method; the default tag ""
                // matches only posts made with "".
                if (react == null || !react.tag().equals(tag)) {
                    continue;
                }
                // A null event skips the type check and goes to every method whose tag matches.
                if (event != null && !boxed(react.clazz()).isInstance(event)) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(subscriber, event, tag);
                } catch (Exception e) {
                    // A failure inside a handler is rethrown wrapped, which ends delivery to the
                    // remaining methods and subscribers.
                    throw new RuntimeException(e);
                }
            }
            }
        }
    }

    /**
     * Maps primitive clazz values to their wrappers so isInstance can match a boxed posted value,
     * e.g. int.class becomes Integer for a posted 5; any other type passes through unchanged.
     */
    private static Class<?> boxed(Class<?> type) {
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        return type;
    }
}
