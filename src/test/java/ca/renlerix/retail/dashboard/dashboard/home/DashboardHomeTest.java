package ca.renlerix.retail.dashboard.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import account.dto.ProfileDto;
import app.biometric.CryptoManagerProvider;
import app.mapping.RewardsProvider;
import ca.renlerix.app.DashboardHomeFragmentFactory;
import ca.renlerix.retail.dashboard.R;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.common.data.networking.RetrofitFactory;
import app.callbacks.ResultCallback;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import java.lang.reflect.Field;
import java.util.Map;
import kotlin.coroutines.ContinuationInterceptor;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.Dispatcher;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselDataFactory;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import app.offerlist.OfferStatus;
import compose.WeeklyOffersEvent;
import compose.WeeklyOffersState;
import java.util.Collections;
import data.store.factory.CartRepositoryFactory;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import replacementserver.ReplacementServer;
import resources.AddCardObserversProvider;

/** The retail dashboard's content, loaded when the member's profile refresh succeeds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DashboardHomeTest {

    /** Stands where the main activity stands: it hands the screen its injector. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        TriangleAppComponent component;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> new DashboardHomeFragmentFactory(component).create(instance).inject(instance);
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

    /** The texts that the Compose content shows. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (e.getKey().getName().equals("Text")) out.append(e.getValue()).append('|');
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * Compose's one UI dispatcher per process runs the snapshot apply pump and the recomposer. An earlier test of this
     * JVM can end while its callback waits on the main looper; Robolectric drops that queue, and the dispatcher, which
     * posts only when none is pending, would never run again. Hand it that callback once more.
     */
    private static void resumeComposeUiDispatcher() throws Exception {
        Object main = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field handler = AndroidUiDispatcher.class.getDeclaredField("handler");
        Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
        handler.setAccessible(true);
        callback.setAccessible(true);
        ((Handler) handler.get(main)).post((Runnable) callback.get(main));
        ((AndroidUiDispatcher) main).getChoreographer().postFrameCallback((Choreographer.FrameCallback) callback.get(main));
    }

    @Test
    public void theSignedInMembersCardPointsAndWeeklyOffersShow() throws Exception {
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
        // The member has signed in, which fetched the profile; on start the dashboard refreshes it again.
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        java.util.concurrent.atomic.AtomicBoolean fetched = new java.util.concurrent.atomic.AtomicBoolean();
        accounts.fetchAccount((ResultCallback) new ResultCallback<Object>() {
            @Override public void onFailure(Throwable e) { fetched.set(true); }
            @Override public void onSuccess(Object value) { fetched.set(true); }
        });
        for (int i = 0; i < 200 && !fetched.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        resumeComposeUiDispatcher();
        TriangleDashBoardHomeFragment fragment = new TriangleDashBoardHomeFragment();
        fragment.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        String shown = "";
        for (int i = 0; i < 200 && !(shown.contains("(0041)") && shown.contains("$40.00") && shown.contains("Weekly offers")); i++) {
            // The balance shows 100 ms after the refresh: the looper's clock moves on with the wait.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
            shown = texts(fragment.getView());
        }
        assertTrue(shown, shown.contains("(0041)"));
        assertTrue(shown, shown.contains("$40.00"));
        assertTrue(shown, shown.contains("Weekly offers") && shown.contains("Fuel bonus"));
    }

    /** The view model as DashboardHomeMembersInjector builds its factory from the app component. */
    private static TriangleDashBoardViewModel viewModel() {
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();
        SingleDependencyUseCaseFactory single = new SingleDependencyUseCaseFactory((Provider) c.locationRepository);
        ComplexUseCaseFactory complex = new ComplexUseCaseFactory(single, c.storeRepository,
                new RewardsProvider(c.sessionCookiesProvider), c.configProvider, c.clockProvider);
        HomeViewModelFactory factory = new HomeViewModelFactory(c.connectivityProvider, c.accountRepositoryProvider,
                c.configProvider, c.applicationContextProvider, c.clockProvider,
                new CryptoManagerProvider(c.applicationContextProvider), c.userPreferencesProvider,
                c.feedbackRepositoryProvider, c.deviceInfoProvider, new AddCardObserversProvider(),
                new FlyerPageUseCaseFactory(complex, c.clockProvider, c.pushTokenProvider),
                new CarouselUseCaseFactory(c.offersRepository, c.userPreferencesProvider), new CartRepositoryFactory(),
                new CarouselDataFactory(c.offersRepository, c.configProvider));
        return (TriangleDashBoardViewModel) factory.get();
    }

    private static WeeklyOffersState awaitOffers(TriangleDashBoardViewModel vm) throws InterruptedException {
        for (int i = 0; i < 200 && !(vm.getWeeklyOffersStateView().getValue() instanceof WeeklyOffersState.Success); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return vm.getWeeklyOffersStateView().getValue();
    }

    @Test
    public void aProfileRefreshLoadsTheWeeklyOffersCarousel() throws Exception {
        ReplacementServer.shared();
        TriangleDashBoardViewModel vm = viewModel();
        vm.new LoyaltyRefreshCallback().onSuccess(new ProfileDto());
        WeeklyOffersState state = awaitOffers(vm);
        assertTrue(String.valueOf(state), state instanceof WeeklyOffersState.Success);
        List<String> codes = new ArrayList<>();
        for (OfferTile tile : ((WeeklyOffersState.Success) state).getOffers()) codes.add(tile.code);
        assertEquals(List.of("W100", "W200", "W300"), codes);
    }

    @Test
    public void activatingAnOfferFromTheCarouselShowsItActivated() throws Exception {
        ReplacementServer.shared();
        TriangleDashBoardViewModel vm = viewModel();
        vm.new LoyaltyRefreshCallback().onSuccess(new ProfileDto());
        // The replacement server is shared by the tests of this run: take an offer no other test has activated.
        int index = 0;
        List<OfferTile> tiles = ((WeeklyOffersState.Success) awaitOffers(vm)).getOffers();
        while (index < tiles.size() && tiles.get(index).weeklyInfo.weeklyOfferStatus == OfferStatus.ACTIVATED) index++;
        assertTrue("no offer left to activate", index < tiles.size());
        OfferTile before = tiles.get(index);

        new OffersEventHandler(vm, Collections.emptyMap()).invoke(new WeeklyOffersEvent.ActivateOffer(before.code));
        OfferTile after = before;
        for (int i = 0; i < 200 && after.weeklyInfo.weeklyOfferStatus != OfferStatus.ACTIVATED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            after = ((WeeklyOffersState.Success) vm.getWeeklyOffersStateView().getValue()).getOffers().get(index);
        }
        assertEquals(OfferStatus.ACTIVATED, after.weeklyInfo.weeklyOfferStatus);
        assertEquals(Boolean.FALSE, vm.isLoading().getValue());
    }
}
