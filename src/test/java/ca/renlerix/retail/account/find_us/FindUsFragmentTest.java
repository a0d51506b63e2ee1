/*
 * Checks that the find-us screen lists the store banners and that tapping a banner row starts a
 * view intent for that banner's page. A fake browser is registered first so the package manager
 * resolves a view intent for the page. The test then opens the find-us row from settings and waits
 * for the fragment and its list. After filling and laying out the list, it checks the row count
 * and one banner's label. It drains earlier intents and clicks that banner.
 */
package ca.renlerix.retail.account.find_us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.SettingsItem;
import ca.renlerix.app.R;
import ca.renlerix.app.SettingsRows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ca.renlerix.testing.AppTestSupport;
import org.robolectric.annotation.Config;
import ca.renlerix.app.DeviceStorageShadow;

/** Find us (account settings' find-us row, from the home header's settings icon): the store banners, and a tap opens that banner's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class FindUsFragmentTest {

    private SettingsRows screen;

    @After
    public void close() {
        // The screen is null when the test failed before building it, so cleanup skips it then.
        if (screen != null) screen.close();
    }

    @Test
    public void aBannerRowOpensThatBannersPage() throws Exception {
        screen = new SettingsRows(true);
        android.app.Activity host = screen.host;
        // a browser that can show the pages
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/find-us/marks"));
        // A ResolveInfo bound to that exact intent makes the shadow package manager report an
        // activity that can handle the banner's page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(browse, browser);

        screen.row(item -> item == SettingsItem.FIND_US).itemView.performClick();
        AppTestSupport.idleUntil(() -> screen.screen() instanceof FindUsFragment && screen.screen().getView() != null);
        FindUsFragment fragment = (FindUsFragment) screen.screen();
        RecyclerView list = fragment.binding.recyclerView;
        // the adapter diffs the list on a background thread, then hands it to the main thread
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out the list at 1080 by 4000 px binds view holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // header, sub-header, six banners, then the closing space
        assertEquals(9, list.getAdapter().getItemCount());
        // With the header at 0 and the sub-header at 1, banners start at position 2, so position 3
        // is the second banner.
        View marks = list.findViewHolderForAdapterPosition(3).itemView;
        // The row's label is compared with a string resource before the click, so the intent
        // checked below belongs to this banner.
        assertEquals(host.getString(2132020264), ((TextView) marks.findViewById(R.id.label)).getText().toString());
        // Each getNextStartedActivity call removes one queued intent, so this empties the queue
        // before the click.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drains what the start opened
        }
        marks.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1:8089/find-us/marks", started.getDataString());
    }
}
