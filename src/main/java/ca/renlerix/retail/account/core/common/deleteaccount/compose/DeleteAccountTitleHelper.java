/*
 * Emits a height-only spacer sized from a Spacing value and then looks up a string resource, so a
 * caller gets both the gap and the text to show after it in one call.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import app.ui.typography.Spacing;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import resources.StringResources;

public final class DeleteAccountTitleHelper {
    /**
     * Emits an element sized by the given spacing, then resolves the string resource.
     */
    public static String resolveTitle(Spacing spacing, Modifier.Companion modifier, ComposerImpl composer, int resId, ComposerImpl $composer) {
        // The spacer is written through composer while the lookup below uses $composer; the two
        // arguments are used independently.
        androidx.compose.foundation.layout.SpacerKt.Spacer(ca.renlerix.retail.compose.components.ComponentHelpers.height(modifier, spacing.getSpace_D9Ej5fM()), composer, 0);
        return StringResources.stringResource($composer, resId);
    }

}
