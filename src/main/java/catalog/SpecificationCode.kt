package catalog

/** Specification codes, as ProductSpecificationTypeDto gives them. */
enum class SpecificationCode {
    PS_TIRE_SIZE,
    PS_WHEEL_RIM_DIAMETER,
    PS_RIM_WIDTH
}
