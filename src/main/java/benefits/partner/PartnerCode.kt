package benefits.partner

/**
 * Codes of the partner banners whose benefits and offers the app shows; a banner is matched by the
 * constant's name.
 */
enum class PartnerCode {
    CTR, CTP, MRK, MRKF, SEF, ATM, ATF, SRF, HOC, PRE, SPC, PTY, PHL
}
