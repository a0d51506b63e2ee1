package fonts;

import android.os.Handler;

/**
 * Runs the callable and posts its result to the callback through the handler.
 */
public final class CallbackTask<T> implements Runnable {
    public ResultCallable callable;
    public ResultConsumer callback;
    public Handler handler;

    @Override
    public void run() {
        Object result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
            // A failure is delivered as a null result
        }

        // Posted even when the call threw, so the callback runs on the handler's thread either
        // way.
        handler.post(new ResultDelivery(callback, result));
    }
}
