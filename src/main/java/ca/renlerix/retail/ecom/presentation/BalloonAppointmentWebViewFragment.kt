/*
 * Hosts an appointment web page whose back press always asks for confirmation. On each page change
 * it injects a listener that serializes the booking event's type and detail to JSON and passes it
 * to the bridge. The bridge parses that JSON with gson and, on a booking, pops back to
 * pharmacyHoursFragment. gson is lateinit and must be assigned before the page posts any event.
 */
package ca.renlerix.retail.ecom.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.navigation.logging.BackPressHandler
import ca.renlerix.retail.common.presentation.webview.CtcWebViewFragment
import ca.renlerix.retail.core.ecom.presentation.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class BalloonAppointmentWebViewFragment : CtcWebViewFragment(), BackPressHandler {

    /**
     * Kept so a repeated showDialog call dismisses the previous dialog first, leaving at most one
     * on screen.
     */
    private var dialog: AlertDialog? = null

    lateinit var gson: Gson

    /**
     * Always consumes the back press, even after a booking.
     */
    override fun onBackPressed(): Boolean {
        showDialog()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails early if the view binding is not available
        binding
        // Set up the close button click listener
        view.findViewById<View>(R.id.btn_close).setOnClickListener(BalloonAppointmentClickListener(this))
    }

    // Override the createJsInterface method to handle the event
    override fun createJsInterface(): Any = WebEventBridge()

    /**
     * The page then receives a payload such as {"type":"APPOINTMENT_BOOKED","detail":...};
     * JSON.stringify omits detail when it is undefined.
     */
    override fun onPageChanged(view: WebView, url: String) {
        // Add an event listener to the web view for the 'APPOINTMENT_BOOKED' event
        binding.webView.evaluateJavascript(
            "javascript:document.addEventListener('APPOINTMENT_BOOKED', event => { " +
                "const eventDetail = { type: event.type, detail: event.detail }; " +
                "Android.postEvent(JSON.stringify(eventDetail)); " +
                "});",
            null
        )
    }

    fun showDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = AlertDialog.Builder(requireContext())
            .setPositiveButton(
                R.string.auto_appointment_cancel_yes,
                BalloonAppointmentCloseListener(
                    this
                )
            )
            .setNegativeButton(R.string.auto_appointment_cancel_no, null)
            .setMessage(R.string.auto_appointment_cancel_message)
            .setTitle(R.string.auto_appointment_cancel_title)
            .show()
    }

    /**
     * Pops every destination above pharmacyHoursFragment while keeping that destination itself;
     * lifecycleScope moves the call to the main thread from the bridge thread.
     */
    internal fun openCheckout() {
        lifecycleScope.launch {
            navController.popBackStack(R.id.pharmacyHoursFragment, false)
        }
    }

    @Instrumented
    inner class WebEventBridge {
        @JavascriptInterface
        fun postEvent(event: String) {
            try {
                // The type check is null-safe because Gson returns null for empty input and get
                // returns null when "type" is missing; in both cases no navigation happens.
                val eventDetail = gson.fromJson(event, JsonObject::class.java)
                if (eventDetail?.get("type")?.asString == "APPOINTMENT_BOOKED") {
                    openCheckout()
                }
            } catch (e: JsonSyntaxException) {
                // Ignore malformed event payloads
            }
        }
    }
}
