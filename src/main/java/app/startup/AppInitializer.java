/*
 * Runs app startup components listed in a metadata Bundle. discoverComponents picks keys whose
 * string value equals a marker resource and that name ComponentInitializer classes, then
 * initializeComponent creates missing dependencies depth-first before calling create, caching
 * every result so a class is built once per AppInitializer.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Discovers the {@link ComponentInitializer}s named in a metadata bundle and initializes each of
 * them once, after the components it depends on.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile AppInitializer instance;
    @NonNull
    public final Context context;
    @NonNull
    public final HashSet discoveredClasses;
    @NonNull
    public final HashMap initializedComponents;

    public AppInitializer(@NonNull Context context) {
        // Stores the application context, so an activity passed in is not retained; only the first
        // getInstance caller's context is used.
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Collects every key whose value equals the marker string and which names a
     * {@link ComponentInitializer}, then initializes all collected classes.
     */
    public final void discoverComponents(@Nullable Bundle metadata) {
        String marker = context.getString(2132017183);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : metadata.keySet()) {
                    // marker.equals(null) is false, so keys with no string value are skipped
                    // without a class lookup.
                    if (marker.equals(metadata.getString(key, null))) {
                        Class clazz = Class.forName(key);
                        if (ComponentInitializer.class.isAssignableFrom(clazz)) {
                            discoveredClasses.add(clazz);
                        }
                    }
                }
                for (Class clazz : (HashSet<Class>) discoveredClasses) {
                    initializeComponent(clazz, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new InitializationException(exception);
            }
        }
    }

    /**
     * Returns the component created by {@code clazz}, creating it and its missing dependencies
     * first. {@code initializing} holds the classes in progress and is used to detect cycles.
     */
    @NonNull
    public final Object initializeComponent(@NonNull Class clazz, @NonNull HashSet initializing) {
        HashMap components = initializedComponents;
        boolean traceEnabled = u3.a_2.b();
        Object result;
        try {
            if (traceEnabled) {
                Trace.beginSection(u3.a_2.d(clazz.getSimpleName()));
            }
            // With A depending on B and B on A, initializing A adds A, then B adds B and requests
            // A, which hits this check; the IllegalStateException is then wrapped by the catch in
            // B's frame and again in A's.
            if (initializing.contains(clazz)) {
                String message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }

            // Checked after the cycle test, so an already created class returns its cached object
            // without a new instance.
            if (components.containsKey(clazz)) {
                result = components.get(clazz);
            } else {
                initializing.add(clazz);

                try {
                    ComponentInitializer initializer =
                            (ComponentInitializer) clazz.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            // Cached dependencies are skipped, and no dependency result is passed
                            // to create, which only gets the context.
                            if (!components.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(context);
                    initializing.remove(clazz);
                    // Cached only after create returns, so a failing create leaves nothing cached.
                    components.put(clazz, result);
                } catch (Throwable throwable) {
                    throw new InitializationException(throwable);
                }
            }
        } finally {
            Trace.endSection();
        }

        return result;
    }

}
