/*
 * Drives the barcode activity through its lifecycle by hand with a stored member record. It then
 * checks that the card number from that record is shown as text, that the image view holds a
 * bitmap, and that clicking the swipe icon finishes the activity.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleDisplayBarcodeActivityTest {

    /** The offline barcode shows the signed-in member's loyalty card number with its barcode; the swipe icon closes it. */
    @Test
    public void showsTheStoredLoyaltyCardAsABarcode() {
        ActivityController<TriangleDisplayBarcodeActivity> controller =
                Robolectric.buildActivity(TriangleDisplayBarcodeActivity.class).create();
        // The record is stored after create() and before start(), so the assertions depend on the
        // activity reading it in a later lifecycle step.
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(
                "{\"loyalty\": {\"cardNumber\": \"6362970000457013\"}}");
        TriangleDisplayBarcodeActivity activity = controller.start().postCreate(null).resume().visible().get();

        assertEquals("6362970000457013", ((TextView) activity.findViewById(R.id.tv_loyalty_number_barcode)).getText().toString());
        ImageView barcode = activity.findViewById(R.id.imagebarcode);
        // The cast expects a BitmapDrawable; any other drawable type fails the test with a
        // ClassCastException.
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());

        activity.findViewById(R.id.iv_offlineBarcodeSwipe).performClick();
        assertTrue(activity.isFinishing());
    }
}
