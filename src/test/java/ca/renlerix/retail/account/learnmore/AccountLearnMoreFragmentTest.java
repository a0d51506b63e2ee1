/*
 * Shows the learn-more screen in a host whose fragments are injected through the app component's
 * injector map, and checks its toolbar title. It then checks that the card section's primary
 * button starts a view intent carrying a data URI.
 */
package ca.renlerix.retail.account.learnmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Learn more (the "sign in to see card" screen), injected through the app's injector map: its card button opens the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AccountLearnMoreFragmentTest {

    @Test
    public void theCardButtonOpensTheLearnMorePage() throws Exception {
        // The host's injector comes from createInjectorMap, so the fragment is injected the way
        // the app does it.
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        AccountLearnMoreFragment screen = AppTestSupport.show(host, new AccountLearnMoreFragment());
        assertEquals(host.getString(R.string.sign_in_to_see_card), screen.binding.toolbar.getTitleView().getText().toString());

        screen.binding.cardsSection.primaryButton.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the presence of a data URI is checked, not its value.
        assertNotNull(opened.getData());
    }
}
