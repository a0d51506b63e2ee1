/*
 * Shows the dialog built by CtcDialogBuilder in a fresh Robolectric FragmentActivity and checks
 * its views and callbacks. show fills the builder's public fields and installs a listener that
 * only counts confirm and cancel calls. It then idles the main looper so the dialog's view exists
 * before the tests look up views by resource id. The counters and the activity field are shared
 * between show and the tests. activity always holds the most recent host, which is where a started
 * dial intent is looked for.
 */
package app.dialog9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dialog that CtcDialogBuilder shows: its texts, and where its button, clickable line and close icon lead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CtcDialogBuilderTest {

    private FragmentActivity activity;
    /**
     * JUnit makes a new instance for each test, so the counters start at zero, but within one test
     * they keep adding up across several show calls.
     */
    private int confirms;
    private int cancels;

    private OfferSource show(String clickableText, boolean closeButton) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A MaterialComponents theme is set on the host before the dialog inflates, because
        // Material widgets fail to inflate under other themes.
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity = host;
        CtcDialogBuilder builder = new CtcDialogBuilder();
        builder.dialogHeading = "Card locked";
        builder.dialogDescription = "Call us to unlock it.";
        builder.buttonText = "Okay";
        builder.dialogClickableText = clickableText;
        builder.dialogClickableId = clickableText == null ? 0 : 1;
        builder.isCloseButtonShow = closeButton;
        builder.listener = new DialogActionListener() {
            @Override
            public void onConfirm() {
                confirms++;
            }

            @Override
            public void onCancel() {
                cancels++;
            }
        };
        OfferSource dialog = builder.show(host);
        // Idling the main looper runs the pending fragment transaction; without it requireView
        // would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private View view(OfferSource dialog, int id) {
        return dialog.requireView().findViewById(id);
    }

    @Test
    public void showsTheTextsAndConfirmsOnTheButton() {
        OfferSource dialog = show(null, false);
        assertEquals("Card locked", ((TextView) view(dialog, 2131363307)).getText().toString());
        assertEquals("Call us to unlock it.", ((TextView) view(dialog, 2131363071)).getText().toString());
        // With no clickable text and no close button, both of those views are gone rather than
        // merely empty.
        assertEquals(View.GONE, view(dialog, 2131363070).getVisibility());
        assertEquals(View.GONE, view(dialog, 2131363075).getVisibility());
        view(dialog, 2131363068).performClick();
        assertEquals(1, confirms);
        assertEquals(0, cancels);
    }

    @Test
    public void clickableLineDialsAListedNumberAndCancelsOtherwise() {
        // The number is read from an app string resource through a separate activity that is never
        // set up. A clickable text equal to it dials, while other text such as "Not now" cancels.
        String number = Robolectric.buildActivity(FragmentActivity.class).get().getString(2132019825);
        OfferSource dialing = show(number, false);
        view(dialing, 2131363070).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The intent's data is the clicked text with tel: in front, and no cancel is counted on
        // the dialing path.
        assertEquals("tel:" + number, dial.getData().toString());
        assertEquals(0, cancels);

        // This second show makes a new host, so the getNextStartedActivity call below reads an
        // activity that has started nothing.
        OfferSource other = show("Not now", false);
        view(other, 2131363070).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, cancels);
    }

    @Test
    public void closeIconShowsOnRequestAndDismisses() {
        OfferSource dialog = show(null, true);
        View close = view(dialog, 2131363075);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Dismissal is posted rather than immediate, so the looper is idled again before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Any of the three states counts as dismissed; which one holds depends on how far the
        // removal has run.
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertEquals(0, confirms);
    }
}
