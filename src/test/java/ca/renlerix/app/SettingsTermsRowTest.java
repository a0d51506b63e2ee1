/*
 * Signs a member in, opens account settings from the home header, taps the terms row and checks
 * the terms options screen it opens. The member-type argument is false, so the Select member terms
 * option is hidden while the app terms option shows. Login status is saved per test instance and
 * restored afterward.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;

/**
 * Account settings' terms row (the home header's settings icon) opens the terms options (TermsConditionsOptionsNavigationArgs): no Select member terms
 * for a member without a type-A rewards card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsTermsRowTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;

    @After
    public void restore() {
        if (screen != null) screen.close();
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void theTermsRowOpensTheTermsOptions() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row == SettingsItem.TERMS_CONDITIONS).itemView.performClick();
        // The view is waited for too, because the option views are read from its binding below.
        AppTestSupport.idleUntil(() -> screen.screen() instanceof TermsConditionsOptionFragment && screen.screen().getView() != null);
        assertEquals(R.id.id_b6b, screen.navHost.getNavController().getCurrentDestination().getId());
        TermsConditionsOptionFragment options = (TermsConditionsOptionFragment) screen.screen();
        // The default of true makes a missing argument fail here, so the flag must be present and
        // false.
        assertFalse(options.requireArguments().getBoolean("isTalraTroMember", true));
        assertEquals(View.GONE, options.binding.selectMemberTermsOption.getVisibility());
        assertEquals(View.VISIBLE, options.binding.appTermsOption.getVisibility());
    }
}
