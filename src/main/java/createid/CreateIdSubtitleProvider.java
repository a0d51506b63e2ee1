/*
 * Supplies the R.string.reg_create_id_subtitle text on demand. Each invoke looks the string up
 * through the fragment again, so the result is never cached and follows the fragment's current
 * resources.
 */
package createid;

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment;

import kotlin.jvm.functions.Function0;

public final class CreateIdSubtitleProvider implements Function0 {
    public final CtcCreateIdFragment fragment;

    public CreateIdSubtitleProvider(CtcCreateIdFragment ctcCreateIdFragment) {
        this.fragment = ctcCreateIdFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getString(R.string.reg_create_id_subtitle);
    }
}
