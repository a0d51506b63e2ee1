package brilanix;

import android.view.View;

import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

/**
 * Button of the privacy-charter pager's second tab (kind 2): opens the English charter, as kind 1
 * of the posted StatementClickListener opens the French one.
 */
public final class CharterClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CharterClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((PrivacyCharterPagerFragment) target).openEnglishCharter();
    }
}
