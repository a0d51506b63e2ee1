/*
 * Lists the actions offered in a card menu. Each entry pairs an int text value with a ViewType,
 * and entries come in declaration order. Nearly all are CELL rows; SPACE_SECTION is a SPACE row
 * with text 0, so lists built from values() keep this order, with the spacer second.
 */
package app.cardmenu;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum CardActionItem implements CardMenuItem {
    CARD_HOLD(2132017401, ViewType.CELL),
    /**
     * The only non-cell entry; code reading getText should expect 0 here.
     */
    SPACE_SECTION(0, ViewType.SPACE),
    REPORT_LOST_STOLEN_CARD(2132017619, ViewType.CELL),
    ACTIVATE_CARD(2132017308, ViewType.CELL),
    CHANGE_PIN(2132017610, ViewType.CELL),
    REQUEST_CREDIT_LIMIT_INCREASE(2132017435, ViewType.CELL),
    REQUEST_SUPPLEMENTARY_CARD(2132017999, ViewType.CELL),
    FINANCIAL_INFORMATION(2132017536, ViewType.CELL),
    CONTACT_INFORMATION(2132017340, ViewType.CELL),
    MANAGE_EMAIL_PREFERENCES(2132017402, ViewType.CELL),
    NOTIFY_ME_ALERTS(2132017414, ViewType.CELL),
    ADD_TO_GOOGLE_WALLET(2132017312, ViewType.CELL);
    
    /**
     * Fixed per constant and returned unchanged by getItemType.
     */
    private final ViewType itemType;
    private final int text;

    CardActionItem(int text, ViewType viewType) {
        this.text = text;
        this.itemType = viewType;
    }

    @Override // app.cardmenu.CardMenuItem
    public ViewType getItemType() {
        return this.itemType;
    }

    /**
     * Satisfies CardTag by returning the constructor's first argument unchanged.
     */
    @Override // app.callbacks3.CardTag
    public int getText() {
        return this.text;
    }
}
