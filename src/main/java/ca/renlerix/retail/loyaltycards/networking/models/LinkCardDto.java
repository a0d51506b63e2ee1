/*
 * Carries the data for linking a loyalty card: card number, name, birth data, address objects and
 * profile id. Gson maps it under the SerializedName keys, and it implements Parcelable for passing
 * between Android components. One constructor covers a lookup by number, postal code and year. A
 * second builds a full profile with languages and addresses. A third rebuilds the object from a
 * Parcel.
 */
package ca.renlerix.retail.loyaltycards.networking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
@Deprecated(since="Class should be refactored and migrated to Kotlin")
public class LinkCardDto implements Parcelable {
	@SerializedName("loyaltyCardNumber")
	@Expose
	private String loyaltyCardNumber;
	@SerializedName("firstName")
	@Expose
	private String firstName;
	@SerializedName("lastName")
	@Expose
	private String lastName;
	@SerializedName("city")
	@Expose
	private String city;
	@SerializedName("address1")
	@Expose
	private String address1;
	@SerializedName("postalCode")
	@Expose
	private String postalCode;
	@SerializedName("dateOfBirth")
	@Expose
	private String dateOfBirth;
	@SerializedName("loyalty")
	@Expose
	private LoyaltyDto loyalty;
	/**
	 * A double here, so fractional balances in the JSON parse without loss.
	 */
	@SerializedName("balance")
	@Expose
	private double balance;
	@SerializedName("province")
	@Expose
	private String province;
	@SerializedName("birthYear")
	@Expose
	private int birthYear;
	/**
	 * birthDay and birthMonth start at 1 in every constructor, and the reset methods put them back
	 * to 1.
	 */
	@SerializedName("birthDay")
	@Expose
	private int birthDay = 1;
	@SerializedName("birthMonth")
	@Expose
	private int birthMonth = 1;
	@SerializedName("enableSubscription")
	@Expose
	private boolean enableSubscription;
	@SerializedName("homeAddress")
	@Expose
	private AddressDto homeAddress;
	@SerializedName("lmsProfileId")
	@Expose
	private String lmsProfileId;
	@Expose
	@SerializedName("gender")
	private String gender;
	@Expose
	@SerializedName("languages")
	private String languages;
	@Expose
	@SerializedName("addresses")
	private AddressDto addresses;



	/**
	 * Sets only these three fields; the other references stay null, and Gson's default
	 * serialization leaves null fields out of the JSON.
	 */
	public LinkCardDto (String cardNumber, String postalCode, int birthYear){
		this.loyaltyCardNumber = cardNumber;
		this.postalCode = postalCode;
		this.birthYear = birthYear;
	}

	public final AddressDto getAddresses() {
		return this.addresses;
	}

	public final String getFirstName() {
		return this.firstName;
	}

	public final AddressDto getHomeAddress() {
		return this.homeAddress;
	}

	public final String getLmsProfileId() {
		return this.lmsProfileId;
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no file descriptors.
		return 0;
	}

	public final LoyaltyDto getLoyalty() {
		return this.loyalty;
	}

	public final int getBirthYear() {
		return this.birthYear;
	}

	public final void setAddresses(AddressDto addresses) {
		this.addresses = addresses;
	}

	public final void resetBirthDay() {
		this.birthDay = 1;
	}

	public final void resetBirthMonth() {
		this.birthMonth = 1;
	}

	public final void clearHomeAddress() {
		this.homeAddress = null;
	}

	public final void setLanguages(String languages) {
		this.languages = languages;
	}

	public final void setLmsProfileId(String lmsProfileId) {
		this.lmsProfileId = lmsProfileId;
	}

	public final void setBirthYear(int birthYear) {
		this.birthYear = birthYear;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}


	/**
	 * Delegates to the Parcel constructor, so the reading order lives in one place.
	 */
	public static final Creator<LinkCardDto> CREATOR = new Creator<>() {
		@Override
		public LinkCardDto createFromParcel(Parcel in) {
			return new LinkCardDto(in);
		}

		@Override
		public LinkCardDto[] newArray(int size) {
			return new LinkCardDto[size];
		}
	};

	/**
	 * Reads seven strings, then an int, then a string, in exactly this order; any code that writes
	 * a LinkCardDto parcel must write the same sequence.
	 */
	public LinkCardDto(Parcel in) {
		this.loyaltyCardNumber = in.readString();
		this.firstName = in.readString();
		this.lastName = in.readString();
		this.city = in.readString();
		this.address1 = in.readString();
		this.postalCode = in.readString();
		this.dateOfBirth = in.readString();
		this.birthYear = in.readInt();
		this.lmsProfileId = in.readString();
	}

	/**
	 * gender is set to an empty string rather than left null, so Gson writes it as "" instead of
	 * leaving the key out.
	 */
	public LinkCardDto(String loyaltyCardNumber, String firstName, String lastName, String languages, int birthYear, AddressDto addresses) {
		this.loyaltyCardNumber = loyaltyCardNumber;
		this.firstName = firstName;
		this.lastName = lastName;
		this.birthYear = birthYear;
		this.gender = "";
		this.languages = languages;
		this.addresses = addresses;
	}


}
