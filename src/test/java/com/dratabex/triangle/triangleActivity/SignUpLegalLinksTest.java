package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleLoyaltyCardPersonalInformationFragmentNew;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.CommonTermsAndConditionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpLegalLinksTest {

    private ActivityController<SignUpActivity> controller;

    /**
     * On the new card's details, the rules link asks leave to write to Downloads; once it is given, the rewards program
     * rules are copied there and handed to a PDF viewer through the app's file provider.
     */
    @Test
    public void theRulesOpenAsAPdf() {
        // Downloads lie in the shared storage, as on a phone; one folder for the run, as FileProvider keeps its roots.
        Path storage = Paths.get(System.getProperty("java.io.tmpdir"), "robolectric-shared-storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        SignUpActivity activity = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the link drops clicks in its first second
        activity.findViewById(R.id.tv_personal_information_terms_condition).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf", viewer.getAction() + " " + viewer.getType());
        assertEquals("com.dratabex.triangle.provider", viewer.getData().getAuthority());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Triangle/Triangle_Rewards_Program_Rules_EN.pdf").length() > 0);
    }

    /** The rewards terms line on the new card's details opens the rewards terms page; back returns to the details. */
    @Test
    public void theRewardsTermsOpenAndBackReturns() {
        SignUpActivity activity = start();
        TextView line = activity.findViewById(R.id.tv_signup_rogers_terms_condition);
        ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class)[0].onClick(line);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment terms = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(terms instanceof CommonTermsAndConditionFragment);
        assertEquals("file:///android_asset/triangle_rewards_terms_condition_english.html",
                shadowOf((WebView) terms.requireView().findViewById(R.id.webView_content)).getLastLoadedUrl());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TriangleLoyaltyCardPersonalInformationFragmentNew);
    }

    /** A signed-in member with no card picks "no card": the new card's details are shown. */
    private SignUpActivity start() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SignUpActivity.class)
                .putExtra("HasNoHybrisID", true).putExtra("email", "jane@example.com").putExtra("password", "Secret123!");
        controller = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        controller.get().findViewById(R.id.iv_card_selection_does_not_have).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }
}
