/*
 * Builds StaticBannerWidget straight from the application context with an empty attribute set. The
 * check is that its layout has been inflated, with a ViewPager under vpBanner and a view under
 * llBannerPage.
 */
package offers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import ca.renlerix.retail.ctt.staticbanner.widget.R
import ca.renlerix.retail.ctt.staticbanner.widget.StaticBannerWidget
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Static banners: the widget lays out its banner pager and page indicator row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaticBannerTest {
    @Test
    fun inflatesItsPagerAndPageRow() {
        // An empty attribute set lets the two-argument constructor run as it would under layout
        // inflation, with no custom attributes.
        val widget = StaticBannerWidget(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        assertTrue(widget.findViewById<android.view.View>(R.id.vpBanner) is ViewPager)
        assertNotNull(widget.findViewById(R.id.llBannerPage))
    }
}
