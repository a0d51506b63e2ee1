/*
 * Click handler that sends the learn-more analytics event with flag false and then opens a link
 * assembled from string resources. Eight format arguments, seven resources plus the device
 * language, are formatted into a template string resource with Fragment.getString. The result is
 * passed to the fragment's openUrl.
 */
package app.account.learnmore;

import android.view.View;

import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment;

import java.util.Arrays;
import java.util.Locale;

public final class LearnMoreDetailsClickListener implements View.OnClickListener {
    public final AccountLearnMoreFragment fragment;

    public LearnMoreDetailsClickListener(AccountLearnMoreFragment accountLearnMoreFragment) {
        this.fragment = accountLearnMoreFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountLearnMoreFragment accountLearnMoreFragment = this.fragment;
        accountLearnMoreFragment.sendLearnMoreAnalytics(false);
        Object[] urlArgs = new Object[8];
        urlArgs[0] = accountLearnMoreFragment.getString(2132019207);
        // Default locale's lowercase language code, for example "en" for English, inserted as the
        // second format argument.
        urlArgs[1] = Locale.getDefault().getLanguage();
        urlArgs[2] = accountLearnMoreFragment.getString(2132020315);
        urlArgs[3] = accountLearnMoreFragment.getString(2132020317);
        urlArgs[4] = accountLearnMoreFragment.getString(2132020324);
        urlArgs[5] = accountLearnMoreFragment.getString(2132020323);
        urlArgs[6] = accountLearnMoreFragment.getString(2132020093);
        urlArgs[7] = accountLearnMoreFragment.getString(2132020319);
        Object[] formatArgs = new Object[1];
        // The "%s" pass leaves the formatted template unchanged before it reaches openUrl.
        String format = "%s";
        formatArgs[0] = accountLearnMoreFragment.getString(2132020293, urlArgs);
        accountLearnMoreFragment.openUrl(String.format(format, Arrays.copyOf(formatArgs, 1)));
    }
}
