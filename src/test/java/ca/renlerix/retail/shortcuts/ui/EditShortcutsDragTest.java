/*
 * Seeds three enabled shortcuts, shows the edit screen in select mode, and locates the Compose
 * root view. In its semantics tree it finds the node tagged currentShortcuts whose text holds
 * Flyers. It then synthesizes a drag on that row's handle: a down, eight moves of 10 dp each and
 * an up, advancing the main looper 16 ms after each event as a frame would. The view model's
 * current list, and the list ShortcutsProvider reads after the activity pauses, must both show
 * FLYERS moved below SCAN_CARD. tagged and composeRoot are depth-first searches that return the
 * first match or null.
 */
package ca.renlerix.retail.shortcuts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.shortcuts.edit.EditShortcutsViewModel;
import app.shortcuts.provider.ShortcutsProvider;

import ca.renlerix.retail.shortcuts.data.ShortcutsBase;
import ca.renlerix.testing.AppTestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Edit shortcuts: a current shortcut dragged by its handle below the next one keeps that order when saved. */
@RunWith(RobolectricTestRunner.class)
public class EditShortcutsDragTest {

    /**
     * Maps shortcuts to their resource keys in list order, so an assertion checks order as well as
     * content.
     */
    private static List<String> keys(List<ShortcutsBase> shortcuts) {
        List<String> keys = new ArrayList<>();
        for (ShortcutsBase shortcut : shortcuts) keys.add(shortcut.getResourceKey());
        return keys;
    }

    private static SemanticsNode tagged(SemanticsNode node, String tag, String text) {
        // getOrElseNullable yields null for an absent property, so nodes without a test tag or
        // text are passed over instead of throwing.
        Object t = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null);
        Object shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // The text property is matched with contains on its string form rather than equality, so a
        // node matches when its text includes the wanted word.
        if (tag.equals(t) && shown != null && shown.toString().contains(text)) return node;
        // The node itself is tested before its children, which are searched in order, so the first
        // match in depth-first order wins.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = tagged(child, tag, text);
            if (found != null) return found;
        }
        return null;
    }

    private static View composeRoot(View view) {
        // ViewRootForTest marks the view that hosts the Compose hierarchy; the test searches its
        // semantics owner and sends it the touch events.
        if (view instanceof ViewRootForTest) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touch(View root, long down, int action, float x, float y) {
        // Every event of one gesture shares the same down time, while the event time is the
        // current uptime and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        // Advancing the clock 16 ms after each event gives Compose a frame to handle the pointer
        // change before the next one arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void aShortcutDraggedByItsHandleBelowTheNextOneIsSavedInThatOrder() throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("shortcuts_manager_key",
                "[{\"resourceKey\":\"FLYERS\",\"enabled\":true},{\"resourceKey\":\"SCAN_CARD\",\"enabled\":true},"
                        + "{\"resourceKey\":\"REWARD\",\"enabled\":true}]").commit();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        EditShortcutsFragment fragment = EditShortcutsScreenTest.selectMode();
        AppTestSupport.show(controller.get(), fragment);
        EditShortcutsViewModel viewModel = fragment.getViewModel();
        View root = composeRoot(fragment.getView());
        AppTestSupport.idleUntil(() -> tagged(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(),
                "currentShortcuts", "Flyers") != null);

        // The handle ends each row: the screen, the card and the row each pad 16 dp, the icon is 24 dp wide.
        float dp = app.getResources().getDisplayMetrics().density;
        Rect flyers = tagged(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(),
                "currentShortcuts", "Flyers").getBoundsInRoot();
        // The offset is three 16 dp paddings plus half of the 24 dp icon, measured from the right
        // edge, so the touch lands on the handle's centre; at density 1 on a 360 px root, x = 360
        // - 60 = 300.
        float x = root.getWidth() - (16 + 16 + 16 + 12) * dp;
        // y is the vertical centre of the Flyers row, in root coordinates.
        float y = (flyers.getTop() + flyers.getBottom()) / 2;
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        // The moves go 10, 20, … 80 dp below the start, and the up event is sent at that last
        // point, 80 dp lower.
        for (int step = 1; step <= 8; step++) touch(root, down, MotionEvent.ACTION_MOVE, x, y + step * 10 * dp);
        touch(root, down, MotionEvent.ACTION_UP, x, y + 80 * dp);

        // Only the first two rows swap, and REWARD keeps its place at the end.
        assertEquals(Arrays.asList("SCAN_CARD", "FLYERS", "REWARD"), keys(viewModel.getCurrentShortcuts().getValue()));
        // Pausing the activity is what saves the list to the preferences, the same step
        // EditShortcutsScreenTest relies on.
        controller.pause();
        assertEquals(Arrays.asList("SCAN_CARD", "FLYERS", "REWARD"), keys(new ShortcutsProvider(app).readList()));
    }
}
