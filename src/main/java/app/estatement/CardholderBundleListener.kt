package app.estatement

import android.os.Bundle
import android.view.View
import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment

/** The terms link opens the terms pager for the cardholder's province (Quebec until the cardholder is loaded). */
class CardholderBundleListener(private val fragment: EnrolFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString(fragment.provinceKey, fragment.cardholder?.address?.provinceCode ?: fragment.defaultProvince)
        fragment.navController.navigate(R.id.estatementTermsAndConditionsPagerFragment, bundle)
    }
}
