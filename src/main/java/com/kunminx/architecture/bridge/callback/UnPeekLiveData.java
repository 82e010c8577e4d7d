/*
 * Wraps each observer so it fires only when the count kept by setValue has moved past what that
 * wrapper last saw; the map links each caller's observer to its wrapper so removal can find what
 * was registered.
 */
package com.kunminx.architecture.bridge.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData for events: an observer only receives values set after it started observing,
 * never the value that was already there.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int version = 0;

    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int start = version;
        Observer<T> wrapper = new Observer<T>() {
            // Example: two values set before observe give start 2; the stored value redelivered
            // when the owner becomes active sees version 2, not above 2, and is dropped; the next
            // setValue makes 3 and passes.
            private int seen = start;

            @Override
            public void onChanged(T t) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(t);
                }
            }
        };
        wrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
        } else {
            // Reached when the argument is itself a wrapper, as registered with the superclass:
            // its map entry is found by value and dropped.
            wrappers.values().remove(observer);
            super.removeObserver(observer);
        }
    }
}
