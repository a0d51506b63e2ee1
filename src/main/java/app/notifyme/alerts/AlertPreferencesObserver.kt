/*
 * Takes a retrieved alert-preference response and turns it into the fragment's screen state. It
 * sorts each preference into one of six per-type fields on the fragment. On the last pass of the
 * loop it rebuilds the fragment's list in a fixed type order, attaches a new
 * AlertPreferencesAdapter to the list view and ends the loading state. It then builds a detached
 * local copy of every shown preference, and all of this state lives on the fragment, which the
 * observer writes to directly.
 */
package app.notifyme.alerts

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.phone.format.AlertType
import ca.renlerix.bank.notifyme.alerts.AlertPreferencesAdapter
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.AlertDetailsItemLocal
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.ChannelsItemLocal
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.PreferencesItemLocal
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal.RetrieveAlertPreferenceLocal
import ca.renlerix.bank.notifyme.network.model.retrievealertpref.RetrieveAlertPreferenceResponse

/*Handles the Notify me alert preferrence api success response*/
class AlertPreferencesObserver(val fragment: BankNotifyMeAlertsFragment) : Observer<RetrieveAlertPreferenceResponse?> {
    override fun onChanged(response: RetrieveAlertPreferenceResponse?) {
        // A null emission throws NullPointerException here, so the observed value must only ever
        // be set to a real response.
        val retrieveAlertPreferenceResponse = response!!
        fragment.retrieveAlertPreferenceResponse = retrieveAlertPreferenceResponse
        // Reset before counting, because the count is compared with the list size to find the last
        // preference.
        fragment.selectedAlertCount = 0
        for (j in 0 until retrieveAlertPreferenceResponse.preferences.size) {
            val preferencesSize = fragment.retrieveAlertPreferenceResponse.preferences.size
            val alert: String? = retrieveAlertPreferenceResponse.preferences[j]?.alert
            // Matching compares the alert string with the enum's toString; if two preferences
            // share a type, the later one replaces the earlier one in its field.
            if (alert == AlertType.PAYMENT_DUE.toString()) {
                fragment.paymentDueItem = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.MAINTAIN_PIN.toString()) {
                fragment.maintainPinItem = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.UPDATE_PERSONAL_INFO.toString()) {
                fragment.personalInfoItem = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.PAYMENT_PROCESSED.toString()) {
                fragment.paymentProcessedItem = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.ONLINE_PURCHASE.toString()) {
                fragment.onlinePurchaseItem = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.CASH_PURCHASE.toString()) {
                fragment.cashPurchaseItem = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else {
                // Unknown types are counted but stored in no field, so they never reach the list;
                // counting them still lets the end check below fire.
                fragment.selectedAlertCount++
            }
            // Once every preference has been sorted, build the list and the local copies
            if (preferencesSize == fragment.selectedAlertCount) {
                // Every branch adds one, so the count equals j + 1 and matches the size only on
                // the last pass: with 3 preferences this block runs once, at j = 2. With an empty
                // list the loop never runs and nothing in this block happens.
                fragment.preferencesItems = ArrayList()
                // The shown order is fixed here, not taken from the response: payment due, PIN,
                // personal info, payment processed, online purchase, cash purchase, with absent
                // types skipped.
                if (fragment.paymentDueItem != null) {
                    fragment.preferencesItems.add(fragment.paymentDueItem)
                }
                if (fragment.maintainPinItem != null) {
                    fragment.preferencesItems.add(fragment.maintainPinItem)
                }
                if (fragment.personalInfoItem != null) {
                    fragment.preferencesItems.add(fragment.personalInfoItem)
                }
                if (fragment.paymentProcessedItem != null) {
                    fragment.preferencesItems.add(fragment.paymentProcessedItem)
                }
                if (fragment.onlinePurchaseItem != null) {
                    fragment.preferencesItems.add(fragment.onlinePurchaseItem)
                }
                if (fragment.cashPurchaseItem != null) {
                    fragment.preferencesItems.add(fragment.cashPurchaseItem)
                }
                val retrieveAlertPref: RetrieveAlertPreferenceResponse? = RetrieveAlertPreferenceResponse(fragment.preferencesItems)
                val activity: FragmentActivity = fragment.requireActivity()

                // The adapter gets a new response wrapping only the sorted list, together with the
                // fragment's email and SMS enabled flags.
                fragment.notifyMeAlertsAdapter = AlertPreferencesAdapter(activity, retrieveAlertPref!!, fragment, fragment.emailAlertsEnabled, fragment.smsAlertsEnabled)
                fragment.binding.listLayoutSection.list.setLayoutManager(LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false))
                fragment.binding.listLayoutSection.list.setAdapter(fragment.notifyMeAlertsAdapter)
                fragment.setLoading(false)
                // Local copies come from the same sorted list, one PreferencesItemLocal per shown
                // preference, holding its alert, active flag, detail name and selected value
                // pairs, and SMS and email channel values.
                fragment.preferencesItemsLocal = ArrayList<PreferencesItemLocal>()
                fragment.alertDetailsItemsLocal = ArrayList<AlertDetailsItemLocal>()
                for (i in fragment.preferencesItems.indices) {
                    // A new list for each preference, so each local item holds only its own
                    // details instead of sharing one growing list.
                    fragment.alertDetailsItemsLocal = ArrayList<AlertDetailsItemLocal>()
                    for (k in fragment.preferencesItems[i]!!.alertDetails.indices) {
                        fragment.alertDetailsItemsLocal.add(
                                AlertDetailsItemLocal(
                                        fragment.preferencesItems[i]!!.alertDetails[k].name,
                                        fragment.preferencesItems[i]!!.alertDetails[k].selectedValue)
                        )
                    }
                    fragment.channelsItemLocal = ChannelsItemLocal(fragment.preferencesItems[i]!!.channels.sms, fragment.preferencesItems[i]!!.channels.email)
                    fragment.preferencesItemsLocal.add(
                            PreferencesItemLocal(
                                    fragment.preferencesItems[i]!!.alert, fragment.preferencesItems[i]!!.activeFlag,
                                    fragment.alertDetailsItemsLocal,
                                    fragment.channelsItemLocal)
                    )
                }
                // Wraps all local items; after the loop, the fragment's single details list and
                // channels fields still refer to the final preference's values.
                fragment.retrieveAlertPreferenceLocal = RetrieveAlertPreferenceLocal(fragment.preferencesItemsLocal)
            }
        }
    }
}
