/*
 * Shows the privacy charter fragment with the bilingual setting turned on. It checks that the web
 * view first loads the French page, that the second button switches to the English page and
 * heading, and that the toolbar's PDF button starts a view intent for the English PDF typed as
 * application/pdf.
 */
package ca.renlerix.retail.simplifiedregistration.privacy_charter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PrivacyCharterFragmentInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The registration's privacy charter: bilingual members start on the French page and may switch; the PDF opens in a viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PrivacyCharterFragmentTest {

    /**
     * Each step is checked in order on one fragment, so the PDF check depends on the earlier
     * language switch.
     */
    @Test
    public void bilingualCharterStartsInFrenchSwitchesAndOpensThePdf() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new PrivacyCharterFragmentInjectorFactory(component).create(instance).inject(instance));
        // Turned on before the fragment is shown, because the first page loaded depends on it.
        host.component.sharedPrefsProvider.get().setChecked(true);
        PrivacyCharterFragment fragment = AppTestSupport.show(host, new PrivacyCharterFragment());

        assertEquals("http://127.0.0.1:8089/privacy-charter/fr", shadowOf(fragment.binding.webView).getLastLoadedUrl());
        // The second button switches the web view and the toolbar heading together to English.
        fragment.binding.secondButton.performClick();
        assertEquals("http://127.0.0.1:8089/privacy-charter/en", shadowOf(fragment.binding.webView).getLastLoadedUrl());
        assertEquals(host.getString(R.string.ctc_loyalty_privacy_charter_english_heading), ((android.widget.TextView) fragment.binding.toolbar.findViewById(R.id.widget_base_toolbar_title)).getText().toString());

        // The PDF follows the language now shown, so after the switch the English file is opened.
        fragment.binding.toolbar.findViewById(R.id.pdf_Button).performClick();
        Intent pdf = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://127.0.0.1:8089/app_documents/Privacy_Charter_EN.pdf", pdf.getDataString());
        assertEquals("application/pdf", pdf.getType());
    }
}
