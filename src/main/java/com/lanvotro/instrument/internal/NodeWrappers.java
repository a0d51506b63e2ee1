/*
 * Picks a wrapper by runtime type: a View becomes a ViewNodeWrapper and a Compose LayoutNode
 * becomes a LayoutNodeWrapper.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.node.LayoutNode;

import com.newrelic.agent.android.instrumentation.Instrumented;

@SuppressLint("UnsafeOptInUsageError")
@Instrumented
public final class NodeWrappers {

    @Nullable
    public static NodeWrapper<?> wrapNode(Object target) {
        if (target instanceof View) {
            return new ViewNodeWrapper((View) target);
        } else if (target instanceof LayoutNode) {
            return new LayoutNodeWrapper((LayoutNode) target);
        }
        // Any other object, null included, yields null, so callers must check the result.
        return null;
    }
}
