package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The tab host's drawer opens More with the tapped entry's title (openNavigationItem), which More matches to its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleMoreDrawerItemsTest {

    /** The drawer's About Us opens More's About Us list; the loyalty program's row opens its site. */
    @Test
    public void aboutUsRowsOpenTheirSites() {
        TriangleMoreActivity more = openFromDrawer(R.string.navigation_drawer_about_us_title);
        ((ListView) more.findViewById(R.id.listViewMoreAbout)).performItemClick(null, 0, 0);
        Intent site = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.loyalty-program.example", site.getDataString());
    }

    /** The drawer's FAQ opens the card FAQ page. */
    @Test
    public void faqOpensTheCardFaqPage() {
        TriangleMoreActivity more = openFromDrawer(R.string.navigation_drawer_faq_title);
        WebView page = more.findViewById(R.id.webview_termandcondition);
        assertEquals("https://www.cardservices.example/mobileFAQ", shadowOf(page).getLastLoadedUrl());
    }

    /** Contact Us' Email us on a phone without Gmail offers the phone's other mail apps, not an empty chooser. */
    @Test
    public void emailUsWithoutGmailOffersOtherMailApps() {
        TriangleMoreActivity more = openFromDrawer(R.string.navigation_drawer_contact_us_title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        more.findViewById(R.id.email_us).performClick();
        Intent chooser = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    private TriangleMoreActivity openFromDrawer(int title) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, TriangleMoreActivity.class).putExtra("position", "0")
                .putExtra("name", app.getString(title)).putExtra("isBankLoginOnly", false);
        TriangleMoreActivity more = Robolectric.buildActivity(TriangleMoreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return more;
    }
}
