package ca.renlerix.app.splash_screen;

import app.ui.typography.Spacing;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

/**
 * Static helpers used by the splash screen composables.
 */
public final class ComposeLayoutHelpers {

    /**
     * Concatenates two strings and a character together with a string builder.
     *
     * @param first the first string to concatenate
     * @param second the second string to concatenate
     * @param ch   the character to append after the strings
     * @return the concatenated string consisting of first, second, and the given character
     */
    public static String concatWithSeparator(final String first,
                                             final String second,
                                             final char ch) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Places a spacer sized by the given spacing.
     *
     * @param spacing the spacing that gives the size
     * @param companion the modifier to start from
     * @param applier the composer
     */
    public static void applySpacingModifier(
            final Spacing spacing,
            final Modifier.Companion companion,
            final ComposerImpl applier
    ) {
        Modifier modifier = ca.renlerix.retail.compose.components.ComponentHelpers.height(companion, spacing.getSpace_D9Ej5fM());
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, applier, 0);
    }
}
