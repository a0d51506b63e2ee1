/*
 * Carries a display limit and a list of badge configurations through an Android Parcel, writing
 * the list count, each badge in turn, then the limit, and reading them back in that same order.
 */
package ca.renlerix.retail.ecom.domain.badges.entity

import android.os.Parcel
import android.os.Parcelable

data class BadgeInfo(val maxBadgesToDisplay: Int, val badgeConfiguration: ArrayList<BadgeConfiguration>) : Parcelable {

    /**
     * Combines the list hash and the limit, so a list hash of 2 with a limit of 3 gives 2 * 31 + 3
     * = 65.
     */
    override fun hashCode(): Int = badgeConfiguration.hashCode() * 31 + maxBadgesToDisplay.hashCode()

    override fun toString(): String =
        "BadgeInfo(badgeConfiguration=$badgeConfiguration, maxBadgesToDisplay=$maxBadgesToDisplay)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(badgeConfiguration.size)
        badgeConfiguration.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(maxBadgesToDisplay)
    }

    companion object {

        @JvmField
        val CREATOR = object: Parcelable.Creator<BadgeInfo> {
            override fun createFromParcel(source: Parcel): BadgeInfo {
                // The badge list is parceled before the display limit
                val badgeCount = source.readInt()
                val badgeConfiguration = ArrayList<BadgeConfiguration>(badgeCount)
                // Each badge is rebuilt by BadgeConfiguration's own creator, which moves the
                // parcel position past exactly the fields its writeToParcel emitted.
                repeat(badgeCount) { badgeConfiguration.add(BadgeConfiguration.CREATOR.createFromParcel(source)) }
                return BadgeInfo(source.readInt(), badgeConfiguration)
            }

            override fun newArray(size: Int): Array<out BadgeInfo?> = arrayOfNulls(
                size
            )
        }
    }
}
