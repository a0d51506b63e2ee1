/*
 * Signs in with three remote-config flags set to "true" in the live config map, which is reached
 * by reflection. It then hands the home's view model a Braze captioned-image card through the
 * private subscriber of its content-cards holder. `interrupt` runs that whole path and returns the
 * dialog that appears, and each test presses one of the dialog's buttons. `browser` drains
 * Robolectric's queue of started activities to find a view intent. `cleanUp` takes the flags out
 * of the process-wide config and strips the activity's views, so later tests start without them.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardViewModel;
import ca.renlerix.testing.AppTestSupport;
import account.dto.ProfileDto;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The retail home's interrupt, a Braze card (dashboard_interrupt_en) switched on in the remote config: it shows in a
 * dialog once the home has no coach mark to show; its redirect button opens the card's link in the browser and keeps
 * the card's id with the member's e-mail, which later cards are checked against; the close button only closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomeInterruptTest {

    /**
     * Each of these is put as "true" before sign-in and removed after every test, because the
     * remote config instance is shared by the whole process.
     */
    private static final String[] FLAGS = {"featureFlagTriangleBraze_Android",
            "featureFlagTriangleDashboardInterruptBraze_Android", "featureFlagCTMoneyCoachmark_Android"};
    /**
     * Used as the card's link and, with ".png" added, as its image; the redirect test expects the
     * browser intent's data to equal this exactly.
     */
    private static final String OFFER = "http://127.0.0.1:8089/spring-sale";
    private TriangleMainActivity activity;
    private TriangleDashBoardViewModel vm;

    /**
     * Reads FirebaseRemoteConfig's private "active" map by reflection and returns that very map
     * object, so put and remove on it change the values the app reads. The default FirebaseApp is
     * initialized before getInstance is asked for.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    /**
     * Removing the decor view's children detaches the home and its dialog's views, so nothing they
     * keep running reaches later tests.
     */
    @After
    public void cleanUp() throws Exception {
        for (String flag : FLAGS) live().remove(flag);
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
    }

    /** Signs in (notifications allowed) and sends the home the interrupt card; returns its dialog. */
    @SuppressWarnings("unchecked")
    private Dialog interrupt(CaptionedImageCard[] card) throws Exception {
        // Picasso's provider is set up before sign-in so the home and the card image can load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The flags go in before sign-in, since the home reads them as it starts.
        for (String flag : FLAGS) live().put(flag, "true");
        // commit() writes synchronously, so the stored permission state is in place before the
        // activity starts.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putBoolean("notification_permission_status", true).commit();
        // A link kept by an earlier start (the activity keeps it in a static) holds the home's popups back.
        TriangleMainActivity.deepLinkUri = null;
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);
        vm = home.getViewModel();
        // Completes the home's loyalty profile refresh directly with an empty profile instead of
        // waiting on a network answer.
        vm.new LoyaltyRefreshCallback().onSuccess(new ProfileDto());
        // The member's profile, which a phone's Retrofit answers on the main thread (here OkHttp's thread can't set it).
        vm.getAccountRepository().getAccountLiveData().setValue(new ProfileDto());
        // The card is sent only once the view model has its Braze cards holder (its subscriber
        // field is read below) and the home has set showPopupEnabled.
        AppTestSupport.idleUntil(() -> vm.getBrazeContentCards() != null && home.showPopupEnabled);

        // Seconds, not milliseconds, for the card's time fields; ea is set 86400 seconds (one day)
        // after the other two.
        long now = System.currentTimeMillis() / 1000;
        // The extras under "e" carry dashboard_interrupt_en and redirect_btn_text; the latter is
        // the label asserted on the confirm text below.
        JSONObject json = new JSONObject().put("id", "interrupt-1").put("tp", "captioned_image")
                .put("tt", "Spring sale").put("ds", "Double points").put("i", OFFER + ".png").put("u", OFFER)
                .put("uw", false).put("ar", 1.0).put("ca", now).put("updated", now).put("ea", now + 86400)
                .put("e", new JSONObject().put("dashboard_interrupt_en", "true").put("redirect_btn_text", "See the sale"));
        // Kept in card[0] so the caller holds the same object the home received; the close test
        // reads isDismissed on it.
        card[0] = new CaptionedImageCard(json, CardKey.Provider.CONTENT_CARDS);
        // Triggering the private subscriber with an update event gives the home the card as if
        // Braze had delivered it, with no network involved.
        Field field = vm.getBrazeContentCards().getClass().getDeclaredField("subscriber");
        field.setAccessible(true);
        ((IEventSubscriber<ContentCardsUpdatedEvent>) field.get(vm.getBrazeContentCards())).trigger(
                new ContentCardsUpdatedEvent(Collections.singletonList(card[0]), null, now, false));
        // getLatestDialog is null until some dialog has been created, so both checks are needed
        // before reading it.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Spring sale", ((TextView) dialog.findViewById(R.id.view_ctt_title)).getText().toString());
        assertEquals("See the sale", ((TextView) dialog.findViewById(R.id.view_ctt_confirm_text)).getText().toString());
        return dialog;
    }

    /**
     * Each call to getNextStartedActivity removes an intent from the queue, so this returns the
     * first ACTION_VIEW intent and discards any started before it. It returns null when the queue
     * holds none, and a second call will not see intents already taken.
     */
    private Intent browser() {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
        }
        return null;
    }

    @Test
    public void theRedirectButtonOpensTheOfferAndKeepsTheCardAsSeen() throws Exception {
        Dialog dialog = interrupt(new CaptionedImageCard[1]);
        // The click goes to the button container view_ctt_buttons, not to the confirm text view
        // itself.
        dialog.findViewById(R.id.view_ctt_buttons).performClick();
        // Runs the posted work from the click, so the dismissal and the activity start have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(OFFER, browser().getDataString());
        // The stored value is the card id followed directly by the account's e-mail, with no
        // separator in between.
        assertEquals("interrupt-1" + vm.getAccount().getValue().getEmail(), vm.getCttUserSettings().preferences
                .getString("ca.renlerix.retail.prefs.feature_triangle_dashboard_intercept-id", null));
    }

    @Test
    public void theCloseButtonClosesWithoutOpeningAnything() throws Exception {
        CaptionedImageCard[] card = new CaptionedImageCard[1];
        Dialog dialog = interrupt(card);
        // view_common_close is a different view from the redirect container pressed in the other
        // test.
        dialog.findViewById(R.id.view_common_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // No view intent in the queue means the close button opened nothing.
        assertNull(browser());
        assertTrue(card[0].isDismissed());
    }
}
