/*
 * Click handler that reports the learn-more analytics event with flag false and then opens a link
 * built from string resources. It fills eight format arguments: seven string resources and the
 * device language code. Fragment.getString formats them into a template string resource, and the
 * result goes to the fragment's openUrl.
 */
package app.account.learnmore;

import android.view.View;

import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment;

import java.util.Arrays;
import java.util.Locale;

public final class LearnMoreAltDetailsClickListener implements View.OnClickListener {
    public final AccountLearnMoreFragment fragment;

    public LearnMoreAltDetailsClickListener(AccountLearnMoreFragment accountLearnMoreFragment) {
        this.fragment = accountLearnMoreFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountLearnMoreFragment accountLearnMoreFragment = this.fragment;
        accountLearnMoreFragment.sendLearnMoreAnalytics(false);
        Object[] urlArgs = new Object[8];
        urlArgs[0] = accountLearnMoreFragment.getString(2132019207);
        // Lowercase language code of the default locale, for example "fr" on a device set to
        // French, so the built link follows the device language.
        urlArgs[1] = Locale.getDefault().getLanguage();
        urlArgs[2] = accountLearnMoreFragment.getString(2132020316);
        urlArgs[3] = accountLearnMoreFragment.getString(2132020317);
        urlArgs[4] = accountLearnMoreFragment.getString(2132020324);
        urlArgs[5] = accountLearnMoreFragment.getString(2132020323);
        urlArgs[6] = accountLearnMoreFragment.getString(2132020318);
        urlArgs[7] = accountLearnMoreFragment.getString(2132020320);
        Object[] formatArgs = new Object[1];
        // Formatting with "%s" returns the single string argument unchanged, so openUrl receives
        // exactly the formatted template.
        String format = "%s";
        formatArgs[0] = accountLearnMoreFragment.getString(2132020295, urlArgs);
        accountLearnMoreFragment.openUrl(String.format(format, Arrays.copyOf(formatArgs, 1)));
    }
}
