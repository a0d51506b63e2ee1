/*
 * Describes one product line of an order and flattens it into a Parcel field by field. A Parcel
 * has no field names, so OrderProductCreator must read values in exactly the order writeToParcel
 * writes them. Changing one side alone shifts every later read. Nested objects such as Price,
 * FeeData, Fulfillment, Vehicle and Brand write and read themselves through their own
 * writeToParcel and CREATOR. Both sides also share one layout for lists (size first) and optional
 * objects (presence flag first).
 */
package ca.renlerix.retail.ecom.domain.orders.core

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.domain.automotive.entity.Vehicle
import ca.renlerix.retail.ecom.domain.core.entity.FeeData
import ca.renlerix.retail.ecom.domain.core.entity.Price
import ca.renlerix.retail.ecom.domain.core.entity.fulfillment.Fulfillment
import ca.renlerix.retail.ecom.domain.core.entity.product.Brand
import ca.renlerix.retail.ecom.domain.core.entity.product.MultiBuyInfoData

import com.newrelic.agent.android.instrumentation.Instrumented

data class OrderProduct(
    val cancellable: Boolean,
    val deliveryMode: String,
    val productType: String,
    val code: String,
    val name: String,
    val status: String,
    val quantity: Int,
    val totalPrice: Price,
    val images: ArrayList<Image>,
    val feeData: FeeData?,
    val fulfillment: Fulfillment?,
    val options: ArrayList<OrderEntryOption>,
    val productWheelType: String,
    val entryNumber: Int,
    val vehicleInfo: Vehicle,
    val appliedMultiBuyInfo: List<MultiBuyInfoData>?,
    val balloonEntryType: String?,
    val badges: List<String>,
    val merchCategories: List<String>,
    val eddMin: String?,
    val eddMax: String?,
    val brand: Brand,
    val packageId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Lists are written as a size followed by the items; nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        writeInt(if (cancellable) 1 else 0)
        writeString(deliveryMode)
        writeString(productType)
        writeString(code)
        writeString(name)
        writeString(status)
        writeInt(quantity)
        totalPrice.writeToParcel(this, flags)
        // The size comes first so the reader knows how many Image entries follow; for example, two
        // images give 2 followed by two URL strings.
        writeInt(images.size)
        for (image in images) image.writeToParcel(this, flags)
        // A flag of 0 means null and nothing more is written for this field; the reader checks the
        // same flag before calling FeeData.CREATOR.
        if (feeData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            feeData.writeToParcel(this, flags)
        }
        if (fulfillment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            fulfillment.writeToParcel(this, flags)
        }
        writeInt(options.size)
        for (option in options) option.writeToParcel(this, flags)
        writeString(productWheelType)
        writeInt(entryNumber)
        vehicleInfo.writeToParcel(this, flags)
        // The flag is written before the size, so a null list (flag 0) stays distinct from an
        // empty list (flag 1, then size 0).
        if (appliedMultiBuyInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(appliedMultiBuyInfo.size)
            for (info in appliedMultiBuyInfo) info.writeToParcel(this, flags)
        }
        // writeString accepts null and readString returns it as null, so nullable strings need no
        // separate flag.
        writeString(balloonEntryType)
        // These lists are read back with createStringArrayList, and the result is forced non-null
        // with !!.
        writeStringList(badges)
        writeStringList(merchCategories)
        writeString(eddMin)
        writeString(eddMax)
        brand.writeToParcel(this, flags)
        writeString(packageId)
    }

    @Instrumented
    class OrderProductCreator : Parcelable.Creator<OrderProduct> {
        /**
         * Each list is read by taking its size, allocating an ArrayList with that capacity, then
         * calling the item CREATOR once per item.
         */
        override fun createFromParcel(parcel: Parcel) = OrderProduct(
            cancellable = parcel.readInt() != 0,
            deliveryMode = parcel.readString()!!,
            productType = parcel.readString()!!,
            code = parcel.readString()!!,
            name = parcel.readString()!!,
            status = parcel.readString()!!,
            quantity = parcel.readInt(),
            totalPrice = Price.CREATOR.createFromParcel(parcel),
            images = parcel.readInt().let { size ->
                ArrayList<Image>(size).apply { repeat(size) { add(Image.CREATOR.createFromParcel(parcel)) } }
            },
            feeData = if (parcel.readInt() == 0) null else FeeData.CREATOR.createFromParcel(parcel),
            fulfillment = if (parcel.readInt() == 0) null else Fulfillment.CREATOR.createFromParcel(parcel),
            options = parcel.readInt().let { size ->
                ArrayList<OrderEntryOption>(size).apply {
                    // Each option consumes three strings through OrderEntryOption.CREATOR.
                    repeat(size) { add(OrderEntryOption.CREATOR.createFromParcel(parcel)) }
                }
            },
            productWheelType = parcel.readString()!!,
            entryNumber = parcel.readInt(),
            vehicleInfo = Vehicle.CREATOR.createFromParcel(parcel),
            appliedMultiBuyInfo = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<MultiBuyInfoData>(size).apply {
                    // This list is reached only when the presence flag was 1; otherwise its size
                    // is never read, which matches the writer skipping it.
                    repeat(size) { add(MultiBuyInfoData.CREATOR.createFromParcel(parcel)) }
                }
            },
            balloonEntryType = parcel.readString(),
            badges = parcel.createStringArrayList()!!,
            merchCategories = parcel.createStringArrayList()!!,
            eddMin = parcel.readString(),
            eddMax = parcel.readString(),
            brand = Brand.CREATOR.createFromParcel(parcel),
            packageId = parcel.readString()
        )

        /**
         * Array slots start as null.
         */
        override fun newArray(size: Int): Array<OrderProduct?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProduct> = OrderProductCreator()
    }
}
