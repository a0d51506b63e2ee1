package ca.renlerix.retail.dashboard.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;

import account.dto.ProfileDto;
import app.biometric.CryptoManagerProvider;
import app.mapping.RewardsProvider;
import ca.renlerix.app.DashboardHomeFragmentFactory;
import ca.renlerix.retail.dashboard.R;
import ca.renlerix.app.DeviceStorageShadow;
import app.callbacks.ResultCallback;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.testing.AppTestSupport;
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

    @Test
    public void theSignedInMembersCardPointsAndWeeklyOffersShow() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new DashboardHomeFragmentFactory(component).create(instance).inject(instance));
        // The member has signed in, which fetched the profile; on start the dashboard refreshes it again.
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        java.util.concurrent.atomic.AtomicBoolean fetched = new java.util.concurrent.atomic.AtomicBoolean();
        accounts.fetchAccount((ResultCallback) new ResultCallback<Object>() {
            @Override public void onFailure(Throwable e) { fetched.set(true); }
            @Override public void onSuccess(Object value) { fetched.set(true); }
        });
        AppTestSupport.idleUntil(fetched::get);
        AppTestSupport.resumeComposeUiDispatcher();
        TriangleDashBoardHomeFragment fragment = new TriangleDashBoardHomeFragment();
        fragment.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        String shown = "";
        for (int i = 0; i < 200 && !(shown.contains("(0041)") && shown.contains("$40.00") && shown.contains("Weekly offers")); i++) {
            // The balance shows 100 ms after the refresh: the looper's clock moves on with the wait.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
            shown = AppTestSupport.texts(fragment.getView());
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
        AppTestSupport.idleUntil(() -> vm.getWeeklyOffersStateView().getValue() instanceof WeeklyOffersState.Success);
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
