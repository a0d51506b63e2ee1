/*
 * Signs a retail member in through the login flow, opens account settings from the home header,
 * and signs out through the sign-out row and its confirm dialog. The test waits for the home
 * fragment, then for the settings fragment and its view. It then waits until the adapter holds a
 * sign-out row, whose position is only known once the member's profile has loaded. After the
 * dialog's positive button, it checks the static login status, the stored sign-in state and that
 * the authorization activity was started.
 */
package ca.renlerix.retail.account.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import product.ProductCode;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ca.renlerix.testing.AppTestSupport;

/** The account settings screen (the home header's settings icon): a retail member signs out from its list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AccountSettingsSignOutTest {

    /**
     * Kept in a field so cleanup can clear the activity's views even when the test fails midway.
     */
    private TriangleMainActivity activity;

    @After
    public void closeScreens() {
        // The home's endless animations go with its views.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
    }

    @Test
    public void signOutRowSignsTheMemberOutAndOpensSignIn() throws Exception {
        // The Picasso content provider is set up before the activity starts, so image loading on
        // the home screen has its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        // The home header's settings icon.
        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("settingsButton"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof AccountSettingsFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);
        AccountSettingsFragment fragment = (AccountSettingsFragment) MainActivityRoutesTest.shown(activity);

        // The list fills once the member's profile is back; the sign-out row is near its end.
        RecyclerView list = fragment.binding.recyclerView;
        // A one-element array lets the idleUntil lambda record the row index. It stays -1 until a
        // sign-out row appears, and with several such rows the last one wins.
        int[] row = {-1};
        AppTestSupport.idleUntil(() -> {
            for (int i = 0; i < fragment.settingsAdapter.getItemCount(); i++) {
                if (fragment.settingsAdapter.itemAt(i) == SettingsItem.SIGN_OUT) row[0] = i;
            }
            return row[0] >= 0;
        });
        // Scrolling to the row before measure and layout makes that row part of the laid-out
        // range, so a view holder exists for it at 480 by 800 px.
        list.scrollToPosition(row[0]);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the dialog's positive button signs out. The looper is idled afterwards so the
        // sign-out work and the activity start run before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The member is signed out, the state is kept, and sign-in opens.
        assertEquals(ProductCode.NOT_LOGGED, DateFormatUtils.loginStatus);
        // The state is read from default shared preferences under the app's sign-in-state key and
        // must hold NOT_LOGGED.
        assertEquals("NOT_LOGGED", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("ca.renlerix.retail.prefs_triangle_user_sign_in_state", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), started.getComponent().getClassName());
    }
}
