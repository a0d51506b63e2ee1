package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.settings.items.SettingsItem;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Account settings' feedback row (the home header's settings icon), switched on in the remote config
 * (featureFlagTriangleMedallia_Android): it opens the member's survey form (medalliaFormId_Loyalty_Android for a
 * loyalty sign-in) behind the loader; a form that can't open says so in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsSurveyTest {

    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    private SettingsRows screen;

    @After
    public void flagsOff() throws Exception {
        if (screen != null) screen.close();
        live().remove("featureFlagTriangleMedallia_Android");
        live().remove("medalliaFormId_Loyalty_Android");
    }

    /** Opens settings and taps the feedback row: the loader shows until the survey answers. */
    private AccountSettingsFragment tapFeedback() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row == SettingsItem.FEEDBACK).itemView.performClick();
        assertEquals(View.VISIBLE, screen.settings.binding.loaderView.getVisibility());
        AppTestSupport.idleUntil(() -> screen.settings.binding.loaderView.getVisibility() == View.GONE);
        return screen.settings;
    }

    @Test
    public void theFeedbackRowOpensTheLoyaltySurvey() throws Exception {
        live().put("featureFlagTriangleMedallia_Android", "true");
        live().put("medalliaFormId_Loyalty_Android", "loyalty-survey");
        AccountSettingsFragment settings = tapFeedback();
        assertEquals(View.GONE, settings.binding.loaderView.getVisibility());
        assertNull(settings.getAlertDialog());
    }

    @Test
    public void aSurveyThatCantOpenShowsTheErrorDialog() throws Exception {
        live().put("featureFlagTriangleMedallia_Android", "true");
        AccountSettingsFragment settings = tapFeedback();
        assertNotNull(settings.getAlertDialog());
    }
}
