package com.melrenia.des.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One-second count-down on the main thread. {@link #countdown} reports the seconds elapsed so far
 * (0, 1, ... count - 1) through {@link RxCountdownFinishedListener#onExecute}, the first at once,
 * then one per second, and calls {@link RxCountdownFinishedListener#onFinished} when {@code count}
 * seconds have passed; callers show {@code count - elapsed}. A count of 0 or less finishes at once.
 * Written in Java so listeners may declare the tick as {@code Long} or {@code Long?}.
 */
public class RxCountDownUtils {

    /** Callbacks of one count-down. */
    public interface RxCountdownFinishedListener {
        /** Seconds elapsed since the start, 0 on the first call. */
        void onExecute(Long elapsed);

        void onFinished();
    }

    private Disposable disposables;

    /** The running count-down, or null when none runs (never started, finished or cancelled). */
    public Disposable getDisposables() {
        return disposables;
    }

    /** Starts a count-down of {@code count} seconds, cancelling one still running. */
    public Disposable countdown(int count, final RxCountdownFinishedListener listener) {
        cancel();
        final long total = Math.max(count, 0);
        final Disposable[] self = new Disposable[1];
        self[0] = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(total + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(elapsed -> {
                    if (elapsed < total) {
                        if (listener != null) listener.onExecute(elapsed);
                    } else {
                        if (disposables == self[0]) disposables = null;
                        if (listener != null) listener.onFinished();
                    }
                }, Throwable::printStackTrace);
        disposables = self[0];
        return disposables;
    }

    /** Stops the running count-down without calling onFinished. */
    public void cancel() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}
