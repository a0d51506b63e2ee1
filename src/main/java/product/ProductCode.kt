package product

/**
 * Product codes of the signed-in card or account; NOT_LOGGED when nobody is signed in.
 */
enum class ProductCode {
    AMEX, BROKERAGE, CHEQUING_ACCOUNT, CREDIT, CTT, DEBIT_MC, IA, INVESTMENT_TFSA, KA, KOHO, LA, MC, MC_BLACK, MC_SIGNATURE, MC_STANDARD, MC_WORLD, MC_WORLD_ELITE, MONEY_MC, NOT_LOGGED, OMC, OMJ, OML, OMP, OMR, OMX, OMY, OMZ, ONEPAY_ONLINE_VISA_DEBIT, PA, PBL, PCS, PL, PMC, PRIVATE_LABEL, PRM, PTL, PTW, PWO, PWW, QA, RESP, RIF, RRSP, RSP, SA, SAVINGS_ACCOUNT, SIGNATURE, TFSA, TRIANGLE_MASTERCARD, VA, VISA_CREDIT, WA;

    /** Not signed in is lowest, the loyalty card (CTT) next, and any bank product the highest. */
    private val rank: Int
        get() = when (this) {
            NOT_LOGGED -> 0
            CTT -> 1
            else -> 2
        }

    fun isAtLeast(code: ProductCode): Boolean = rank >= code.rank
}
