/*
 * Copies a national Triangle Select profile, held as strings plus an optional benefit list, into
 * an Android Parcel and rebuilds it from one. writeToParcel writes the 27 string fields in
 * declaration order and then the benefit list. CREATOR.createFromParcel reads them back in that
 * same order, so adding, removing or reordering a field means changing both methods together. Each
 * benefit is written and read by TalraTroNationalBenefit's own methods at its place in the stream.
 */
package ca.renlerix.retail.triangle.select.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Triangle Select national profile details, including its benefits.
 */
data class TalraTroNational(
    val lmsProfileId: String,
    val tsSubscriptionStatus: String,
    val tsPaymentDate: String,
    val tsSubscriptionDuration: String,
    val tsWelcomeGiftSelection: String,
    val tsWelcomeGiftVoucherCodeAssigned: String,
    val tsWelcomeGiftVoucherExpiry: String,
    val tsCraveCode: String?,
    val tsCraveExpiry: String?,
    val tsTermsandConditions: String,
    val tsSubscriptionStartDate: String,
    val tsSubscriptionEndDate: String,
    val tsSubscriptionVersion: String,
    val tsOrderName: String,
    val tsCTRShippingReimbursementsLeft: String,
    val tsLifetimeeCTMPoints: String,
    val tsLifetimeeCTMDollars: String,
    val tsMemberSince: String,
    val tsLargestPurchaseCTRDate: String,
    val tsEligiblePurchaseAmountAllBanners: String,
    val tsLargestPurchaseAllBanners: String,
    val tsLargestPuchaseBanner: String,
    val tsLargestPurchaseAllBannersDate: String,
    val tseCTMEarnedBySubscriptionPeriodPoints: String,
    val tseCTMEarnedBySubscriptionPeriodDollars: String,
    val lastUpdatedDateTime: String,
    val systemReceivedDateTime: String,
    val benefits: List<TalraTroNationalBenefit>?
) : Parcelable {
    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Android's Parcel
     * machinery looks up when unparceling this type.
     */
    companion object CREATOR : Parcelable.Creator<TalraTroNational> {
        override fun createFromParcel(parcel: Parcel): TalraTroNational {
            // run makes the parcel the receiver, and constructor arguments are evaluated left to
            // right, so each readString takes the next value in the order writeToParcel wrote it.
            // The two reads without !! match tsCraveCode and tsCraveExpiry, and every other read
            // throws if its slot holds null.
            return parcel.run {
                TalraTroNational(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    // A 0 marker means no list; otherwise the size and the items follow
                    if (readInt() == 0) {
                        null
                    } else {
                        // For two benefits the stream holds the marker 1, the size 2, then four
                        // strings, two per benefit, which two CREATOR calls below consume.
                        val size = readInt()
                        val list = ArrayList<TalraTroNationalBenefit>(size)
                        repeat(size) {
                            // Here this is the parcel from run, so each benefit is read from the
                            // current position, straight after the size or the previous item.
                            list.add(TalraTroNationalBenefit.CREATOR.createFromParcel(this))
                        }
                        list
                    }
                )
            }
        }

        /**
         * Gives the typed, null-filled array that Parcel needs when reading an array of these
         * objects.
         */
        override fun newArray(size: Int) = arrayOfNulls<TalraTroNational>(size)
    }

    /**
     * Zero means the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is passed unchanged to each benefit, so nested writes get the same options.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lmsProfileId)
        dest.writeString(tsSubscriptionStatus)
        dest.writeString(tsPaymentDate)
        dest.writeString(tsSubscriptionDuration)
        dest.writeString(tsWelcomeGiftSelection)
        dest.writeString(tsWelcomeGiftVoucherCodeAssigned)
        dest.writeString(tsWelcomeGiftVoucherExpiry)
        dest.writeString(tsCraveCode)
        dest.writeString(tsCraveExpiry)
        dest.writeString(tsTermsandConditions)
        dest.writeString(tsSubscriptionStartDate)
        dest.writeString(tsSubscriptionEndDate)
        dest.writeString(tsSubscriptionVersion)
        dest.writeString(tsOrderName)
        dest.writeString(tsCTRShippingReimbursementsLeft)
        dest.writeString(tsLifetimeeCTMPoints)
        dest.writeString(tsLifetimeeCTMDollars)
        dest.writeString(tsMemberSince)
        dest.writeString(tsLargestPurchaseCTRDate)
        dest.writeString(tsEligiblePurchaseAmountAllBanners)
        dest.writeString(tsLargestPurchaseAllBanners)
        dest.writeString(tsLargestPuchaseBanner)
        dest.writeString(tsLargestPurchaseAllBannersDate)
        dest.writeString(tseCTMEarnedBySubscriptionPeriodPoints)
        dest.writeString(tseCTMEarnedBySubscriptionPeriodDollars)
        dest.writeString(lastUpdatedDateTime)
        dest.writeString(systemReceivedDateTime)
        // A null list is written as 0; otherwise 1, the size, then each item
        val list = benefits
        if (list == null) {
            dest.writeInt(0)
            // Returning here writes nothing after the 0 marker, which matches the reader stopping
            // at its null branch.
            return
        }
        dest.writeInt(1)
        dest.writeInt(list.size)
        for (benefit in list) {
            // Written inline without a type tag, which is why the reader calls
            // TalraTroNationalBenefit.CREATOR directly.
            benefit.writeToParcel(dest, flags)
        }
    }
}
