/*
 * Turns the bank login-outage flag on by writing into Firebase Remote Config's active values, then
 * opens the bank sign-in screen through its navigation graph. It hands the screen's content-card
 * manager an update holding one captioned-image card. It then checks the banner's visibility and
 * texts, that an impression was logged, and that the close button hides it. The flag is removed
 * after the test.
 */
package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.retail.common.presentation.widget.OutageBannerWidget;
import ca.renlerix.testing.AppTestSupport;

import com.braze.enums.CardKey;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.CaptionedImageCard;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With the bank login-outage flag on, the bank sign-in screen shows the outage that a content card announces in the
 * user's language (ContentCardsCallback): the card's title as the banner's title, its text as the body, until closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankSignInOutageBannerTest {

    private static final String FLAG = "featureFlagBankLoginOutage_Android";

    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // FirebaseRemoteConfig keeps its active values in a private field; the test reads that map
        // by reflection and changes it in place.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        // getInstance needs a default FirebaseApp, so one is initialized first.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    /**
     * Removing the flag keeps later tests in the same process from seeing the outage turned on.
     */
    @After
    public void flagOff() throws Exception {
        // The remote config is one per process.
        live().remove(FLAG);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOutageCardShowsTheBanner() throws Exception {
        // Registers Picasso's content provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        // The flag goes in after the host starts and before the graph opens the sign-in screen.
        live().put(FLAG, "true");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.mcpartner_login_start, null);
        shadowOf(Looper.getMainLooper()).idle();
        BankSignInFragment screen = (BankSignInFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // Braze card times are in seconds: created and updated now, and expiring 86,400 s (one
        // day) later, so the card counts as current.
        long now = System.currentTimeMillis() / 1000;
        // The "e" extras carry the English outage key; "tt" is expected as the banner title and
        // "ds" as its body.
        JSONObject json = new JSONObject().put("id", "b1").put("tp", "captioned_image").put("tt", "Online banking outage")
                .put("ds", "Online banking is down tonight").put("i", "http://127.0.0.1:8089/outage.png").put("ca", now)
                .put("updated", now).put("ea", now + 86400).put("e", new JSONObject().put("outage_scheduled_bank_login_en", "true"));
        // The update is delivered by calling the manager's private subscriber directly, not
        // through the Braze SDK.
        Field subscriber = screen.getContentCardManager().getClass().getDeclaredField("subscriber");
        subscriber.setAccessible(true);
        ((IEventSubscriber<ContentCardsUpdatedEvent>) subscriber.get(screen.getContentCardManager())).trigger(new ContentCardsUpdatedEvent(
                Collections.singletonList(new CaptionedImageCard(json, CardKey.Provider.CONTENT_CARDS)), null, now, false));
        // Runs the main-thread work the update posted before the banner is checked.
        shadowOf(Looper.getMainLooper()).idle();

        OutageBannerWidget banner = screen.binding.outageBanner;
        assertEquals(View.VISIBLE, banner.getBinding().contentLayout.getVisibility());
        assertEquals("Online banking outage", banner.getBinding().titleText.getText().toString());
        assertEquals("Online banking is down tonight", banner.getBinding().bodyText.getText().toString());
        assertTrue(screen.getViewModel().preferences.impressionLogged);

        // The close button is expected to hide the content layout at once, with no looper idle in
        // between.
        banner.getBinding().closeButton.performClick();
        assertEquals(View.GONE, banner.getBinding().contentLayout.getVisibility());
    }
}
