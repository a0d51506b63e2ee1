/*
 * Checks the fields of a business sign-up form and shows or hides an inline error beside each
 * field. Each validate method reads the lateinit fields, decides pass or fail, and returns true
 * only when the field passed. The date, name and business number checks update their field through
 * a matching show method, which swaps the input's background and toggles its error layout. The two
 * name checks share the companion's keyword test, whose word list follows the device language.
 * Every field a method reads must be assigned before that method is called.
 */
package form.validation

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import edit_email_address.helpers.TextInputUtil
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
* Validator for Business Account Creation forms.
*/
@Instrumented
class BusinessFormValidator
{
    companion object {
        /**
         * Tests whether the text contains any listed term, ignoring case. The list depends only on
         * the default locale's language, so every French locale gets the French list whatever its
         * country, and every other language gets the English one. The list is rebuilt on each
         * call.
         */
        fun containsCorporateKeyword(staticStr: String): Boolean {
            // Each Regex is a plain word or phrase with no anchors or word boundaries, so a term
            // matches wherever it appears, e.g. 'Autobody Repair' hits 'Auto'. Many French terms
            // appear both with and without accents, so unaccented typing is caught as well.
            val regexPatterns = if (Locale.getDefault().language == Locale.FRENCH.language) listOf(
                Regex("Agence", RegexOption.IGNORE_CASE),
                Regex("Auto", RegexOption.IGNORE_CASE),
                Regex("Automobile", RegexOption.IGNORE_CASE),
                Regex("Capital", RegexOption.IGNORE_CASE),
                Regex("Nettoyage", RegexOption.IGNORE_CASE),
                Regex("Communications", RegexOption.IGNORE_CASE),
                Regex("Compagnie", RegexOption.IGNORE_CASE),
                Regex("Construction", RegexOption.IGNORE_CASE),
                Regex("Consultants", RegexOption.IGNORE_CASE),
                Regex("Consultation", RegexOption.IGNORE_CASE),
                Regex("Services-conseils", RegexOption.IGNORE_CASE),
                Regex("Contrat", RegexOption.IGNORE_CASE),
                Regex("Contractuel", RegexOption.IGNORE_CASE),
                Regex("Corp", RegexOption.IGNORE_CASE),
                Regex("Société", RegexOption.IGNORE_CASE),
                Regex("Societe", RegexOption.IGNORE_CASE),
                Regex("Développement", RegexOption.IGNORE_CASE),
                Regex("Developpement", RegexOption.IGNORE_CASE),
                Regex("Génie", RegexOption.IGNORE_CASE),
                Regex("Genie", RegexOption.IGNORE_CASE),
                Regex("Ingénierie", RegexOption.IGNORE_CASE),
                Regex("Ingenierie", RegexOption.IGNORE_CASE),
                Regex("Entreprises", RegexOption.IGNORE_CASE),
                Regex("Services financiers", RegexOption.IGNORE_CASE),
                Regex("Financier", RegexOption.IGNORE_CASE),
                Regex("Groupe", RegexOption.IGNORE_CASE),
                Regex("Santé", RegexOption.IGNORE_CASE),
                Regex("Sante", RegexOption.IGNORE_CASE),
                Regex("Incorporée", RegexOption.IGNORE_CASE),
                Regex("Incorporee", RegexOption.IGNORE_CASE),
                Regex("Secteurs industriels", RegexOption.IGNORE_CASE),
                Regex("industriel", RegexOption.IGNORE_CASE),
                Regex("Investissements", RegexOption.IGNORE_CASE),
                Regex("Limitée", RegexOption.IGNORE_CASE),
                Regex("Limitee", RegexOption.IGNORE_CASE),
                Regex("Ltée", RegexOption.IGNORE_CASE),
                Regex("Ltee", RegexOption.IGNORE_CASE),
                Regex("SEC", RegexOption.IGNORE_CASE),
                Regex("SRL", RegexOption.IGNORE_CASE),
                Regex("SENCRL", RegexOption.IGNORE_CASE),
                Regex("Logistique", RegexOption.IGNORE_CASE),
                Regex("Gestion", RegexOption.IGNORE_CASE),
                Regex("Fabrication", RegexOption.IGNORE_CASE),
                Regex("Manufacturier", RegexOption.IGNORE_CASE),
                Regex("Commercialisation", RegexOption.IGNORE_CASE),
                Regex("Réseaux", RegexOption.IGNORE_CASE),
                Regex("Reseaux", RegexOption.IGNORE_CASE),
                Regex("Peinture", RegexOption.IGNORE_CASE),
                Regex("Partenaires", RegexOption.IGNORE_CASE),
                Regex("Associés", RegexOption.IGNORE_CASE),
                Regex("Associes", RegexOption.IGNORE_CASE),
                Regex("Plomberie", RegexOption.IGNORE_CASE),
                Regex("SARL", RegexOption.IGNORE_CASE),
                Regex("Immobilier", RegexOption.IGNORE_CASE),
                Regex("Rénovations", RegexOption.IGNORE_CASE),
                Regex("Renovations", RegexOption.IGNORE_CASE),
                Regex("Ressources", RegexOption.IGNORE_CASE),
                Regex("Systèmes", RegexOption.IGNORE_CASE),
                Regex("Remorquage", RegexOption.IGNORE_CASE),
                Regex("Camionnage", RegexOption.IGNORE_CASE),
                Regex("ransport routier", RegexOption.IGNORE_CASE),
                Regex("Entreprises", RegexOption.IGNORE_CASE),
                Regex("Projets", RegexOption.IGNORE_CASE),
                Regex("Ventures", RegexOption.IGNORE_CASE)
            )
            else listOf(
                Regex("Agency", RegexOption.IGNORE_CASE),
                Regex("Auto", RegexOption.IGNORE_CASE),
                Regex("Capital", RegexOption.IGNORE_CASE),
                Regex("Cleaning", RegexOption.IGNORE_CASE),
                Regex("Communications", RegexOption.IGNORE_CASE),
                Regex("Company", RegexOption.IGNORE_CASE),
                Regex("Construction", RegexOption.IGNORE_CASE),
                Regex("Consultants", RegexOption.IGNORE_CASE),
                Regex("Consulting", RegexOption.IGNORE_CASE),
                Regex("Corp", RegexOption.IGNORE_CASE),
                Regex("Corporation", RegexOption.IGNORE_CASE),
                Regex("Development", RegexOption.IGNORE_CASE),
                Regex("Engineering", RegexOption.IGNORE_CASE),
                Regex("Enterprises", RegexOption.IGNORE_CASE),
                Regex("Financial", RegexOption.IGNORE_CASE),
                Regex("Group", RegexOption.IGNORE_CASE),
                Regex("Healthcare", RegexOption.IGNORE_CASE),
                Regex("Holdings", RegexOption.IGNORE_CASE),
                Regex("Inc", RegexOption.IGNORE_CASE),
                Regex("Incorporated", RegexOption.IGNORE_CASE),
                Regex("Industries", RegexOption.IGNORE_CASE),
                Regex("Investments", RegexOption.IGNORE_CASE),
                Regex("Limited", RegexOption.IGNORE_CASE),
                Regex("LLC", RegexOption.IGNORE_CASE),
                Regex("LLP", RegexOption.IGNORE_CASE),
                Regex("Logistics", RegexOption.IGNORE_CASE),
                Regex("LTD", RegexOption.IGNORE_CASE),
                Regex("Management", RegexOption.IGNORE_CASE),
                Regex("Manufacturing", RegexOption.IGNORE_CASE),
                Regex("Marketing", RegexOption.IGNORE_CASE),
                Regex("Networks", RegexOption.IGNORE_CASE),
                Regex("Painting", RegexOption.IGNORE_CASE),
                Regex("Partners", RegexOption.IGNORE_CASE),
                Regex("Plumbing", RegexOption.IGNORE_CASE),
                Regex("PLC", RegexOption.IGNORE_CASE),
                Regex("Realty", RegexOption.IGNORE_CASE),
                Regex("Renovations", RegexOption.IGNORE_CASE),
                Regex("Resources", RegexOption.IGNORE_CASE),
                Regex("Services", RegexOption.IGNORE_CASE),
                Regex("Solutions", RegexOption.IGNORE_CASE),
                Regex("Systems", RegexOption.IGNORE_CASE),
                Regex("Technologies", RegexOption.IGNORE_CASE),
                Regex("Towing", RegexOption.IGNORE_CASE),
                Regex("Trucking", RegexOption.IGNORE_CASE),
                Regex("Ventures", RegexOption.IGNORE_CASE)
            )

            // any stops at the first pattern that matches, and an empty string matches none,
            // giving false. Example: under an English locale 'Smith Plumbing' returns true through
            // 'Plumbing', while 'Jane Smith' returns false.
            return regexPatterns.any { it.containsMatchIn(staticStr) }
        }
    }

