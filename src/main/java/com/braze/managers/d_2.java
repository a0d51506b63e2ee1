/*
 * Plain mutable holder of a string, a weak reference and a flag.
 */
package com.braze.managers;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

@Instrumented
public final class d_2 {
    public String a;
    public WeakReference b;
    public boolean c;
}
