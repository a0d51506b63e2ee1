/*
 * Reacts to the result or dismissal of an interrupt dialog for the given interrupt data. Both
 * paths log a card action event and save the interrupt id, so the same id is recorded either way.
 * Dismissal can also open the interrupt's destination.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import ui.cttinterrupt.CttInterruptData
import ui.cttinterrupt.CttInterruptListener
import app.navigation.args.NavigationHelper

@Instrumented
internal class InterruptDialogListener(
    private val fragment: TriangleDashBoardHomeFragment,
    private val interruptData: CttInterruptData,
) : CttInterruptListener {
    
    /**
     * The event is Thanks for doNothing and Not_Now otherwise, including when clickType is null.
     * The dialog result is passed on as isLogin.
     */
    override fun onResult(result: Boolean) {
        val interruptEventText: String? = if ("doNothing".equals(interruptData.clickType))
            "triangle_Interrupt_Thanks"
        else "triangle_Interrupt_Not_Now"

        fragment.viewModel.onCardAction(interruptEventText = interruptEventText, isLogin = result)
        fragment.viewModel.saveInterruptId(interruptId = interruptData.id)
    }

    /**
     * The id is saved first, and the Thanks or Redirect event is logged with isLogin false.
     * Navigation then happens only when a destination is set.
     */
    override fun onDismiss() {
        val viewModel = fragment.viewModel
        val interruptId = interruptData.id
        val clickDestination = interruptData.clickDestination
        viewModel.saveInterruptId(interruptId)

        val clickType = interruptData.clickType
        val interruptEventText: String? = if ("doNothing".equals(clickType)) {
            "triangle_Interrupt_Thanks"
        } else {
            "triangle_Interrupt_Redirect"
        }

        with(fragment) {
            viewModel.onCardAction(interruptEventText = interruptEventText, isLogin = false)
            if (TextUtils.isEmpty(clickDestination)) {
                return
            } else {
                // A missing offer title becomes an empty string.
                var title: String? = interruptData.offerTitle ?: ""
                // A click type other than intURL or extURL only logs and saves, and opens nothing.
                if ("intURL".equals(clickType)) {
                    // internal links open in the in-app web view
                    NavigationHelper.navigator(fragment).navigate(
                        WebviewNavigationBannerArgs(Uri.parse(clickDestination), title)
                    )
                } else if ("extURL".equals(clickType)) {
                    // external links open in the browser

                    Intent("android.intent.action.VIEW").apply {
                        data = Uri.parse(clickDestination)
                    }.also { fragment.startActivity(it) }
                }
            }
        }
    }
}
