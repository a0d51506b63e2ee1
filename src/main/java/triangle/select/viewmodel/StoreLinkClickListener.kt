/*
 * Opens a store website for one voucher. The voucher's giftProduct.code is compared in order with
 * the fragment's primary gift card, coupon and secondary gift card codes. Each branch opens the
 * English page when the view model's language or its locale equals "en", ignoring case, and the
 * French page otherwise. A code matching none of the three does nothing. If two of the fragment's
 * codes are equal, the first branch that matches wins.
 */
package triangle.select.viewmodel

import android.view.View
import ca.renlerix.retail.triangle.select.network.model.VoucherDto
import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment

class StoreLinkClickListener(private val fragment: TalraTroRegisterCustomerFragment, private val voucher: VoucherDto) : View.OnClickListener{
    override fun onClick(view: View?) {
        if(voucher.giftProduct.code == fragment.primaryGiftCardType){
            // Either check alone selects English, so a French language with an "en" locale still
            // opens the English page.
            if(fragment.viewModel.getLanguage().equals("en", ignoreCase = true) || fragment.viewModel.getLocale().equals("en", ignoreCase = true)){
                fragment.openUrl("https://www.store-one.example/en.html")
            } else {
                fragment.openUrl("https://www.store-two.example/fr.html")
            }
        } else if(voucher.giftProduct.code == fragment.couponType) {
            if(fragment.viewModel.getLanguage().equals("en", ignoreCase = true) || fragment.viewModel.getLocale().equals("en", ignoreCase = true)){
                fragment.openUrl("https://www.store-three.example/en_ca/")
            } else {
                fragment.openUrl("https://www.store-three.example/fr_ca")
            }
        } else if(voucher.giftProduct.code == fragment.secondaryGiftCardType){
            if(fragment.viewModel.getLanguage().equals("en", ignoreCase = true) || fragment.viewModel.getLocale().equals("en", ignoreCase = true)){
                fragment.openUrl("https://www.store-four.example/en.html")
            } else {
                fragment.openUrl("https://www.store-four.example/fr.html")
            }
        }
    }
}