    // Inputs read by the validate methods. Each must be assigned before the method that uses it,
    // because reading an unset lateinit throws UninitializedPropertyAccessException.
    lateinit var legalNameInput: CttTextInputEditText
    lateinit var tradeNameInput: CttTextInputEditText
    lateinit var dateInput: CttTextInputEditText
    lateinit var businessNumberInput: CttTextInputEditText

    // Error layouts paired one-to-one with the inputs above. optionalError has no input and is
    // used only by validateOptionalSelection.
    lateinit var legalNameError: GenericInlineErrorLayout
    lateinit var tradeNameError: GenericInlineErrorLayout
    lateinit var dateError: GenericInlineErrorLayout
    lateinit var businessNumberError: GenericInlineErrorLayout
    lateinit var optionalError: GenericInlineErrorLayout

    // calendar holds the date that validateDate checks against the age limits; dateInput is used
    // only for the empty check.
    lateinit var calendar: Calendar
    // context resolves every error message string.
    lateinit var context: FragmentActivity
    // optionalValue is the current selection tested by validateOptionalSelection.
    lateinit var optionalValue: String

    // With clear=true this picks the first background, hides the error and sets the message, which
    // callers pass as an empty string. With clear=false it picks the second background and shows
    // the message.
    private fun showDateError(message: String, clear: Boolean) {
        val input = dateInput
        val error = dateError

        // input background for the valid / invalid state
        val resource = if (clear) 2131231550
        else 2131231549
        input.setBackgroundResource(resource)

        // GONE rather than INVISIBLE, so the layout takes no space while the field passes.
        error.visibility = if (clear) View.GONE else View.VISIBLE
        error.setError(message)
    }

