package ca.renlerix.retail.flyers.store_locator

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.navigation.fragment.DialogFragmentNavigator
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragmentDirections
import ca.renlerix.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The store locator's my-location button without a location permission, as the flyer details' link opens the screen:
 * it says location is off, and its OK opens the app's settings page (OpenAppSettingsListener).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class StoreLocatorLocationSettingsTest {

    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun myLocationWithoutPermissionOffersTheAppSettings() {
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        // The graph holds dialog destinations too, as the app's nav host has their navigator.
        nav.navigatorProvider.addNavigator(DialogFragmentNavigator(host, host.supportFragmentManager))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.actionFlyerDetailsToStoreLocator) }, FlyerDetailsFragmentDirections.flyerDetailsToStoreLocatorAction("").arguments)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is StoreLocatorFragment && it.view != null } }
        val screen = host.supportFragmentManager.fragments.filterIsInstance<StoreLocatorFragment>().single()
        shadowOf(host.application).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        AppTestSupport.click(screen.requireView(), AppTestSupport.tagged("mapArrowIcon"))
        AppTestSupport.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(host.getString(R.string.location_setting_off_text), shadowOf(dialog).message.toString())
        // The screen asked for the permission when it opened: only what OK starts counts.
        while (shadowOf(host).nextStartedActivityForResult != null) Unit
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }

        val started = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.action)
        assertEquals("package:" + host.packageName, started.dataString)
    }
}
