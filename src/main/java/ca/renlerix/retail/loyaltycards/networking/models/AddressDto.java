/*
 * Maps an address to and from JSON with Gson. Each field is bound to the key in its SerializedName
 * and is marked Expose, which keeps it when Gson is set to skip unmarked fields. The accessors are
 * uneven: address1 can be read but not set, and addressLineOne can be set but not read. address2,
 * country and addressLineTwo have no accessor at all, so they pass only through Gson.
 */
package ca.renlerix.retail.loyaltycards.networking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
@Deprecated(since="Class should be refactored and migrated to Kotlin")
public class AddressDto {
	@SerializedName("address1")
	@Expose
	private String address1;
	@SerializedName("address2")
	@Expose
	private String address2;
	@SerializedName("city")
	@Expose
	private String city;
	@SerializedName("country")
	@Expose
	private String country;
	@SerializedName("province")
	@Expose
	private String province;
	@SerializedName("postalCode")
	@Expose
	private String postalCode;
	@SerializedName("phone")
	@Expose
	private String phone;
	@SerializedName("addressLineOne")
	@Expose
	private String addressLineOne;
	@SerializedName("addressLineTwo")
	@Expose
	private String addressLineTwo;

	public final String getAddress1() {
		return this.address1;
	}

	public final String getCity() {
		return this.city;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final String getPostalCode() {
		return this.postalCode;
	}

	public final String getProvince() {
		return this.province;
	}

	public final void setAddressLineOne(String addressLineOne) {
		this.addressLineOne = addressLineOne;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public final void setProvince(String province) {
		this.province = province;
	}
}
