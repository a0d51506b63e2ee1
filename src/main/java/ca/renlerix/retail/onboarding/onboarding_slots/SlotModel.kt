/*
 * Holds the data for one onboarding page: a drawable id, title, description and a gif flag. It
 * implements Parcelable by hand, so writeToParcel and SlotModelCreator must keep the same field
 * order, which is image, title, desc, isGif and differs from the constructor's order. equals,
 * hashCode and toString all cover every field.
 */
package ca.renlerix.retail.onboarding.onboarding_slots

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * This class is used to hold slot modelData.
 *
 */
class SlotModel(
    @DrawableRes val image: Int,
    val title: String,
    val isGif: Boolean,
    val desc: String,
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(image)
        dest.writeString(title)
        dest.writeString(desc)
        // The boolean is written as an int, 1 for true and 0 for false, and is read back last.
        dest.writeInt((if (isGif) 1 else 0))
    }

    class SlotModelCreator : Parcelable.Creator<SlotModel> {
        public override fun createFromParcel(parcel: Parcel): SlotModel {
            val image = parcel.readInt()
            // The fields are read in exactly the order writeToParcel wrote them. The !! is met
            // because title and desc are non-null and so are always written as non-null.
            val title = parcel.readString()!!
            val desc = parcel.readString()!!
            // Any non-zero value reads as true.
            val isGif = parcel.readInt() != 0
            return SlotModel(
                image,
                title,
                isGif,
                desc
            )
        }

        public override fun newArray(size: Int): Array<SlotModel?> {
            return arrayOfNulls(size)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotModel) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (desc != other.desc) return false
        if (isGif != other.isGif) return false

        return true
    }

    public override fun hashCode(): Int {
        // Combines the fields in the same order as equals, each step multiplied by 31, so equal
        // objects give equal hashes.
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + isGif.hashCode()
        return result
    }

    override fun toString(): String {
        return "SlotModel(image=$image, title=$title, desc=$desc, isGif=$isGif)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SlotModel> = SlotModelCreator()
    }
}
