package fee

/** The kinds of fee that a product's fee messages carry; type is the value sent by the service. */
enum class FeeType(val type: String) {
    RECYCLE_FEE("RECYCLE_FEE"),
    ECO_FEE("ECO_FEE")
}
