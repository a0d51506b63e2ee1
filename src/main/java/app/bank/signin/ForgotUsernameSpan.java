/*
 * Clickable span for the forgot-username link. A tap records its own analytics event and opens the
 * shared base URL with a username-specific path resource that carries the device language.
 */
package app.bank.signin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import analytics.events.BankSignInEventName;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import urls.UrlBuilder;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

@Instrumented
public final class ForgotUsernameSpan extends ClickableSpan {
    public final BankSignInFragment fragment;

    public ForgotUsernameSpan(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onClick(@NonNull View view) {
        this.fragment.getViewModel().trackEvent(BankSignInEventName.BANK_SIGNIN_FORGOT_USER_NAME);
        // The language code, for example "fr", is passed as the single format argument of the path
        // resource before UrlBuilder appends it to the base.
        this.fragment.openUrl(UrlBuilder.base(this.fragment.getString(2132018540)).append(this.fragment.getString(2132018557, new Object[]{Locale.getDefault().getLanguage()})).toString());
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        // Calling super keeps the platform link colour, and the underline is switched off after it
        // so that super's underline setting does not remain.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
