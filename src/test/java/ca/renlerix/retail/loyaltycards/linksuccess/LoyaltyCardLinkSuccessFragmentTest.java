package ca.renlerix.retail.loyaltycards.linksuccess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.LoyaltyCardLinkSuccessSubcomponentFactory;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.common.data.networking.RetrofitFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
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

/** The link-success screen, injected by its own injector: continue fetches the profile and moves on to the cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LoyaltyCardLinkSuccessFragmentTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new LoyaltyCardLinkSuccessSubcomponentFactory(component).create(instance).inject(instance);
        }
    }

    /** The app's screens as plain destinations (the navigation graph's fragments aren't under test here). */
    static final class Screens extends Navigator<NavDestination> {
        @NonNull @Override public NavDestination createDestination() { return new NavDestination("screen"); }
        @Override public NavDestination navigate(@NonNull NavDestination d, Bundle a, androidx.navigation.NavOptions o, Navigator.Extras e) { return d; }
        @Override public boolean popBackStack() { return true; }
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
    public void continueFetchesTheProfileAndOpensTheCards() throws Exception {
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
        // The account API runs on the services' queued dispatcher: that one too.
        Field queued = RetrofitFactory.class.getDeclaredField("dispatcherProvider");
        queued.setAccessible(true);
        queued.set(host.component.retrofitFactory, (Provider<Dispatcher>) () -> new Dispatcher(new MainLooperExecutor()));
        controller.setup();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        NavController nav = new NavController(host);
        Screens screens = new Screens();
        nav.getNavigatorProvider().addNavigator("screen", screens);
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        NavDestination linkSuccess = screens.createDestination();
        linkSuccess.setId(View.generateViewId());
        linkSuccess.putAction(R.id.action_loyaltyCardLinkSuccessFragment_to_loyaltyCardsMainFragment2,
                new NavAction(R.id.loyaltyCardsMainFragment));
        NavDestination cards = screens.createDestination();
        cards.setId(R.id.loyaltyCardsMainFragment);
        graph.addDestination(linkSuccess);
        graph.addDestination(cards);
        graph.setStartDestination(linkSuccess.getId());
        nav.setGraph(graph, null);
        Navigation.setViewNavController(container, nav);
        Bundle args = new Bundle();
        args.putString("cardNumber", "6362730000000041");
        args.putString("screenname", "linkCard");
        LoyaltyCardLinkSuccessFragment fragment = new LoyaltyCardLinkSuccessFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6362 - 7300 - 0000 - 0041", fragment.binding.secondaryText.getText().toString());

        fragment.binding.actionButton.performClick();
        for (int i = 0; i < 200 && nav.getCurrentDestination().getId() != R.id.loyaltyCardsMainFragment; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loyaltyCardsMainFragment, nav.getCurrentDestination().getId());
        // The profile fetched is the member's, with the card linked to it.
        account.dto.ProfileDto profile = fragment.getViewModel().accountRepository.getAccountLiveData().getValue();
        assertEquals("alex.tremblay@example.com", profile.getEmail());
        assertEquals("6362730000000041", profile.getLoyalty().getCardNumber());
    }
}
