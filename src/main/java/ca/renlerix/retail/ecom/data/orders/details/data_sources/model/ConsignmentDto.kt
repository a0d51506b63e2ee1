/*
 * Represents one consignment of an order: its product entries plus pickup and status strings,
 * filled by Gson and passed between components as a Parcelable. Unlike the other models here it
 * has no Parcel constructor. CREATOR.createFromParcel reads each field itself, in the order
 * writeToParcel writes them.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ConsignmentDto(
	@SerializedName("entries") val entries: List<OrderProductDto> = emptyList(),
	@SerializedName("pickupCode") val pickupCode: String? = null,
	@SerializedName("qrCodeUrl") val qrCodeUrl: String? = null,
	@SerializedName("status") val status: String? = null,
	@SerializedName("statusDisplay") val statusDisplay: String? = null,
	@SerializedName("pickupDeskLocation") val pickupDeskLocation: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// list size followed by each entry
		dest.writeInt(entries.size)
		// Each entry is flattened inline with no class name, so the reader must already know that
		// every record is an OrderProductDto.
		for (entry in entries) entry.writeToParcel(dest, flags)
		dest.writeString(pickupCode)
		dest.writeString(qrCodeUrl)
		dest.writeString(status)
		dest.writeString(statusDisplay)
		dest.writeString(pickupDeskLocation)
	}

	companion object CREATOR : Parcelable.Creator<ConsignmentDto> {
		override fun createFromParcel(parcel: Parcel): ConsignmentDto {
			// This count sets how many OrderProductDto records are read. For an empty list it is
			// 0, the loop is skipped, and the five strings follow at once.
			val size = parcel.readInt()
			// The ArrayList is sized from the count so it does not have to grow while it is
			// filled.
			val list = ArrayList<OrderProductDto>(size)
			for (i in 0 until size) list.add(parcelableCreator<OrderProductDto>().createFromParcel(parcel))
			val pickupCode = parcel.readString()
            val qrCodeUrl = parcel.readString()
			val status = parcel.readString()
			val statusDisplay = parcel.readString()
			val pickupDeskLocation = parcel.readString()

			return ConsignmentDto(list, pickupCode, qrCodeUrl, status, statusDisplay, pickupDeskLocation)
		}

		override fun newArray(size: Int): Array<ConsignmentDto?> {
			return arrayOfNulls(size)
		}
	}

}
