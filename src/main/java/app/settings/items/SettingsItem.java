/*
 * Fixed list of settings rows, each pairing a text resource id with a product code and an item
 * type that tells headers, cells, the sign-out row, a banner image and spacing apart. Every
 * constant uses ProductCode.CTT, and getText returns the stored id.
 */
package app.settings.items;

import product.ProductCode;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum SettingsItem implements SettingsRow {
    /**
     * Declaration order is the order that values() and ordinal() report, so moving a constant
     * changes both.
     */
    TRIANGLE_REWARDS(2132020018, ProductCode.CTT, ItemType.HEADER),
    SCAN_CARD(2132019977, ProductCode.CTT, ItemType.CELL),
    FAQ(2132019930, ProductCode.CTT, ItemType.CELL),
    TRIANGLE_SELECT(2132020025, ProductCode.CTT, ItemType.HEADER),
    JOIN_TRIANGLE_SELECT(2132019937, ProductCode.CTT, ItemType.CELL),
    TRIANGLE_SELECT_BENEFITS(2132020027, ProductCode.CTT, ItemType.CELL),
    TRIANGLE_SELECT_FAQ(2132020029, ProductCode.CTT, ItemType.CELL),
    ACCOUNT_SETTINGS(2132019898, ProductCode.CTT, ItemType.HEADER),
    CREDIT_SETTINGS(2132019922, ProductCode.CTT, ItemType.HEADER),
    TRIANGLE_MERGE_CARD(2132019953, ProductCode.CTT, ItemType.CELL),
    VIEW_PROFILE(2132020043, ProductCode.CTT, ItemType.CELL),
    CHANGE_PASSWORD(2132019906, ProductCode.CTT, ItemType.CELL),
    APP_SETTINGS(2132019900, ProductCode.CTT, ItemType.HEADER),
    HELP(2132019936, ProductCode.CTT, ItemType.HEADER),
    FIND_US(2132019934, ProductCode.CTT, ItemType.CELL),
    CONTACT_US(2132019916, ProductCode.CTT, ItemType.CELL),
    FEEDBACK(2132019932, ProductCode.CTT, ItemType.CELL),
    PRIVACY_POLICY(2132019965, ProductCode.CTT, ItemType.CELL),
    TERMS_CONDITIONS(2132019998, ProductCode.CTT, ItemType.CELL),
    APPLY_MASTERCARD(2132019902, ProductCode.CTT, ItemType.CELL),
    SIGN_OUT(2132019984, ProductCode.CTT, ItemType.SIGNOUT),
    /**
     * The banner row carries 0 instead of a text resource id, as does SPACE_SECTION, so getText
     * returns 0 for both.
     */
    BANNER_IMAGE(0, ProductCode.CTT, ItemType.BANNERIMAGE),
    DELETE_ACCOUNT(2132020011, ProductCode.CTT, ItemType.CELL),
    SPACE_SECTION(0, ProductCode.CTT, ItemType.SPACE),
    CREDIT_CARD_SETTINGS(2132019921, ProductCode.CTT, ItemType.HEADER),
    MASTER_CARD_SETTINGS(2132019947, ProductCode.CTT, ItemType.HEADER),
    MASTERCARD_FAQ(2132019948, ProductCode.CTT, ItemType.CELL);
    
    /**
     * Holds the text resource id returned by getText, not a name string.
     */
    private final int name;
    private final ItemType itemType;
    /**
     * Returned by getStatus; it is the same code for every constant.
     */
    private final ProductCode status;

    private SettingsItem(int name, ProductCode status, ItemType itemType) {
        this.name = name;
        this.status = status;
        this.itemType = itemType;
    }

    @Override // app.settings.items.SettingsRow
    public ItemType getItemType() {
        return this.itemType;
    }

    @Override // app.settings.items.SettingsRow
    public ProductCode getStatus() {
        return this.status;
    }

    /**
     * Implements CardTag's getText through SettingsRow and returns the stored id unchanged.
     */
    @Override // app.callbacks3.CardTag
    public int getText() {
        return this.name;
    }
}
