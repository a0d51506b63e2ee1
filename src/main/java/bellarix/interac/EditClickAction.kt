/*
 * Forwards an edit click, with no arguments, to the "interac_payment_review_edit_click" callback;
 * a missing key makes !! throw.
 */
package bellarix.interac

class EditClickAction(
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : () -> Unit {
    override fun invoke() {
        callbacks["interac_payment_review_edit_click"]!!.invoke(arrayOf())
    }
}
