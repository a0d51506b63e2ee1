package ca.renlerix.retail.flyers.flyer_details

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.flyers.all_flyers.ActionFlyersListToFlyerDetails
import ca.renlerix.retail.flyers.presentation.model.Flyer
import ca.renlerix.testing.AppTestSupport
import com.tortano.android.bellatec.ui.xml.FlyerView
import com.tortano.android.bellatec.ui.xml.ProductView
import java.time.Duration
import java.time.LocalDate
import language.FlyerLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A tap on a flyer item (the drill, SKU 0541234) looks its product code up and opens the item's product page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyerProductTapTest {

    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private var host: AppTestSupport.Host? = null

    private fun products(view: View): List<ProductView> = when (view) {
        is ProductView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { products(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flyerViews(view: View): List<View> = when (view) {
        is FlyerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { flyerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun restoreFrames() {
        // The flyer pages' compositions go with their views: their endless loading animations would otherwise keep
        // asking later tests' looper for frames.
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    @Test
    fun tappingAnItemOpensItsProductPage() {
        // Frames follow the clock (endless Compose animations), as in FlyerDetailsChangeStoreTest.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        this.host = host
        AppTestSupport.resumeComposeUiDispatcher()
        host.component.clockProvider.get().preferences.edit().putString(
            "flyers_store",
            """{"number":"0123","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
        ).commit()
        val flyer = Flyer("pub-1001", "weekly-0108", "Weekly Flyer", LocalDate.of(2026, 1, 1), LocalDate.of(2027, 12, 31),
            "http://127.0.0.1:8089/flyers/img/weekly.png", "", "0123", FlyerLanguage.ENGLISH, "JOB-0108", "Weekly", null, false)
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.id_44) }, (ActionFlyersListToFlyerDetails(flyer) as NavDirections).arguments)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is FlyerDetailsFragment } }
        val view = host.supportFragmentManager.fragments.filterIsInstance<FlyerDetailsFragment>().single().requireView()
        // The flyer library's view sits in an AndroidView inside Compose; under Robolectric it is not laid out again
        // once the flyer's pages arrive, so it is laid out here in its own bounds, as the screen's next pass would.
        for (i in 0 until 3) {
            AppTestSupport.framesUntil { products(view).any { it.width > 0 } }
            if (products(view).any { it.width > 0 }) break
            flyerViews(view).forEach { fv ->
                fv.measure(View.MeasureSpec.makeMeasureSpec(fv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(fv.height, View.MeasureSpec.EXACTLY))
                fv.layout(fv.left, fv.top, fv.right, fv.bottom)
            }
        }
        val item = products(view).first { it.width > 0 }

        val time = SystemClock.uptimeMillis()
        item.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, item.width / 2f, item.height / 2f, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, item.width / 2f, item.height / 2f, 0))
        AppTestSupport.framesUntil { shadowOf(host).peekNextStartedActivity() != null }

        assertEquals("http://127.0.0.1:8089/flyer-sku-deep/en/0541234P/0541234", shadowOf(host).nextStartedActivity?.dataString)
    }
}
