/*
 * Supplies analytics names for the Triangle events. resolveScreenName reports the GENERAL type's
 * string. The nested TriangleEventType enum maps each event area to a fixed event-type string.
 * Event classes pass that string to BaseEvent's constructor, as TalraTroEvent does with
 * TRIANGLE_SELECT.
 */
package ca.renlerix.retail.analytics.event.dratabex;

import analytics2.AnalyticsNameProvider;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleEventNameProvider implements AnalyticsNameProvider {

    @Override
    @NonNull
    public final String resolveScreenName() {
        // The screen name is always the GENERAL event-type string, whatever screen calls this.
        return TriangleEventType.GENERAL.getNewRelicEventType();
    }

    /**
     * Each constant stores the string given in its constructor. The strings follow no single
     * pattern: some start with MobileCustomTriangle and some do not. Read them through
     * getNewRelicEventType rather than build them from the constant name.
     */
    @Instrumented
    public enum TriangleEventType {
        GENERAL("MobileCustomTriangleEvent"),
        DASHBOARD("MobileCustomTriangleDashboardEvent"),
        TRIANGLE_REGISTRATION("MobileCustomTriangleRegistrationEvent"),
        TRIANGLE_SIGNIN("MobileCustomTriangleSigninEvent"),
        TRIANGLE_CARDS("MobileCustomTriangleCardEvent"),
        TRIANGLE_OFFERS("MobileCustomTriangleOffersEvent"),
        TRIANGLE_ACCOUNT("MobileCustomTriangleAccountEvent"),
        TRIANGLE_ACTIONS("MobileCustomTriangleActionsEvent"),
        BANK_DASHBOARD("MobileCustomTriangleBankDashboardEvent"),
        BANK_SIGNIN("MobileCustomTriangleBankSigninEvent"),
        BANK_CARDS("MobileCustomTriangleBankCardEvent"),
        BANK_OFFERS("MobileCustomTriangleBankOffersEvent"),
        BANK_ACCOUNT("MobileCustomTriangleBankAccountEvent"),
        BANK_E_STATEMENT("MobileCustomTriangleEstatementEvent"),
        BANK_LOCK_CARD("MobileCustomTriangleBrilaTorEvent"),
        BANK_SIGN_IN_MOD_CHECK("MobileCustomTriangleBankLoginEvent"),
        /**
         * TRIANGLE_SELECT and TRIANGLE_SELECT_NATIONAL are the types TalraTroEvent and
         * TalraTroNationalEvent pass to their superclass.
         */
        TRIANGLE_SELECT("MobileCustomTalraTroEvent"),
        TRIANGLE_BENEFITS("Trianglebenefits"),
        BANK_FINANCIAL_INFORMATION("MobileCustomTriangleCardHolderInfoUpdateEvent"),
        TRIANGLE_SELECT_NATIONAL("TalraTroNational"),
        BANK_DIGITAL_PROFILE("BankNorteTo"),
        BANK_ACTIVATE_CARD("BankActivateCard");

        /**
         * Final and set only in the constructor, so a constant's string cannot change at run time.
         */
        private final String analyticsName;

        TriangleEventType(@NonNull final String name) {
            analyticsName = name;
        }

        @NonNull
        public String getNewRelicEventType() {
            return analyticsName;
        }
    }
}
