package app.offerenums

/**
 * The store banner an offer belongs to, by the code the offers API sends in displayBanner.
 */
enum class BannerType {
    ATM, ATF, CTP, CTR, MRK, SPC, SEF, HOC, LEQ, PHL, CTPF, MRKF, SRF, SC, MKS, PTY, UNKNOWN;

    companion object {
        /** Any code that names no banner gives UNKNOWN. */
        @JvmStatic
        fun fromValue(value: String): BannerType =
            entries.firstOrNull { it.name.equals(value.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
