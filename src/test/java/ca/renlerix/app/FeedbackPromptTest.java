/*
 * Turns enableFeedbackPrompt on by writing straight into FirebaseRemoteConfig's private active
 * map, then signs in and waits for the activity's feedback manager to show its dialog. The first
 * test checks what showing the prompt records in the app settings' preferences and live value, and
 * that the positive button leads to the good-news dialog. The second registers a mail handler,
 * takes the negative button to the improvement dialog, and checks the SENDTO intent its positive
 * button starts and the answered flag it stores. flagOff removes the key after each test, since
 * the remote config instance is shared by the process.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rating prompt's scheduler, switched on in the remote config (enableFeedbackPrompt): once a member who never
 * answered reaches the home screen, the prompt shows; its "Yes" gives the good-news message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class FeedbackPromptTest {

    /** The remote config's live values (the app resets its defaults when the component first asks for it). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reflection on the private field reaches the map of live values itself, so a put here
        // takes effect without any fetch.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    @After
    public void flagOff() throws Exception {
        // Removes only this key and leaves the rest of the live map as it was.
        live().remove("enableFeedbackPrompt");
    }

    @Test
    public void theHomeScreenShowsThePromptToAMemberWhoNeverAnswered() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        live().put("enableFeedbackPrompt", "true");
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);

        // The prompt comes from the feedback scheduler after the home is shown, so it is awaited
        // separately from the home.
        AppTestSupport.idleUntil(() -> activity.getFeedbackManager().getFeedbackDialog() != null);
        AlertDialog prompt = activity.getFeedbackManager().getFeedbackDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Enjoying the app?", shadowOf(prompt).getTitle().toString());
        // Shown once: the answer starts as "dismissed" and the launch count starts again.
        SharedPreferences prefs = activity.getFeedbackManager().getAppSettings().preferences;
        // Showing alone stores the answer as the string "false" and resets the launch count to 0;
        // the -1 default means a missing count cannot pass as 0.
        assertEquals("false", prefs.getString("ca.renlerix.retail.prefs_fb_last_request_answered", null));
        assertEquals(0, prefs.getInt("ca.renlerix.retail.prefs_launch_count", -1));
        // The live flag is checked along with the stored values, as a second sign that the prompt
        // was marked shown.
        assertEquals(Boolean.TRUE, activity.getFeedbackManager().getAppSettings().getFeedbackPromptShown().getValue());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reply is a new dialog, found as the latest dialog Robolectric saw rather than
        // through the feedback manager.
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.good_news_title), shadowOf(message).getTitle().toString());
    }

    /** "No" gives the improvement message; its button records the answer and drafts an e-mail to the feedback address. */
    @Test
    public void theImprovementMessageDraftsAFeedbackEmail() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        live().put("enableFeedbackPrompt", "true");
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> activity.getFeedbackManager().getFeedbackDialog() != null);
        // an e-mail app
        ResolveInfo mail = new ResolveInfo();
        // Registers an activity for a mailto SENDTO intent so the shadow package manager can
        // resolve the draft the improvement message starts.
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "Mail";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);

        activity.getFeedbackManager().getFeedbackDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.improve_title), shadowOf(message).getTitle().toString());
        // Drops activities started earlier, so the next started activity read below is the one
        // from this button.
        shadowOf(activity).clearNextStartedActivities();
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent draft = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, draft.getAction());
        assertEquals("mailto:", draft.getDataString());
        assertEquals(activity.getString(R.string.email_fb_subject_line), draft.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the shape of the recipient and copy addresses is checked, not any fixed value.
        assertTrue(draft.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].matches("[^@ ]+@[^@ ]+\\.[a-z]+"));
        assertTrue(draft.getStringArrayExtra(Intent.EXTRA_CC)[0].matches("[^@ ]+@[^@ ]+\\.[a-z]+"));
        SharedPreferences prefs = activity.getFeedbackManager().getAppSettings().preferences;
        // Pressing the improvement message's button turns the stored answer from "false" to
        // "true".
        assertEquals("true", prefs.getString("ca.renlerix.retail.prefs_fb_last_request_answered", null));
    }
}
