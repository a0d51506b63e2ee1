/*
 * Shows the inbox fragment in a bare test host, with its injector built from the app component,
 * and delivers three fake Braze content cards. One card is not flagged for the inbox. The test
 * then checks the row count and the first row's title. It opens the swipe-delete dialog for one
 * row, confirms it, and checks dismissal on the view model's own message list.
 */
package ca.renlerix.retail.inbox.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.app.InboxMessagesInjectorFactory;
import ca.renlerix.retail.inbox.R;

import com.braze.enums.CardKey;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.Card;
import com.braze.models.cards.ShortNewsCard;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import ca.renlerix.testing.AppTestSupport;
import org.robolectric.annotation.Config;
import ca.renlerix.app.DeviceStorageShadow;

/**
 * The inbox, injected from the app component, lists the Braze content cards flagged for the inbox,
 * and a confirmed swipe-delete dismisses that one message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class InboxMessagesTest {

    /**
     * The inbox flag is written as the string "true" or "false". Age moves the card's times back
     * in epoch seconds, so a larger age means an older card.
     */
    private static Card card(String id, String title, boolean inbox, long age) throws Exception {
        long now = System.currentTimeMillis() / 1000 - age;
        JSONObject json = new JSONObject().put("id", id).put("tp", "short_news").put("tt", title)
                .put("ds", title + " text").put("i", "http://127.0.0.1:8089/inbox/" + id + ".png").put("ca", now).put("updated", now).put("ea", now + 86400)
                .put("e", new JSONObject().put("inbox_en", String.valueOf(inbox)));
        return new ShortNewsCard(json, CardKey.Provider.CONTENT_CARDS);
    }

    /**
     * Reads a private field by name. Only the object's own class is searched, so an inherited
     * field throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsInboxCardsAndDeletesOneOnConfirm() throws Exception {
        // Android starts the providers that the manifest declares; Picasso takes its context there.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The host hands over the app component, and the lambda builds the fragment's injector
        // from it and injects the given instance.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new InboxMessagesInjectorFactory(component).create(instance).inject(instance));

        InboxMessagesFragment fragment = new InboxMessagesFragment();
        // Shown before the subscriber is read, because the view model and its content-card manager
        // only exist once the fragment is injected.
        AppTestSupport.show(host, fragment);

        // Braze delivers its content cards, newest first, to the subscription the view model made.
        Object manager = field(fragment.viewModel, "contentCardManager");
        IEventSubscriber<ContentCardsUpdatedEvent> subscriber =
                (IEventSubscriber<ContentCardsUpdatedEvent>) field(manager, "subscriber");
        // Card a is newest, b is 30 seconds older and not for the inbox, and c is 60 seconds
        // older.
        subscriber.trigger(new ContentCardsUpdatedEvent(Arrays.asList(
                card("a", "First", true, 0), card("b", "Not for the inbox", false, 30), card("c", "Second", true, 60)),
                null, System.currentTimeMillis() / 1000, false));
        // Runs the work the event posted to the main thread, so the list and adapter are filled.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.binding.contentBinding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        // Three cards are delivered and b is dropped, which leaves 2 rows.
        assertEquals(2, list.getAdapter().getItemCount());
        // A layout pass is needed before the RecyclerView has row views to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("First", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title_text_ac5)).getText().toString());

        // A swiped row asks to confirm; confirming dismisses that message only.
        fragment.showDeleteConfirmation(1, true);
        // Position 1 of the filtered list is c, "Second", because b never made it into the list.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the confirmation run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is c, the confirmed row. Index 0 is a, which must stay as it was.
        assertTrue(fragment.viewModel.inboxMessages.getValue().get(1).isDismissed());
        assertEquals(false, fragment.viewModel.inboxMessages.getValue().get(0).isDismissed());
    }
}
