/*
 * Click handler that sends the learn-more analytics event with flag true and then opens a link
 * from string resources. Seven format arguments, six resources and the device language code, are
 * formatted into a template string resource. The result goes to the fragment's openUrl.
 */
package app.account.learnmore;

import android.view.View;

import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment;

import java.util.Arrays;
import java.util.Locale;

public final class LearnMoreWhiteToolbarClickListener implements View.OnClickListener {
    public final AccountLearnMoreFragment fragment;

    public LearnMoreWhiteToolbarClickListener(AccountLearnMoreFragment accountLearnMoreFragment) {
        this.fragment = accountLearnMoreFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountLearnMoreFragment accountLearnMoreFragment = this.fragment;
        accountLearnMoreFragment.sendLearnMoreAnalytics(true);
        Object[] urlArgs = new Object[7];
        urlArgs[0] = accountLearnMoreFragment.getString(2132019097);
        // Language code of the default locale, for example "fr", which makes the link depend on
        // the device language.
        urlArgs[1] = Locale.getDefault().getLanguage();
        urlArgs[2] = accountLearnMoreFragment.getString(2132020317);
        urlArgs[3] = accountLearnMoreFragment.getString(2132020324);
        urlArgs[4] = accountLearnMoreFragment.getString(2132020323);
        urlArgs[5] = accountLearnMoreFragment.getString(2132020318);
        urlArgs[6] = accountLearnMoreFragment.getString(2132020321);
        Object[] formatArgs = new Object[1];
        String format = "%s";
        // Formatting with "%s" returns the template result as is.
        formatArgs[0] = accountLearnMoreFragment.getString(2132020294, urlArgs);
        accountLearnMoreFragment.openUrl(String.format(format, Arrays.copyOf(formatArgs, 1)));
    }
}
