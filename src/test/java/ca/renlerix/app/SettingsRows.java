package ca.renlerix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import dagger.android.AndroidInjector;

import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import product.ProductCode;

/** The account settings screen of the app's nav graph (nav_account) for a signed-in loyalty member, and its rows. */
final class SettingsRows {

    final AppTestSupport.Host host;
    final NavHostFragment navHost;
    final AccountSettingsFragment settings;

    @SuppressWarnings("unchecked")
    SettingsRows() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        host.component.clockProvider.get().setLandingLoginMethod("TRIANGLE_LOGIN");
        DateFormatUtils.loginStatus = ProductCode.CTT;
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.nav_account, new Bundle());
        AppTestSupport.idleUntil(() -> screen() instanceof AccountSettingsFragment && screen().getView() != null);
        settings = (AccountSettingsFragment) screen();
    }

    Fragment screen() {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first row that matches, as the list's adapter builds and binds it, once the member's profile is back. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    RecyclerView.ViewHolder row(Predicate<Object> item) throws Exception {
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
