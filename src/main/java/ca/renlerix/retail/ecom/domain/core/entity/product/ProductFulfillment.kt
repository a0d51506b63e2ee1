/*
 * Carries a product's fulfillment details (ship-to-home and store pickup options, ETA strings,
 * quantities, shelf location, alternate locations and express delivery) through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable nested object is preceded by an int flag, 0 for absent and 1 for present, and the
 * alternate-location list is preceded by its size. The no-arg constructor gives an instance with
 * zero quantities, empty ETA strings and no options.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.ExpressDelivery

data class ProductFulfillment(
    val shipToHome: ShipToHomeOption?,
    val storePickUp: StorePickupOption?,
    val quantity: Int,
    val minETA: String,
    val maxETA: String,
    val minETASTH: String,
    val maxETASTH: String,
    val totalQuantity: Int,
    val storeShelfLocation: String?,
    val altLocations: List<AltLocations>,
    val expressDelivery: ExpressDelivery?,
) : Parcelable {

    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 presence flag is written before the nested object so the reader knows whether to
        // call ShipToHomeOption.CREATOR; leaving it out would shift every later read.
        if (shipToHome == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shipToHome.writeToParcel(dest, flags)
        }
        if (storePickUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storePickUp.writeToParcel(dest, flags)
        }
        dest.writeInt(quantity)
        dest.writeString(minETA)
        dest.writeString(maxETA)
        dest.writeString(minETASTH)
        dest.writeString(maxETASTH)
        dest.writeInt(totalQuantity)
        dest.writeString(storeShelfLocation)
        // The count goes first because the items are written inline with nothing marking where the
        // list ends. createFromParcel repeats the item read exactly this many times: a list of 2
        // writes 2, then two AltLocations records.
        dest.writeInt(altLocations.size)
        for (location in altLocations) {
            location.writeToParcel(dest, flags)
        }
        if (expressDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expressDelivery.writeToParcel(dest, flags)
        }
    }

    constructor() : this(null, null, 0, "", "", "", "", 0, null, emptyList(), null)

    companion object CREATOR : Parcelable.Creator<ProductFulfillment> {
        override fun createFromParcel(parcel: Parcel): ProductFulfillment {
            val shipToHome = if (parcel.readInt() == 0) null else ShipToHomeOption.CREATOR.createFromParcel(parcel)
            val storePickUp = if (parcel.readInt() == 0) null else StorePickupOption.CREATOR.createFromParcel(parcel)
            val quantity = parcel.readInt()
            val minETA = parcel.readString()
            val maxETA = parcel.readString()
            val minETASTH = parcel.readString()
            val maxETASTH = parcel.readString()
            val totalQuantity = parcel.readInt()
            val storeShelfLocation = parcel.readString()
            val altLocationsSize = parcel.readInt()
            val altLocations = ArrayList<AltLocations>(altLocationsSize)
            repeat(altLocationsSize) {
                altLocations.add(AltLocations.CREATOR.createFromParcel(parcel))
            }
            // This tests != 0 rather than == 0, but it reads the same 0/1 flag that writeToParcel
            // writes for expressDelivery.
            val expressDelivery = if (parcel.readInt() != 0) ExpressDelivery.CREATOR.createFromParcel(parcel) else null
            return ProductFulfillment(shipToHome, storePickUp, quantity, minETA!!, maxETA!!, minETASTH!!, maxETASTH!!,
                totalQuantity, storeShelfLocation, altLocations, expressDelivery)
        }

        override fun newArray(size: Int): Array<out ProductFulfillment?> {
            return arrayOfNulls(size)
        }
    }
}
