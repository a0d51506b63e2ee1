/*
 * Holds the shopping cart as Gson maps it from JSON, and carries it across Android Parcels with
 * hand-written code. writeToParcel emits every field in constructor order, and
 * ShoppingCartCreator, published as CREATOR, reads them back in that same order, so the two
 * methods form one format and must change together. Nullable nested objects are prefixed with a 0
 * or 1 flag, lists add a size, and non-nullable objects such as the summary and payment info are
 * written bare. Most nested DTOs use their own writeToParcel and CREATOR, while store and booked
 * appointments go through writeParcelable, which also stores the class.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.data.appointment.balloon.BookedAppointmentsDto
import ca.renlerix.retail.ecom.data.store.model.StoreDto

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Each SerializedName binds a field to its JSON key, which can differ from the Kotlin name: cartId
 * fills id, cartSummary fills summary and paymentInfo fills paymentInfoDto.
 */
data class ShoppingCartDto(
    @SerializedName("cartId")
    private val id: String?,
    @SerializedName("availableDeliveryModes")
    private val availableDeliveryModes: List<AvailableDeliveryModesDto>?,
    @SerializedName("cartSummary")
    private val summary: CartSummaryDto,
    @SerializedName("contactInfo")
    private val contactInfo: ContactInfoDto?,
    @SerializedName("orderPickupInPerson")
    private val orderPickupInPerson: OrderPickupInPersonDto?,
    @SerializedName("pickupLocation")
    private val pickupLocation: String?,
    @SerializedName("numberOfItems")
    private val numberOfItems: Int,
    @SerializedName("store")
    private var store: StoreDto?,
    @SerializedName("paymentInfo")
    private val paymentInfoDto: PaymentInfoDto,
    @SerializedName("entryGroups")
    private val entryGroups: List<EntryGroupDto?>?,
    @SerializedName("orderEntries")
    private val orderEntries: List<OrderEntryDto>?,
    @SerializedName("deliveryMode")
    private val deliveryMode: String?,
    @SerializedName("isEligibleForReusableBags")
    private val isEligibleForReusableBags: Boolean?,
    @SerializedName("reusableBagOptIn")
    private val reusableBagOptIn: Boolean?,
    @SerializedName("reusableBagInfo")
    private val reusableBagInfo: ReusableBagInfo?,
    @SerializedName("deliveryAddress")
    private val deliveryAddress: DeliveryAddressDto?,
    @SerializedName("dropOffInstructions")
    private val dropOffInstructions: DropOffInstructionsDto?,
    @SerializedName("orderThreshold")
    private val orderThreshold: Float,
    @SerializedName("handlingFee")
    private val handlingFee: Float,
    @SerializedName("errorCode")
    private val errorCode: String?,
    @SerializedName("estimatedDeliveryDate")
    private val estimatedDeliveryDate: EstimatedDeliveryDateDto?,
    @SerializedName("configurableBundleBagSku")
    private val configurableBundleBagSku: String?,
    @SerializedName("bookedAppointments")
    private val bookedAppointments: List<BookedAppointmentsDto?>?
) : Parcelable {

    // Kotlin evaluates constructor arguments left to right, so the order of the arguments below is
    // the order in which the parcel is read.
    class ShoppingCartCreator : Parcelable.Creator<ShoppingCartDto> {
        override fun createFromParcel(parcel: Parcel): ShoppingCartDto {
            return ShoppingCartDto(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The presence flag was read just before, so this readInt is the list size,
                    // and the lambda then parses that many delivery modes in sequence.
                    MutableList(parcel.readInt()) {
                        AvailableDeliveryModesDto.CREATOR.createFromParcel(parcel)
                    }
                },
                CartSummaryDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    ContactInfoDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    OrderPickupInPersonDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readParcelable(ShoppingCartDto::class.java.classLoader),
                PaymentInfoDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // Entry groups may hold null items, so each item carries its own flag: the
                    // list [a, null] arrives as 1, 2, 1, then a's fields, then 0.
                    MutableList(parcel.readInt()) {
                        if (parcel.readInt() == 0) null else
                            EntryGroupDto.CREATOR.createFromParcel(parcel)
                    }
                },
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        // parcelableCreator finds OrderEntryDto's CREATOR from the reified type;
                        // it pairs with the child.writeToParcel call used when writing, so no
                        // class name is stored.
                        parcelableCreator<OrderEntryDto>().createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else
                    ReusableBagInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    DeliveryAddressDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    DropOffInstructionsDto.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else
                    EstimatedDeliveryDateDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        // Each appointment was written with writeParcelable, which records its
                        // class name, so readParcelable needs the class loader to resolve it and
                        // yields null for null items.
                        parcel.readParcelable<BookedAppointmentsDto>(ShoppingCartDto::class.java.classLoader)
                    }
                })
        }

        override fun newArray(size: Int): Array<ShoppingCartDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingCartDto> = ShoppingCartCreator()
    }

    // 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0

    }

    // Lists are written as a presence flag, then their size, then their items
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so id, pickupLocation, deliveryMode, errorCode and the bag SKU
        // round-trip without a separate flag.
        dest.writeString(id)
        if (availableDeliveryModes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableDeliveryModes.size)
            for (child in availableDeliveryModes) {
                child.writeToParcel(dest, flags)
            }
        }
        // summary is non-nullable, so it is written with no flag and the reader parses it
        // unconditionally.
        summary.writeToParcel(dest, flags)
        if (contactInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactInfo.writeToParcel(dest, flags)
        }
        if (orderPickupInPerson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderPickupInPerson.writeToParcel(dest, flags)
        }
        dest.writeString(pickupLocation)
        dest.writeInt(numberOfItems)
        // Unlike the other nested objects, store goes through writeParcelable, which tags the
        // class and handles null itself, so no presence flag is written here.
        dest.writeParcelable(store, flags)
        paymentInfoDto.writeToParcel(dest, flags)
        if (entryGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entryGroups.size)
            for (child in entryGroups) {
                if (child == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    child.writeToParcel(dest, flags)
                }
            }
        }
        if (orderEntries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderEntries.size)
            for (child in orderEntries) {
                child.writeToParcel(dest, flags)
            }
        }
        dest.writeString(deliveryMode)
        // Nullable booleans take two ints: null writes 0, true writes 1 then 1, false writes 1
        // then 0, and the reader turns the second int back into a Boolean.
        if (isEligibleForReusableBags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEligibleForReusableBags) 1 else 0)
        }
        if (reusableBagOptIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (reusableBagOptIn) 1 else 0)
        }
        if (reusableBagInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reusableBagInfo.writeToParcel(dest, flags)
        }
        if (deliveryAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryAddress.writeToParcel(dest, flags)
        }
        if (dropOffInstructions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dropOffInstructions.writeToParcel(dest, flags)
        }
        dest.writeFloat(orderThreshold)
        dest.writeFloat(handlingFee)
        dest.writeString(errorCode)
        if (estimatedDeliveryDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            estimatedDeliveryDate.writeToParcel(dest, flags)
        }
        dest.writeString(configurableBundleBagSku)
        if (bookedAppointments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bookedAppointments.size)
            // writeParcelable copes with null items itself, so these entries need no per-item
            // flag, unlike entryGroups.
            for (child in bookedAppointments) {
                dest.writeParcelable(child, flags)
            }
        }
    }
}
