package com.dratabex.triangle.triangleActivity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TabHost;

import com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment.TriangleDisplayLoyaltyBarcodeFragment;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the older generation's tab hosts run as on a device: the framework's own TabHost and TabSpec (Robolectric's
 * ShadowTabHost only stores the specs, so the tab bar stays empty and the hosts' badges find no tab), and a
 * LocalActivityManager that starts a tab's activity with Robolectric.buildActivity, with the tab host as its parent
 * and the tab's own intent (the framework's one needs a system context that Robolectric lacks).
 */
public final class TabHostShadows {

    /** Every tab activity started, in order, so that a test can find and destroy them. */
    public static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class TabActivities {
        @RealObject LocalActivityManager real;
        private final Map<String, ActivityController<? extends Activity>> started = new LinkedHashMap<>();

        /** As the framework's: the tab's activity is created now and resumed after its host. */
        @Implementation
        protected Window startActivity(String id, Intent intent) {
            ActivityController<? extends Activity> controller = started.get(id);
            if (controller == null) {
                @SuppressWarnings("unchecked")
                Class<Activity> type = (Class<Activity>) ReflectionHelpers.loadClass(
                        getClass().getClassLoader(), intent.getComponent().getClassName());
                controller = Robolectric.buildActivity(type, intent);
                shadowOf(controller.get()).setParent(ReflectionHelpers.getField(real, "mParent"));
                controller.create().start().postCreate(null);
                started.put(id, controller);
                STARTED.add(controller);
                ActivityController<? extends Activity> resumed = controller;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!resumed.get().isDestroyed()) {
                        resumed.resume();
                    }
                });
            }
            return controller.get().getWindow();
        }
    }

    /**
     * Lets a test's tab host go with the tab activities it started, and what they stored: the wallet's messages, the
     * legacy preferences and the tab host's, home tab's and rewards tab's static counts and flags.
     */
    public static void release(ActivityController<TriangleTabHostActivity> host) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
        if (host != null) {
            host.pause().stop().destroy();
        }
        WalletService.getExistingInstance().deleteAllMessages();
        TriangleAppPreferences.getInstance().clearAll();
        TriangleTabHostActivity.messageCountFinal = 0;
        TriangleTabHostActivity.offerCount = 0;
        CommonMethods.HOME_OFFERS_LOADED = false;
        TriangleDisplayLoyaltyBarcodeFragment.MAXIMUM_BRIGHTNESS = false;
    }

    private TabHostShadows() {
    }
}
