/*
 * Starts the replacement server, then builds SplashActivity with either a launcher intent or a
 * view intent for the deeplink property. It advances the main looper and real time together in 100
 * ms steps for the configured number of seconds. After each step it checks whether the current
 * activity has started another; if so, it builds that activity from the intent and makes it
 * current. dump writes, for each screen, the activity class, the screen each fragment shows and an
 * indented tree of visible views and Compose semantics, plus a PNG in native graphics mode. At the
 * end the decor views of every started activity are emptied.
 */
package ca.renlerix.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import ca.renlerix.app.splash_screen.SplashActivity;
import replacementserver.ReplacementServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the replacement server, then launches the app the way a phone does (the manifest's
 * Application, then the launcher activity, or the activity that handles -Dstart.deeplink=URI), lets it run for -Dstart.seconds (default 5), and
 * writes each screen it reaches under target/start/: view and Compose texts, and a PNG when Robolectric's native
 * graphics run (-Drobolectric.graphicsMode=NATIVE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Reaching the server through shared() before launch means the server is up when the app
        // makes its first requests.
        System.out.println("AppStart: replacement server on 127.0.0.1:" + ReplacementServer.shared().port());
        String deeplink = System.getProperty("start.deeplink", "");
        // Long.getLong gives 5 when the property is absent or not a number. The loop below runs
        // seconds * 10 steps of 100 ms, so 5 seconds gives 50 steps.
        long seconds = Long.getLong("start.seconds", 5);
        // The activity built is always SplashActivity. Only its intent differs: ACTION_MAIN with
        // the launcher category when no deeplink is given, otherwise ACTION_VIEW on the parsed
        // URI.
        Intent intent = deeplink.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        File dir = new File("target/start");
        dir.mkdirs();
        Activity current;
        List<Activity> started = new ArrayList<>();
        // The splash's Lottie loops forever: frames follow the clock (one each 16 ms) so that the looper can go idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        try {
            current = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            started.add(current);
        } catch (RuntimeException | LinkageError e) {
            try (PrintWriter w = new PrintWriter(new File(dir, "start-error.txt"), "UTF-8")) {
                e.printStackTrace(w);
            }
            System.out.println("AppStart: the launcher activity did not start, see target/start/start-error.txt");
            throw e;
        }
        dump(current, dir, 0);
        int screen = 1;
        for (long i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Compose's delay() waits in real time (kotlinx's default executor): the clock and real time move together.
            Thread.sleep(100);
            // getNextStartedActivity consumes the intent, so each started activity is built once.
            // Only the current activity is polled, so starts made by earlier activities are not
            // followed.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                // The class is loaded from the intent's component name, so the started intent must
                // name an explicit component; asSubclass throws if the class is not an Activity.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
                started.add(current);
                dump(current, dir, screen++);
            }
        }
        // screen already points past the last number used. After the splash (0) and one started
        // activity (1), this final dump is numbered 2.
        dump(current, dir, screen);
        assertNotNull(current.getWindow().getDecorView());
        // The screens' compositions go with their views: the splash's Lottie, looping forever, would otherwise keep
        // asking the looper for frames in the tests that a whole run (-Dtest='*') starts after this one.
        for (Activity shown : started) ((ViewGroup) shown.getWindow().getDecorView()).removeAllViews();
    }

    private static void dump(Activity activity, File dir, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // %02d pads the screen number to two digits, so screen 3 of SplashActivity is written as
        // screen-03-SplashActivity.
        String base = String.format("screen-%02d-%s", n, activity.getClass().getSimpleName());
        try (PrintWriter w = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            w.println(activity.getClass().getName());
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    // When a fragment hosts navigation, its primary navigation fragment is the
                    // destination being shown; otherwise the fragment itself is named.
                    androidx.fragment.app.Fragment shown = f.getChildFragmentManager().getPrimaryNavigationFragment();
                    w.println("screen: " + (shown != null ? shown : f).getClass().getName());
                }
            }
            texts(root, w, "");
        }
        // Without native graphics mode only the text file is written, and the method returns
        // before drawing.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        try {
            // A view not yet laid out has width or height 0, so the bitmap falls back to 1080 by
            // 1920.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (RuntimeException | LinkageError e) {
            System.out.println("AppStart: no PNG (" + e + ")");
        }
        System.out.println("AppStart: wrote target/start/" + base + ".txt");
    }

    private static void texts(View v, PrintWriter w, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        CharSequence desc = v.getContentDescription();
        // Each line shows the class name, then "#" with the id's name when a positive id is set,
        // then any text in quotes and any content description in brackets.
        w.println(indent + v.getClass().getSimpleName()
                + (v.getId() != View.NO_ID && v.getId() > 0 ? " #" + safeName(v) : "")
                + (text.isEmpty() ? "" : " \"" + text + "\"")
                + (desc == null ? "" : " [" + desc + "]"));
        // Compose host views have their semantics tree printed beneath them, one level deeper.
        if (v instanceof androidx.compose.ui.platform.ViewRootForTest) {
            semantics(((androidx.compose.ui.platform.ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), w, indent + "  ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), w, indent + "  ");
        }
    }

    private static void semantics(androidx.compose.ui.semantics.SemanticsNode node, PrintWriter w, String indent) {
        androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
        StringBuilder line = new StringBuilder();
        // Only the Text, ContentDescription, TestTag and EditableText properties are printed. A
        // node with none of them prints no line, but its children are still visited.
        for (java.util.Map.Entry<? extends androidx.compose.ui.semantics.SemanticsPropertyKey<?>, ?> e : c) {
            String key = e.getKey().getName();
            if (key.equals("Text") || key.equals("ContentDescription") || key.equals("TestTag") || key.equals("EditableText")) {
                line.append(' ').append(key).append('=').append(e.getValue());
            }
        }
        if (line.length() > 0) w.println(indent + "compose" + line);
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) semantics(child, w, indent + "  ");
    }

    /**
     * Falls back to the id in hex when the resources cannot resolve an entry name for it.
     */
    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