    // Same pattern as showDateError, applied to the legal name input and its layout.
    private fun showLegalNameError(message: String, clear: Boolean) {
        val input = legalNameInput
        val error = legalNameError

        // input background for the valid / invalid state
        val resource = if (clear) 2131231550
        else 2131231549
        input.setBackgroundResource(resource)

        error.visibility = if (clear) View.GONE else View.VISIBLE
        error.setError(message)
    }

    // Same pattern as showDateError, applied to the trade name input and its layout.
    private fun showTradeNameError(message: String, clear: Boolean) {
        val input = tradeNameInput
        val error = tradeNameError

        // input background for the valid / invalid state
        val resource = if (clear) 2131231550
        else 2131231549
        input.setBackgroundResource(resource)

        error.visibility = if (clear) View.GONE else View.VISIBLE
        error.setError(message)
    }

    // Same pattern as showDateError, applied to the business number input and its layout.
    private fun showBusinessNumberError(message: String, clear: Boolean) {
        val input = businessNumberInput
        val error = businessNumberError

        // input background for the valid / invalid state
        val resource = if (clear) 2131231550
        else 2131231549
        input.setBackgroundResource(resource)

        error.visibility = if (clear) View.GONE else View.VISIBLE
        error.setError(message)
    }

    // Fails if the field is empty, if the calendar's date is less than 16 years ago, or if it is
    // more than 100 years ago; otherwise it clears the error. The checks run in that order and the
    // first failure returns, so only one message shows.
    fun validateDate(): Boolean {
        val input = dateInput
        val cal = calendar
        val c = context

        // A blank field gets its own message before the calendar is consulted.
        if (TextInputUtil.isEmpty(input)) {
            return false
                .also { showDateError(c.getString(2132018482), false) }
        }

        // Making sure that user is old enough
        val inputDate = GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        // inputDate keeps only year, month and day, so it sits at midnight, while the cutoff is
        // now minus 16 years at the current time of day. A date exactly 16 years ago today is
        // therefore not after the cutoff and passes; the next day's date fails.
        val tempDate = GregorianCalendar().apply { add(Calendar.YEAR, -16) }
        if (tempDate.before(inputDate))
            return false.also { showDateError(c.getString(2132018492), false) }

        // Making sure that user is not too old (when entering date)
        val tempDate2 = GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        // The upper limit works the same way. A date exactly 100 years ago today sits at midnight,
        // before the cutoff's current time, so it fails unless the check runs exactly at midnight;
        // the following day's date passes.
        val tempDate3 = GregorianCalendar().apply { add(Calendar.YEAR, -100) }
        if (tempDate3.after(tempDate2))
            return false.also { showDateError(c.getString(2132018493), false) }

        // Passing clears the error by calling the show method with an empty message.
        return true.also { showDateError("", true) }
    }

