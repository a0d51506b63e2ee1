/*
 * Runnable that renders the barcode bitmap on whichever thread runs it, then passes the bitmap to
 * the view's uiExecutor for display.
 */
package app.widget;

import ca.renlerix.retail.loyalty.widget.BarcodeImageView;

import com.google.zxing.WriterException;

import logging.AppLogger;

public final class BarcodeGenerator implements Runnable {
    public final int height;
    public final String text;
    public final BarcodeImageView view;
    public final int width;

    public BarcodeGenerator(BarcodeImageView barcodeImageView, String text, int width, int height) {
        this.view = barcodeImageView;
        this.text = text;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Runnable
    public void run() {
        BarcodeImageView barcodeImageView = this.view;
        String text = this.text;
        int width = this.width;
        int height = this.height;
        try {
            // createBarcodeBitmap takes width, height, then text, an order different from this
            // constructor's. On WriterException nothing is posted, so the view keeps whatever
            // image it already had and the error is only logged.
            barcodeImageView.uiExecutor.execute(new BarcodeBitmapUpdater(barcodeImageView, BarcodeImageView.createBarcodeBitmap(width, height, text)));
        } catch (WriterException e) {
            AppLogger.logException(e);
        }
    }
}
