/*
 * Holds the order-details response that Gson fills from JSON, with each property bound to its JSON
 * key through SerializedName. It also lets the whole object be written to and rebuilt from an
 * Android Parcel. writeToParcel flattens the fields in a fixed sequence, and
 * CREATOR.createFromParcel rebuilds them by reading the same sequence back, so the two methods
 * must change together. Nested objects are handled by their own writeToParcel and creators, which
 * receive the same flags, so the layout of those types is part of this one.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.PriceDto
import ca.renlerix.retail.ecom.data.shoppingcart.model.DeliveryAddressDto
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Only cancellable and returnable are non-null Booleans, so a JSON response without those keys
 * leaves them false. Every other property is nullable and stays null when its key is missing.
 */
data class OrderDetailsDto(@SerializedName("status") val status: String?,
                           @SerializedName("statusDisplay") val statusDisplay: String?,
                           @SerializedName("consignments") val consignments: List<ConsignmentDto>?,
                           @SerializedName("fulfillment") val fulfillment: FulfillmentDto?,
                           @SerializedName("entries") val entries: List<OrderProductDto>?,
                           @SerializedName("paymentInfo") val paymentInfo: PaymentInfoDto?,
                           @SerializedName("deliveryAddress") val deliveryAddress: DeliveryAddressDto?,
                           @SerializedName("orderSummary") val orderSummary: OrderSummaryDto?,
                           @SerializedName("cancellable") val cancellable: Boolean,
                           @SerializedName("code") val orderCode: String?,
                           @SerializedName("created") val created: String?,
                           @SerializedName("deliveryPointOfService") val deliveryPointOfServiceDto: DeliveryPointOfServiceDto?,
                           @SerializedName("contactInfo") val contactInfo: ContactInfoDto?,
                           @SerializedName("totalItems") val totalItems: Int?,
                           @SerializedName("productDiscounts") val productDiscounts: PriceDto?,
                           @SerializedName("store") val store: String?,
                           @SerializedName("pickupLocation") val pickupLocation: String?,
                           @SerializedName("returnable") val returnable: Boolean,
                           @SerializedName("orderPickupInPerson") val orderPickupInPerson: OrderPickupInPersonDto?,
                           @SerializedName("handlingFee") val handlingFee: Double?,
                           @SerializedName("orderThreshold") val orderThreshold: Double?,
                           @SerializedName("guid") val guid: String?,
                           @SerializedName("pickupMethod") val pickupMethod: String?,
                           @SerializedName("isModificationEnabled") val isModificationEnabled: IsModificationEnabledDto?) : Parcelable {
    // Sets every property to its empty value, null or false, so Gson can create an instance with a
    // no-argument constructor. It then fills only the keys present in the JSON.
    constructor() : this(null, null, null, null,
        null, null, null, null,
        false, null, null, null,
        null, null, null, null,
        null, false, null, null,
        null, null, null, null)

    companion object {
    // @JvmField publishes this as a static CREATOR field, which is the name Android looks up when
    // it rebuilds a Parcelable of this class.
    @JvmField val CREATOR = object : Parcelable.Creator<OrderDetailsDto> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsDto {
            // Each argument consumes the Parcel in exactly the order writeToParcel produced.
            // Reading one value too many or too few shifts every later field onto the wrong bytes.
            return OrderDetailsDto(parcel.readString(),
                parcel.readString(),
                // Lists are written as a presence flag, then the size, then each element
                if (parcel.readInt() == 0) null else {
                    // The size is present only when the flag was 1. For two consignments the
                    // parcel holds 1, then 2, then the two consignment payloads back to back.
                    val size = parcel.readInt()
                    val list = ArrayList<ConsignmentDto>(size)
                    for (index in 0 until size) {
                        // Each call reads one ConsignmentDto's bytes and leaves the Parcel
                        // positioned at the start of the next element.
                        list.add(ConsignmentDto.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else FulfillmentDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<OrderProductDto>(size)
                    for (index in 0 until size) {
                        // parcelableCreator looks up the Parcelable.Creator of OrderProductDto
                        // from its type instead of naming a CREATOR field directly.
                        list.add(parcelableCreator<OrderProductDto>().createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcelableCreator<PaymentInfoDto>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeliveryAddressDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<OrderSummaryDto>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeliveryPointOfServiceDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ContactInfoDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<PriceDto>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else OrderPickupInPersonDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else IsModificationEnabledDto.CREATOR.createFromParcel(parcel))
        }

        // Only allocates an array of the requested length with every slot null. Nothing is read
        // from a Parcel here.
        override fun newArray(size: Int): Array<OrderDetailsDto?> {
            return arrayOfNulls(size)
        }
    } }

    // Writes fields in the same order createFromParcel reads them. A nullable object, list, Int or
    // Double is preceded by an int flag: 0 for null, 1 for present. Strings go straight to
    // writeString, which records null on its own.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(statusDisplay)
        if (consignments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and is read back as an empty list, so null and empty stay
            // distinct.
            dest.writeInt(consignments.size)
            for (consignment in consignments) {
                consignment.writeToParcel(dest, flags)
            }
        }
        if (fulfillment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fulfillment.writeToParcel(dest, flags)
        }
        if (entries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entries.size)
            for (entry in entries) {
                entry.writeToParcel(dest, flags)
            }
        }
        if (paymentInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentInfo.writeToParcel(dest, flags)
        }
        if (deliveryAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryAddress.writeToParcel(dest, flags)
        }
        if (orderSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderSummary.writeToParcel(dest, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (cancellable) 1 else 0)
        dest.writeString(orderCode)
        dest.writeString(created)
        if (deliveryPointOfServiceDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryPointOfServiceDto.writeToParcel(dest, flags)
        }
        if (contactInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactInfo.writeToParcel(dest, flags)
        }
        // The flag keeps null apart from 0. A totalItems of 0 writes 1 then 0, while null writes 0
        // alone.
        if (totalItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalItems)
        }
        if (productDiscounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            productDiscounts.writeToParcel(dest, flags)
        }
        dest.writeString(store)
        dest.writeString(pickupLocation)
        dest.writeInt(if (returnable) 1 else 0)
        if (orderPickupInPerson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderPickupInPerson.writeToParcel(dest, flags)
        }
        // A handlingFee of 4.99 writes the int 1 and then the double 4.99. The reader checks the
        // int before it reads a double.
        if (handlingFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(handlingFee)
        }
        if (orderThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(orderThreshold)
        }
        dest.writeString(guid)
        dest.writeString(pickupMethod)
        if (isModificationEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            isModificationEnabled.writeToParcel(dest, flags)
        }
    }

    // Returning 0 means the flattened form carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
