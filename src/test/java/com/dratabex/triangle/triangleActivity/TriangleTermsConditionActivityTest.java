package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleTermsConditionActivityTest {

    /** Accepting records the consent and moves on to the tour; the terms screen closes. */
    @Test
    public void acceptRecordsConsentAndOpensTheTour() {
        TriangleTermsConditionActivity activity =
                Robolectric.buildActivity(TriangleTermsConditionActivity.class).setup().get();
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(false);

        // The button drops a click that comes within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.terms_condition_accept).performClick();

        assertTrue(TriangleAppPreferences.getInstance().isTermsAndConditionAccepted());
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(TriangleTourActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The download link, once leave to write to Downloads is given, hands the terms PDF to a viewer. */
    @Test
    public void downloadOpensTheTermsPdf() {
        // Downloads lie in the shared storage, as on a phone; one folder for the run, as FileProvider keeps its roots.
        Path storage = Paths.get(System.getProperty("java.io.tmpdir"), "robolectric-shared-storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        TriangleTermsConditionActivity activity =
                Robolectric.buildActivity(TriangleTermsConditionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.tvDownloadLink).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf", viewer.getAction() + " " + viewer.getType());
        assertTrue(viewer.getData().getPath().endsWith("Triangle_Digital_Terms_Conditions_EN.pdf"));
    }

    /** Where leave to write to Downloads is refused (as newer Android refuses it), the tap says the PDF could not open. */
    @Test
    public void refusedDownloadSaysThePdfCannotOpen() {
        TriangleTermsConditionActivity activity =
                Robolectric.buildActivity(TriangleTermsConditionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.tvDownloadLink).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});

        assertEquals("Unable to open the PDF.", ShadowToast.getTextOfLatestToast());
    }

    /** Cancel keeps the user on the terms: its popup closes on agree, and consent stays unrecorded. */
    @Test
    public void cancelShowsThePopupWithoutConsent() {
        TriangleTermsConditionActivity activity =
                Robolectric.buildActivity(TriangleTermsConditionActivity.class).setup().get();
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(false);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.terms_condition_cancel).performClick();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.terms_condition_agree).performClick();
        assertFalse(popup.isShowing());
        assertFalse(TriangleAppPreferences.getInstance().isTermsAndConditionAccepted());
        assertFalse(activity.isFinishing());
    }
}
