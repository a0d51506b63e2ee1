package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.biometric.EncryptedFileStore;
import app.callbacks.ResultCallback;
import app.biometric.UserIdType;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.loyalty.card_transactions.widgets.SpotlightOverlayDialog;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The CT Money coach mark on the rewards screen: on the member's first opening the pulsing toggle reports its bounds
 * and the spotlight overlay opens over it; a tap lets it go and the coach mark is recorded as seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsCoachMarkScreenTest {

    private final Duration frameDelay = ShadowChoreographer.getFrameDelay();
    private AppTestSupport.Host host;

    @After
    public void letScreensGo() throws Exception {
        activeFlags().remove("featureFlagCTMoneyCoachmark_Android");
        // The pulsing toggle's endless animation goes with its views.
        if (host != null) for (View window : AppTestSupport.windows(host)) if (window instanceof ViewGroup) ((ViewGroup) window).removeAllViews();
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(frameDelay);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSpotlightOpensOnTheFirstOpeningAndATapLetsItGo() throws Exception {
        DeviceKeyStore.install();
        activeFlags().put("featureFlagCTMoneyCoachmark_Android", "true");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = AppTestSupport.startHost(component -> component.createInjectorMap());
        EncryptedFileStore ids = host.component.fileSystemProvider.get();
        ids.writeTokenAsync("cms-member-8".getBytes(StandardCharsets.UTF_8), UserIdType.TRIANGLE_USER_ID);
        ids.writeTokenAsync("cms-member-8".getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
        until("the stored user ids", () -> ids.getFile(UserIdType.TRIANGLE_USER_ID.getFileName()).exists()
                && ids.getFile(UserIdType.BANK_USER_ID.getFileName()).exists());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        until("the member's account", () -> accounts.getAccountState().getValue() != null);
        AppTestSupport.resumeComposeUiDispatcher();

        RewardsFragment screen = new RewardsFragment();
        screen.setArguments(new Bundle());
        AppTestSupport.show(host, screen);
        until("the spotlight overlay", () -> overlay() != null);
        SpotlightOverlayDialog overlay = overlay();
        assertNotNull(overlay);

        overlay.requireView().performClick();
        until("the overlay to go", () -> overlay() == null && Boolean.FALSE.equals(screen.getViewModel().isInitializedLiveData.getValue()));
        assertNull(overlay());
        // The pulsing toggle gives way to the money toggle.
        assertFalse(screen.getViewModel().isInitializedLiveData.getValue());
    }

    /**
     * Runs the main looper's clock a frame step at a time until done holds. The user-id store, the server and the
     * coach-mark check answer on threads of their own, in real time: a loaded machine gets up to a minute.
     */
    private void until(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        for (int step = 1; !done.getAsBoolean(); step++) {
            if (System.currentTimeMillis() > end) throw new AssertionError("still waiting for " + what + " after a minute");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // A phone draws each invalidated frame, and Compose lays out a changed part (the pulsing toggle) as it
            // draws; Robolectric's legacy graphics run no draw pass, so the windows are drawn here.
            if (host != null) for (View window : AppTestSupport.windows(host)) window.draw(new android.graphics.Canvas());
            // Compose's process-wide UI dispatcher can lose a callback that an earlier test left queued: hand it on again.
            if (step % 40 == 0) AppTestSupport.resumeComposeUiDispatcher();
        }
    }

    private SpotlightOverlayDialog overlay() {
        Fragment f = host.getSupportFragmentManager().findFragmentByTag("overlay");
        return f instanceof SpotlightOverlayDialog && f.isAdded() ? (SpotlightOverlayDialog) f : null;
    }

    /** The remote config's live values, where the feature flags are read. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> activeFlags() throws Exception {
        Field field = FirebaseRemoteConfig.class.getDeclaredField("active");
        field.setAccessible(true);
        // Values that an earlier test fetched and left waiting would replace the flag at the next activation.
        FirebaseRemoteConfig.getInstance().activate();
        return (Map<String, String>) field.get(FirebaseRemoteConfig.getInstance());
    }
}
