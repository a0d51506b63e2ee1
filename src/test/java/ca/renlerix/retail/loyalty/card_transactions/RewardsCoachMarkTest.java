package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.biometric.EncryptedFileStore;
import app.biometric.UserIdType;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.RewardsSubcomponentFactory;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The CT Money coach mark, through the rewards screen's view model as its injector builds it: with the coach mark on,
 * the member's first opening of the screen (loadTransactions(-1)) turns the pulsing toggle and spotlight on and
 * records the coach mark as seen, so the next opening does not; with it off, nothing is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsCoachMarkTest {

    @Test
    public void theFirstOpeningShowsTheCoachMarkOnce() throws Exception {
        DeviceKeyStore.install();
        Map<String, String> flags = activeFlags();
        flags.put("featureFlagCTMoneyCoachmark_Android", "true");
        try {
            AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
            // The signed-in member's user id, as sign-in stores it.
            EncryptedFileStore ids = host.component.fileSystemProvider.get();
            ids.writeTokenAsync("cm-member-7".getBytes(StandardCharsets.UTF_8), UserIdType.TRIANGLE_USER_ID);
            ids.writeTokenAsync("cm-member-7".getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
            AppTestSupport.idleUntil(() -> ids.getFile(UserIdType.TRIANGLE_USER_ID.getFileName()).exists()
                    && ids.getFile(UserIdType.BANK_USER_ID.getFileName()).exists());

            CardTransactionsViewModel first = viewModel(host);
            first.loadTransactions(-1);
            AppTestSupport.idleUntil(() -> first.isInitializedLiveData.getValue() != null);
            assertEquals(Boolean.TRUE, first.isInitializedLiveData.getValue());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host);
            AppTestSupport.idleUntil(() -> !prefs.getBoolean("coach_mark_rewardscm-member-7", true));
            assertFalse(prefs.getBoolean("coach_mark_rewardscm-member-7", true));

            CardTransactionsViewModel next = viewModel(host);
            next.loadTransactions(-1);
            AppTestSupport.idleUntil(() -> next.isInitializedLiveData.getValue() != null);
            assertEquals(Boolean.FALSE, next.isInitializedLiveData.getValue());
        } finally {
            flags.remove("featureFlagCTMoneyCoachmark_Android");
        }
    }

    @Test
    public void withTheCoachMarkOffNothingIsShown() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        CardTransactionsViewModel viewModel = viewModel(host);
        viewModel.loadTransactions(-1);
        AppTestSupport.idleUntil(() -> viewModel.groupedTransactionsLiveData.getValue() != null);
        assertNull(viewModel.isInitializedLiveData.getValue());
    }

    /** A new rewards screen's view model, from the screen's injector; its coach-mark state starts unset. */
    private static CardTransactionsViewModel viewModel(AppTestSupport.Host host) {
        RewardsFragment screen = new RewardsFragment();
        new RewardsSubcomponentFactory(host.component).create(screen).inject(screen);
        CardTransactionsViewModel viewModel = screen.getViewModelFactory().create(CardTransactionsViewModel.class);
        viewModel.isInitializedLiveData.setValue(null);
        return viewModel;
    }

    /** The remote config's live values, where the feature flags are read. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> activeFlags() throws Exception {
        Field field = FirebaseRemoteConfig.class.getDeclaredField("active");
        field.setAccessible(true);
        return (Map<String, String>) field.get(FirebaseRemoteConfig.getInstance());
    }
}
