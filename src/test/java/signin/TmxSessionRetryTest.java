package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.di.UnknownApiException;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TfaVerificationFragmentInjector;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A TMX profiling failure after three retries: the sign-in view model (as its injector builds it) keeps the error and
 * falls back to a random numeric session id instead of profiling again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TmxSessionRetryTest {

    @Test
    public void theFourthFailureFallsBackToARandomSessionId() {
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();
        SignInViewModel viewModel = (SignInViewModel) new TfaVerificationFragmentInjector(c).membersInjector.get();
        viewModel.setTmxRetryCount(3);
        viewModel.setTmxSessionId("pending");

        UnknownApiException error = new UnknownApiException("timeout", "no answer");
        new TmxSessionRetry(viewModel, error).run();

        assertSame(error, viewModel.getTmxError());
        assertEquals(4, viewModel.getTmxRetryCount());
        assertTrue(viewModel.getTmxSessionId(), viewModel.getTmxSessionId().matches("\\d{1,16}"));
    }
}
