package ca.renlerix.bank.addtowallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.BankAddToGoogleWalletFragmentInjector;
import ca.renlerix.testing.AppTestSupport;

import com.google.android.gms.pay.Pay;
import com.google.android.gms.pay.PayClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Add to Google Wallet, through the screen's injector: the availability check, then the store when no Wallet app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankAddToGoogleWalletFragmentTest {

    @After
    public void unavailableAgain() {
        Pay.setAvailabilityStatus(PayClient.NOT_ELIGIBLE);
    }

    private static BankAddToGoogleWalletFragment open(AppTestSupport.Host host) {
        return AppTestSupport.show(host, new BankAddToGoogleWalletFragment());
    }

    @Test
    public void availableWalletButtonOpensTheStore() throws Exception {
        Pay.setAvailabilityStatus(PayClient.AVAILABLE);
        AppTestSupport.Host host = AppTestSupport.startHost(BankAddToGoogleWalletFragmentInjector::new);
        BankAddToGoogleWalletFragment fragment = open(host);
        assertEquals(View.VISIBLE, fragment.binding.imageView.getVisibility());

        fragment.binding.imageView.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(fragment.getWalletStoreUrl(), started.getDataString());
    }

    @Test
    public void unavailableWalletHidesTheButton() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(BankAddToGoogleWalletFragmentInjector::new);
        BankAddToGoogleWalletFragment fragment = open(host);
        assertEquals(View.GONE, fragment.binding.imageView.getVisibility());
    }
}
