package ca.renlerix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavHost;
import androidx.recyclerview.widget.RecyclerView;

import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import dagger.android.AndroidInjector;

import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import product.ProductCode;

/**
 * The account settings screen for a signed-in loyalty member, and its rows: from the app's start (the main screen's
 * login, then the home header's settings icon), or in a test host on the app's nav graph (nav_account).
 */
public final class SettingsRows {

    public final FragmentActivity host;
    /** The app's nav host fragment (its own LoggingNavHostFragment, or a NavHostFragment in the test host). */
    public final NavHost navHost;
    public final AccountSettingsFragment settings;

    SettingsRows() throws Exception {
        this(false);
    }

    @SuppressWarnings("unchecked")
    public SettingsRows(boolean fromTheAppsStart) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (fromTheAppsStart) {
            host = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
            navHost = (NavHost) host.getSupportFragmentManager().findFragmentById(R.id.nav_host);
            AppTestSupport.idleUntil(() -> screen() instanceof TriangleDashBoardHomeFragment);
            AppTestSupport.click(screen().requireView(), AppTestSupport.tagged("settingsButton"));
        } else {
            AppTestSupport.returningUser("TRIANGLE_LOGIN");
            AppTestSupport.Host testHost = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
            testHost.component.clockProvider.get().setLandingLoginMethod("TRIANGLE_LOGIN");
            DateFormatUtils.loginStatus = ProductCode.CTT;
            host = testHost;
            navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.nav_account, new Bundle());
        }
        AppTestSupport.idleUntil(() -> screen() instanceof AccountSettingsFragment && screen().getView() != null);
        settings = (AccountSettingsFragment) screen();
    }

    /** The home's endless animations go with the main screen's views. */
    public void close() {
        if (host instanceof TriangleMainActivity) ((ViewGroup) host.getWindow().getDecorView()).removeAllViews();
    }

    public Fragment screen() {
        return ((Fragment) navHost).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first row that matches, as the list's adapter builds and binds it, once the member's profile is back. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecyclerView.ViewHolder row(Predicate<Object> item) throws Exception {
        int row = -1;
        for (int n = 0; n < 400 && row < 0; n++) {
            // The list changes as the profile's answer comes: the row is bound right after it is found.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            for (int i = 0; i < settings.settingsAdapter.getItemCount() && row < 0; i++) {
                if (item.test(settings.settingsAdapter.itemAt(i))) row = i;
            }
        }
        assertTrue("no such row", row >= 0);
        RecyclerView.Adapter adapter = settings.binding.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(settings.binding.recyclerView, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return holder;
    }
}
