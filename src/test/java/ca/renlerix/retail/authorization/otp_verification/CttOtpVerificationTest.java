/*
 * Runs a loyalty card check on a background thread against a replacement server whose loyaltycards
 * state asks for a code, and drives the code screen TriangleMainActivity shows. askedForCode signs
 * a member in, sets otpRequired to vtoken-alex-1, starts the main activity, and starts the call on
 * http. It then waits until the nav host shows CttOtpVerificationFragment, and the tests either
 * submit six digits or press back. The call's Response or Throwable lands in answer. restore
 * releases a call that is still waiting and resets the server state.
 */
package ca.renlerix.retail.authorization.otp_verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.core.otp.OtpVerificationFragment;
import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget;
import ca.renlerix.retail.common.data.networking.model.OtpNavigationEvent;
import ca.renlerix.retail.common.data.networking.model.OtpNavigationEvents;
import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException;
import ca.renlerix.retail.common.data.networking.model.OtpVerificationState;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import loyalty.network.LoyaltyCardService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import retrofit2.Response;

/**
 * A retail call that the API answers with 00242 waits in ApiInterceptor while the main screen shows the code entry
 * for the code's e-mail; the member's code lets the call go again, a cancelled entry fails it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CttOtpVerificationTest {

    /**
     * Written by the http thread and read only after isAlive has returned false; a thread's end
     * happens-before another thread seeing it end, so the read sees the write.
     */
    private final Object[] answer = new Object[1];
    private Thread http;
    private Fragment navHost;

    @After
    public void restore() throws Exception {
        // A test that stopped early would leave the call blocked on a verdict; reporting a
        // cancellation releases it, and join then waits at most five seconds.
        if (http != null && http.isAlive()) {
            OtpVerificationFragment.reportResult(OtpVerificationState.OtpVerificationCancelled.INSTANCE);
            http.join(5000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Gigya.getInstance(Account2.class).logout();
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").remove("otpRequired");
            ReplacementServer.shared().state("retail_auth").getAsJsonObject("otp").add("vtoken-alex-1",
                    JsonParser.parseString("{\"code\":\"123456\",\"email\":\"alex.tremblay@example.com\"}"));
        }
    }

    /** A signed-in member on the main screen checks a card, which the API answers with 00242: the code entry shows. */
    private CttOtpVerificationFragment askedForCode(String email) throws Exception {
        boolean[] signedIn = {false};
        Map<String, Object> params = new HashMap<>();
        params.put("regToken", SignInSdkSupport.registerPending(email, "Maple#2024"));
        Gigya.getInstance(Account2.class).send("accounts.finalizeRegistration", params, new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse response) { signedIn[0] = true; }
            @Override public void onError(GigyaError error) { }
        });
        // onError never sets the flag, so the test cannot go past a failed sign-in.
        AppTestSupport.idleUntil(() -> signedIn[0]);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").addProperty("otpRequired", "vtoken-alex-1");
        }
        AppTestSupport.returningUser("LOGIN_NOTHING");
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        navHost = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        // The call blocks inside execute until the code is settled, so it runs off the main
        // thread, which must stay free to show and drive the code screen.
        LoyaltyCardService service = app.createAppComponent().rewardsRepository.get();
        http = new Thread(() -> {
            try {
                answer[0] = service.checkLoyaltyCard(new LoyaltyCardDto("6362730000000017")).execute();
            } catch (Throwable e) {
                // Catching Throwable keeps the outcome visible; the cancel test expects an
                // OtpVerificationCancelledException here.
                answer[0] = e;
            }
        });
        http.start();
        AppTestSupport.idleUntil(() -> shown() instanceof CttOtpVerificationFragment);
        CttOtpVerificationFragment otp = (CttOtpVerificationFragment) shown();
        assertEquals(activity.getString(R.string.coreauth_otp_sent_to, "alex.tremblay@example.com"),
                otp.getBinding().otpVerificationSubtitle.getText().toString());
        return otp;
    }

    private Fragment shown() {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theMembersCodeLetsTheCallGoAgain() throws Exception {
        CttOtpVerificationFragment otp = askedForCode("otp.passed@example.com");
        OtpWidget widget = otp.getBinding().otpWidget;
        // The fields get the digits 1 to 6, which is 123456, the code kept for vtoken-alex-1.
        for (int i = 0; i < 6; i++) widget.getOtpFields()[i].setText(String.valueOf(i + 1));
        widget.getOtpFields()[5].onEditorAction(EditorInfo.IME_ACTION_DONE);
        otp.getBinding().actionButton.performClick();
        AppTestSupport.idleUntil(() -> !http.isAlive());
        shadowOf(Looper.getMainLooper()).idle();

        // VALID comes from the body of the retried check, which shows the call went through again
        // once the code passed.
        assertEquals("VALID", ((Response<LoyaltyCardDto>) answer[0]).body().accountStatus);
        assertFalse(shown() instanceof CttOtpVerificationFragment);
        assertEquals(OtpNavigationEvent.OtpNavigationCompleted.INSTANCE, OtpNavigationEvents.INSTANCE.getNavigationEvents().getValue());
    }

    @Test
    public void aCancelledCodeEntryFailsTheCall() throws Exception {
        CttOtpVerificationFragment otp = askedForCode("otp.cancelled@example.com");
        ((MainScreenCenteredToolbar) otp.requireView().findViewById(R.id.otp_toolbar_view)).getBackButton().performClick();
        AppTestSupport.idleUntil(() -> !http.isAlive());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(answer[0] instanceof OtpVerificationCancelledException);
        // The cancellation reaches the caller as an exception that carries HTTP status 403.
        assertEquals(403, ((OtpVerificationCancelledException) answer[0]).getHttpResponseStatusCode());
        assertFalse(shown() instanceof CttOtpVerificationFragment);
    }
}
