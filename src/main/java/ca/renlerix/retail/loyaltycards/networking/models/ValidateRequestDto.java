/*
 * Builds a validation request body through setters only. Gson writes each field under its
 * SerializedName key and by default leaves unset (null) fields out. pendingCount is a String, so
 * it is sent as a JSON string, not a number.
 */
package ca.renlerix.retail.loyaltycards.networking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
@Deprecated(since="Class should be refactored and migrated to Kotlin")
public class ValidateRequestDto {
	@Expose
	@SerializedName("loyaltyCardNumber")
	private String loyaltyCardNumber;
	@Expose
	@SerializedName("postalCode")
	private String postalCode;
	@Expose
	@SerializedName("dateOfBirth")
	private String dateOfBirth;
	@Expose
	@SerializedName("pendingCount")
	private String pendingCount;

	public final void setLoyaltyCardNumber(String loyaltyCardNumber) {
		this.loyaltyCardNumber = loyaltyCardNumber;
	}

	public final void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public final void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public final void setPendingCount(String pendingCount) {
		this.pendingCount = pendingCount;
	}
}
