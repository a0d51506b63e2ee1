package ca.renlerix.retail.triangle_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import app.callbacks.ResultCallback;

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleActionInjectorFactory;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.common.data.networking.RetrofitFactory;
import ca.renlerix.retail.common.domain.model.Account;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import replacementserver.ReplacementServer;

/** The earn-actions screen, injected by its own injector: the signed-in member's actions from the loyalty API. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TriangleActionFragmentTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new TriangleActionInjectorFactory(component).create(instance).inject(instance);
        }
    }

    /** Runs the HTTP calls on the main looper, where a phone's Retrofit hands back its answers. */
    private static final class MainLooperExecutor extends AbstractExecutorService {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override public void execute(Runnable command) { main.post(command); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
    }

    @Test
    public void theSignedInMembersActionsAreListedPendingFirstLatestEndDateFirst() throws Exception {
        TriangleActionFragment fragment = open(true);
        for (int i = 0; i < 200 && fragment.adapter == null; i++) {
            idle();
        }

        assertNotNull(fragment.adapter);
        assertEquals(Arrays.asList("Shop at the gas bar", "Link your bank card"), names(fragment.adapter.pendingActions));
        assertEquals(Collections.singletonList("Complete your profile"), names(fragment.adapter.actions));
        assertEquals(1250, fragment.adapter.tabIndex);
        assertTrue(fragment.adapter.showBanner);
        assertEquals(4, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, fragment.binding.header.root.getVisibility());
    }

    @Test
    public void aGuestHasNoActionsAndGetsTheErrorDialog() throws Exception {
        TriangleActionFragment fragment = open(false);
        for (int i = 0; i < 200 && fragment.loadingController == null; i++) {
            idle();
        }

        assertNotNull(fragment.loadingController);
        assertTrue(fragment.loadingController.isAdded());
        assertTrue(fragment.adapter.pendingActions.isEmpty());
        assertEquals(1, fragment.adapter.getItemCount());
    }

    /** The screen as the main activity shows it, after the member's profile was fetched when signedIn. */
    @SuppressWarnings("unchecked")
    private static TriangleActionFragment open(boolean signedIn) throws Exception {
        ReplacementServer.shared();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        Host host = controller.get();
        host.setTheme(R.style.AppTheme);
        host.component = app.createAppComponent();
        Field executor = Dispatcher.class.getDeclaredField("executorServiceOrNull");
        executor.setAccessible(true);
        executor.set(host.component.okHttpClientProvider.get().dispatcher(), new MainLooperExecutor());
        Field queued = RetrofitFactory.class.getDeclaredField("dispatcherProvider");
        queued.setAccessible(true);
        queued.set(host.component.retrofitFactory, (Provider<Dispatcher>) () -> new Dispatcher(new MainLooperExecutor()));
        controller.setup();

        if (signedIn) {
            // The member's profile (card LMS-1004, 1,250 triangles), as the app fetches it after sign-in.
            AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
            accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
            for (int i = 0; i < 200 && loyaltyCardOf(accounts.getAccountState().getValue()) == null; i++) {
                idle();
            }
        }

        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        Navigation.setViewNavController(container, new NavController(host));
        TriangleActionFragment fragment = new TriangleActionFragment();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object loyaltyCardOf(Account account) {
        return account == null ? null : account.getLoyaltyCard();
    }

    private static List<String> names(List<TriangleActionList> actions) {
        List<String> names = new ArrayList<>();
        for (TriangleActionList action : actions) {
            names.add(action.getActionName());
        }
        return names;
    }
}
