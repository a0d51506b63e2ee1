/*
 * Shows a ScanCardFragment on a test host, built with its own injector and given a card number,
 * then waits for the barcode image to load. It checks that the displayed number is regrouped into
 * space-separated blocks. It then reads the image's pixels and decodes them with ZXing's Code 128
 * reader to check what the barcode holds.
 */
package ca.renlerix.retail.scancard;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import ca.renlerix.app.ScanCardFragmentInjectorFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ca.renlerix.testing.AppTestSupport;
import org.robolectric.annotation.Config;
import ca.renlerix.app.DeviceStorageShadow;

/** The scan-card screen, injected by its own injector, shows the card number in blocks and its barcode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ScanCardFragmentTest {

    @Test
    public void showsTheCardNumberAndAReadableBarcodeOfIt() throws Exception {
        // The host lambda takes the app component and returns a function that builds the scan-card
        // injector for a fragment instance and injects that same instance.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new ScanCardFragmentInjectorFactory(component).create(instance).inject(instance));
        ScanCardFragment fragment = new ScanCardFragment();
        Bundle args = new Bundle();
        // The stored number mixes a dash and spaces; the first assertion expects it shown as four
        // blocks of four digits, "6362 7300 0000 0017".
        args.putString("cardNumber", "6362-7300 0000 0017");
        args.putString("ctmAmount", "");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // The barcode drawable arrives after the fragment is shown, so the test idles until it is
        // set; reading it earlier would give null.
        AppTestSupport.idleUntil(() -> !(fragment.binding.cardImg.getDrawable() == null));

        assertEquals("6362 7300 0000 0017", fragment.binding.ctmLoyaltyCodeTV.getText().toString());
        Bitmap bitmap = ((BitmapDrawable) fragment.binding.cardImg.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects for the same width and height.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // A successful decode proves the image is a readable Code 128 symbol; its text is the
        // sixteen digits without separators followed by 01.
        assertEquals("636273000000001701", new Code128Reader().decode(image).getText());
    }
}
