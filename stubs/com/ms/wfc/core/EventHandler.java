/*
 * Stand-in for the WFC library's com.ms.wfc.core.EventHandler: the method (Object sender, Event
 * e) of that name on the target object, private or not, called by invoke.
 */
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler {
    private final Object target;
    private final Method method;

    public EventHandler(Object target, String methodName) {
        this.target = target;
        try {
            method = target.getClass().getDeclaredMethod(methodName, Object.class, Event.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(methodName, e);
        }
        method.setAccessible(true);
    }

    public void invoke(Object sender, Event e) {
        try {
            method.invoke(target, sender, e);
        } catch (InvocationTargetException x) {
            throw new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new IllegalStateException(x);
        }
    }
}
