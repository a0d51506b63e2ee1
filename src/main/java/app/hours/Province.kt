package app.hours

/**
 * Canada's provinces and territories by their two-letter codes. A store's province is the code at the end of its
 * display name ("SAMPLE STORE, MB"); an unknown or missing code is UNKNOWN.
 */
enum class Province(val provinceCode: String) {
    Alberta("AB"),
    BritishColumbia("BC"),
    Manitoba("MB"),
    NewBrunswick("NB"),
    NewfoundlandAndLabrador("NL"),
    NorthwestTerritories("NT"),
    NovaScotia("NS"),
    Nunavut("NU"),
    Ontario("ON"),
    PrinceEdwardIsland("PE"),
    Quebec("QC"),
    Saskatchewan("SK"),
    Yukon("YT"),
    UNKNOWN("");

    companion object {
        fun fromCode(code: String?): Province =
            entries.firstOrNull { it != UNKNOWN && it.provinceCode.equals(code?.trim(), ignoreCase = true) } ?: UNKNOWN

        fun codeForStoreName(storeName: String?): String =
            fromCode(storeName?.substringAfterLast(',')?.trim()?.takeLast(2)).provinceCode
    }
}
