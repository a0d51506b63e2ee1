/*
 * Receives the response to a card validation from Gson. Most fields are package-private and have
 * no accessors; only lmsProfileId and validationStatus have getters. The Parcel constructor
 * restores only lmsProfileId, validationStatus and data.
 */
package ca.renlerix.retail.loyaltycards.networking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
@Deprecated(since="Class should be refactored and migrated to Kotlin")
public class ValidateResponseDto implements Parcelable {
	@Expose
	@SerializedName("loyaltyCardNumber")
	String loyaltyCardNumber;
	@Expose
	@SerializedName("firstName")
	String firstName;
	@Expose
	@SerializedName("lastName")
	String lastName;
	@Expose
	@SerializedName("address1")
	String address1;
	@Expose
	@SerializedName("city")
	String city;
	@Expose
	@SerializedName("province")
	String province;
	@Expose
	@SerializedName("postalCode")
	String postalCode;
	@Expose
	@SerializedName("phone")
	String phone;
	@Expose
	@SerializedName("dateOfBirth")
	String dateOfBirth;
	/**
	 * A primitive, so it is false when the key is absent.
	 */
	@Expose
	@SerializedName("enableSubscription")
	boolean enableSubscription;
	/**
	 * An int here, unlike the double in LinkCardDto, so Gson accepts whole numbers but fails on a
	 * fractional balance.
	 */
	@Expose
	@SerializedName("balance")
	int balance;
	@Expose
	@SerializedName("data")
	String data;

	@SerializedName("lmsProfileId")
	@Expose
	private String lmsProfileId;

	@Expose
	@SerializedName("validationStatus")
	private String validationStatus;


	public final String getLmsProfileId() {
		return this.lmsProfileId;
	}

	public final String getValidationStatus() {
		return this.validationStatus;
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	/**
	 * Reads three strings in this order: lmsProfileId, validationStatus, data. Any writer must
	 * emit them in the same sequence.
	 */
	public ValidateResponseDto(Parcel in) {
		this.lmsProfileId = in.readString();
		this.validationStatus = in.readString();
		this.data = in.readString();
	}

	/**
	 * Delegates to the Parcel constructor for each created instance.
	 */
	public static final Creator<ValidateResponseDto> CREATOR = new Creator<>() {
		@Override
		public ValidateResponseDto createFromParcel(Parcel source) {
			return new ValidateResponseDto(source);
		}

		@Override
		public ValidateResponseDto[] newArray(int size) {
			return new ValidateResponseDto[size];
		}
	};
}
