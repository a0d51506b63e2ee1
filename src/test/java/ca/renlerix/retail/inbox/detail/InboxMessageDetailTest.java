package ca.renlerix.retail.inbox.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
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

/** Tapping an inbox message that opens in the app shows its detail screen, which loads that message's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class InboxMessageDetailTest {

    private static final String PAGE = "http://127.0.0.1:8089/inbox/spring.html";

    private static Card card(String id, String url, long age) throws Exception {
        long now = System.currentTimeMillis() / 1000 - age;
        JSONObject json = new JSONObject().put("id", id).put("tp", "short_news").put("tt", id).put("ds", id + " text")
                .put("i", "http://127.0.0.1:8089/inbox/" + id + ".png").put("ca", now).put("updated", now)
                .put("ea", now + 86400).put("u", url).put("uw", true)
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
    public void tappingAMessageOpensItsPageInTheDetailScreen() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        FrameLayout container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph_gp);
        // The inbox tab, as the bottom bar opens it.
        graph.setStartDestination(R.id.inboxMessageListFragment);
        nav.setGraph(graph, null);
        shadowOf(Looper.getMainLooper()).idle();

        InboxMessagesFragment inbox = (InboxMessagesFragment) AppTestSupport.shown(host, container);
        List<Card> cards = Arrays.asList(card("spring", PAGE, 0), card("summer", "http://127.0.0.1:8089/inbox/summer.html", 60));
        deliver(inbox.viewModel, cards);
        RecyclerView list = inbox.binding.contentBinding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.card_content_ab3).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.shown(host, container) instanceof InboxMessageDetailFragment);

        InboxMessageDetailFragment detail = (InboxMessageDetailFragment) AppTestSupport.shown(host, container);
        assertEquals("spring", detail.selectedInboxId);
        assertTrue(cards.get(0).isClicked());
        deliver(detail.viewModel, cards);
        assertEquals(PAGE, shadowOf(detail.binding.webView).getLastLoadedUrl());
    }
}
