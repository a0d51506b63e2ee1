/*
 * Wraps one EStatementHistoryDto and hands its parceling entirely to that object, adding nothing
 * of its own. The bytes are therefore the same as the dto's.
 */
package ca.renlerix.bank.estatement.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EStatementHistoryInfo(
    val eStatementHistoryDto: EStatementHistoryDto
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No wrapper marker is written, so createFromParcel must read the dto directly from the
        // current position.
        eStatementHistoryDto.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EStatementHistoryInfo> {
        override fun createFromParcel(parcel: Parcel): EStatementHistoryInfo {
            return EStatementHistoryInfo(EStatementHistoryDto.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EStatementHistoryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
