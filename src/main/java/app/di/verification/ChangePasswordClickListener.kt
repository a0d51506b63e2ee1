/*
 * On a click, reads the account from the fragment's view model, which must be a
 * VerificationViewModel or the cast throws. It picks an analytics event from the account's login
 * type and dispatches it on the fragment's bus. Only after that does it open
 * ChangePasswordFragment.message as a URI in a viewing intent.
 */
package app.di.verification

import android.content.Intent
import android.net.Uri
import android.view.View
import app.bank.repository.BankAccountRepository
import app.prefs.LoginType
import product.ProductCode
import analytics.benefits.AccountAnalyticsEvent
import ca.renlerix.retail.account.change_password.ChangePasswordFragment
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent

class ChangePasswordClickListener(private val fragment: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val bankAccount = (fragment.viewModel as VerificationViewModel).repository.getAccount()
        val productCode = BankAccountRepository.getLoginType(bankAccount)
        // Only a CTT product code yields "CTT". Any other code falls to BANK_LOGIN's name, which
        // makes the check below choose the bank-password event; "CTT" gets the loyalty-password
        // event.
        val loginType = if (productCode == ProductCode.CTT) ProductCode.CTT.name else LoginType.BANK_LOGIN.name
        val event = if (loginType == "BANK_LOGIN") {
            AccountSettingEvent(AccountAnalyticsEvent.CHANGE_BANK_PASSWORD.analyticsName)
        } else {
            AccountSettingEvent(AccountAnalyticsEvent.CHANGE_LOYALTY_PASSWORD.analyticsName)
        }
        fragment.analyticsEventBus.dispatch(event)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(ChangePasswordFragment.message))
        fragment.startActivity(browserIntent)
    }
}
