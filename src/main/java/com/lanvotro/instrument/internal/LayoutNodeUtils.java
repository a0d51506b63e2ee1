package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.compose.ui.node.LayoutNode;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Retrieve the index of a node within its parent, based on Z order
@SuppressLint("UnsafeOptInUsageError")
@Instrumented
public final class LayoutNodeUtils {

    // Return the index of target among the Z-sorted children of parent
    public static int zIndexOf(LayoutNode target, LayoutNode parent) {
        // A null target or parent gives -1, the same result as a target absent from the children.
        if (null == target || null == parent) return -1;
        else return indexOfNode(target, getSortedChildren(parent));
    }

    // Return the index of target among the ready Z-sorted children of parent
    public static int readyIndexOf(LayoutNode target, LayoutNode parent) {
        if (null == target || null == parent) return -1;
        else {
            ArrayList<LayoutNode> readyNodes = new ArrayList<>();
            List<LayoutNode> sibling = getSortedChildren(parent);
            if (!sibling.isEmpty()) {
                for (LayoutNode zNode : sibling) {
                    if (isReadyNode(zNode)) readyNodes.add(zNode);
                }
            }
            // The index counts only ready siblings: with sorted children [A not ready, B, C], C is
            // 1 here but 2 from zIndexOf.
            return indexOfNode(target, readyNodes);
        }
    }

    private static int indexOfNode(LayoutNode searchValue, List<LayoutNode> layoutNodes) {
        for (int index = 0; index < layoutNodes.size(); index++) {
            LayoutNode node = layoutNodes.get(index);
            // Identity match, so a distinct node that is equal by value is not found.
            if (node == searchValue) {
                // Reference comparison
                return index;
            }
        }
        return -1;
    }

    public static List<LayoutNode> getSortedChildren(LayoutNode parent) {
        try {
            // When disabled, not ready, or throwing, the result is an empty list, so both index
            // lookups return -1.
            if (InstrumentationConfig.isEnabled() && isReadyNode(parent)) {
                // This should yield a list of LayoutNode children sorted on Z index
                return parent.getZSortedChildren().f();
            }
        } catch (Throwable ignore) {
        }
        return Collections.emptyList();
    }

    @Nullable
    public static t0.f_2 lookupPlaceable(androidx.compose.ui.layout.E_2 layoutHierarchyTool, boolean isZSorted) {
        // isZSorted picks which lookup runs; any throw yields null.
        try {
            return isZSorted
                    ? androidx.compose.ui.layout.F_2.b(layoutHierarchyTool)
                    : androidx.compose.ui.layout.F_2.a(layoutHierarchyTool);
        } catch (Throwable ignore) {
            return null;
        }
    }

    // Skip over LayoutNode objects that aren't ready for re-composition
    public static boolean isReadyNode(LayoutNode candidate) {
        // The candidate must be non-null; getSortedChildren calls this inside its try. Ready means
        // placed, or having a measure policy whose class name contains "ErrorMeasurePolicy", and
        // also a layout state named Ready or Idle.
        String testStateName = candidate.getLayoutState$ui_release().toString();
        return (candidate.isPlaced() || candidate
                .getMeasurePolicy()
                .getClass()
                .getName()
                .contains("ErrorMeasurePolicy"))
                && (testStateName.equals("Ready") || testStateName.equals("Idle"));
    }
}
