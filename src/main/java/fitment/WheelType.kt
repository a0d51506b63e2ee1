package fitment

/** The wheel kind of a product, as ProductWheelTypeDto gives it. */
enum class WheelType {
    TIRE,
    WINTER_TIRE,
    WHEEL
}
