/*
 * Drives a signed-in member from the home dashboard into the inbox, pushes one short-news card
 * straight into the inbox's content-card subscriber, taps it, and checks that the home screen then
 * opens the offers list the card links to. The main screen comes from MainActivityRoutesTest's
 * sign-in helper, and each step waits with idleUntil because navigation runs as posted work on the
 * main looper. The static DateFormatUtils.openMessageTab is shared across tests in the same JVM,
 * so it is cleared before the run and put back afterwards.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragmentArgs;
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink;
import ca.renlerix.testing.AppTestSupport;

import com.braze.enums.CardKey;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.ShortNewsCard;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An inbox message that links to the weekly offers hands the link to the home screen, which opens the offers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class InboxOfferLinkTest {

    private TriangleMainActivity activity;
    /** The static inbox-tab flag as the test found it: it outlives the test, so it is given back. */
    private final boolean openMessageTab = app.util.date.DateFormatUtils.openMessageTab;

    @After
    public void closeScreens() {
        // The home's endless animations go with its views.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        app.util.date.DateFormatUtils.openMessageTab = openMessageTab;
    }

    /**
     * Reads a private field by reflection; getDeclaredField looks only at the runtime class
     * itself, so a field declared in a superclass throws NoSuchFieldException and fails the test.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWeeklyOffersMessageOpensTheOffersFromHome() throws Exception {
        // Starts Picasso's provider by hand so Picasso has a context when the home and inbox
        // screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // An inbox link that an earlier test left unhandled would send the home to the messages tab.
        app.util.date.DateFormatUtils.openMessageTab = false;
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("dashboardScreen:inboxIcon"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof InboxMessagesFragment);
        InboxMessagesFragment inbox = (InboxMessagesFragment) MainActivityRoutesTest.shown(activity);

        // The card's times are in seconds, so milliseconds are divided by 1000; the last time is
        // 86400 seconds, one day, after the others.
        long now = System.currentTimeMillis() / 1000;
        // The card's link carries brand=Acme, which the final assertion expects as the opened
        // list's brand.
        JSONObject json = new JSONObject().put("id", "w1").put("tp", "short_news").put("tt", "New offers").put("ds", "This week")
                .put("i", "http://127.0.0.1:8089/inbox/w1.png").put("u", "cantiretriangle://deeplink/offersweekly?brand=Acme")
                .put("ca", now).put("updated", now).put("ea", now + 86400).put("e", new JSONObject().put("inbox_en", "true"));
        // Goes through two private fields to reach the subscriber registered by the view model's
        // content-card manager, so the test can feed cards without a Braze server.
        IEventSubscriber<ContentCardsUpdatedEvent> cards =
                (IEventSubscriber<ContentCardsUpdatedEvent>) field(field(inbox.viewModel, "contentCardManager"), "subscriber");
        // Delivers an update whose list holds just this card.
        cards.trigger(new ContentCardsUpdatedEvent(Collections.singletonList(new ShortNewsCard(json, CardKey.Provider.CONTENT_CARDS)),
                null, now, false));
        // Runs the posted work so the update reaches the list's adapter.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = inbox.binding.contentBinding.recyclerView;
        // Measures and lays the list out at 1080 by 1920 so it creates its rows; without a layout
        // pass getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.card_content_ab3).performClick();

        // The home opens a kept link only after a delay, so this polls until the offers screen is
        // the one shown.
        OffersFragment offers = (OffersFragment) MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, OffersFragment.class);
        assertEquals(new OffersDeepLink.OpenOffersListDeepLink("Acme", null, ScreenType.WeeklyOffers.INSTANCE),
                OffersFragmentArgs.fromBundle(offers.requireArguments()).getOfferDeeplinkArguments());
    }
}
