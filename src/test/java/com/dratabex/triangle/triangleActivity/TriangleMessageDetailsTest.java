/*
 * Opens the tab host on its message tab against the shared replacement server and waits until the
 * inbox lists two messages. It taps the first message, waits for its WebView body, then discards
 * the message and checks the wallet's stored inbox. Each wait alternates short real sleeps with
 * main-looper time, so work outside the looper can progress between looper steps.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class TriangleMessageDetailsTest {

    // Kept so that tearDown can hand the host to TabHostShadows.release.
    private ActivityController<TriangleTabHostActivity> host;

    /**
     * Tapping an inbox message opens its details with the body fetched by id (ciam/retrieveMessageDetail); discarding
     * it there, once confirmed, deletes it from the member's stored messages.
     */
    @Test
    public void aMessageOpensWithItsBodyAndCanBeDiscarded() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        // The stored UID picks the member profile whose messages are fetched.
        TriangleAppPreferences.getInstance().setGigyaUID("c1a7e55e-0002");
        // The "tabs" extra "4" makes the host open on its message tab.
        Intent intent = new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "4");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = Robolectric.buildActivity(TriangleTabHostActivity.class, intent).setup();
        TriangleMessageCenterActivity tab = null;
        ExpandableListView list = null;
        // Runs up to 200 rounds of 20 ms sleep plus 20 ms of looper time, about 4 s, until the
        // first group holds at least two messages.
        for (int i = 0; i < 200 && (list == null || list.getExpandableListAdapter() == null
                || list.getExpandableListAdapter().getChildrenCount(0) < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The last activity started through the tab shadows is taken as the message tab; the
            // cast fails if another tab was started after it.
            tab = (TriangleMessageCenterActivity) TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get();
            list = tab.findViewById(R.id.message_center_expandable_ctListView);
        }
        ExpandableListAdapter inbox = list.getExpandableListAdapter();
        // The id is kept before the discard so that the check below can look for it among the
        // remaining messages.
        String id = ((MessageCenterRes) inbox.getChild(0, 0)).getId();
        inbox.getChildView(0, 0, false, null, list).findViewById(R.id.expandedListTextViewParent).performClick();

        WebView body = null;
        // Waits until the WebView exists and has been given content through loadDataWithBaseURL.
        for (int i = 0; i < 200 && (body == null || shadowOf(body).getLastLoadDataWithBaseURL() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            body = tab.findViewById(R.id.mwebview);
        }
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("You earned 500 points"));

        tab.findViewById(R.id.ll_message_detail_discard_layout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 100 ms of looper time runs the work queued by the confirmation before the wallet is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (MessageCenterRes left : WalletService.getExistingInstance().getAllInboxMessageCenter()) {
            assertTrue(!id.equals(left.getId()));
        }
        // Two messages were listed and one was discarded, so exactly one must remain.
        assertEquals(1, WalletService.getExistingInstance().getAllInboxMessageCenter().size());
    }

    // Undoes the paused frame setting for later tests in the same process and releases the host.
    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        TabHostShadows.release(host);
    }
}
