/*
 * Fixed rows of a find-us list: each constant pairs an int text value with a FindUsItemType.
 * values() returns them in declaration order: header, subheader, six cells, then the spacer.
 */
package app.storelocator;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum FindUsItem implements FindUsListItem {
    FIND_US_A_STORE_NEAR_YOU(
        2132020261,
        FindUsItemType.FIND_US_HEADER
    ),
    LET_US_SHOW_YOU_THE_WAY(2132020269, FindUsItemType.FIND_US_SUBHEADER),
    CANADIAN_TIRE(2132020259, FindUsItemType.FIND_US_CELL),
    MARKS(2132020264, FindUsItemType.FIND_US_CELL),
    LEQUIPEUR(2132020262, FindUsItemType.FIND_US_CELL),
    SPORT_CHECK(2132020267, FindUsItemType.FIND_US_CELL),
    ATMOSPHERE(2132020255, FindUsItemType.FIND_US_CELL),
    CANADIAN_TIRE_GAS_PLUS(2132020260, FindUsItemType.FIND_US_CELL),
    SPACE_SECTION(0, FindUsItemType.FIND_US_SPACE),
    ;

    private final FindUsItemType itemType;
    /**
     * Holds the constructor's text argument unchanged; getText returns it, so SPACE_SECTION
     * reports 0.
     */
    private final int name;

    FindUsItem(int text, FindUsItemType itemType) {
        this.name = text;
        this.itemType = itemType;
    }

    @Override
    public FindUsItemType getItemType() {
        return itemType;
    }

    @Override
    public int getText() {
        return name;
    }
}
