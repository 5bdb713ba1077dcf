/*
 * Keeps a synchronized list of subscriber objects. On post, it uses reflection to find each public
 * one-argument onEventMainThread method whose parameter type accepts the event, and calls it on
 * the main thread. Registration compares subscribers by equals and keeps no duplicates. Delivery
 * works on a snapshot of the list, so subscribers may register or unregister from inside a
 * callback.
 */
package com.pridezo.lib.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A small event bus. Each event is delivered on the main thread to the public
 * {@code onEventMainThread(X)} method of every registered subscriber whose parameter type X accepts
 * the event; a post from the main thread is delivered at once, a post from another thread is
 * handed to the main looper.
 */
public class EventBus {

    private static final String METHOD_NAME = "onEventMainThread";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        // Registering twice has no effect, so a post never reaches the same subscriber twice
        // through duplicates.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Object> targets;
        synchronized (this) {
            // The snapshot is taken under the lock, so the loop below neither holds the lock while
            // calling subscribers nor fails when they change the list.
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            // A subscriber unregistered by an earlier callback of this same delivery is skipped.
            if (!isRegistered(subscriber)) {
                continue;
            }
            // getMethods lists public methods, inherited ones included, so every matching overload
            // runs; e.g. for an EventCenter event, methods taking EventCenter and Object are both
            // called.
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.getName().equals(METHOD_NAME) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The subscriber's own unchecked exception or error is rethrown unwrapped; a checked
            // one is wrapped in IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
