package com.tortano.android.bellatec.ui

/**
 * The inspection overlay's modes, in the order of its segmented picker.
 */
enum class ViewType(val title: String) {
    BLOCK("Block"),
    API("API"),
    PAGE("Page"),
}
