// Stand-in for the New Relic Android agent's TraceMachine (the agent is not served by a registry).
package com.newrelic.agent.android.tracing;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/** Keeps a stack of open traces for the current thread and logs each one's length when it ends. */
public final class TraceMachine {
    private static final ThreadLocal<Deque<Trace>> open = ThreadLocal.withInitial(ArrayDeque::new);

    private TraceMachine() {
    }

    public static void startTracing(String name) {
        open.get().clear();
        open.get().push(new Trace(name));
    }

    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {
        open.get().push(new Trace(name));
    }

    public static void exitMethod() {
        Trace trace = open.get().poll();
        if (trace == null) return;
        trace.exitTimestamp = System.currentTimeMillis();
        Log.v("TraceMachine", trace.displayName + " " + (trace.exitTimestamp - trace.entryTimestamp) + "ms");
    }
}
