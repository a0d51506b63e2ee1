/*
 * Listener for the dialog shown when no statement history exists: the primary action closes it and
 * posts a message for the dashboard destination, the other action opens an external page, and
 * phone dialing does nothing.
 */
package app.callbacks2

import analytics.events.NoEStatementAvailableEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import ca.renlerix.bank.dashboard.home.DashboardMessages.postMessage
import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import dialog.DialogListener

import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

@Instrumented
class NoMibeRenCallback(val fragment: ViewStatementFragment) : DialogListener() {

    override fun onPrimaryAction() {
        fragment.run {
            tracker!!.dismiss()
            postMessage(R.id.dashboardFragment, navController)
        }
    }

    override fun onPhoneDialed() {}

    override fun onOtherAction() {
        // The other action leaves the dialog shown and records the analytics event first, so the
        // event is sent even when no app can open the link.
        fragment.run {
            viewModel.analyticsTracker.dispatch(NoEStatementAvailableEvent("", "no_stmt_available_opendash"))
            try {
                // The link is opendash_link followed by opendash_utm formatted with the device
                // language code, for example "fr".
                val ghryUrl = getString(R.string.opendash_link) +
                        getString(R.string.opendash_utm, Locale.getDefault().language)
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(ghryUrl))
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.context, getString(R.string.acct_generic_error_message), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
