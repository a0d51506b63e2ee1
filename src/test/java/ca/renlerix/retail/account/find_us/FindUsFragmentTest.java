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

import ca.renlerix.app.FindUsSubcomponentFactory;
import ca.renlerix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ca.renlerix.testing.AppTestSupport;
import org.robolectric.annotation.Config;
import ca.renlerix.app.DeviceStorageShadow;

/** Find us, injected by its own injector from the app component: the store banners, and a tap opens that banner's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class FindUsFragmentTest {

    @Test
    public void aBannerRowOpensThatBannersPage() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new FindUsSubcomponentFactory(component).create(instance).inject(instance));
        // a browser that can show the pages
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8089/find-us/marks"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(browse, browser);

        FindUsFragment fragment = new FindUsFragment();
        AppTestSupport.show(host, fragment);
        RecyclerView list = fragment.binding.recyclerView;
        // the adapter diffs the list on a background thread, then hands it to the main thread
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // header, sub-header, six banners, then the closing space
        assertEquals(9, list.getAdapter().getItemCount());
        View marks = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(host.getString(2132020264), ((TextView) marks.findViewById(R.id.label)).getText().toString());
        marks.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1:8089/find-us/marks", started.getDataString());
    }
}
