/*
 * Supplies province data for address forms: labels for a picker, conversions between full province
 * names and two-letter codes, and regex lists that match PO-box and French postal-box style
 * address lines. Full names come from string resources, so the conversions compare against and
 * return text in the locale of the given Context. The name-to-code and code-to-name functions
 * cover the same thirteen resources, so an unknown value passes through either of them unchanged.
 */
package address.form

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog10.DialogStrings

/**
 * Address utility class
 */
@Instrumented
object AddressUtils {
    const val defaultIndex = 0
    /**
     * A null activity yields an empty list rather than an exception. Otherwise strings are
     * resolved against the activity, so labels follow its locale, and each call builds a new list.
     * The resources are handed to DialogStrings.addThreeStrings in groups, and the last two are
     * added directly.
     */
    fun collectProvinceLabels(source: FragmentActivity?): ArrayList<String> {
        val list = ArrayList<String>()
        source ?: return list
        source.run {
            DialogStrings.addThreeStrings(this, R.string.province_select, list, R.string.ab_full, R.string.bc_full)
            DialogStrings.addThreeStrings(this, R.string.mb_full, list, R.string.nb_full, R.string.nl_full)
            DialogStrings.addThreeStrings(this, R.string.nt_full, list, R.string.ns_full, R.string.nu_full)
            DialogStrings.addThreeStrings(this, R.string.on_full, list, R.string.pe_full, R.string.qc_full)
            list.add(getString(R.string.sk_full))
            list.add(getString(R.string.yt_full))
        }
        return list
    }

    /**
     * The getter builds a new list of compiled Regex objects on every access, so callers testing
     * many lines can hold one reference. Each pattern is case-insensitive via (?i) and anchored
     * with ^ after optional whitespace, so it only matches text at the start of a line. For
     * example, "  p.o. box 12" matches through the P\.O\.?\s*Box pattern.
     */
    val poBoxPatterns: List<Regex>
        get() = listOf(
            Regex("(?i)^\\s*PO\\s*Box"), //PO Box
            Regex("(?i)^\\s*po\\s*box"), //PO Box
            Regex("(?i)^\\s*P\\.o\\s*box"), //PO Box
            Regex("(?i)^\\s*P\\.O\\s*Box"), //PO Box
            Regex("(?i)^\\s*P\\.O\\.?\\s*Box"), //PO Box
            Regex("(?i)^\\s*p\\.o\\s*box"), //PO Box
            Regex("(?i)^\\s*p\\.o\\.?\\s*box"), //PO Box
            Regex("(?i)^\\s*postal\\s*box"), //PO Box
            Regex("(?i)^\\s*Postal\\s*Box"), //PO Box
            Regex("(?i)^\\s*postal\\s*Box"), //PO Box
            Regex("(?i)^\\s*Postal\\s*box"), //PO Box
            Regex("(?i)^\\s*POBO"), //PO Box
            Regex("(?i)^\\s*BOX\\s*\\d+"), //Box
            Regex("(?i)^\\s*PO[-.,/\\s]*BOX"), //POBox variations
            Regex("(?i)^\\s*po[-.,/\\s]*box"), //POBox variations
            Regex("(?i)^\\s*site\\s*\\d*\\s*box\\s*\\d*"), //Site Box
            Regex("(?i)^\\s*Site"), //Site
            Regex("(?i)^\\s*General Delivery"), //General Delivery
            Regex("(?i)^\\s*RR"), //RR
            Regex("(?i)^\\s*GD\\b") //GD
        )

    /**
     * Built the same way as poBoxPatterns, for French forms such as Case Postale, C.P. and Poste
     * Restante. The PR patterns require a word boundary after optional digits, so "PR 7" matches
     * but "Prince Street" does not, because r and i leave no boundary between them.
     */
    val cpPatterns: List<Regex>
        get() = listOf(
            Regex("(?i)^\\s*CP"), // CP
            Regex("(?i)^\\s*cp"), // cp
            Regex("(?i)^\\s*C\\.P"), // C.P
            Regex("(?i)^\\s*c\\.p"), // c.p
            Regex("(?i)^\\s*C\\.P\\.?"), // C.P.
            Regex("(?i)^\\s*c\\.p\\.?"), // c.p.
            Regex("(?i)^\\s*case[-.,/\\s]*postale"), // Case Postale variations
            Regex("(?i)^\\s*Case[-.,/\\s]*postale"), // Case Postale variations
            Regex("(?i)^\\s*Case[-.,/\\s]*Postale"), // Case Postale variations
            Regex("(?i)^\\s*postale"), // Postale
            Regex("(?i)^\\s*CasePostale"), // CasePostale
            Regex("(?i)^\\s*poste restante"), // Poste Restante
            Regex("(?i)^\\s*pr\\s*\\d*\\b"), // PR
            Regex("(?i)^\\s*PR\\s*\\d*\\b") // PR
        )

    /**
     * Compares the input against each full-name resource in the receiver's locale. An equal match
     * returns its code, so text equal to getString(R.string.on_full) gives "ON". Anything else,
     * including an existing code or the placeholder, is returned as given.
     */
    fun Context.toProvinceCode(provinceCode: String) = when (provinceCode) {
        getString(R.string.ab_full) -> "AB"
        getString(R.string.bc_full) -> "BC"
        getString(R.string.mb_full) -> "MB"
        getString(R.string.nb_full) -> "NB"
        getString(R.string.nl_full) -> "NL"
        getString(R.string.nt_full) -> "NT"
        getString(R.string.ns_full) -> "NS"
        getString(R.string.nu_full) -> "NU"
        getString(R.string.on_full) -> "ON"
        getString(R.string.pe_full) -> "PE"
        getString(R.string.qc_full) -> "QC"
        getString(R.string.sk_full) -> "SK"
        getString(R.string.yt_full) -> "YT"
        else -> provinceCode
    }

    /**
     * Inverse of toProvinceCode; unknown codes come back unchanged, so a name from the label list
     * survives a round trip through both functions.
     */
    fun Context.toProvinceName(provinceCode: String) = when (provinceCode) {
        "AB" -> getString(R.string.ab_full)
        "BC" -> getString(R.string.bc_full)
        "MB" -> getString(R.string.mb_full)
        "NB" -> getString(R.string.nb_full)
        "NT" -> getString(R.string.nt_full)
        "NL" -> getString(R.string.nl_full)
        "NS" -> getString(R.string.ns_full)
        "NU" -> getString(R.string.nu_full)
        "ON" -> getString(R.string.on_full)
        "PE" -> getString(R.string.pe_full)
        "QC" -> getString(R.string.qc_full)
        "SK" -> getString(R.string.sk_full)
        "YT" -> getString(R.string.yt_full)
        else -> provinceCode
    }
}
