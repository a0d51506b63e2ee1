package app.cardmenu;

/**
 * The row kinds of the card menu list; adapters use the ordinal as the view type.
 */
public enum ViewType {
    HEADER,
    CELL,
    SWITCHER,
    SPACE
}
