/* Stand-in for RxLife's RxLife class (library not served): binds an Observable to a LifecycleOwner. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

/** Entry point of RxLife: {@code observable.to(RxLife.toMain(activity)).subscribe(observer)}. */
public final class RxLife {

    private RxLife() {
    }

    /** Answers arrive on the main thread and are dropped once the owner is destroyed. */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(final LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
