/*
 * Describes one order line of an add-to-cart request: product, delivery mode, quantity, point of
 * service and optional vehicle, package, bundle, store-service and group details, each mapped to a
 * JSON key for Gson. writeToParcel and createFromParcel share one fixed field sequence. Required
 * nested DTOs use their own parcel methods, while the nullable Boolean, list and Int fields carry
 * a presence flag so null can be told apart from a value. A change to the field order on one side
 * must be mirrored on the other.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.VehicleInfoDto
import com.google.gson.annotations.SerializedName

data class AddToCartOrderEntryDto(
    @SerializedName("product") val product: AddToCartProductDto,
    @SerializedName("deliveryMode") val deliveryMode: AddToCartDeliveryModeDto,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("deliveryPointOfService") val deliveryPointOfService: DeliveryPointOfServiceDto,
    @SerializedName("vehicleInformation") val vehicleInformation: VehicleInfoDto?,
    @SerializedName("isPackageItem") val isPackageItem: Boolean?,
    @SerializedName("packageId") val packageId: String?,
    @SerializedName("cartEntryReference") val cartEntryReference: String?,
    @SerializedName("bundleTemplateId") val bundleTemplateId: String?,
    @SerializedName("selectedStoreServices") val selectedStoreServices: List<SelectedStoreServiceDto>?,
    @SerializedName("entryGroupNumber") val entryGroupNumber: Int?
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<AddToCartOrderEntryDto> {
        /**
         * Kotlin evaluates these arguments left to right, so this read order is the field order
         * that writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel) = AddToCartOrderEntryDto(
            AddToCartProductDto.CREATOR.createFromParcel(parcel),
            AddToCartDeliveryModeDto.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            DeliveryPointOfServiceDto.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(AddToCartOrderEntryDto::class.java.classLoader),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<SelectedStoreServiceDto>(size).apply {
                    repeat(size) { add(SelectedStoreServiceDto.CREATOR.createFromParcel(parcel)) }
                }
            },
            if(parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<AddToCartOrderEntryDto?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
        deliveryMode.writeToParcel(parcel, flags)
        parcel.writeInt(quantity)
        deliveryPointOfService.writeToParcel(parcel, flags)
        // writeParcelable records the concrete class ahead of the data, or a null marker, which is
        // why the reader passes a class loader.
        parcel.writeParcelable(vehicleInformation, flags)
        // Nullable values are preceded by a presence flag
        isPackageItem?.also {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Nullable strings need no presence flag, because writeString and readString carry null
        // themselves.
        parcel.writeString(packageId)
        parcel.writeString(cartEntryReference)
        parcel.writeString(bundleTemplateId)
        selectedStoreServices?.also { services ->
            parcel.writeInt(1)
            parcel.writeInt(services.size)
            services.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // For example, entryGroupNumber 3 writes 1 then 3, while null writes a single 0.
        entryGroupNumber?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0
}
