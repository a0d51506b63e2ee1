/*
 * Checks the registration e-mail step against the view model that the app's injector builds. The
 * code the sign-in service would mail is read back from its log under the "Gigya" tag. The test
 * first asks the service to send a code and waits for a verification token. It then submits a
 * five-digit code and a wrong six-digit code, each of which must give an input error. Last, it
 * submits the logged code, which must finish loading and leave the sign-in SDK with a valid
 * session.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import androidx.test.core.app.ApplicationProvider;

import app.callbacks.CallbackFactory;
import app.gigya.Account2;
import app.ui.state.ViewState;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;
import com.gigya.android.sdk.Gigya;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Registration's e-mail check, with the view model as its injector builds it: the code the sign-in service e-mails
 * (its log here) is asked for; a short or wrong code is an input error; the right one finalises the registration and
 * opens the new account's session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class VerifyEmailTest {

    /**
     * Reads the log from newest to oldest, so a code mailed later wins over an earlier one. The 18
     * cut off is the length of the "verification code " prefix. It returns null if no such line
     * was logged.
     */
    private static String lastCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Gigya");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("verification code ")) return logs.get(i).msg.substring(18);
        }
        return null;
    }

    @Test
    public void theMailedCodeFinalisesTheRegistration() throws Exception {
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();
        // Leaves a registration pending for the address; its token is what each submitOtpCode call
        // below must carry.
        String regToken = SignInSdkSupport.registerPending("verify.me@example.com", "New#Pass2024");

        VerifyEmailViewModel viewModel = (VerifyEmailViewModel) new VerifyEmailPresenterProvider(
                c.interceptorProvider, c.storeRepositoryProvider, c.configProvider).get();
        // The combined callbacks hand the send result to the view model and drive its progress
        // visibility; the test waits below until the view model holds a verification token.
        viewModel.getAccountRepository().sendOtpCode("verify.me@example.com", CallbackFactory.combine(
                new TriggerOtpCallback(viewModel), CallbackFactory.loadingCallback(viewModel.getProgressVisibility())));
        // idleUntil gives up after about twenty seconds without failing, so the assertion after it
        // is what reports a timeout.
        AppTestSupport.idleUntil(() -> viewModel.getVerificationToken() != null);
        assertNotNull(viewModel.getVerificationToken());
        String code = lastCode();

        // Five digits where the mailed code's length is expected: the view model must reject it as
        // an input error.
        viewModel.submitOtpCode("12345", regToken);
        AppTestSupport.idleUntil(() -> viewModel.getUiState().getValue() == ViewState.InputError.INSTANCE);
        assertEquals(ViewState.InputError.INSTANCE, viewModel.getUiState().getValue());
        // Clears the error state first; otherwise the next wait would pass at once on the old
        // InputError and prove nothing about the second code.
        viewModel.getUiState().setValue(ViewState.Reset.INSTANCE);
        // Always a well-formed six-digit code that differs from the mailed one: "000000", or
        // "000001" when the mailed code happens to be "000000".
        viewModel.submitOtpCode(code.equals("000000") ? "000001" : "000000", regToken);
        AppTestSupport.idleUntil(() -> viewModel.getUiState().getValue() == ViewState.InputError.INSTANCE);
        assertEquals(ViewState.InputError.INSTANCE, viewModel.getUiState().getValue());

        viewModel.submitOtpCode(code, regToken);
        // Waits only until isLoading has any value; the asserts below then check that it is TRUE
        // and that the other loading LiveData ended FALSE.
        AppTestSupport.idleUntil(() -> viewModel.isLoading().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.isLoading().getValue());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        assertEquals(true, Gigya.getInstance(Account2.class).getSession().isValid());
    }
}
