package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import replacementserver.LegacyServer;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class TriangleMessageCenterTabTest {

    private ActivityController<TriangleTabHostActivity> host;

    /**
     * The tab host opened on its message tab ("tabs" 4): the host and the tab fetch the member's messages
     * (ciam/retrieveMessages by profile), store them in the wallet, list them in the inbox and badge the tab.
     */
    @Test
    public void theMessageTabListsTheMembersMessagesAndBadgesTheTab() throws Exception {
        ExpandableListAdapter inbox = openMessageTab().getExpandableListAdapter();
        assertEquals(2, inbox.getChildrenCount(0));
        assertEquals("You earned 500 points", ((MessageCenterRes) inbox.getChild(0, 0)).getTitle());
        TextView badge = ((TabWidget) host.get().findViewById(android.R.id.tabs)).getChildTabViewAt(4).findViewById(R.id.tab_badge_count_view);
        assertEquals("2", badge.getText().toString());
    }

    /** Saving an inbox message moves it to Saved; discarding it there (after the confirmation) removes it. */
    @Test
    public void aSavedMessageMovesToSavedAndIsDiscardedThere() throws Exception {
        ExpandableListView list = openMessageTab();
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        groups.getChildView(0, 0, false, null, list).findViewById(R.id.expandedListTextViewSaveLeft).performClick();
        assertEquals(1, groups.getChildrenCount(0));
        assertEquals("You earned 500 points", ((MessageCenterRes) groups.getChild(1, 0)).getTitle());

        groups.getChildView(1, 0, false, null, list).findViewById(R.id.expandedListTextViewSaveRight).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(groups.getChild(1, 0));
    }

    /** A left swipe pulled back to the right leaves the row at rest: a small slide on the next touch does not move it. */
    @Test
    public void aSwipePulledBackLeavesTheNextTouchToTheSlop() throws Exception {
        ExpandableListView list = openMessageTab();
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.expandedListTextViewParent);
        touch(row, MotionEvent.ACTION_DOWN, 300);
        touch(row, MotionEvent.ACTION_MOVE, 100);
        touch(row, MotionEvent.ACTION_MOVE, 800);
        touch(row, MotionEvent.ACTION_UP, 800);

        touch(row, MotionEvent.ACTION_DOWN, 300);
        touch(row, MotionEvent.ACTION_MOVE, 296);
        assertEquals(0f, row.getTranslationX(), 0f);
    }

    /** A message server that keeps failing (500): the fetch is repeated once, then the server error is shown. */
    @Test
    public void aServerThatKeepsFailingShowsTheServerError() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        server.route("ciam/retrieveMessages", call -> new ReplacementServer.Reply(500, "{}"));
        try {
            openMessageTab();
            AlertDialog alert = null;
            for (int i = 0; i < 200 && alert == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                alert = ShadowAlertDialog.getLatestAlertDialog();
            }
            assertEquals(host.get().getString(R.string.error_code_500), String.valueOf(shadowOf(alert).getMessage()));
        } finally {
            LegacyServer.register(server);
        }
    }

    private static void touch(View row, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 50, 0);
        row.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * On the next start the server sends the stored messages again with a new one: the new one is listed too, and the
     * message that the member saved stays in Saved.
     */
    @Test
    public void aNewMessageIsListedOnTheNextStartAndASavedOneStaysSaved() throws Exception {
        ExpandableListView list = openMessageTab();
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.expandedListTextViewSaveLeft).performClick();
        JsonArray messages = ReplacementServer.shared().state("legacy").getAsJsonObject("messages")
                .getAsJsonObject("c1a7e55e-0002").getAsJsonArray("nonRewardMessages");
        JsonObject added = JsonParser.parseString("{\"id\": \"M-203\", \"messageCode\": \"INFO\", \"title\": \"Your payment is received\","
                + " \"createDate\": \"2024-03-03T09:00:00+0000\", \"expiryDate\": \"2099-12-31T23:59:59+0000\"}").getAsJsonObject();
        messages.add(added);
        ExpandableListAdapter groups;
        try {
            host.pause().stop().destroy();
            groups = openMessageTab().getExpandableListAdapter();
        } finally {
            messages.remove(added);
        }
        assertEquals(2, groups.getChildrenCount(0));
        assertEquals("Your payment is received", ((MessageCenterRes) groups.getChild(0, 1)).getTitle());
        assertEquals("You earned 500 points", ((MessageCenterRes) groups.getChild(1, 0)).getTitle());
    }

    private ExpandableListView openMessageTab() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        TriangleAppPreferences.getInstance().setGigyaUID("c1a7e55e-0002");
        Intent intent = new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "4");
        // Frames follow the clock while the test runs: the tab bar's keyboard check (BaseFragment's layout listener) can hide
        // and show the bar on alternate layouts here, and with frames given as soon as asked setup()'s idle() would not end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = Robolectric.buildActivity(TriangleTabHostActivity.class, intent).setup();

        TriangleMessageCenterActivity tab = null;
        ExpandableListAdapter inbox = null;
        for (int i = 0; i < 200 && (inbox == null || inbox.getChildrenCount(0) < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            tab = (TriangleMessageCenterActivity) TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get();
            ExpandableListView list = tab.findViewById(R.id.message_center_expandable_ctListView);
            inbox = list == null ? null : list.getExpandableListAdapter();
        }
        return tab.findViewById(R.id.message_center_expandable_ctListView);
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        TabHostShadows.release(host);
    }
}
