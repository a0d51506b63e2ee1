package ca.renlerix.retail.account.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.gigya.Account2;
import app.gigya.ToggleSecondaryFlagTask;
import app.gigya.UnauthorizedError;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto;
import ca.renlerix.testing.AppTestSupport;

import com.gigya.android.sdk.Gigya;

import loyalty.network.LoyaltyCardService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The retail client's ApiInterceptor on a refused call, from an HTTP thread as on a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ApiInterceptorTest {

    @After
    public void restore() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").remove("sessionRefused");
        }
    }

    /**
     * With no session the 401 asks the sign-in service for a token, which answers on the main thread; its refusal
     * ends the HTTP thread's wait, and the call fails as unauthorized without a retry.
     */
    @Test
    public void aRefusedTokenEndsTheWaitAsUnauthorized() throws Exception {
        Gigya.getInstance(Account2.class).logout();
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").addProperty("sessionRefused", true);
        }
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        LoyaltyCardService service = app.createAppComponent().rewardsRepository.get();
        boolean flag = ToggleSecondaryFlagTask.getFlag();
        Throwable[] failure = new Throwable[1];
        Thread http = new Thread(() -> {
            try {
                service.checkLoyaltyCard(new LoyaltyCardDto("6362730000000017")).execute();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        http.start();
        AppTestSupport.idleUntil(() -> !http.isAlive());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(failure[0] instanceof UnauthorizedError);
        assertEquals(401, ((UnauthorizedError) failure[0]).getHttpResponseStatusCode());
        assertEquals(!flag, ToggleSecondaryFlagTask.getFlag());
    }
}
