/* Stand-in for the RxLife library (com.rxjava.rxlife, RxJava2 flavour), which no registry serves: only the members this app calls. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Binds an Observable to a lifecycle: {@code observable.as(RxLife.asOnMain(this)).subscribe(...)}. */
public final class RxLife {

    private RxLife() {
    }

    /**
     * Delivers on the main thread and disposes the subscription when {@code owner} reaches
     * ON_DESTROY.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
