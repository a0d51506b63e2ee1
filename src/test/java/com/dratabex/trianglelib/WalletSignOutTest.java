/*
 * Runs WalletService sign-in and sign-out against the shared replacement server and checks what
 * their callbacks deliver. Answer records whichever callback fires, and await pumps the main
 * looper until one has. The first test signs in, checks the wallet id now held by WalletContext,
 * signs out, and expects a second sign-out to fail with 1002. The second test expects a locked
 * user's sign-in to fail through the fatal path with 303.
 */
package com.dratabex.trianglelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.trianglelib.entity.request.SignInReq;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletSignOutTest {

    /** Keeps the one answer a wallet call gives. */
    static final class Answer implements CallbackHandler {
        /**
         * Set only by handleOnSuccess; it stays null until then.
         */
        Object result;
        WalletException error;
        /**
         * Both failure callbacks set error, so this flag is the only way to tell the fatal path
         * from the ordinary one.
         */
        boolean fatal;

        @Override
        public void handleOnSuccess(Object result) {
            this.result = result;
        }

        @Override
        public void handleOnFailure(WalletException e, Object result) {
            // The result passed along with a failure is not kept.
            error = e;
        }

        @Override
        public void handleOnFatalFailure(WalletException e, Object result) {
            error = e;
            fatal = true;
        }

        /**
         * Waits at most 30 s of wall clock. It returns itself so a test can read a field in the
         * same expression. On timeout both fields are still null, and the caller's next assertion
         * or dereference fails.
         */
        Answer await() throws InterruptedException {
            long end = System.currentTimeMillis() + 30000;
            while (result == null && error == null && System.currentTimeMillis() < end) {
                // Idling runs callbacks posted to the main looper, and the short sleep gives
                // network threads time to answer.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Test
    public void signOutEndsTheSessionThatSignInOpened() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService wallet = WalletService.getNewInstance(app);

        Answer signIn = new Answer();
        wallet.signIn(JsonUtils.fromJson("{\"userName\":\"sam.wallet\",\"password\":\"Wallet#2024\",\"tncVersion\":\"3\"}",
                SignInReq.class), signIn);
        // The error's text becomes the assertion message, so a failed sign-in reports its
        // WalletException rather than a bare null.
        assertNotNull(String.valueOf(signIn.await().error), signIn.result);
        // The wallet id comes from the server's data for this user and is held by WalletContext
        // after sign-in.
        assertEquals("W-100234", WalletContext.getInstance().getWalletID());

        Answer signOut = new Answer();
        wallet.signOut(signOut);
        assertNotNull(String.valueOf(signOut.await().error), signOut.result);

        Answer again = new Answer();
        wallet.signOut(again);
        // Once the first sign-out has ended the session, signing out again is refused with code
        // 1002.
        assertEquals(1002, again.await().error.getErrorCode());
    }

    @Test
    public void lockedWalletIsReportedAsFatal() throws Exception {
        ReplacementServer.shared();
        WalletService wallet = WalletService.getNewInstance(ApplicationProvider.getApplicationContext());

        Answer signIn = new Answer();
        wallet.signIn(JsonUtils.fromJson("{\"userName\":\"lee.locked\",\"password\":\"Locked#2024\",\"tncVersion\":\"3\"}",
                SignInReq.class), signIn);
        assertEquals(303, signIn.await().error.getErrorCode());
        // Code 303 arrives through handleOnFatalFailure, not handleOnFailure.
        assertTrue(signIn.fatal);
    }
}
