package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import dagger.android.DispatchingAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import replacementserver.ReplacementServer;

/**
 * A bank member's links: a contactInfo link opened while signed out starts the bank sign-in; once it returns to the
 * dashboard, the bank home opens the card screen and its contact details; notifyme and open-wallet links that come
 * while the app runs open notify-me (through the card screen's section) and the card's wallet screen. A bank card member (OMP) gets the bank home and
 * the bank tabs, which stay through a tab tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankMemberLinksTest {

    private static final String SITE = "https://www.example.ca/";

    private static void lands(TriangleMainActivity activity, int destination, int before) throws Exception {
        AppTestSupport.idleUntil(() -> activity.navController.getCurrentDestination().getId() == destination);
        assertEquals(destination, activity.navController.getCurrentDestination().getId());
        assertEquals(before, activity.navController.getPreviousBackStackEntry().getDestination().getId());
    }

    /**
     * A bank member (card product, device not yet trusted) who opens the app with the intent: the bank sign-in that the
     * app starts signs in with the code the gateway sends, and its own result goes back to the main screen.
     */
    public static TriangleMainActivity signedIn(String name, String ref, String product, Intent intent) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, name, ref);
        JsonObject user = server.state("bank").getAsJsonObject("users").getAsJsonObject(name);
        user.addProperty("tfa", true);
        user.getAsJsonObject("profile").getAsJsonArray("registeredCards").get(0).getAsJsonObject().addProperty("productCode", product);
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        AppTestSupport.returningUser("BANK_LOGIN");
        AppTestSupport.resumeComposeUiDispatcher();
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, login.requestCode);
        signInToTheBank(activity, login, name, "Birch#2024");
        return activity;
    }

    /** The bank sign-in screen that the main screen started, with its 2FA step, handing its own result back to it. */
    static void signInToTheBank(TriangleMainActivity main, ShadowActivity.IntentForResult login, String name, String password)
            throws Exception {
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class, login.intent).setup().get();
        BankSignInFragment signIn = (BankSignInFragment) typedIn(auth, name, password);
        shadowOf(signIn.binding.submitButton).checkedPerformClick();
        AppTestSupport.idleUntil(() -> shown(auth) instanceof BankTfaVerificationFragment && shown(auth).getView() != null);
        BankTfaVerificationFragment tfa = (BankTfaVerificationFragment) shown(auth);
        tfa.binding.inputLayout.editText.setText(GatewayTestSupport.start().state("bank").getAsJsonObject("outbox").get(name).getAsString());
        shadowOf(tfa.binding.submitButton).checkedPerformClick();
        AppTestSupport.idleUntil(auth::isFinishing);
        shadowOf(main).receiveResult(login.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    }

    /** The bank sign-in screen with the name and password typed in. */
    static Fragment typedIn(AuthorizationActivity auth, String name, String password) throws Exception {
        AppTestSupport.idleUntil(() -> shown(auth) instanceof BankSignInFragment && shown(auth).getView() != null);
        BankSignInFragment signIn = (BankSignInFragment) shown(auth);
        signIn.binding.inputText.setText(name);
        signIn.binding.passwordField.editText.setText(password);
        return signIn;
    }

    static Fragment shown(AuthorizationActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.hostFragmentContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void eachCardLinkOpensItsScreenOnceTheBankMemberHasSignedIn() throws Exception {
        TriangleMainActivity activity = signedIn("cora.links", "TR-7861", "OMX",
                new Intent().putExtra("deeplink", SITE + "contactInfo"));
        lands(activity, R.id.bankDashboardHomeFragment_to_updateDetailsFragment, R.id.bankDashboardHomeFragment_to_mastercardFragment);

        // The card screen opens its notify-me section: the card's manage screen opens notify-me's start
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity.onNewIntent(new Intent().putExtra("deeplink", SITE + "notifyme"));
        lands(activity, R.id.id_2cf, R.id.action_master_card_order_card);

        activity.onNewIntent(new Intent().putExtra("deeplink", SITE + "open-wallet"));
        lands(activity, R.id.bankDashboardHomeFragment_to_googleWalletFragment, R.id.bankDashboardHomeFragment_to_mastercardFragment);
    }

    @Test
    public void aBankCardMemberGetsTheBankHomeAndTheBankTabs() throws Exception {
        TriangleMainActivity activity = signedIn("omar.tabs", "TR-7862", "OMP", new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof BankDashBoardHomeFragment);
        shadowOf(Looper.getMainLooper()).idle();

        BottomNavigationView tabs = activity.binding.bottomNavigation;
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The bank menu: home, scan card and inbox, no Select tab.
        assertEquals(3, tabs.getMenu().size());
        assertNull(tabs.getMenu().findItem(R.id.talraTroFragment));
        tabs.setSelectedItemId(R.id.inboxMessageListFragment);
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof InboxMessagesFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(3, tabs.getMenu().size());
    }
}
