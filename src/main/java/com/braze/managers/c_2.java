/*
 * Opens a SharedPreferences store named by the caller's prefix followed by a per-context
 * cache-file suffix.
 */
package com.braze.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.braze.support.StringUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class c_2 {
    public static SharedPreferences a(Context context, String str, String str2, StringBuilder sb, int i) {
        // This mutates the caller's builder, which still holds the suffix after return.
        sb.append(StringUtils.getCacheFileSuffix(context, str, str2));
        return context.getSharedPreferences(sb.toString(), i);
    }
}
