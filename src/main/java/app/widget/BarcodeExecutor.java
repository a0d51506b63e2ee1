/*
 * Executor that runs each task by posting it to the view's message queue, so tasks run later on
 * the UI thread in posting order.
 */
package app.widget;

import ca.renlerix.retail.loyalty.widget.BarcodeImageView;

import java.util.concurrent.Executor;

public final class BarcodeExecutor implements Executor {
    public final BarcodeImageView view;

    public BarcodeExecutor(BarcodeImageView view) {
        this.view = view;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.view.post(runnable);
    }
}
