/*
 * Writes the given text, even null, into the year field of the details binding.
 */
package app.callbacks2

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

class YearTextBinder(val fragment: ViewStatementFragment) : (String?) -> Unit {

    override operator fun invoke(text: String?) {
        fragment.binding.details.yearText.setText(text)
    }
}
