/*
 * Registers an account through the sign-in SDK to get a real registration token. It then opens the
 * resend screen with that token in its own host activity and checks, through the analytics bus,
 * that the resend did not fail. Opening it again with an unknown token must produce the failure
 * event. The test builds the app component and stores it in the static field before any host
 * exists, and the host's injector reads it on each injection. Both openings append to one event
 * list registered on the bus.
 */
package ca.renlerix.retail.authorization.resend_email_verification.resend_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import analytics.events2.Event2;
import analytics.events2.ExceptionEvent;
import analytics2.AnalyticsEventBus;
import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ResendEmailFactoryProvider;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Resend the verification e-mail: the screen, injected as the app component's injector does it, asks the sign-in
 * SDK to send the code again for the registration token it was opened with; a token that the SDK does not know is
 * reported as an error of accounts.resendVerificationCode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ResendVerificationEmailTest {

    /** Hosts the screen and injects it with the screen's injector from the app component. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        /**
         * Static because Robolectric builds the activity itself; it must be set before open runs,
         * or injection uses a null component.
         */
        static TriangleAppComponent component;

        @SuppressWarnings("unchecked")
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every injection builds a fresh factory from the provider and injects the given
            // instance with the injector it creates.
            return instance -> ((AndroidInjector.Factory<Object>) new ResendEmailFactoryProvider(component).get())
                    .create(instance).inject(instance);
        }
    }

    /**
     * Builds a new host each call, so the second opening gets its own activity and fragment while
     * the component and the event list stay shared.
     */
    private static ResendEmailFragment open(String regToken) {
        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        // Sets a bare controller, with no graph, on the content view so navigation look-ups from
        // the fragment's views find one.
        Navigation.setViewNavController(host.findViewById(android.R.id.content), new NavController(host));
        ResendEmailFragment fragment = new ResendEmailFragment();
        Bundle args = new Bundle();
        args.putString("regToken", regToken);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, and the idle then lets the work it posted, such
        // as the resend request, finish before returning.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * True when any collected event is an exception event whose Endpoint name attribute is the
     * resend endpoint; exception events from other endpoints do not count.
     */
    private static boolean resendFailed(List<Event2> events) {
        for (Event2 e : events) {
            if (e instanceof ExceptionEvent && "accounts.resendVerificationCode".equals(
                    ((ExceptionEvent) e).getAttributes().get("Endpoint name"))) return true;
        }
        return false;
    }

    @Test
    public void theCodeIsSentAgainForAPendingAccountAndAnUnknownTokenFails() throws Exception {
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        Host.component = app.createAppComponent();
        // The bus comes from the same component the host injects with; the test relies on the
        // screen's events reaching this listener.
        AnalyticsEventBus bus = Host.component.configProvider.get();
        List<Event2> events = new ArrayList<>();
        bus.getListeners().add(events::add);

        Map<String, Object> params = new HashMap<>();
        params.put("email", "resend.member@example.com");
        params.put("password", "Secret#2024");
        // One-element array so the anonymous callback can hand the reply out.
        String[] reply = new String[1];
        // The test relies on register answering through onError with JSON data holding the
        // registration token; onSuccess leaves reply[0] null, and parsing it would then throw.
        Gigya.getInstance(Account2.class).send("accounts.register", params, new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse response) { }
            @Override public void onError(GigyaError error) { reply[0] = error.getData(); }
        });
        // Idled so the callback has run before reply[0] is parsed.
        shadowOf(Looper.getMainLooper()).idle();

        ResendEmailFragment fragment = open(new JSONObject(reply[0]).getString("regToken"));
        // One attempt is counted just from opening the screen, with no click.
        assertEquals(1, fragment.getViewModel().retryCount);
        assertFalse(events.toString(), resendFailed(events));
        // Some event must have reached the bus, so an empty list cannot pass the previous check by
        // default.
        assertFalse(events.isEmpty());
        // errorState false means the screen shows no error after the send.
        assertEquals(Boolean.FALSE, fragment.getViewModel().errorState.getValue());

        // Reuses the component and listener, so the failure event lands in the same list after the
        // earlier events.
        open("unknown-registration-token");
        assertTrue(events.toString(), resendFailed(events));
    }
}
