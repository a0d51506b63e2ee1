package app.compose.state

import androidx.compose.runtime.H1_2

class PageNumberState(pageNumber: Int) : BillingAddressDto {
    val pageState = H1_2.f(AddressesDto(pageNumber))

    /**
     * Reads through to the current held value on every access.
     */
    override val count: Int
        get() = pageState.value.count
}
