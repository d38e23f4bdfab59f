/* Stand-in for RxLife's RxLife class (library not served): binds an Observable to a LifecycleOwner. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

/** Entry point of RxLife: {@code observable.to(RxLife.c(activity)).a(observer)}. */
public final class RxLife {

    private RxLife() {
    }

    /** toMain: answers arrive on the main thread and are dropped once the owner is destroyed. */
    public static <T> ObservableConverter<T, f_2<T>> c(final LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
