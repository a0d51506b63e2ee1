package ca.renlerix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavHostController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.R;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import replacementserver.ReplacementServer;

/** The setup that the screen tests share: a host activity, a network with internet, waits for the app's threads. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Stands where the app's activities stand: it hands a screen the injector that the test gives it. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        public TriangleAppComponent component;
        public AndroidInjector<Object> injector;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return injector;
        }
    }

    /** The terms are accepted and the landing login method is stored, as on the phone of a user who has opened the app before. */
    public static void returningUser(String loginMethod) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putBoolean("ca.renlerix.retail.prefs_tc_accept", true)
                .putString("ca.renlerix.retail.prefs_landing_login_method", loginMethod).commit();
    }

    /** Robolectric's default network has no internet capability; screens that watch connectivity need one. */
    public static void giveInternet(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * The replacement server, internet, and a started host with a fresh app component; the injector maps the component
     * to the screen's members injection.
     */
    public static Host startHost(Function<TriangleAppComponent, AndroidInjector<Object>> injector) throws Exception {
        ReplacementServer.shared();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        giveInternet(app);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        Host host = controller.get();
        host.setTheme(R.style.AppTheme);
        host.component = app.createAppComponent();
        host.injector = injector.apply(host.component);
        controller.setup();
        return host;
    }

    /** Shows the fragment in a container that has a NavController, as the app's nav host gives one. */
    public static <F extends Fragment> F show(FragmentActivity host, F fragment) {
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        Navigation.setViewNavController(container, new NavController(host));
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Wi-Fi comes up: the app's connectivity callbacks hear of it. */
    public static void connectWifi(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network wifi = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(wifi, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(wifi);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new container as the host's whole content. */
    public static FrameLayout content(FragmentActivity host) {
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        return container;
    }

    /** A nav host whose fragment destinations show in the container (dialogs as dialogs). */
    public static NavHostController navHost(FragmentActivity host, FrameLayout container) {
        NavHostController nav = new NavHostController(host);
        nav.setLifecycleOwner(host);
        nav.setViewModelStore(host.getViewModelStore());
        nav.getNavigatorProvider().addNavigator(new FragmentNavigator(host, host.getSupportFragmentManager(), container.getId()));
        nav.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(host, host.getSupportFragmentManager()));
        Navigation.setViewNavController(container, nav);
        return nav;
    }

    /** The fragment that the container shows. */
    public static Fragment shown(FragmentActivity host, FrameLayout container) {
        return host.getSupportFragmentManager().findFragmentById(container.getId());
    }

    /** A navigator whose destinations are plain records: the screens they name aren't under test. */
    public static final class PlainScreens extends Navigator<NavDestination> {
        private final String name;

        public PlainScreens(String name) {
            this.name = name;
        }

        @Override
        public NavDestination createDestination() {
            return new NavDestination(name);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions options, Navigator.Extras extras) {
            return destination;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    /** The fragment's NavController on the app's graph, its fragment and dialog destinations plain records. */
    public static NavController appGraph(Fragment fragment, int graph) {
        NavController nav = Navigation.findNavController(fragment.requireView());
        nav.getNavigatorProvider().addNavigator("fragment", new PlainScreens("fragment"));
        nav.getNavigatorProvider().addNavigator("dialog", new PlainScreens("dialog"));
        nav.setGraph(graph);
        return nav;
    }

    /** A nav host as the host's content, on the graph started at the destination with the arguments. */
    public static NavHostFragment startGraph(FragmentActivity host, int graph, int start, Bundle args) {
        NavHostFragment navHost = new NavHostFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow();
        NavController nav = navHost.getNavController();
        NavGraph navGraph = nav.getNavInflater().inflate(graph);
        navGraph.setStartDestination(start);
        nav.setGraph(navGraph, args);
        return navHost;
    }

    /** A NavController on the graph, its fragment and dialog destinations plain records. */
    public static NavController graphNav(FragmentActivity host, int graph) {
        NavController nav = new NavController(host);
        nav.getNavigatorProvider().addNavigator("fragment", new PlainScreens("fragment"));
        nav.getNavigatorProvider().addNavigator("dialog", new PlainScreens("dialog"));
        nav.setGraph(graph);
        return nav;
    }

    /** Shows the fragment in a new container that has the NavController. */
    public static <F extends Fragment> F show(FragmentActivity host, NavController nav, F fragment) {
        FrameLayout container = content(host);
        Navigation.setViewNavController(container, nav);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }

    /** Lets Compose recompose after an input (its frames wait on the looper's clock). */
    public static void frames() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The host's windows: its screen, sheets and dialogs. */
    public static List<View> windows(Activity host) {
        return Shadow.<ShadowWindowManagerImpl>extract(host.getWindowManager()).getViews();
    }

    /** The texts that all the host's windows show, as texts() gives them. */
    public static String windowTexts(Activity host) {
        StringBuilder out = new StringBuilder();
        for (View window : windows(host)) out.append(texts(window));
        return out.toString();
    }

    /** Runs the click of the node that shows the text, in each of the host's windows. */
    public static void clickWindows(Activity host, String text) {
        for (View window : windows(host)) click(window, text);
    }

    /** Lets the main looper's clock run (Compose lays out lazy lists on frames) until done holds (or about twenty seconds pass). */
    public static void framesUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Lets the main looper and the HTTP threads run until done holds (or about twenty seconds pass). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static <T> T await(LiveData<T> live) throws InterruptedException {
        idleUntil(() -> live.getValue() != null);
        return live.getValue();
    }

    /** Lays out the Compose content under the view, as its draw pass would (Robolectric runs none): lazy lists compose their items then. */
    public static void layOut(View view) {
        if (view instanceof ViewRootForTest) ((ViewRootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts that the Compose content under the view shows, each followed by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Runs the click action of the Compose node that shows the text, or of its nearest clickable parent. */
    public static void click(View view, String text) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            for (; node != null; node = node.getParent()) {
                AccessibilityAction<Function0<Boolean>> click = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                if (click != null) {
                    click.getAction().invoke();
                    return;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Whether a Compose node under the view matches. */
    public static boolean shows(View view, Predicate<SemanticsNode> match) {
        return find(view, match, false) != null;
    }

    /** Matches the Compose node with the test tag. */
    public static Predicate<SemanticsNode> tagged(String tag) {
        return n -> tag.equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null));
    }

    /** Matches a button whose nearest parent node (a tile, say) shows the text. */
    public static Predicate<SemanticsNode> buttonBy(String text) {
        return n -> n.getParent() != null
                && String.valueOf(n.getParent().getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(text);
    }

    /** Taps the first clickable Compose node under the view that matches, once it shows (within about ten seconds). */
    public static void click(View view, Predicate<SemanticsNode> match) throws Exception {
        SemanticsNode node = null;
        for (int i = 0; i < 500 && node == null; i++) {
            // Real time too: answers from the server's threads and Compose's delay() don't follow the looper's clock.
            if (i > 0) Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            node = find(view, match, true);
        }
        if (node == null) throw new AssertionError("nothing to tap");
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The root view of the window (screen, sheet or dialog) that shows a matching node. It waits in real time too: a
     * coroutine's delay() under Compose's UI dispatcher runs on kotlinx's own clock, not on the looper's.
     */
    @SuppressWarnings("unchecked")
    public static View window(Predicate<SemanticsNode> match) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (int i = 0; i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                if (find(root, match, false) != null) return root;
            }
        }
        throw new AssertionError("no window shows it");
    }

    private static SemanticsNode find(View view, Predicate<SemanticsNode> match, boolean clickable) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode found = find(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), match, clickable);
            if (found != null) return found;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = find(((ViewGroup) view).getChildAt(i), match, clickable);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, Predicate<SemanticsNode> match, boolean clickable) {
        if ((!clickable || node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) && match.test(node)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, match, clickable);
            if (found != null) return found;
        }
        return null;
    }

    /** Types the text into the first Compose text field under the view. */
    public static boolean setText(View view, String text) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = field(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            if (node != null) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> set = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                return set.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (setText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static SemanticsNode field(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = field(child);
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        Object value = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (value != null && value.toString().contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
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
    public static void resumeComposeUiDispatcher() throws Exception {
        Object main = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field handler = AndroidUiDispatcher.class.getDeclaredField("handler");
        Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
        handler.setAccessible(true);
        callback.setAccessible(true);
        ((Handler) handler.get(main)).post((Runnable) callback.get(main));
        ((AndroidUiDispatcher) main).getChoreographer().postFrameCallback((Choreographer.FrameCallback) callback.get(main));
    }
}
