package catalog

/** Stock availability of a product at a store. */
enum class Availability {
    IN_STOCK,
    LIMITED_STOCK,
    OUT_OF_STOCK
}
