package com.tortano.android.bellatec.extensions

/**
 * Enum class representing different action types.
 *
 * @property value The string representation of the action type.
 */
enum class ActionType(val value: String) {
    PRODUCT("Product"),
    PLAY("Play"),
    PLAYTC("PlayTC"),
    URL("URL"),
    INBLOCK("Inblock"),
    INBLOCKTC("InblockTC"),
    INBLOCKTCSKU("InblockTCSKU"),
    INBLOCKSKU("InblockSKU"),
    ANIMATE("Animate"),
    ANIMATESKU("AnimateSKU"),
    ANIMATETC("AnimateTC"),
    ANIMATETCSKU("AnimateTCSKU");


    companion object {
        /**
         * Finds the [ActionType] matching the provided string value, ignoring case.
         *
         * @param value The string value to match.
         * @return The matching [ActionType], or null if no match is found.
         */
        fun fromString(value: String?): ActionType? {
            // A null argument never matches, so it returns null. Values must stay distinct
            // ignoring case, because only the first match is returned.
            return entries.find { it.value.equals(value, ignoreCase = true) }
        }

        /**
         * Checks if the value of this [ActionType] starts with the given string.
         *
         * @param value The string to check against.
         * @return `true` if the value starts with the given string, ignoring case, `false` otherwise.
         */
        fun ActionType.startsWith(value: String): Boolean {
            // This is declared in the companion, so callers need it in scope. For example,
            // INBLOCKTCSKU.startsWith("inblock") is true.
            return this.value.startsWith(value, ignoreCase = true)
        }
    }
}
