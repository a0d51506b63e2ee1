package app.shortcuts.edit

import app.shortcuts.provider.ShortcutEventType
import app.shortcuts.provider.ShortcutTypeParser
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import util.StringFormatter

/**
 * Filters the shortcuts based on the hideStatements, showSelectShortcut, and showFlyers flags.
 *
 * @param shortcuts The shortcuts to filter.
 * @param hideStatements If true, shortcuts with resource keys "VIEW_E_STATEMENT" and "MAKE_PAYMENT" will be hidden.
 * @param showSelectShortcut If true, the select program shortcut will be included.
 * @param showFlyers If true, shortcuts with resource key "FLYERS" will be included.
 * @return A filtered list of shortcuts.
 */
internal fun filterShortcuts(
    shortcuts: List<ShortcutsBase>,
    hideStatements: Boolean,
    showSelectShortcut: Boolean,
    showFlyers: Boolean,
): ArrayList<ShortcutsBase> {
    // A new list is built and returned, so the input is never modified and the original order is
    // kept.
    val shortcutsList: ArrayList<ShortcutsBase> = arrayListOf()
    shortcuts.forEach { shortcut ->
        val shortcutModel = shortcut
        // This check runs before the when, so with hideStatements set these two keys are dropped
        // even though the else branch would otherwise keep them.
        if (hideStatements && (shortcutModel.resourceKey == "VIEW_E_STATEMENT" || shortcutModel.resourceKey == "MAKE_PAYMENT")) {
            // Shortcut names  "VIEW_E_STATEMENT" or "MAKE_PAYMENT" will be hidden if the flag is set
            return@forEach
        }

        val key = shortcutModel.resourceKey
        // Only TRIANGLE_SELECT and FLYERS are gated by flags, and every other key is always kept.
        // An empty input gives an empty list.
        when (key) {
            "TRIANGLE_SELECT" -> {
                if (showSelectShortcut) {
                    shortcutsList.add(shortcutModel)
                }
            }

            "FLYERS" -> {
                if (showFlyers) {
                    shortcutsList.add(shortcutModel)
                }
            }

            else -> shortcutsList.add(shortcutModel)
        }
    }

    return shortcutsList
}

/**
 * Returns the analytics event name for the given shortcut and event type.
 */
internal fun analyticsEventName(shortcuts: ShortcutsBase, eventType: ShortcutEventType): String {
    // Each branch fills the same analyticsName template with a lowercase verb.
    val eventString = ShortcutTypeParser.parseShortcutType(shortcuts.resourceKey).analyticsName
    // The when has no else branch, so any new ShortcutEventType value needs its own branch here.
    return when (eventType) {
        ShortcutEventType.ADD -> StringFormatter.format(
            eventString,
            "add"
        )

        ShortcutEventType.REMOVE -> StringFormatter.format(
            eventString,
            "remove"
        )

        ShortcutEventType.TAP -> StringFormatter.format(
            eventString,
            "tap"
        )
    }
}
