/*
 * Handles the action button of two screens, chosen by requestTypeId. For 0, the clickable text of
 * an AlertDialogHost is reduced to a number; it opens the dialer if it matches one of three
 * configured numbers, and otherwise runs the listener's secondary action. Any other id reports a
 * MasterCardFragment offer as postponed, advances a stored postpone counter, and shows the offer
 * in place of the employment prompt.
 */
package app.dialog2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.prefs.AppPreferences
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment

class DialogActionClickListener(
    private val fragment: Fragment,
    private val requestTypeId: Int
) :  View.OnClickListener {
    override fun onClick(view: View) {
        when(requestTypeId){
            0 -> {
                val alertDialogHost = fragment as AlertDialogHost
                val phoneNumberArray = arrayOf(alertDialogHost.getString(R.string.ctc_customer_care_phone_number) , alertDialogHost.getString(R.string.ctc_bank_phone_number), alertDialogHost.getString(R.string.ctc_delivery_phone_number))
                val clickableText = alertDialogHost.errorDialogClickableText.text.toString()
                // Keeps only digits and plus signs, e.g. "+1 (2) 3-4" becomes "+1234", which must
                // equal a configured number exactly.
                val clearPhoneNumber = clickableText.replace("[^\\d+]".toRegex(), "")
                if(phoneNumberArray.contains(clearPhoneNumber)) {
                    val uri: Uri = Uri.parse("tel:${clearPhoneNumber}")
                    val dialIntent = Intent(Intent.ACTION_DIAL, uri)
                    // ACTION_DIAL only fills in the dialer; the user still places the call.
                    alertDialogHost.startActivity(dialIntent)
                } else {
                    alertDialogHost.listener?.onSecondaryClick()
                }
            }
            else -> {
                val bankTransactionsFragment = fragment as MasterCardFragment

                bankTransactionsFragment.viewModel.presentOfferPostponed(bankTransactionsFragment.buildOfferRequest("NBO", "POSTPONE"))

                // The counter moves from 0 to 1, 1 to 2 and 2 to 3; at 3 or any other value it is
                // left as is.
                when(bankTransactionsFragment.preferenceStore.getInt("bank_employment_info_update_later_counter")) {
                    0 ->  bankTransactionsFragment.preferenceStore.putInt("bank_employment_info_update_later_counter", 1)
                    1 -> bankTransactionsFragment.preferenceStore.putInt("bank_employment_info_update_later_counter", 2)
                    2 -> {
                        bankTransactionsFragment.preferenceStore.putInt("bank_employment_info_update_later_counter", 3)

                        if (bankTransactionsFragment.preferenceStore.getInt("bank_employment_info_update_later_counter") < 3) {
                            bankTransactionsFragment.binding.employmentInfoBinding.updateLaterButton.isVisible = true
                        } else {
                            bankTransactionsFragment.binding.employmentInfoBinding.updateLaterButton.isVisible = false
                        }
                    }
                }
                // These three visibility changes run for every counter value.
                bankTransactionsFragment.binding.offerCardBinding.offerCard.isVisible = true
                bankTransactionsFragment.binding.offerMessage.isVisible = true
                bankTransactionsFragment.binding.employmentInfoBinding.employmentInfoPrompt.isVisible = false
            }
        }
    }

}

// The screen's store is set once it is created; the counter defaults to 0.
private fun AppPreferences?.getInt(key: String): Int = this!!.preferences.getInt(key, 0)

/**
 * Uses apply, so the value is in the in-memory preferences at once and written to disk in the
 * background. The receiver must not be null.
 */
private fun AppPreferences?.putInt(key: String, value: Int) = this!!.preferences.edit().putInt(key, value).apply()
