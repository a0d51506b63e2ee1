package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The item lambdas of the account details steps list, one item per (header, description) pair. */
object PaymentOptionItems {
    /** The steps are all of one kind, so every item has the null content type. */
    fun ContentType(items: List<Any>): (Int) -> Any? = { null }

    @Suppress("UNCHECKED_CAST")
    fun Content(items: List<Any>): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val (headerRes, descRes) = items[index] as Pair<Int, Int>
        AccountDetailsStep(headerRes, descRes)
    }
}
