/*
 * Drives the create-ID registration through a CreateIdViewModel built by hand over a real
 * AccountRepository, whose parts come from the app component. The submit helper sends the e-mail
 * and password the way the form's submit does, idles the main looper until a navigation event
 * appears, and returns that event's content. The test then checks that a new e-mail yields
 * NavigateToOTP carrying the e-mail and a non-empty registration token, with loading switched off.
 */
package ca.renlerix.retail.simplifiedregistration.create_id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import account.api.AccountApiClient;
import account.api.AccountApiProvider;
import account.auth.AccountRepository;
import account.auth.AccountStateHolder;
import analytics2.AnalyticsEventBus;
import app.callbacks.CallbackFactory;
import app.bootstrap.AppSettings;
import app.estatement.view.LocaleHelper;
import app.estatement.view.UserSettingsStore;
import app.gigya.GigyaClient;
import livedata.ext.Event2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import callbacks.CallbackExtensionsKt;
import createid.CreateIdFactory;
import createid.CreateIdViewModel;

import ca.renlerix.testing.SignInSdkSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Create ID in the simplified registration: the e-mail and password that the form submits are registered with the
 * sign-in service; a new e-mail comes back pending with its registration token and leads to the e-mail code check
 * (a taken e-mail: CreateIdTakenEmailTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateIdRegistrationTest {

    /**
     * Runs before each test, so the registration below is answered as pending and a code check
     * follows.
     */
    @Before
    public void verifyByCode() throws Exception {
        SignInSdkSupport.verifyNewEmailsByCode(true);
    }

    /**
     * Resets the switch after each test, so later tests in the same process run with it off.
     */
    @After
    public void verifyLater() throws Exception {
        SignInSdkSupport.verifyNewEmailsByCode(false);
    }

    /**
     * The suppression covers the cast of combine's result to CompositeCallback. The registration
     * callback and the loading callback are combined into one, so the same answer both posts the
     * navigation event and ends loading.
     */
    @SuppressWarnings("unchecked")
    private static Object submit(CreateIdViewModel viewModel, String email, String password) {
        // Clearing any earlier event first lets the loop below tell a fresh event from one left by
        // an earlier submit.
        viewModel.getMutableEvents().setValue(null);
        // What CtcCreateIdFragment.submitRegistration hands to the repository for a valid form.
        viewModel.getAccountRepository().doCompleteRegistration(email, password, viewModel.getAppSettings().getLanguage(),
                (CallbackFactory.CompositeCallback) CallbackExtensionsKt.combine(new CreateIdRegistrationCallback(viewModel, email),
                        CallbackExtensionsKt.loadingCallback(viewModel.getLoading())));
        // Idles at most 20 rounds and stops as soon as an event is set. If none arrives, submit
        // returns null and the caller's assertion message prints "null".
        for (int i = 0; i < 20 && viewModel.getMutableEvents().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Event2<CreateIdNavigation> event = viewModel.getMutableEvents().getValue();
        // The content is read through getContentIfNotHandled, the same call a screen observing the
        // events would make.
        return event == null ? null : event.getContentIfNotHandled();
    }

    @Test
    public void aNewEmailGoesOnToTheCodeCheck() {
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();
        // The same bus and settings instances go to both the sign-in client and the repository, so
        // both see one configuration.
        AnalyticsEventBus bus = c.configProvider.get();
        AppSettings settings = c.featureFlagProvider.get();
        AccountRepository repository = new AccountRepository(
                new AccountApiClient(new AccountApiProvider(c.contextProvider, c.retrofitFactory).get()),
                new GigyaClient(bus, settings), c.ctcCookieManagerProvider.get(), bus, settings,
                new UserSettingsStore(), new AccountStateHolder());
        // An anonymous subclass with no overrides is enough to give the factory's locale supplier
        // an instance.
        LocaleHelper locale = new LocaleHelper() { };
        // The suppliers return the repository and locale built above, so the view model uses them
        // instead of injected ones.
        CreateIdViewModel viewModel = (CreateIdViewModel) new CreateIdFactory(c.interceptorProvider, () -> repository,
                () -> locale, c.configProvider).get();

        Object first = submit(viewModel, "new.member@example.com", "Secret#2024");
        assertTrue(String.valueOf(first), first instanceof CreateIdNavigation.NavigateToOTP);
        CreateIdNavigation.NavigateToOTP toOtp = (CreateIdNavigation.NavigateToOTP) first;
        assertEquals("new.member@example.com", toOtp.getEmail());
        // Only a non-empty token is checked, because its value comes from the sign-in service's
        // answer.
        assertTrue(toOtp.getRegToken().length() > 0);
        // Loading reads false only after the combined loading callback has seen the answer.
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }
}
