package ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile

/** How an offer's image is tinted: Grey for an offer that can no longer be used. */
enum class ColorFilter {
    None, Grey
}
