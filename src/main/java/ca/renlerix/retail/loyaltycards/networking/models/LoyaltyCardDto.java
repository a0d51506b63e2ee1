/*
 * Holds a loyalty card number and an account status as public fields mapped by Gson. The
 * Parcelable form carries only accountStatus: writeToParcel writes that one string and the CREATOR
 * reads it back into an object built with the no-arg constructor.
 */
package ca.renlerix.retail.loyaltycards.networking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
@Deprecated(since="Class should be refactored and migrated to Kotlin")
public class LoyaltyCardDto implements Parcelable {

	@SerializedName("loyaltyCardNumber")
	@Expose
	public String loyaltyCardNumber;
	@SerializedName("accountStatus")
	@Expose
	public String accountStatus;

	/**
	 * Used by the CREATOR; both fields start null.
	 */
	public LoyaltyCardDto() {

	}

	public LoyaltyCardDto(String loyaltyCardNumber) {
		this.loyaltyCardNumber = loyaltyCardNumber;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay in step with createFromParcel, which reads exactly one string.
		dest.writeString(this.accountStatus);
	}

	public static final Creator<LoyaltyCardDto> CREATOR = new Creator<>() {
		@Override
		public LoyaltyCardDto createFromParcel(Parcel source) {
			LoyaltyCardDto dto = new LoyaltyCardDto();
			dto.accountStatus = source.readString();
			return dto;
		}

		@Override
		public LoyaltyCardDto[] newArray(int size) {
			return new LoyaltyCardDto[size];
		}
	};
}
