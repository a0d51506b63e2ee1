/*
 * Checks the earn-actions screen, injected by its own injector factory. Each test opens it through
 * open(), which for a signed-in member first fetches the profile and waits for the loyalty card.
 * The member test reads the list from the fragment's adapter and binding. The guest tests check
 * the sign-in prompt that the loading controller shows, the intent its button starts, and the help
 * dialog. names() turns adapter action lists into their names so they can be compared.
 */
package ca.renlerix.retail.triangle_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.callbacks.ResultCallback;

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleActionInjectorFactory;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.common.domain.model.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ca.renlerix.testing.AppTestSupport;

import help.TriangleActionHelpDialogFragment;

/** The earn-actions screen, injected by its own injector: the signed-in member's actions from the loyalty API. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TriangleActionFragmentTest {

    @Test
    public void theSignedInMembersActionsAreListedPendingFirstLatestEndDateFirst() throws Exception {
        TriangleActionFragment fragment = open(true);
        // The adapter is only set after the actions come back from the server, so a null adapter
        // means they are still loading.
        AppTestSupport.idleUntil(() -> fragment.adapter != null);

        assertNotNull(fragment.adapter);
        // Pending actions come first, with the latest end date first, as the test name states.
        assertEquals(Arrays.asList("Shop at the gas bar", "Link your bank card"), names(fragment.adapter.pendingActions));
        assertEquals(Collections.singletonList("Complete your profile"), names(fragment.adapter.actions));
        // tabIndex holds the member's triangle balance, 1,250 for card LMS-1004.
        assertEquals(1250, fragment.adapter.tabIndex);
        assertTrue(fragment.adapter.showBanner);
        assertEquals(4, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.recyclerView.getVisibility());
        // With actions listed, the list is visible and the header is hidden.
        assertEquals(View.GONE, fragment.binding.header.root.getVisibility());
    }

    @Test
    public void aGuestHasNoActionsAndIsAskedToSignIn() throws Exception {
        TriangleActionFragment fragment = open(false);
        // The loading controller is the child fragment that shows the sign-in prompt; for a guest
        // it must be added.
        AppTestSupport.idleUntil(() -> fragment.loadingController != null);

        assertNotNull(fragment.loadingController);
        assertTrue(fragment.loadingController.isAdded());
        assertTrue(fragment.adapter.pendingActions.isEmpty());
        // A guest still gets one item in the adapter, even with no pending actions.
        assertEquals(1, fragment.adapter.getItemCount());

        // The prompt's button opens the sign-in (no landing method saved yet: the bank sign-in).
        AppTestSupport.idleUntil(() -> fragment.loadingController.getView() != null);
        // Waiting for the controller's view first is required, since requireView throws before it
        // is created.
        fragment.loadingController.requireView().findViewById(R.id.button_4fc).performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), intent.getComponent().getClassName());
        // No landing login method is stored in this test, so the prompt must choose the bank
        // sign-in.
        assertTrue(intent.getBooleanExtra("isBankLogin", false));
    }

    @Test
    public void howItWorksShowsTheHelp() throws Exception {
        TriangleActionFragment fragment = open(false);
        fragment.requireView().findViewById(R.id.button_how_it_works).performClick();
        // The help dialog is added under the fragment's class name as its tag, so it is looked up
        // by that tag.
        AppTestSupport.idleUntil(() -> fragment.getParentFragmentManager().findFragmentByTag(TriangleActionFragment.class.getName()) != null);

        assertTrue(fragment.getParentFragmentManager().findFragmentByTag(TriangleActionFragment.class.getName()) instanceof TriangleActionHelpDialogFragment);
    }

    /** The screen as the main activity shows it, after the member's profile was fetched when signedIn. */
    @SuppressWarnings("unchecked")
    private static TriangleActionFragment open(boolean signedIn) throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new TriangleActionInjectorFactory(component).create(instance).inject(instance));

        if (signedIn) {
            // The member's profile (card LMS-1004, 1,250 triangles), as the app fetches it after sign-in.
            AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
            accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
            // loyaltyCardOf copes with a null account, which the state may hold before the fetch
            // returns.
            AppTestSupport.idleUntil(() -> loyaltyCardOf(accounts.getAccountState().getValue()) != null);
        }

        TriangleActionFragment fragment = new TriangleActionFragment();
        AppTestSupport.show(host, fragment);
        return fragment;
    }

    /**
     * Sleeps 25 ms of real time so worker threads can post, then runs what is queued on the main
     * looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object loyaltyCardOf(Account account) {
        return account == null ? null : account.getLoyaltyCard();
    }

    /**
     * Keeps the list's order, so order checks against the adapter stay valid.
     */
    private static List<String> names(List<TriangleActionList> actions) {
        List<String> names = new ArrayList<>();
        for (TriangleActionList action : actions) {
            names.add(action.getActionName());
        }
        return names;
    }
}