    // Fails on an empty field, then on any corporate keyword in the text, and passes otherwise.
    // Under an English locale 'Smith Holdings' is rejected through 'Holdings'.
    fun validateLegalName(): Boolean {
        val input = legalNameInput
        val c = context

        if (TextInputUtil.isEmpty(input))
            return false.also { showLegalNameError(c.getString(2132018486), false) }

        return if (containsCorporateKeyword(input.text.toString()))
            false.also { showLegalNameError(c.getString(2132018527), false) }
        else
            true.also { showLegalNameError("", true) }
    }

    // Runs the same two checks as validateLegalName on the trade name field, each with its own
    // message.
    fun validateTradeName(): Boolean {
        val input = tradeNameInput
        val c = context

        if (TextInputUtil.isEmpty(input))
            return false.also { showTradeNameError(c.getString(2132018489), false) }

        return if (containsCorporateKeyword(input.text.toString()))
            false.also { showTradeNameError(c.getString(2132018528), false) }
        else
            true.also { showTradeNameError("", true) }
    }

    // Fails when the text is null or empty, then when it has fewer than 14 characters. Only the
    // length is checked: a 13-character entry shows the length message, and a 14-character one
    // clears the error.
    fun validateBusinessNumber(): Boolean {
        val input = businessNumberInput
        val c = context

        if (TextUtils.isEmpty(input.text))
            return false.also { showBusinessNumberError(c.getString(2132018499), false) }

        // The !! depends on the empty check above, which has already returned for null text.
        if (input.text!!.length < 14) return false.also {
            showBusinessNumberError(
                c.getString(2132018498),
                false
            )
        }

        return true.also { showBusinessNumberError("", true) }
    }

    // Passes only when optionalValue is non-empty and differs from the text of one string
    // resource, which is treated the same as an empty value. Unlike the other checks, it toggles
    // optionalError directly and changes no background.
    fun validateOptionalSelection(): Boolean {
        val error = optionalError
        val c = context

        return if (!TextUtils.isEmpty(optionalValue)
            && !optionalValue.contentEquals(c.getString(2132018505))
        ) true.apply {
            error.apply {
                visibility = View.GONE
                setError("")
            }
        } else false.also {
            error.apply {
                val errorMessage = c.getString(2132018503)
                visibility = View.VISIBLE
                setError(errorMessage)
            }
        }
    }
}
