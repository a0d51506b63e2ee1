package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import android.net.Uri
import com.braze.support.BrazeImageUtils

// Kind 0 runs the back action from the map; any other kind delegates to BrazeImageUtils.
class BackOrImageLambda(val source: Any, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Unchecked cast; a missing "make_payment_back_action" key makes `!!` throw
                // NullPointerException.
                val map = source as Map<String, Function1<Array<Any>, Unit>>
                val action = map["make_payment_back_action"]!!
                action(arrayOf())
                // Returning Unit lets both branches share the Any? result.
                Unit
            }
            else -> {
                val uri = source as Uri
                BrazeImageUtils.k(uri)
            }
        }
    }
}
