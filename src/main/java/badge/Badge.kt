package badge

/** Product badges; id is the value in a SKU's badges list. */
enum class Badge(val id: String) {
    CLEARANCE("CLEARANCE")
}
