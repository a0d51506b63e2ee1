package selector

/** How many options the product option selector shows, and whether its first one is shown. */
enum class ViewMode {
    NONE,
    NORMAL,
    VIEW_ALL,
    VIEW_ALL_SHOW_FIRST,
    VIEW_ALL_HIDE_FIRST,
    VIEW_LESS
}
