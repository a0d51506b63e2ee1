/*
 * Robolectric tests that open the Wallet screen through a signed-in deep link and check its button
 * against the status set with Pay.setAvailabilityStatus. The open helper keeps the activity in
 * main so that the @After method can reset the status to NOT_ELIGIBLE and strip the views from
 * every window. That stops one test's status and views from reaching the next. The unavailable
 * test sets no status of its own, so it depends on that reset having left NOT_ELIGIBLE in place.
 */
package ca.renlerix.bank.addtowallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.testing.AppTestSupport;

import com.google.android.gms.pay.Pay;
import com.google.android.gms.pay.PayClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Add to Google Wallet, from the open-wallet link a signed-in bank member opens: the availability check, then the
 * store when no Wallet app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankAddToGoogleWalletFragmentTest {

    /**
     * Holds the activity from the latest open call. It stays null when open never ran, which is
     * why the teardown checks it before touching windows.
     */
    private TriangleMainActivity main;

    @After
    public void unavailableAgain() {
        Pay.setAvailabilityStatus(PayClient.NOT_ELIGIBLE);
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    /**
     * Signs the member in with a deeplink extra pointing at the open-wallet link. It then waits
     * until the routed screen is the Wallet fragment and its view exists, so callers can read
     * binding without reaching a view that is not yet created.
     */
    private BankAddToGoogleWalletFragment open(String name, String ref) throws Exception {
        main = BankMemberLinksTest.signedIn(name, ref, "OMX",
                new Intent().putExtra("deeplink", "https://www.example.ca/open-wallet"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(main) instanceof BankAddToGoogleWalletFragment
                && MainActivityRoutesTest.shown(main).getView() != null);
        return (BankAddToGoogleWalletFragment) MainActivityRoutesTest.shown(main);
    }

    @Test
    public void availableWalletButtonOpensTheStore() throws Exception {
        // Set before open so the AVAILABLE status is already in place when the screen appears.
        Pay.setAvailabilityStatus(PayClient.AVAILABLE);
        BankAddToGoogleWalletFragment fragment = open("wes.wallet", "TR-7891");
        AppTestSupport.idleUntil(() -> fragment.binding.imageView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.binding.imageView.getVisibility());

        // The screens the app started before (the bank sign-in) are set aside.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Once the earlier launches are drained, the next started activity can only be the one
        // this click started.
        fragment.binding.imageView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Compared with the fragment's own getWalletStoreUrl rather than a literal, so the test
        // follows whatever store URL the fragment reports.
        assertEquals(fragment.getWalletStoreUrl(), started.getDataString());
    }

    @Test
    public void unavailableWalletHidesTheButton() throws Exception {
        BankAddToGoogleWalletFragment fragment = open("una.wallet", "TR-7892");
        AppTestSupport.idleUntil(() -> fragment.binding.imageView.getVisibility() == View.GONE);
        assertEquals(View.GONE, fragment.binding.imageView.getVisibility());
    }
}
