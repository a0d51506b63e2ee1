/*
 * Supplies two Retrofit calls, named first and second, whose responses carry no body.
 */
package app.network.callbacks3

import retrofit2.Call

interface PendingRequestPair {
    fun firstRequest(): Call<Void>
    fun secondRequest(): Call<Void>
}
