package com.kunminx.architecture.bridge.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData for events: an observer only receives values set after it started observing,
 * never the value that was already there.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int start = version;
        super.observe(owner, new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T t) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(t);
                }
            }
        });
    }
}
