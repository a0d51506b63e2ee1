/*
 * Wraps a nullable list of stores so that it can pass through a Parcel. writeToParcel writes a
 * presence flag, then the count, then each StoreDto in turn. createFromParcel reads them back in
 * that order, rebuilding each entry through the creator that parcelableCreator finds for StoreDto.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.parcelableCreator

@Instrumented
data class StoreListDto(
    val stores: List<StoreDto>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (stores == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The count tells the reader how large to make its ArrayList and how many entries to
            // read. An empty list writes 1 then 0 and comes back as an empty list, not as null.
            dest.writeInt(stores.size)
            for (store in stores) {
                store.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreListDto> {
        override fun createFromParcel(parcel: Parcel): StoreListDto {
             return with(parcel){
                 StoreListDto (
                     if (readInt() == 0) null else {
                         val size = readInt()
                         val list = ArrayList<StoreDto>(size)
                         for (i in 0 until size) {
                             list.add(parcelableCreator<StoreDto>().createFromParcel(this))
                         }
                         list
                     }
                 )
             }
        }

        override fun newArray(size: Int): Array<StoreListDto?> {
            return arrayOfNulls(size)
        }
    }
}
