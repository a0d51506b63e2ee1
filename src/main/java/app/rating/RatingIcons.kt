/*
 * Fixed, ordered list of eleven icon drawable IDs. It is built as a mutable list but exposed as a
 * read-only List, so callers can't add to it through this type.
 */
package app.rating

object RatingIcons {
    val ICON_IDS: List<Int> = mutableListOf(
        R.drawable.ic_dislike_fill_24,
        R.drawable.ic_like_fill_24,
        R.drawable.ic_water_drop_fill_24,
        R.drawable.ic_book_mark_fill_24,
        R.drawable.ic_information_outline_24,
        R.drawable.ic_bulb_bright_fill_24,
        R.drawable.ic_safety_pin_fill_24,
        R.drawable.ic_christmas_tree_fill_24,
        R.drawable.ic_screw_driver_wrench_fill_24,
        R.drawable.ic_car_fill_24,
        R.drawable.ic_toilet_fill_24
    )
}
