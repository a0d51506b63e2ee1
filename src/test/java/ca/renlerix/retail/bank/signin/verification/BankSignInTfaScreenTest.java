/*
 * Drives the bank sign-in graph against the shared replacement server. challenged() seeds a
 * cardholder flagged for a second factor, submits that user's credentials and waits until the
 * verification screen at id_36d is shown. Each test then types either the code the server left in
 * its bank outbox or a code that differs from it. All reads and writes of the server's state are
 * synchronized on server.state. restore() runs after each test: it signs out any current user,
 * deletes the seeded user, account and outbox entry, and empties the host's windows.
 */
package ca.renlerix.retail.bank.signin.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The bank sign-in in the login graph the authorization screen hosts for a bank login (mcpartner_login): a member the
 * gateway challenges (888) gets the bank 2FA screen, and the code the gateway sent finishes the sign-in for the bank
 * dashboard; a wrong code (889) shows the mismatch message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankSignInTfaScreenTest {

    /**
     * The host the sign-in graph runs in. challenged() assigns it before any navigation, and
     * restore() reads it to clear its windows.
     */
    private AppTestSupport.Host host;

    @After
    public void restore() throws Exception {
        // The member signed in here is signed out again, as a later test expects nobody signed in.
        if (MASUser.getCurrentUser() != null) {
            // A one-element array lets the anonymous callback set a flag the enclosing method
            // reads, since a captured local must be effectively final.
            boolean[] done = {false};
            MASUser.getCurrentUser().logout(new MASCallback<Void>() {
                @Override public void onSuccess(Void result) { done[0] = true; }
                // An error also ends the wait, so a failed logout does not leave the teardown
                // waiting forever.
                @Override public void onError(Throwable e) { done[0] = true; }
            });
            // Waits until either callback has set the flag.
            GatewayTestSupport.await(() -> done[0]);
        }
        ReplacementServer server = ReplacementServer.shared();
        // All three removals happen under the state's monitor, so any code that also locks
        // server.state sees either all three entries or none.
        synchronized (server.state) {
            server.state("bank").getAsJsonObject("users").remove("ivy.tfa");
            server.state("bank").getAsJsonObject("accounts").remove("TR-7891");
            server.state("bank").getAsJsonObject("outbox").remove("ivy.tfa");
        }
        // Detaches every view from the host's ViewGroup windows, so no view tree from this screen
        // is left attached when the next test starts.
        AppTestSupport.windows(host).forEach(w -> { if (w instanceof android.view.ViewGroup) ((android.view.ViewGroup) w).removeAllViews(); });
    }

    /** Signs the challenged member in on the bank sign-in screen; returns the screen shown for id_36d. */
    @SuppressWarnings("unchecked")
    private BankTfaVerificationFragment challenged() throws Exception {
        // The cardholder is seeded and then given tfa=true inside one locked block, so the sign-in
        // never sees the user without the flag.
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "ivy.tfa", "TR-7891");
            server.state("bank").getAsJsonObject("users").getAsJsonObject("ivy.tfa").addProperty("tfa", true);
        }
        // The cast to AndroidInjector<Object> is unchecked, which is why the method suppresses the
        // warning. The host injects through the component's injector map.
        host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.mcpartner_login_start, null);
        // The binding's fields can only be filled once the sign-in fragment is the primary
        // navigation fragment, so the test waits for that first.
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BankSignInFragment);
        BankSignInFragment signIn = (BankSignInFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        signIn.binding.inputText.setText("ivy.tfa");
        signIn.binding.passwordField.editText.setText("Birch#2024");
        signIn.binding.submitButton.performClick();
        // Reaching the destination is not enough on its own: the fragment for id_36d may not yet
        // be attached or have a view, and callers use its binding right away.
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.id_36d
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        assertEquals(R.id.id_36d, navHost.getNavController().getCurrentDestination().getId());
        BankTfaVerificationFragment tfa = (BankTfaVerificationFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The screen receives the signed-in username through its email argument, which ties the
        // challenge to the seeded user.
        assertEquals("ivy.tfa", tfa.getArgs().getEmail());
        return tfa;
    }

    /**
     * Reads the code stored under the user's key in the bank outbox, which exists only after
     * challenged() has submitted the sign-in. A missing entry makes get return null, and the call
     * then throws.
     */
    private static String sentCode() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            return server.state("bank").getAsJsonObject("outbox").get("ivy.tfa").getAsString();
        }
    }

    @Test
    public void theSentCodeFinishesTheSignInForTheBankDashboard() throws Exception {
        BankTfaVerificationFragment tfa = challenged();
        tfa.binding.inputLayout.editText.setText(sentCode());
        tfa.binding.submitButton.performClick();

        // A correct code finishes the host with RESULT_OK and a result intent whose type is
        // DASHBOARD.
        AppTestSupport.idleUntil(host::isFinishing);
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("DASHBOARD", shadowOf(host).getResultIntent().getType());
    }

    @Test
    public void aWrongCodeShowsTheMismatchMessage() throws Exception {
        BankTfaVerificationFragment tfa = challenged();
        String code = sentCode();
        // Picks whichever of two fixed six-digit strings differs from the sent code, so the typed
        // value can never match by chance.
        tfa.binding.inputLayout.editText.setText(code.equals("123456") ? "654321" : "123456");
        tfa.binding.submitButton.performClick();

        String title = host.getString(R.string.verification_code_does_not_match_title);
        // The title comes from the resource, so the check follows the current locale. The wait
        // ends once any TextView in the dialog shows it.
        AppTestSupport.idleUntil(() -> dialogTexts().contains(title));
        assertTrue(dialogTexts(), dialogTexts().contains(title));
        // After a wrong code the host stays open.
        assertTrue(!host.isFinishing());
    }

    /** The texts of the dialog the screen shows ("CtcDialogFragment"), each followed by '|'. */
    private String dialogTexts() {
        // Null until the screen has shown its dialog; collect then receives null and the result is
        // the empty string.
        androidx.fragment.app.Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment");
        StringBuilder out = new StringBuilder();
        collect(dialog == null ? null : dialog.getView(), out);
        return out.toString();
    }

    /**
     * Walks the views depth-first in child order: a TextView adds its text followed by '|', and a
     * ViewGroup has each child visited. A null view is neither, so it adds nothing.
     */
    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
