package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import app.biometric.EncryptedFileStore;
import app.biometric.UserIdType;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.RewardsSubcomponentFactory;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The CT Money coach mark: with the coach mark on, the member's first opening of the rewards card (from the home's card)
 * turns the pulsing toggle and spotlight on and records the coach mark as seen; through the screen's view model as its
 * injector builds it, a recorded coach mark is not shown again, and with it off, nothing is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsCoachMarkTest {

    private TriangleMainActivity activity;

    @After
    public void tearDown() throws Exception {
        activeFlags().remove("featureFlagCTMoneyCoachmark_Android");
        RewardsFragmentTest.letGo(activity);
    }

    @Test
    public void theFirstOpeningOfTheRewardsCardShowsTheCoachMarkAndRecordsIt() throws Exception {
        DeviceKeyStore.install();
        activeFlags().put("featureFlagCTMoneyCoachmark_Android", "true");
        // The signed-in member's user id, as sign-in stores it.
        EncryptedFileStore ids = new EncryptedFileStore(ApplicationProvider.getApplicationContext());
        ids.writeToken("cm-member-6".getBytes(StandardCharsets.UTF_8), UserIdType.TRIANGLE_USER_ID);
        ids.writeToken("cm-member-6".getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
        activity = RewardsFragmentTest.openTheRewardsCard();
        CardTransactionsViewModel viewModel = RewardsFragmentTest.rewards(activity).getViewModel();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        AppTestSupport.framesUntil(() -> Boolean.TRUE.equals(viewModel.isInitializedLiveData.getValue()) && seen(prefs) != null);

        assertEquals(Boolean.TRUE, viewModel.isInitializedLiveData.getValue());
        assertEquals(Boolean.FALSE, seen(prefs));
    }

    /** The coach mark's record for the signed-in member, if any. */
    private static Object seen(SharedPreferences prefs) {
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) if (e.getKey().startsWith("coach_mark_rewards")) return e.getValue();
        return null;
    }

    @Test
    public void aRecordedCoachMarkIsNotShownAgain() throws Exception {
        DeviceKeyStore.install();
        activeFlags().put("featureFlagCTMoneyCoachmark_Android", "true");
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        // The signed-in member's user id, as sign-in stores it, and the coach mark recorded as seen.
        EncryptedFileStore ids = host.component.fileSystemProvider.get();
        ids.writeTokenAsync("cm-member-7".getBytes(StandardCharsets.UTF_8), UserIdType.TRIANGLE_USER_ID);
        ids.writeTokenAsync("cm-member-7".getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
        AppTestSupport.idleUntil(() -> ids.getFile(UserIdType.TRIANGLE_USER_ID.getFileName()).exists()
                && ids.getFile(UserIdType.BANK_USER_ID.getFileName()).exists());
        PreferenceManager.getDefaultSharedPreferences(host).edit().putBoolean("coach_mark_rewardscm-member-7", false).commit();

        CardTransactionsViewModel next = viewModel(host);
        next.loadTransactions(-1);
        AppTestSupport.idleUntil(() -> next.isInitializedLiveData.getValue() != null);
        assertEquals(Boolean.FALSE, next.isInitializedLiveData.getValue());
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
