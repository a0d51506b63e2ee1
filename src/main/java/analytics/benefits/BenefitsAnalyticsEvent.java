/*
 * Pairs each benefits screen or partner entry with the event string reported for it, and
 * getAnalyticsName returns the string given to the constructor. Every string starts with
 * Triangle_Benefits_, and the suffix is written out per constant rather than derived from the
 * constant's name.
 */
package analytics.benefits;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum BenefitsAnalyticsEvent {
    BENEFITS_HOME_TAB("Triangle_Benefits_Tab"),
    /**
     * Because the string is not built from the constant name, renaming a constant leaves what is
     * reported unchanged, while editing a string changes the reported value.
     */
    INTERNAL_BENEFITS_CANADIAN_TIRE_EVENT_TYPE("Triangle_Benefits_DrataBex"),
    INTERNAL_BENEFITS_SPORT_CHECK_EVENT_TYPE("Triangle_Benefits_SportChek"),
    INTERNAL_BENEFITS_MARKS_EVENT_TYPE("Triangle_Benefits_Marks"),
    INTERNAL_BENEFITS_PARTY_CITY_EVENT_TYPE("Triangle_Benefits_PartyCity"),
    INTERNAL_BENEFITS_GAS_EVENT_TYPE("Triangle_Benefits_Gas_Plus"),
    INTERNAL_BENEFITS_PRO_HOCKEYLIFE_EVENT_TYPE("Triangle_Benefits_ProHockeyLife"),
    INTERNAL_BENEFITS_SPORTS_EXPERT_EVENT_TYPE("Triangle_Benefits_SportsExpert"),
    INTERNAL_BENEFITS_ATMOSPHERE_EVENT_TYPE("Triangle_Benefits_Atmosphere"),
    INTERNAL_BENEFITS_LEQUIPEUR_EVENT_TYPE("Triangle_Benefits_LEquipeur"),
    INTERNAL_BENEFITS_ESSENSE_EVENT_TYPE("Triangle_Benefits_Essence_Plus"),
    INTERNAL_BENEFITS_HOCKEY_TRIO_EVENT_TYPE("Triangle_Benefits_HockeyTrio"),
    EXTERNAL_BENEFITS_LIMITED_AVIS("Triangle_Benefits_Avis"),
    EXTERNAL_BENEFITS_LIMITED_BUDGET("Triangle_Benefits_Budget"),
    EXTERNAL_BENEFITS_PETRO_CANADA_DETAILS("Triangle_Benefits_Petro_Canada_Detail"),
    EXTERNAL_BENEFITS_PETRO_CANADA("Triangle_Benefits_Petro_Canada_List");

    private final String analyticsName;

    BenefitsAnalyticsEvent(@NonNull String analyticsName) {
        this.analyticsName = analyticsName;
    }

    @NonNull
    public String getAnalyticsName() {
        return analyticsName;
    }

}
