/*
 * Carries one order's full detail record and moves it across Android process or component
 * boundaries as a Parcel. writeToParcel flattens every field into the parcel in a fixed order.
 * Nested entities and list elements are written inline through their own writeToParcel.
 * CREATOR.createFromParcel rebuilds the object by reading the same values back in exactly that
 * order. The two methods share nothing but the Parcel's read position, so adding, removing or
 * reordering a field in one must be mirrored in the other, or every later read lands on the wrong
 * bytes.
 */
package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.Price
import ca.renlerix.retail.ecom.domain.core.entity.fulfillment.Fulfillment
import ca.renlerix.retail.ecom.domain.orders.core.OrderProduct

data class OrderDetails(
    val status: String,
    val isCancelable: Boolean,
    val statusDisplay: String,
    val orderSummary: OrderSummary,
    val created: String,
    val orderCode: String,
    val store: String,
    val pickupLocation: String,
    val returnable: Boolean,
    val handlingFee: Double,
    val orderThreshold: Double,
    val guid: String,
    val pickupMethod: String,
    val totalItems: Int,
    val cancellable: Boolean,
    val productDiscounts: Price,
    val deliveryAddress: CustomerDeliveryAddress,
    val contactInfo: ContactInfo,
    val orderPickupInPerson: OrderPickupInPerson,
    val fulfillment: Fulfillment,
    val entries: ArrayList<OrderProduct>,
    val paymentInfo: PaymentInfo,
    val consignments: ArrayList<Consignment>,
    val deliveryPointOfService: DeliveryPointOfService,
    val pickupTitleFee: String,
    val isModificationEnabled: IsModificationEnabled
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(status)
        // Booleans travel as ints, 1 for true and 0 for false; the reader maps 0 to false and any
        // other value to true.
        writeInt(if (isCancelable) 1 else 0)
        writeString(statusDisplay)
        // Nested objects are written with no class tag or null marker, so each must be non-null
        // and the reader must call that type's CREATOR directly at the same position.
        orderSummary.writeToParcel(parcel, flags)
        writeString(created)
        writeString(orderCode)
        writeString(store)
        writeString(pickupLocation)
        writeInt(if (returnable) 1 else 0)
        writeDouble(handlingFee)
        writeDouble(orderThreshold)
        writeString(guid)
        writeString(pickupMethod)
        writeInt(totalItems)
        writeInt(if (cancellable) 1 else 0)
        productDiscounts.writeToParcel(parcel, flags)
        deliveryAddress.writeToParcel(parcel, flags)
        contactInfo.writeToParcel(parcel, flags)
        orderPickupInPerson.writeToParcel(parcel, flags)
        fulfillment.writeToParcel(parcel, flags)
        // Lists are written as their size followed by the bare elements
        writeInt(entries.size)
        // With two entries this writes 2 and then two OrderProduct blocks back to back; an empty
        // list writes just 0.
        for (entry in entries) {
            entry.writeToParcel(parcel, flags)
        }
        paymentInfo.writeToParcel(parcel, flags)
        writeInt(consignments.size)
        for (consignment in consignments) {
            consignment.writeToParcel(parcel, flags)
        }
        deliveryPointOfService.writeToParcel(parcel, flags)
        writeString(pickupTitleFee)
        isModificationEnabled.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Named arguments are evaluated in source order, so this argument list is the read
            // order and must match the write sequence field for field.
            OrderDetails(
                status = readString()!!,
                isCancelable = if (readInt() == 0) false else true,
                statusDisplay = readString()!!,
                orderSummary = OrderSummary.CREATOR.createFromParcel(this),
                created = readString()!!,
                orderCode = readString()!!,
                store = readString()!!,
                pickupLocation = readString()!!,
                returnable = if (readInt() == 0) false else true,
                handlingFee = readDouble(),
                orderThreshold = readDouble(),
                guid = readString()!!,
                pickupMethod = readString()!!,
                totalItems = readInt(),
                cancellable = if (readInt() == 0) false else true,
                productDiscounts = Price.CREATOR.createFromParcel(this),
                deliveryAddress = CustomerDeliveryAddress.CREATOR.createFromParcel(this),
                contactInfo = ContactInfo.CREATOR.createFromParcel(this),
                orderPickupInPerson = OrderPickupInPerson.CREATOR.createFromParcel(this),
                fulfillment = Fulfillment.CREATOR.createFromParcel(this),
                entries = readInt().let { size ->
                    ArrayList<OrderProduct>(size).apply {
                        // Inside with(parcel), parcel and this are the same Parcel, so elements
                        // are read from the position right after the size, into a list pre-sized
                        // to that count.
                        repeat(size) { add(OrderProduct.CREATOR.createFromParcel(parcel)) }
                    }
                },
                paymentInfo = PaymentInfo.CREATOR.createFromParcel(this),
                consignments = readInt().let { size ->
                    ArrayList<Consignment>(size).apply {
                        repeat(size) { add(Consignment.CREATOR.createFromParcel(parcel)) }
                    }
                },
                deliveryPointOfService = DeliveryPointOfService.CREATOR.createFromParcel(this),
                pickupTitleFee = readString()!!,
                isModificationEnabled = IsModificationEnabled.CREATOR.createFromParcel(this)
            )
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
