/*
 * Holds two G_2 values, each built with null: one over BillingAddressDto and one over a Boolean
 * function of it.
 */
package app.state2

import androidx.collection.G_2
import billing.BillingAddressDto
import functions.OneArgFunction

class ChannelHolder {
    val primaryChannel: G_2<BillingAddressDto> = G_2(null)
    val secondaryChannel: G_2<OneArgFunction<BillingAddressDto, Boolean>> = G_2(null)
}
