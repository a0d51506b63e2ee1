/*
 * Pairs a main-thread executor that posts to a Handler on the main Looper with a SerialExecutor
 * wrapping the given ExecutorService.
 */
package app.mainthread;

import app.executor.SerialExecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AppExecutors implements TaskExecutor {
    public final Executor mainExecutor;
    public final Handler mainHandler;
    public final SerialExecutor serialExecutor;

    public AppExecutors(@NonNull ExecutorService backgroundExecutor) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.mainExecutor = new Executor() {
            @Override
            public final void execute(@NonNull Runnable runnable) {
                // post queues the runnable, so it runs later, even when called on the main thread.
                AppExecutors.this.mainHandler.post(runnable);
            }
        };
        this.serialExecutor = new SerialExecutor(backgroundExecutor);
    }

    public final void execute(Runnable runnable) {
        // execute uses the serial background path, never mainExecutor.
        this.serialExecutor.execute(runnable);
    }
}
