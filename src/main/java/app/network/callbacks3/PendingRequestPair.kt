package app.network.callbacks3

import Ch.e_2

/**
 * Exposes two independent requests whose results carry no body.
 */
interface PendingRequestPair {
    fun firstRequest(): e_2<Void>
    fun secondRequest(): e_2<Void>
}
