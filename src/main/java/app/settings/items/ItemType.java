package app.settings.items;

/**
 * The row kinds of the settings list; the adapter uses the ordinal as the view type.
 */
public enum ItemType {
    HEADER,
    CELL,
    SWITCHER,
    SPACE,
    SIGNOUT,
    VERSION_INFO,
    BANNERIMAGE
}
