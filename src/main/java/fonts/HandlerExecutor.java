/*
 * Adapts a Handler to the Executor interface so each command runs on the handler's thread.
 */
package fonts;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Handler based {@link java.util.concurrent.Executor} implementation.
 */
public final class HandlerExecutor implements Executor {
    public final Handler mHandler;

    public HandlerExecutor(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void execute(Runnable command) {
        Objects.requireNonNull(command);
        // Handler.post returns false when the handler's looper is exiting, and that becomes a
        // RejectedExecutionException. A null command fails earlier with NullPointerException.
        if (!mHandler.post(command)) {
            throw new RejectedExecutionException(mHandler + " is shutting down");
        }
    }
}
