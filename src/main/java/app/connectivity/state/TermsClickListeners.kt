package app.connectivity.state

import android.view.View
import ca.renlerix.retail.bank.estatement.estatement_terms_contitions.EstatementTermsAndConditionsPagerFragment

/*
 * The e-statement terms pager's download button: each opens the PDF of the language that the shown page is in
 * (French first for Quebec, then after each tab change).
 */

/** French page first (Quebec). */
class FirstTermsClickListener(private val fragment: EstatementTermsAndConditionsPagerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openFrenchPdf()
}

/** English page first. */
class SecondTermsClickListener(private val fragment: EstatementTermsAndConditionsPagerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openEnglishPdf()
}

/** First tab selected, in French. */
class ThirdTermsClickListener(private val fragment: EstatementTermsAndConditionsPagerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openFrenchPdf()
}

/** First tab selected, in English. */
class FourthTermsClickListener(private val fragment: EstatementTermsAndConditionsPagerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openEnglishPdf()
}

/** Second tab selected, in French. */
class FifthTermsClickListener(private val fragment: EstatementTermsAndConditionsPagerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openFrenchPdf()
}

/** Second tab selected, in English. */
class SixthTermsClickListener(private val fragment: EstatementTermsAndConditionsPagerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openEnglishPdf()
}
