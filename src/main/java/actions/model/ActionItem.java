/*
 * Holds one action entry, which Gson fills by reflection from JSON. Every field is a String,
 * including the dates and the reward value, and each has a final getter that does no parsing or
 * checking. Any key missing from the JSON leaves its field null.
 */
package actions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ActionItem {
    @Expose
    @SerializedName("actionID")
    private String actionId;
    @Expose
    @SerializedName("actionIconUrlAvailable")
    private String actionIconUrlAvailable;
    @Expose
    @SerializedName("actionIconUrlComplete")
    private String actionIconUrlComplete;
    @Expose
    @SerializedName("actionMarketingDescription")
    private String actionMarketingDescription;
    @Expose
    @SerializedName("actionName")
    private String actionName;
    @Expose
    @SerializedName("actionType")
    private String actionType;
    /**
     * Both dates arrive as raw strings and no format is enforced here, so any date parsing or
     * comparison happens in callers.
     */
    @Expose
    @SerializedName("endDate")
    private String actionEndDate;
    @Expose
    @SerializedName("startDate")
    private String actionStartDate;
    @Expose
    @SerializedName("deeplinkName")
    private String deeplinkName;
    @Expose
    @SerializedName("deeplinkUrl")
    private String deeplinkUrl;
    @Expose
    @SerializedName("externalUrlLink")
    private String externalUrlLink;
    @Expose
    @SerializedName("externalUrlName")
    private String externalUrlName;
    /**
     * The popup, deeplink and external link fields are independent strings. Nothing here requires
     * them to be present together or checks that a URL is well formed.
     */
    @Expose
    @SerializedName("popupBody")
    private String popupBody;
    @Expose
    @SerializedName("popupHeader")
    private String popupHeader;
    @Expose
    @SerializedName("popupImageUrl")
    private String popupImageUrl;
    @Expose
    @SerializedName("popupName")
    private String popupName;
    @Expose
    @SerializedName("popupUrl")
    private String popupUrl;
    @Expose
    @SerializedName("popupUrlName")
    private String popupUrlName;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The field name and JSON key differ: the value is read from "triangleValue" and exposed as
     * getRewardValue.
     */
    @Expose
    @SerializedName("triangleValue")
    private String rewardValue;

    public final String getActionId() {
        return this.actionId;
    }

    public final String getActionIconUrlAvailable() {
        return this.actionIconUrlAvailable;
    }

    public final String getActionIconUrlComplete() {
        return this.actionIconUrlComplete;
    }

    public final String getActionMarketingDescription() {
        return this.actionMarketingDescription;
    }

    public final String getActionName() {
        return this.actionName;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final String getDeeplinkName() {
        return this.deeplinkName;
    }

    public final String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public final String getActionEndDate() {
        return this.actionEndDate;
    }

    public final String getExternalUrlLink() {
        return this.externalUrlLink;
    }

    public final String getExternalUrlName() {
        return this.externalUrlName;
    }

    public final String getPopupBody() {
        return this.popupBody;
    }

    public final String getPopupHeader() {
        return this.popupHeader;
    }

    public final String getPopupImageUrl() {
        return this.popupImageUrl;
    }

    public final String getPopupName() {
        return this.popupName;
    }

    public final String getPopupUrl() {
        return this.popupUrl;
    }

    public final String getPopupUrlName() {
        return this.popupUrlName;
    }

    public final String getActionStartDate() {
        return this.actionStartDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getRewardValue() {
        return this.rewardValue;
    }
}
