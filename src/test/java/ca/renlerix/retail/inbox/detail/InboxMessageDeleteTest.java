/*
 * Drives the app from sign-in, through the home header, to the inbox, opens the newest message and
 * answers its delete dialog twice. Fake Braze content cards are built from JSON. Reflection hands
 * them to the content-card subscription of each screen's view model, first the inbox list and then
 * the detail screen. Both screens get the same Card objects, so dismissal is checked directly on
 * those objects. A static inbox-tab flag is cleared before sign-in and put back in the cleanup.
 */
package ca.renlerix.retail.inbox.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.util.date.DateFormatUtils;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.testing.AppTestSupport;

import com.braze.enums.CardKey;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.Card;
import com.braze.models.cards.ShortNewsCard;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the home header's inbox icon, a message's page: its delete button asks first: "no" keeps the message, "yes" dismisses it and goes back to the inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class InboxMessageDeleteTest {

    private TriangleMainActivity activity;
    /** The static inbox-tab flag as the test found it: it outlives the test, so it is given back. */
    private final boolean openMessageTab = DateFormatUtils.openMessageTab;

    /**
     * Runs even when the test fails part way. The activity is still null if sign-in never
     * returned, so views are only removed when there is one.
     */
    @After
    public void closeScreens() {
        // The home's endless animations go with its views.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        // Puts back the value read when JUnit built this instance, which was before the test set
        // it to false.
        DateFormatUtils.openMessageTab = openMessageTab;
    }

    private static Card card(String id, long age) throws Exception {
        // Epoch seconds. Age moves the card back in time, so card("winter", 60) is 60 seconds
        // older than card("autumn", 0).
        long now = System.currentTimeMillis() / 1000 - age;
        // The id is reused for every text field and for the image and page names on the local test
        // server. ea is set 86400 seconds, one day, past the creation time, and the nested
        // inbox_en flag puts the card in the inbox.
        JSONObject json = new JSONObject().put("id", id).put("tp", "short_news").put("tt", id).put("ds", id + " text")
                .put("i", "http://127.0.0.1:8089/inbox/" + id + ".png").put("ca", now).put("updated", now)
                .put("ea", now + 86400).put("u", "http://127.0.0.1:8089/inbox/" + id + ".html").put("uw", true)
                .put("e", new JSONObject().put("inbox_en", "true"));
        return new ShortNewsCard(json, CardKey.Provider.CONTENT_CARDS);
    }

    /** Braze hands its content cards to the subscription that the screen's view model made. */
    @SuppressWarnings("unchecked")
    private static void deliver(Object viewModel, List<Card> cards) throws Exception {
        // getDeclaredField only searches the view model's own class, so a renamed or inherited
        // field makes this throw NoSuchFieldException.
        Field manager = viewModel.getClass().getDeclaredField("contentCardManager");
        manager.setAccessible(true);
        Object contentCards = manager.get(viewModel);
        // This field holds the listener that was registered with Braze. Triggering it delivers the
        // cards without any network call.
        Field subscriber = contentCards.getClass().getDeclaredField("subscriber");
        subscriber.setAccessible(true);
        ((IEventSubscriber<ContentCardsUpdatedEvent>) subscriber.get(contentCards)).trigger(
                new ContentCardsUpdatedEvent(cards, null, System.currentTimeMillis() / 1000, false));
        // Idled so that work the event posts to the main thread runs before callers read the list
        // or its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesDismissesTheMessageAndGoesBackToTheInbox() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // An inbox link that an earlier test left unhandled would send the home to the messages tab.
        DateFormatUtils.openMessageTab = false;
        // Signs in with an empty launch intent. The result is kept in the field so the cleanup can
        // reach the activity.
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        // The home header's inbox icon.
        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("dashboardScreen:inboxIcon"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof InboxMessagesFragment);
        // Kept so the current destination can be read after each dialog answer.
        NavController nav = activity.navController;
        InboxMessagesFragment inbox = (InboxMessagesFragment) MainActivityRoutesTest.shown(activity);
        // Autumn is created now and winter 60 seconds earlier, so autumn is both cards.get(0) and
        // the first row.
        List<Card> cards = Arrays.asList(card("autumn", 0), card("winter", 60));
        deliver(inbox.viewModel, cards);
        // Without a measure and layout pass the RecyclerView creates no row views, and
        // getChildAt(0) would return null. The 1080 by 1920 box gives it room for its rows.
        RecyclerView list = inbox.binding.contentBinding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the first row's content opens autumn in the detail screen.
        list.getChildAt(0).findViewById(R.id.card_content_ab3).performClick();
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof InboxMessageDetailFragment);
        InboxMessageDetailFragment detail = (InboxMessageDetailFragment) MainActivityRoutesTest.shown(activity);
        // The detail view model has its own subscription, so the same Card objects are delivered
        // to it again.
        deliver(detail.viewModel, cards);

        // The tap shows a confirmation dialog. Robolectric records it, and getLatestAlertDialog
        // returns it.
        detail.requireView().findViewById(R.id.bbDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the work posted by the answer run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cards.get(0).isDismissed());
        // After "no" the destination must be R.id.id_754, and the same detail view is reused for
        // the second tap.
        assertEquals(R.id.id_754, nav.getCurrentDestination().getId());

        detail.requireView().findViewById(R.id.bbDelete).performClick();
        // The second tap shows a new dialog, so it is looked up again instead of reusing ask.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cards.get(0).isDismissed());
        // The older winter card must stay untouched, because only the message on screen is
        // dismissed.
        assertFalse(cards.get(1).isDismissed());
        assertEquals(R.id.nav_my_triangle, nav.getCurrentDestination().getId());
    }
}
