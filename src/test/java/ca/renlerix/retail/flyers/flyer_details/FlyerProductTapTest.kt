package ca.renlerix.retail.flyers.flyer_details

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.testing.AppTestSupport
import com.tortano.android.bellatec.ui.xml.FlyerView
import com.tortano.android.bellatec.ui.xml.ProductView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** On the flyer that the home's flyer card opens after the sign-in, a tap on a flyer item (the drill, SKU 0541234) looks its product code up and opens the item's product page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyerProductTapTest {

    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private var host: TriangleMainActivity? = null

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
        FlyerSearchTest.live().remove("featureFlagTriangleFlyer_Android")
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    @Test
    fun tappingAnItemOpensItsProductPage() {
        val (host, view) = FlyerSearchTest.openFromTheHome()
        this.host = host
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
        // What the main screen started before (the sign-in) is not what the tap starts.
        while (shadowOf(host).nextStartedActivity != null) continue

        val time = SystemClock.uptimeMillis()
        item.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, item.width / 2f, item.height / 2f, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, item.width / 2f, item.height / 2f, 0))
        AppTestSupport.framesUntil { shadowOf(host).peekNextStartedActivity() != null }

        assertEquals("http://127.0.0.1:8089/flyer-sku-deep/en/0541234P/0541234", shadowOf(host).nextStartedActivity?.dataString)
    }
}
