/*
 * Draws a Code 128 barcode for a text at the view's current size, with rendering kept off the UI
 * thread. Either a size change or a new text schedules a generation task on workerExecutor, but
 * only once both a text and a non-zero size are known. createBarcodeBitmap is a static helper that
 * encodes a text and paints each matrix cell black or white.
 */
package ca.renlerix.retail.loyalty.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import app.widget.BarcodeExecutor;
import app.widget.BarcodeGenerator;

import java.util.EnumMap;
import java.util.concurrent.Executor;

/**
 * UI widget to display a barcode from a string.
 */
public class BarcodeImageView extends AppCompatImageView {

    @SuppressWarnings("RedundantFieldInitialization")
    public static final int UNSET = 0;

    @NonNull
    public Executor workerExecutor = new BarcodeExecutor(this);
    @NonNull
    public final BarcodeExecutor uiExecutor = new BarcodeExecutor(this);

    public String barcodeText;
    /**
     * Holds the last size from onSizeChanged; both stay 0 until the first layout, which makes
     * setBarcodeText wait.
     */
    public int width;
    public int height;

    public BarcodeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null for null text or when the encoder rejects the input with
     * IllegalArgumentException; a WriterException still propagates to the caller.
     */
    public static Bitmap createBarcodeBitmap(int width, int height, String text) throws WriterException {
        if (text == null) {
            return null;
        }
        Bitmap bm = null;
        EnumMap<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
        hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix bm1;
        try {
            bm1 = writer.encode(text, BarcodeFormat.CODE_128, width, height, hintMap);
        } catch (IllegalArgumentException e) {
            return null;
        }

        // The bitmap takes the matrix's own size, which may differ from the requested width and
        // height.
        int bm1Width = bm1.getWidth();
        int bm1Height = bm1.getHeight();
        int[] pixels = new int[bm1Width * bm1Height];
        for (int y = 0; y < bm1Height; y++) {
            // Pixels are stored row by row: in a 300-wide matrix, cell (5, 2) lands at index 2 *
            // 300 + 5 = 605.
            int offset = y * bm1Width;
            for (int x = 0; x < bm1Width; x++) {
                pixels[offset + x] = bm1.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 uses two bytes per pixel and has no alpha, which still holds pure black and
        // white exactly.
        bm = Bitmap.createBitmap(bm1Width, bm1Height, Bitmap.Config.RGB_565);
        bm.setPixels(pixels, 0, bm1Width, 0, 0, bm1Width, bm1Height);
        return bm;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
        String bc = this.barcodeText;
        if (bc != null) {
            // Skips regeneration when a layout pass reports the same size again.
            if (oldw != w || oldh != h) {
                workerExecutor.execute(new BarcodeGenerator(this, bc, w, h));
            }
        }
    }

    public void setBarcodeText(@NonNull String barcodeText) {
        // The same text is a no-op; a null argument throws NullPointerException at equals.
        if (!barcodeText.equals(this.barcodeText)) {
            this.barcodeText = barcodeText;
            // Before the first layout only the text is stored; onSizeChanged then starts the
            // generation with the real size.
            if (0 != this.width && 0 != this.height) {
                workerExecutor.execute(new BarcodeGenerator(this, barcodeText, width, height));
            }
        }
    }

    /**
     * Set the executor to be used for generating the barcode image.
     *
     * @param executor executor that runs the barcode generation
     */
    public void setWorkerExecutor(@NonNull Executor executor) {
        // Only later generations use the new executor; tasks already handed to the old one stay
        // there.
        workerExecutor = executor;
    }

}
