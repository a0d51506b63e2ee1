/*
 * Checks that tapping the wallet row on the manage card screen moves to
 * BankAddToGoogleWalletFragment, passing the card's reference and leaving the screen's logo
 * clickable. Helpers from ManageCardCreditLimitTest open the screen, find a row by its text and
 * read the current screen.
 */
package ca.renlerix.retail.bank.card.transactions.manage_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.navigation.logging.LoggingNavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.addtowallet.BankAddToGoogleWalletFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The manage card screen's Add to Google Wallet row (AddToWalletDirections) opens the wallet screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ManageCardWalletTest {

    @Test
    public void theWalletRowOpensTheWalletScreen() throws Exception {
        // The reference given here is the one the wallet screen must later receive as its
        // transientReferenceId argument.
        LoggingNavHostFragment navHost = ManageCardCreditLimitTest.manage("wes.wallet", "TR-8641", false);
        ManageCardCreditLimitTest.row(navHost, "Add to google wallet").performClick();
        // Navigation completes on later frames, so the wait needs the wallet fragment to be the
        // current screen and to have a view; checking earlier would still see the manage card
        // screen.
        AppTestSupport.framesUntil(() -> ManageCardCreditLimitTest.screen(navHost) instanceof BankAddToGoogleWalletFragment
                && ManageCardCreditLimitTest.screen(navHost).getView() != null);

        // The destination id ties the result to this route rather than to any route that reaches
        // the same fragment.
        assertEquals(R.id.a_account_overview_to_digital_wallet_directions, navHost.getNavController().getCurrentDestination().getId());
        assertEquals("TR-8641", ManageCardCreditLimitTest.screen(navHost).requireArguments().getString("transientReferenceId"));
        BankAddToGoogleWalletFragment wallet = (BankAddToGoogleWalletFragment) ManageCardCreditLimitTest.screen(navHost);
        // The wallet's button is the screen's Google logo.
        assertTrue(wallet.binding.imageView.hasOnClickListeners());
    }
}
