/*
 * Builds the select_terms_views event under the GENERAL type and makes it Parcelable. getParams
 * copies the optional id and name into a Bundle, and the parcel methods write and read those same
 * two strings.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class TalraTroMemberTermsConditionFirebaseEvent(
    private val talraTroMemberTermsItemId: String?,
    private val talraTroMemberTermsItemName: String?
) :
    BaseEvent(
        TriangleEventNameProvider.TriangleEventType.GENERAL.newRelicEventType,
        "select_terms_views"
    ), Parcelable {
    override fun getParams(): Bundle = Bundle().apply {
        // Null fields are skipped, so a missing id or name adds no key.
        talraTroMemberTermsItemId?.let {
            putString("item_id", it)
        }
        talraTroMemberTermsItemName?.let {
            putString("item_name", it)
        }
    }

    /**
     * Returns 0 because the parcel carries only two strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is written before the name. createFromParcel reads in that same order, so reordering
     * either side swaps the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(talraTroMemberTermsItemId)
        writeString(talraTroMemberTermsItemName)
    }

    @Instrumented
    companion object CREATOR : Parcelable.Creator<TalraTroMemberTermsConditionFirebaseEvent> {
        /**
         * Rebuilds the event from two nullable strings in write order. The event type and name
         * come from the constructor, not from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): TalraTroMemberTermsConditionFirebaseEvent =
            TalraTroMemberTermsConditionFirebaseEvent(
                parcel.readString(),
                parcel.readString()
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TalraTroMemberTermsConditionFirebaseEvent?> =
            arrayOfNulls(size)
    }
}
