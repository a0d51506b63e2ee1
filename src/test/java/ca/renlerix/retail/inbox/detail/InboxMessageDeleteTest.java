package ca.renlerix.retail.inbox.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The inbox message's delete button asks first: "no" keeps the message, "yes" dismisses it and goes back to the inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class InboxMessageDeleteTest {

    private static Card card(String id, long age) throws Exception {
        long now = System.currentTimeMillis() / 1000 - age;
        JSONObject json = new JSONObject().put("id", id).put("tp", "short_news").put("tt", id).put("ds", id + " text")
                .put("i", "http://127.0.0.1:8089/inbox/" + id + ".png").put("ca", now).put("updated", now)
                .put("ea", now + 86400).put("u", "http://127.0.0.1:8089/inbox/" + id + ".html").put("uw", true)
                .put("e", new JSONObject().put("inbox_en", "true"));
        return new ShortNewsCard(json, CardKey.Provider.CONTENT_CARDS);
    }

    /** Braze hands its content cards to the subscription that the screen's view model made. */
    @SuppressWarnings("unchecked")
    private static void deliver(Object viewModel, List<Card> cards) throws Exception {
        Field manager = viewModel.getClass().getDeclaredField("contentCardManager");
        manager.setAccessible(true);
        Object contentCards = manager.get(viewModel);
        Field subscriber = contentCards.getClass().getDeclaredField("subscriber");
        subscriber.setAccessible(true);
        ((IEventSubscriber<ContentCardsUpdatedEvent>) subscriber.get(contentCards)).trigger(
                new ContentCardsUpdatedEvent(cards, null, System.currentTimeMillis() / 1000, false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesDismissesTheMessageAndGoesBackToTheInbox() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        FrameLayout container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        // The app's nav host also shows the graph's dialog destinations.
        nav.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(host, host.getSupportFragmentManager()));
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph_gp);
        graph.setStartDestination(R.id.inboxMessageListFragment);
        nav.setGraph(graph, null);
        shadowOf(Looper.getMainLooper()).idle();
        InboxMessagesFragment inbox = (InboxMessagesFragment) AppTestSupport.shown(host, container);
        List<Card> cards = Arrays.asList(card("autumn", 0), card("winter", 60));
        deliver(inbox.viewModel, cards);
        RecyclerView list = inbox.binding.contentBinding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.card_content_ab3).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.shown(host, container) instanceof InboxMessageDetailFragment);
        InboxMessageDetailFragment detail = (InboxMessageDetailFragment) AppTestSupport.shown(host, container);
        deliver(detail.viewModel, cards);

        detail.requireView().findViewById(R.id.bbDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cards.get(0).isDismissed());
        assertEquals(R.id.id_754, nav.getCurrentDestination().getId());

        detail.requireView().findViewById(R.id.bbDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cards.get(0).isDismissed());
        assertFalse(cards.get(1).isDismissed());
        assertEquals(R.id.inboxMessageListFragment, nav.getCurrentDestination().getId());
    }
}
