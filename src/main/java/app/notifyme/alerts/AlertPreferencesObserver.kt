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
class AlertPreferencesObserver(val fragment: BankNotifyMeAlertsFragment) : Observer<RetrieveAlertPreferenceResponse> {
    /**
     * Sorts each preference into its fragment slot by alert type, then builds the adapter list and
     * local copies once all are counted.
     */
    override fun onChanged(retrieveAlertPreferenceResponse: RetrieveAlertPreferenceResponse) {
        fragment.mRetrieveAlertPrefResponse = retrieveAlertPreferenceResponse
        // The count is reset for each response and rises once per preference, matched or not, so
        // it reaches the size on the last pass.
        fragment.selectedAlertCount = 0
        // An empty preferences list skips the loop, so no adapter or local copy is built.
        for (j in 0 until retrieveAlertPreferenceResponse.preferences.size) {
            // This is the same list as the loop reads, because it was stored just above.
            val preferencesSize = fragment.mRetrieveAlertPrefResponse.preferences.size
            val alert: String? = retrieveAlertPreferenceResponse.preferences[j]?.alert
            if (alert == AlertType.PAYMENT_DUE.toString()) {
                fragment.paymentDue = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.MAINTAIN_PIN.toString()) {
                fragment.maintainPin = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.UPDATE_PERSONAL_INFO.toString()) {
                fragment.updatePersonalInfo = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.PAYMENT_PROCESSED.toString()) {
                fragment.paymentProcessed = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.ONLINE_PURCHASE.toString()) {
                fragment.onlinePurchase = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else if (alert == AlertType.CASH_PURCHASE.toString()) {
                fragment.cashPurchase = retrieveAlertPreferenceResponse.preferences[j]
                fragment.selectedAlertCount++
            } else {
                // Unknown or null alert types still count, or the size check below would never
                // pass.
                fragment.selectedAlertCount++
            }
            // Once every preference has been sorted, build the list and the local copies
            if (preferencesSize == fragment.selectedAlertCount) {
                // The list order is fixed: payment due, maintain PIN, personal info, payment
                // processed, online purchase, cash purchase. Unmatched types are left out.
                fragment.preferencesItemUpdateRespone = ArrayList()
                if (fragment.paymentDue != null) {
                    fragment.preferencesItemUpdateRespone.add(fragment.paymentDue)
                }
                if (fragment.maintainPin != null) {
                    fragment.preferencesItemUpdateRespone.add(fragment.maintainPin)
                }
                if (fragment.updatePersonalInfo != null) {
                    fragment.preferencesItemUpdateRespone.add(fragment.updatePersonalInfo)
                }
                if (fragment.paymentProcessed != null) {
                    fragment.preferencesItemUpdateRespone.add(fragment.paymentProcessed)
                }
                if (fragment.onlinePurchase != null) {
                    fragment.preferencesItemUpdateRespone.add(fragment.onlinePurchase)
                }
                if (fragment.cashPurchase != null) {
                    fragment.preferencesItemUpdateRespone.add(fragment.cashPurchase)
                }
                val retrieveAlertPref: RetrieveAlertPreferenceResponse? = RetrieveAlertPreferenceResponse(fragment.preferencesItemUpdateRespone)
                val activity: FragmentActivity = fragment.requireActivity()

                // The adapter gets the fragment's email and SMS flags along with the rebuilt
                // response.
                fragment.notifyMeAlertsAdapter = AlertPreferencesAdapter(activity, retrieveAlertPref!!, fragment, fragment.isEmailAlertsEnabled, fragment.isSMSAlertsEnabled)
                fragment.binding.contentSection.recyclerView.setLayoutManager(LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false))
                fragment.binding.contentSection.recyclerView.setAdapter(fragment.notifyMeAlertsAdapter)
                // Loading ends only after the adapter has been attached.
                fragment.setLoading(false)
                fragment.preferencesItemArray = ArrayList<PreferencesItemLocal>()
                fragment.alertDetailsItemLocal = ArrayList<AlertDetailsItemLocal>()
                for (i in fragment.preferencesItemUpdateRespone.indices) {
                    // Only non-null slots were added above, so the !! on each entry holds.
                    for (k in fragment.preferencesItemUpdateRespone[i]!!.alertDetails.indices) {
                        fragment.alertDetailsItemLocal.add(
                                AlertDetailsItemLocal(
                                        fragment.preferencesItemUpdateRespone[i]!!.alertDetails[k].name,
                                        fragment.preferencesItemUpdateRespone[i]!!.alertDetails[k].selectedValue)
                        )
                    }
                    // Channels are copied as SMS first, then email.
                    fragment.channelLocal = ChannelsItemLocal(fragment.preferencesItemUpdateRespone[i]!!.channels.sms, fragment.preferencesItemUpdateRespone[i]!!.channels.email)
                    fragment.preferencesItemArray.add(
                            PreferencesItemLocal(
                                    fragment.preferencesItemUpdateRespone[i]!!.alert, fragment.preferencesItemUpdateRespone[i]!!.activeFlag,
                                    fragment.alertDetailsItemLocal,
                                    fragment.channelLocal)
                    )
                }
                // The local copy mirrors the rebuilt list in the same order.
                fragment.retrieveAlertPrefLocal = RetrieveAlertPreferenceLocal(fragment.preferencesItemArray)
            }
        }
    }
}
