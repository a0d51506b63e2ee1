/*
 * Connects in-app message SDK callbacks to app actions. A message is discarded for logged-out
 * users when this handler allows web-view URIs. Opening a message view invokes a flag clearer and
 * starts a short delayed handler chain. A click on a message or button whose URI is an app deep
 * link goes to the navigator instead of the SDK's own handling, and dismissal invokes the
 * dismissed action. The inner listener reads the outer constructor values, so it must be created
 * from an InAppMessageHandler instance.
 */
package app.inappmessage

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import product.ProductCode
import app.util.date.DateFormatUtils
import ca.renlerix.app.ActionCallback
import ca.renlerix.app.InAppMessageDismissedAction
import ca.renlerix.app.InAppMessageFlagClearer
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Ref

@Instrumented
internal class InAppMessageHandler(
    private val allowWebViewUri: Boolean,
    private val uriNavigator: ActionCallback,
    private val onViewOpened: InAppMessageFlagClearer,
    private val onDismissed: InAppMessageDismissedAction,
) {
    companion object {
        fun isInternalUri(allowWebViewUri: Boolean, uri: Uri?): Boolean =
            uri != null && !allowWebViewUri && !uri.lastPathSegment.isNullOrBlank() && "exampleshop" == uri.scheme
    }

    @Instrumented
    internal inner class InAppMessageListener : DefaultInAppMessageManagerListener() {
        override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
            // Uses the constructor's allowWebViewUri, not a per-message flag, so messages are
            // suppressed for logged-out users only when the handler was built with it true.
            return if (allowWebViewUri && DateFormatUtils.loginStatus == ProductCode.NOT_LOGGED) {
                InAppMessageOperation.DISCARD
            } else {
                InAppMessageOperation.DISPLAY_NOW
            }
        }

        override fun beforeInAppMessageViewOpened(
            inAppMessageView: View,
            inAppMessage: IInAppMessage
        ) {
            onViewOpened.invoke()

            val counter = Ref.IntRef()
            val handler = Handler(Looper.getMainLooper())
            // The fresh counter starts at 0, so the runnable first runs at 200 ms, posts itself
            // again for 500 ms later and does nothing on its second run.
            handler.postDelayed(DelayedRetryRunnable(counter, handler), 200)
        }

        override fun onInAppMessageButtonClicked(
            inAppMessage: IInAppMessage,
            button: MessageButton
        ): Boolean {
            // Check button for URI
            val uri = button.uri

            // Checks the button's own web-view flag, not the handler's. The click behavior is set
            // to NONE before delegating so the SDK takes no click action of its own.
            if (isInternalUri(button.openUriInWebview, uri)) {
                // Navigate to destination
                uriNavigator.invoke(button.uri!!)
                // Won't be sending back to braze
                button.setClickBehavior(ClickAction.NONE)
            }
            return super.onInAppMessageButtonClicked(inAppMessage, button)
        }

        override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
            // Check what kind of message this is

            if (isInternalUri(inAppMessage.openUriInWebView, inAppMessage.uri)) {
                // Navigate to destination
                uriNavigator.invoke(inAppMessage.uri!!)
                // Won't be sending back to braze
                inAppMessage.setClickBehavior(ClickAction.NONE)
            }
            return super.onInAppMessageClicked(inAppMessage)
        }

        override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
            onDismissed.invoke()
        }
    }
}
