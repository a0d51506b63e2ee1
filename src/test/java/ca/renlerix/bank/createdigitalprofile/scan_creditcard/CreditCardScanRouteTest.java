package ca.renlerix.bank.createdigitalprofile.scan_creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.camera.core.ImageProxy;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.AlertDialogHelper;
import app.payment.scan.CardNumberScanCallback;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.ml.vision.text.FirebaseVisionText;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The enrolment's "scan your card" button, in the bank sign-in's graph, opens the camera screen; a card number read
 * from a frame goes on to the card step with the number filled in; with none read in time, entry by hand is offered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreditCardScanRouteTest {

    @Test
    public void scanButtonOpensTheCameraAndAReadNumberFillsTheCardStep() throws Exception {
        NavHostFragment navHost = scanScreen();
        NavController nav = navHost.getNavController();
        Fragment scan = navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // The recogniser is a stand-in without an engine: hand the screen's callback the text a card frame gives
        new CardNumberScanCallback((CreditCardScanFragment) scan, new Frame())
                .invoke(new FirebaseVisionText("VALID THRU 08/29\n4111 1111 1111 1111", Collections.emptyList()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id_3ce, nav.getCurrentDestination().getId());
        NorteToAddCardInfoFragment step = (NorteToAddCardInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("4111111111111111", step.binding.cardNumberLayout.editText.getText().toString().replace(" ", ""));
    }

    @Test
    public void noNumberReadInTimeOffersEntryByHand() throws Exception {
        NavHostFragment navHost = scanScreen();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertEquals(navHost.getString(R.string.credit_card_scan_failure_title), AlertDialogHelper.binding.dialogTitle.getText().toString());
        AlertDialogHelper.binding.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id_3ce, navHost.getNavController().getCurrentDestination().getId());
        NorteToAddCardInfoFragment step = (NorteToAddCardInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("", step.binding.cardNumberLayout.editText.getText().toString());
    }

    /** The enrolment screen of the bank sign-in's graph, after its scan button was tapped (camera allowed). */
    private static NavHostFragment scanScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.id_b48, null);
        shadowOf(Looper.getMainLooper()).idle();
        navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.scan_card_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.id_3f4, navHost.getNavController().getCurrentDestination().getId());
        assertTrue(navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CreditCardScanFragment);
        return navHost;
    }

    /** A camera frame with no image behind it. */
    static final class Frame implements ImageProxy {
        @Override public android.media.Image getImage() { return null; }
        @Override public androidx.camera.core.ImageInfo getImageInfo() { return null; }
        @Override public int getWidth() { return 0; }
        @Override public int getHeight() { return 0; }
        @Override public void close() { }
    }
}
