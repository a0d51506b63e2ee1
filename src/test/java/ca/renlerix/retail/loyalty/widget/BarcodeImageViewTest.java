/*
 * Checks BarcodeImageView with a worker executor that runs on the calling thread. Setting the text
 * draws nothing until the view is laid out at 600x150. After layout, the view's bitmap pixels are
 * read back through ZXing's Code128Reader and must decode to the same number. The second test
 * calls the static createBarcodeBitmap directly and expects null for text containing characters
 * beyond ASCII and for null.
 */
package ca.renlerix.retail.loyalty.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card's barcode as the card screens draw it: CODE 128 of the card number, drawn once the view has a size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeImageViewTest {

    @Test
    public void drawsAReadableBarcodeOfTheCardNumberOnceTheViewHasASize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BarcodeImageView view = new BarcodeImageView(activity, null);
        // Runnable::run makes the background encoding run on the calling thread, so idling the
        // main looper is enough to get the drawable.
        view.setWorkerExecutor(Runnable::run);
        view.setBarcodeText("636273000000001701");
        // The view has no size yet, so setting the text alone produces no drawable.
        assertNull(view.getDrawable());

        activity.setContentView(view, new ViewGroup.LayoutParams(600, 150));
        // Idling runs the layout pass that gives the view its 600x150 size, which is what triggers
        // the drawing.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The ARGB pixels are copied out row by row (the stride equals the width), so
        // RGBLuminanceSource gets the full image.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // decode throws if no CODE 128 symbol is found, so an unreadable bitmap fails the test as
        // an exception rather than a mismatch.
        assertEquals("636273000000001701", new Code128Reader().decode(image).getText());
    }

    @Test
    public void contentTheEncoderRejectsGivesNoBitmap() throws Exception {
        // Both inputs must give null instead of throwing: one contains characters beyond ASCII,
        // the other is null.
        assertNull(BarcodeImageView.createBarcodeBitmap(600, 150, "carte\u00e9\u4e2d"));
        assertNull(BarcodeImageView.createBarcodeBitmap(600, 150, null));
    }
}
