/*
 * Maps a loyalty object with id and cardNumber keys; only cardNumber has a getter, so the id is
 * filled by Gson but is not read through this class.
 */
package ca.renlerix.retail.loyaltycards.networking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
@Deprecated(since="Class should be refactored and migrated to Kotlin")
public class LoyaltyDto {
	@SerializedName("id")
	@Expose
	private String loyaltyId;
	@SerializedName("cardNumber")
	@Expose
	private String cardNumber;

	public final String getCardNumber() {
		return this.cardNumber;
	}
}
