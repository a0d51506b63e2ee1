/*
 * Hosts an appointment-booking web page and holds the user on it with a confirmation dialog until
 * the page reports a booking. On each page change it injects script that forwards two DOM events
 * to the bridge from createJsInterface. The script calls `Android.postEvent`, so the bridge must
 * be exposed to the page under that name. The bridge either pops the navigation back stack or
 * records the booking. Recording the booking sets appointmentBooked, which onBackPressed then
 * reads to decide whether to show the dialog.
 */
package ca.renlerix.retail.ecom.presentation

import app.event.AoaCompleteEvent
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.navigation.logging.BackPressHandler
import ca.renlerix.retail.common.presentation.webview.CtcWebViewFragment
import ca.renlerix.retail.core.ecom.presentation.R
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

@Instrumented
class AutoAppointmentWebViewFragment : CtcWebViewFragment(), BackPressHandler {

    /**
     * Written from the JavaScript bridge and read on back press; the shown code only ever sets it
     * to true, so once a booking is reported back presses are no longer intercepted.
     */
    @JvmField var appointmentBooked = false

    /**
     * Returning true consumes the back press and shows the dialog instead; returning false lets
     * the caller apply its default back handling.
     */
    override fun onBackPressed(): Boolean {
        if (!appointmentBooked) {
            showDialog()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails early if the view binding is not available
        binding
        view.findViewById<View>(R.id.btn_close).setOnClickListener(AutoAppointmentClickListener(this))
    }

    // Override the createJsInterface method to handle the event
    override fun createJsInterface(): Any = WebEventBridge()

    override fun onPageChanged(view: WebView, url: String) {
        // Listeners attach to the current document only, so they are re-registered each time the
        // page changes or a newly loaded document would send nothing.
        binding.webView.evaluateJavascript(
            "javascript:document.addEventListener('CONTINUE_SHOPPING_CLICKED', event => Android.postEvent(event.type));" +
                "document.addEventListener('APPOINTMENT_BOOKED', event => Android.postEvent(event.type));",
            null
        )
    }

    /**
     * Each call builds and shows a new dialog; the negative button has no listener, so it only
     * dismisses the dialog.
     */
    fun showDialog() {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.auto_appointment_cancel_yes, AutoAppointmentCloseListener(this))
            .setNegativeButton(R.string.auto_appointment_cancel_no, null)
            .setMessage(R.string.auto_appointment_cancel_message)
            .setTitle(R.string.auto_appointment_cancel_title)
            .show()
    }

    // Define an inner class to handle web events from the JavaScript interface
    @Instrumented
    inner class WebEventBridge {
        @JavascriptInterface
        fun postEvent(eventName: String) {
            // Event names other than these two are ignored.
            when (eventName) {
                "CONTINUE_SHOPPING_CLICKED" -> {
                    // Navigate back
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The pop runs in a coroutine on Dispatchers.Main because WebView invokes
                        // JavascriptInterface methods off the main thread; a NavHostController is
                        // popped through the instrumentation wrapper, any other controller
                        // directly.
                        val controller = navController
                        if (controller !is NavHostController) {
                            controller.popBackStack()
                        } else {
                            NavigationController.popBackStack(controller)
                        }
                    }
                }

                "APPOINTMENT_BOOKED" -> {
                    // Track the appointment booking event
                    analyticsEventBus.post(AoaCompleteEvent("MobileCustomEvent", "aoa_complete"))
                    appointmentBooked = true
                }
            }
        }
    }
}
