package model

/** What a product identifier's value names. */
enum class IdentifierType {
    PRODUCT,
    SKU,
    UPC
}
