package delivery

/** Cart delivery modes, sent by constant name. */
enum class DeliveryMode {
    PICKUP,
    STH,
    EXPRESS
}
