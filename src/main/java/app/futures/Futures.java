/*
 * Reads a completed future and delivers its outcome to a FutureCallback. When run,
 * CallbackRunnable first tries a fast-path failure, then reads the value through getDone, and
 * calls either onFailure or onSuccess. getDone requires a finished future, so the runnable must
 * run only after completion, for example as a listener given to ListenableFuture.addListener.
 */
package app.futures;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

@Instrumented
public final class Futures extends AbstractFuture {

    // Keeps retrying get() through interrupts and restores the interrupt flag afterwards.
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // checkState throws IllegalStateException for a future that is not done, so the get()
        // below returns without waiting for a result.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restoring the flag lets code further up the thread still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Instrumented
    public static final class CallbackRunnable<V> implements Runnable {
        public final Future<V> future;
        public final FutureCallback<? super V> callback;

        public CallbackRunnable(ListenableFuture future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Future<V> localfuture = this.future;
            // An InternalFutureFailureAccess future can supply its failure directly; when it is non-null, get() is never
            // called.
            Throwable throwable = ((localfuture instanceof InternalFutureFailureAccess) ? InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) localfuture) : null);
            final FutureCallback<? super V> listener = this.callback;
            if (throwable != null) {
                listener.onFailure(throwable);
                return;
            }
            V value;
            try {
                value = Futures.getDone(localfuture);
            } catch (ExecutionException e) {
                // ExecutionException is unwrapped so the callback receives the task's own failure
                // rather than the wrapper.
                listener.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                listener.onFailure(t);
                return;
            }
            // onSuccess runs outside the try, so an exception thrown from it is not passed to
            // onFailure.
            listener.onSuccess(value);
        }

        @Override
        public String toString() {
            // Includes only the callback in the text, not the future.
            return MoreObjects.toStringHelper(CallbackRunnable.class).addValue(this.callback).toString();
        }
    }
}
