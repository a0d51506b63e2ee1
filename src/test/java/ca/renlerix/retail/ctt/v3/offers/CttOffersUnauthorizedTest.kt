/*
 * Adds a CttOffersFragment by hand to the host's content view with a plain NavController, then
 * drives its view model directly with an UnauthorizedErrorSource effect. It waits until a window
 * shows the error dialog's title, clicks OK across the host's windows, and checks through
 * Robolectric's activity shadow that AuthorizationActivity was started for a result with request
 * code 11 and isRegistration false.
 */
package ca.renlerix.retail.ctt.v3.offers

import android.os.Bundle
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import ca.renlerix.app.CttOffersFragmentFactory
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.testing.AppTestSupport
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.UnauthorizedErrorSource

/**
 * The offers screen when the member's session is refused: the reducers' unauthorized effect shows the dialog, and its OK
 * opens sign-in (the result going to the activity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class CttOffersUnauthorizedTest {

    @Test
    fun okOnTheUnauthorizedDialogOpensSignIn() {
        // The injector builds each injected fragment's component from the app component through
        // the offers fragment factory.
        val host = AppTestSupport.startHost { component ->
            AndroidInjector { CttOffersFragmentFactory(component).create(it).inject(it) }
        }.also { AppTestSupport.resumeComposeUiDispatcher() }
        val screen = CttOffersFragment().apply { arguments = Bundle() }
        // The fragment looks up its NavController from the content view, so it is set before the
        // fragment is added.
        Navigation.setViewNavController(host.findViewById<ViewGroup>(android.R.id.content), NavController(host))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Waits until the screen has drawn some text, so it is up before the effect is set.
        AppTestSupport.framesUntil { AppTestSupport.texts(screen.requireView()).isNotEmpty() }

        // What a reducer sets when the offers API answers with UnauthorizedError.
        screen.viewModel.setEffect(UnauthorizedErrorSource())
        val title = host.getString(R.string.loyalty_offers_error_dialog_title)
        AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains(title) }
        assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(title))
        AppTestSupport.clickWindows(host, host.getString(R.string.ok))
        // peek leaves the started activity in place; the next line takes it.
        AppTestSupport.framesUntil { Shadows.shadowOf(host).peekNextStartedActivityForResult() != null }

        val started = Shadows.shadowOf(host).nextStartedActivityForResult
        assertEquals(AuthorizationActivity::class.java.name, started.intent.component!!.className)
        assertEquals(11, started.requestCode)
        // The default is true, so the check fails if the extra is missing as well as if it is
        // true.
        assertFalse(started.intent.getBooleanExtra("isRegistration", true))
    }
}
