/*
 * Wraps the list of supplemental cards from the suppCards JSON field and parcels it as a count
 * followed by each card written through SuppCard's own writeToParcel. The creator reads the count,
 * then that many cards through SuppCard.CREATOR, so the card layout is defined only in SuppCard.
 */
package ca.renlerix.bank.employment_info.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * SuppCards data transfer object
 */
@Instrumented
data class SupplementalDataDto(
    @SerializedName("suppCards")
    var suppCards: MutableList<SuppCard>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(suppCards.size)
        for (suppCard in suppCards) {
            suppCard.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SupplementalDataDto> = SupplementalDataDtoCreator()
    }

    @Instrumented
    class SupplementalDataDtoCreator : Parcelable.Creator<SupplementalDataDto> {
        override fun createFromParcel(parcel: Parcel): SupplementalDataDto {
            // count followed by the cards written one after another
            val count = parcel.readInt()
            // With three cards the parcel starts with 3 and the loop runs three times; a count of
            // 0 gives an empty list, and a negative count throws IllegalArgumentException from the
            // ArrayList constructor.
            val cards = ArrayList<SuppCard>(count)
            repeat(count) { cards.add(SuppCard.CREATOR.createFromParcel(parcel)) }
            return SupplementalDataDto(
                suppCards = cards
            )
        }

        override fun newArray(size: Int): Array<SupplementalDataDto?> = arrayOfNulls<SupplementalDataDto>(size)
    }
}
