/*
 * Wraps a callback and a result in a Runnable so the pair can be posted to a Handler and handed
 * over when run.
 */
package fonts;

/**
 * Hands a result to its callback.
 */
public final class ResultDelivery implements Runnable {
    public final Object result;
    public final ResultConsumer callback;

    public ResultDelivery(ResultConsumer callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.accept(result);
    }
}
