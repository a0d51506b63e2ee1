package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import account.auth.AccountMapper;
import account.dto.ProfileDto;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragmentArgs;
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import replacementserver.ReplacementServer;

/**
 * The main screen's routes for a member: a weekly-offers link opened while signed out starts the login,
 * is kept, and once the login returns to the dashboard the home screen opens the weekly offers the link
 * names (a swap link, the swap offers; a scan-card link, the member's barcode card), and the bottom bar shows the loyalty tabs, opens the inbox and stays on the tabs; a member whose card merge is pending gets only the merge-status dialog, whose OK closes the app;
 * a live remote-config update that requires a newer version blocks the running app with the update screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MainActivityRoutesTest {

    /** Starts the main screen for a signed-out member; the member signs in on the login that it starts, which hands its result back. */
    public static TriangleMainActivity signInThroughTheLogin(Intent intent) throws Exception {
        ReplacementServer.shared();
        Context app = ApplicationProvider.getApplicationContext();
        AppTestSupport.giveInternet(app);
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, login.requestCode);
        signInOn(activity, login, "alex.tremblay@example.com", "Maple#2024");
        return activity;
    }

    /**
     * Starts the AuthorizationActivity that the main screen asked for, types the credentials into its sign-in, presses
     * sign in and hands the activity's own result back to the main screen.
     */
    public static AuthorizationActivity signInOn(Activity main, ShadowActivity.IntentForResult login, String email, String password) throws Exception {
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class, login.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SignInFragment signIn = (SignInFragment) current(auth);
        signIn.loginFormBinding.secondInputField.setText(email);
        signIn.loginFormBinding.inputField.setText(password);
        signIn.loginFormBinding.button.performClick();
        // The sign-in's requests (rba-tmx, the SDK's token, access/token, the profile) take a while on a busy machine; it
        // ends, or goes on to another of its screens (a new member's e-mail check).
        BooleanSupplier done = () -> auth.isFinishing() || !(current(auth) instanceof SignInFragment);
        for (int i = 0; i < 4 && !done.getAsBoolean(); i++) AppTestSupport.framesUntil(done);
        AppTestSupport.resumeComposeUiDispatcher();
        if (auth.isFinishing()) {
            shadowOf(main).receiveResult(login.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        }
        return auth;
    }

    /** The screen that an AuthorizationActivity shows. */
    public static Fragment current(AuthorizationActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.hostFragmentContainer).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static Fragment shown(TriangleMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The home screen handles a kept link 500 ms after it is shown. */
    public static Fragment shownOnceTheHomeScreenHandlesTheLink(TriangleMainActivity activity, Class<?> screen) throws Exception {
        Fragment shown = null;
        for (int i = 0; i < 400 && !screen.isInstance(shown); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            shown = shown(activity);
        }
        assertTrue(String.valueOf(shown), screen.isInstance(shown));
        return shown;
    }

    @Test
    public void aWeeklyOffersLinkOpensTheOffersScreenOnceTheMemberHasSignedIn() throws Exception {
        TriangleMainActivity activity = signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/offersweekly?brand=Acme"));

        Fragment shown = shownOnceTheHomeScreenHandlesTheLink(activity, OffersFragment.class);
        OffersDeepLink opened = OffersFragmentArgs.fromBundle(shown.requireArguments()).getOfferDeeplinkArguments();
        assertEquals(new OffersDeepLink.OpenOffersListDeepLink("Acme", null, ScreenType.WeeklyOffers.INSTANCE), opened);
        assertTrue(!DateFormatUtils.openOfferCard);
    }

    @Test
    public void aMemberWhoLeavesForAnotherTabBeforeTheHomeOpensALinkStaysThere() throws Exception {
        TriangleMainActivity activity = signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/offersweekly?brand=Acme"));
        // The home's animations run forever: from here a frame comes only as the clock moves on.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        BottomNavigationView tabs = activity.binding.bottomNavigation;
        AppTestSupport.idleUntil(() -> shown(activity) instanceof TriangleDashBoardHomeFragment && shown(activity).getView() != null
                && tabs.getMenu().findItem(R.id.inboxMessageListFragment) != null);
        Fragment home = shown(activity);

        // The member taps the inbox tab before the home opens the link (half a second).
        tabs.setSelectedItemId(R.id.inboxMessageListFragment);
        AppTestSupport.framesUntil(() -> shown(activity) instanceof InboxMessagesFragment && home.getView() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(String.valueOf(shown(activity)), shown(activity) instanceof InboxMessagesFragment);
        // The link left unopened waits for the next home; the later tests start with none.
        DateFormatUtils.openOfferCard = false;
    }

    @Test
    public void aSwapLinkOpensTheSwapOffersOnceTheMemberHasSignedIn() throws Exception {
        TriangleMainActivity activity = signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/offerswap?brand=Acme"));

        Fragment shown = shownOnceTheHomeScreenHandlesTheLink(activity, OffersFragment.class);
        OffersDeepLink opened = OffersFragmentArgs.fromBundle(shown.requireArguments()).getOfferDeeplinkArguments();
        assertEquals(new OffersDeepLink.OpenOffersListDeepLink("Acme", null, ScreenType.ValleNex.INSTANCE), opened);
        assertFalse(DateFormatUtils.openSwapOfferCard);
    }

    @Test
    public void aScanCardLinkOpensTheMembersBarcodeCardOnceTheMemberHasSignedIn() throws Exception {
        TriangleMainActivity activity = signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/scancard"));

        ScanCardFragment card = (ScanCardFragment) shownOnceTheHomeScreenHandlesTheLink(activity, ScanCardFragment.class);
        // The member's linked card, from the profile.
        assertEquals("6362 7300 0000 0041", card.binding.ctmLoyaltyCodeTV.getText().toString());
        assertFalse(DateFormatUtils.openScanCard);
    }

    @Test
    public void theSignedInMembersBottomBarShowsTheLoyaltyTabsAndOpensTheInbox() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> shown(activity) instanceof TriangleDashBoardHomeFragment);

        BottomNavigationView tabs = activity.binding.bottomNavigation;
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // A loyalty member with no bank card counts as CTT: the loyalty menu, its Select tab hidden.
        assertEquals(4, tabs.getMenu().size());
        assertFalse(tabs.getMenu().findItem(R.id.talraTroFragment).isVisible());

        tabs.setSelectedItemId(R.id.inboxMessageListFragment);
        AppTestSupport.idleUntil(() -> shown(activity) instanceof InboxMessagesFragment);
        assertEquals(R.id.inboxMessageListFragment, activity.navController.getCurrentDestination().getId());
        // The tab roots are destinations of the bar: it stays through a tab tap and back home.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        tabs.setSelectedItemId(R.id.eliteHomeFragment);
        AppTestSupport.idleUntil(() -> shown(activity) instanceof TriangleDashBoardHomeFragment);
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void aPendingMergeShowsOnlyTheMergeStatusDialogWhoseOkClosesTheApp() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        ActivityController<TriangleMainActivity> controller =
                Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(controller.get()).getNextStartedActivityForResult();
        // The member's profile says that a card merge is still pending.
        ProfileDto profile = new ProfileDto();
        profile.setMergeStatus("PENDING");
        controller.get().mainViewModel.accountRepository.updateAccount(AccountMapper.INSTANCE.toAccount(profile, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TriangleMainActivity activity = controller.get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        MergeStatusErrorDialog dialog = (MergeStatusErrorDialog) activity.getSupportFragmentManager().findFragmentByTag("MergeStatus");
        assertEquals(MergeStatusErrorDialog.Source.SIGN_IN, dialog.getSource());
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals(app.getString(R.string.merge_status_pending_message), shadowOf(shown).getMessage().toString());

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLiveConfigUpdateThatRequiresANewerVersionBlocksTheRunningApp() throws Exception {
        AppTestSupport.returningUser("LOGIN_NOTHING");
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The remote config server publishes a new minimum version while the app runs.
        Map<String, Object> config = new HashMap<>();
        config.put("triangleAppUpdateRequired_Android", true);
        config.put("minimumVersionRequired_Android", "99.0.0");
        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        remote.setDefaultsAsync(config);
        Field registered = FirebaseRemoteConfig.class.getDeclaredField("listeners");
        registered.setAccessible(true);
        for (ConfigUpdateListener listener : new ArrayList<>((List<ConfigUpdateListener>) registered.get(remote))) {
            listener.onUpdate(() -> config.keySet());
        }

        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent blocked = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), blocked.getComponent().getClassName());
        assertTrue(blocked.getBooleanExtra("isForceUpdate", false));
    }
}
