/*
 * Runnable that sets a finished barcode bitmap on its BarcodeImageView. BarcodeGenerator hands it
 * to the view's UI executor so that the image changes on the UI thread.
 */
package app.widget;

import android.graphics.Bitmap;

import ca.renlerix.retail.loyalty.widget.BarcodeImageView;

public final class BarcodeBitmapUpdater implements Runnable {
    public final Bitmap bitmap;
    public final BarcodeImageView view;

    public BarcodeBitmapUpdater(BarcodeImageView barcodeImageView, Bitmap bitmap) {
        this.view = barcodeImageView;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public void run() {
        int unset = BarcodeImageView.UNSET;
        this.view.setImageBitmap(this.bitmap);
    }
}
