/* Stand-in for RxLife's ObservableLife class (library not served): subscribes on behalf of a
   LifecycleOwner, delivers on the main thread and disposes when the owner is destroyed. */
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** An Observable bound to a lifecycle. */
public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Observes on the main thread until the owner reaches ON_DESTROY. */
    public void subscribe(final Observer<? super T> observer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subscribeOnMain(observer);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> subscribeOnMain(observer));
        }
    }

    private void subscribeOnMain(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new LifeObserver<T>(observer, lifecycle));
    }

    /** Forwards to the downstream observer until disposed, terminated or the lifecycle is destroyed. */
    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {

        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private Disposable upstream;
        private volatile boolean done;

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            lifecycle.addObserver(this);
            if (!done) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (!done) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                finish();
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                finish();
                downstream.onComplete();
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void dispose() {
            if (!done) {
                finish();
                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return done;
        }

        /** Marks the end and stops listening to the lifecycle (on the main thread, as Lifecycle requires). */
        private void finish() {
            done = true;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycle.removeObserver(this);
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(this));
            }
        }
    }
}
