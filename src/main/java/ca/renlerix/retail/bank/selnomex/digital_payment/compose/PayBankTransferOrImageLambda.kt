package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import android.net.Uri
import com.braze.support.BrazeImageUtils

// Kind 0 runs the bank transfer action from the map; any other kind delegates to BrazeImageUtils.
class PayBankTransferOrImageLambda(val source: Any, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Unchecked cast; a missing "digital_payment_pay_bank_transfer" key makes `!!`
                // throw NullPointerException.
                val map = source as Map<String, Function1<Array<Any>, Unit>>
                val action = map["digital_payment_pay_bank_transfer"]!!
                action(arrayOf())
                // Returning Unit lets both branches share the Any? result.
                Unit
            }
            else -> {
                val uri = source as Uri
                BrazeImageUtils.i(uri)
            }
        }
    }
}
