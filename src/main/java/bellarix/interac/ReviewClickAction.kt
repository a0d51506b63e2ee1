/*
 * Forwards a review click, with no arguments, to the "interac_payment_review_click" callback; a
 * missing key makes !! throw.
 */
package bellarix.interac

class ReviewClickAction(
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : () -> Unit {
    override fun invoke() {
        callbacks["interac_payment_review_click"]!!.invoke(arrayOf())
    }
}
