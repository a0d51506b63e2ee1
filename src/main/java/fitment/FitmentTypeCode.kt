package fitment

/** How a product fits a vehicle, as FitmentTypeCodeDto gives it. */
enum class FitmentTypeCode {
    UNIVERSAL_FIT,
    DIRECT_FIT,
    VEH_COND_FIT,
    PROD_VEH_COND_FIT,
    PART_COND_FIT
}
