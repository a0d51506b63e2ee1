/*
 * Opens More with only a "name" extra set to the legal-stuff title, clicks the first row of its
 * legal list, and then reads the fragment container. The test expects a
 * CommonTermsAndConditionFragment there, with a web view that loaded the English digital terms
 * asset.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleMoreLegalStuffTest {

    /** More's legal list: the digital terms row opens the terms page with the digital terms document. */
    @Test
    public void theDigitalTermsRowOpensItsDocument() {
        // Setup takes the activity through create, start and resume, so the legal list exists
        // before the click.
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, TriangleMoreActivity.class)
                .putExtra("name", app.getString(R.string.crimsonMoreScreenTitleLegalStuff));
        TriangleMoreActivity activity = Robolectric.buildActivity(TriangleMoreActivity.class, intent).setup().get();
        ListView rows = activity.findViewById(R.id.triangle_more_legal_stuff);
        // The first row is clicked with a null view and an id of 0.
        rows.performItemClick(null, 0, 0);
        // Idling the main looper runs the work the click posted, so the container is read only
        // after that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof CommonTermsAndConditionFragment);
        // The path is a packaged asset URL and not a network address, so the page needs no server.
        assertEquals("file:///android_asset/digital_terms_and_condition_english.html",
                shadowOf((WebView) page.requireView().findViewById(R.id.webView_content)).getLastLoadedUrl());
    }
}
