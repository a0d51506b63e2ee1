/*
 * Robolectric test of EmailValidationActivity's resend button, run against the shared
 * ReplacementServer. It first puts an unverified account into the server's legacy state. It then
 * opens the activity with that account's email and uid as intent extras, clicks resend and
 * advances the main looper until the title changes. The JsonObject added to the server state is
 * the same object the last assertion reads, so a count the server changes in it is seen directly.
 * That read happens under the lock on the server's state.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmailValidationActivityTest {

    /** Resend asks the server for one more verification email for the account's uid and tells the user so. */
    @Test
    public void resendSendsAnotherVerificationEmail() throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("email", "sam.new@example.com");
        // Starts at 0, so one resend click must leave exactly 1, which is what the final assertion
        // expects.
        account.addProperty("verificationEmailsSent", 0);
        ReplacementServer.shared().state("legacy").getAsJsonObject("unverifiedAccounts").add("uid-resend-1", account);
        // The UID extra matches the key under which the account was put into unverifiedAccounts
        // just above.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EmailValidationActivity.class)
                .putExtra("HasNoHybrisID", true)
                .putExtra("email", "sam.new@example.com")
                .putExtra("UID", "uid-resend-1");
        EmailValidationActivity activity = Robolectric.buildActivity(EmailValidationActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.tvEmailValidationText);
        // Before any click, the text names the address taken from the email extra.
        assertEquals("We sent a verification email to sam.new@example.com.", text.getText().toString());

        // The button drops a click that comes within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.btEmailValidationResend).performClick();
        TextView title = activity.findViewById(R.id.tvEmailValidationTitle);
        String resent = activity.getString(R.string.email_validation_fragment_title);
        // The reply can come from another thread, so each round sleeps 50 ms and then advances the
        // looper 50 ms. After 100 rounds (about 5 s) the loop stops and the assertions below
        // report the failure.
        for (int i = 0; i < 100 && !resent.equals(title.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(resent, title.getText().toString());
        assertEquals("We sent another verification email to sam.new@example.com.", text.getText().toString());
        // The read holds the same lock on the server's state object that the other tests take when
        // they touch the shared JSON.
        synchronized (ReplacementServer.shared().state) {
            assertEquals(1, account.get("verificationEmailsSent").getAsInt());
        }
    }
}
