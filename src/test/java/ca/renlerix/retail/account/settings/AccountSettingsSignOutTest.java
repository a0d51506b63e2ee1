package ca.renlerix.retail.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavHostController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.app.AccountSettingsFragmentInjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import product.ProductCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ca.renlerix.testing.AppTestSupport;

/** The account settings screen, injected by its own injector: a retail member signs out from its list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AccountSettingsSignOutTest {

    @Test
    public void signOutRowSignsTheMemberOutAndOpensSignIn() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new AccountSettingsFragmentInjectorFactory(component).create(instance).inject(instance));
        host.component.clockProvider.get().setLandingLoginMethod("TRIANGLE_LOGIN");
        DateFormatUtils.loginStatus = ProductCode.CTT;
        FrameLayout container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination settings = new FragmentNavigator.Destination(nav.getNavigatorProvider().getNavigator(FragmentNavigator.class));
        settings.setId(View.generateViewId());
        settings.setClassName(AccountSettingsFragment.class.getName());
        graph.addDestination(settings);
        graph.setStartDestination(settings.getId());
        nav.setGraph(graph, null);
        shadowOf(Looper.getMainLooper()).idle();
        AccountSettingsFragment fragment = (AccountSettingsFragment) host.getSupportFragmentManager().findFragmentById(container.getId());
        assertNotNull(fragment);

        // The list fills once the member's profile is back; the sign-out row is near its end.
        RecyclerView list = fragment.binding.recyclerView;
        int[] row = {-1};
        AppTestSupport.idleUntil(() -> {
            for (int i = 0; i < fragment.settingsAdapter.getItemCount(); i++) {
                if (fragment.settingsAdapter.itemAt(i) == SettingsItem.SIGN_OUT) row[0] = i;
            }
            return row[0] >= 0;
        });
        list.scrollToPosition(row[0]);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The member is signed out, the state is kept, and sign-in opens.
        assertEquals(ProductCode.NOT_LOGGED, DateFormatUtils.loginStatus);
        assertEquals("NOT_LOGGED", host.component.clockProvider.get().preferences
                .getString("ca.renlerix.retail.prefs_triangle_user_sign_in_state", null));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), started.getComponent().getClassName());
    }
}
