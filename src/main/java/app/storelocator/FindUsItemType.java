package app.storelocator;

/**
 * The row kinds of the find-us list.
 */
public enum FindUsItemType {
    FIND_US_HEADER,
    FIND_US_SUBHEADER,
    FIND_US_CELL,
    FIND_US_SPACE
}
