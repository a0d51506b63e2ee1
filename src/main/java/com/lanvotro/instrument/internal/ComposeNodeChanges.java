package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.compose.ui.node.LayoutNode;

import com.newrelic.agent.android.instrumentation.Instrumented;

@SuppressLint("UnsafeOptInUsageError")
/**
 * Tracks all changes to a layout node that might need re-processing.
 * Analyzes bounds changes, position changes, content changes, and attach state.
 */
@Instrumented
public final class ComposeNodeChanges {
    private boolean forced;
    private boolean boundsChanged;
    private boolean positionChanged;
    private boolean layoutChanged;
    private boolean attachChanged;
    private boolean scrolled;

    public ComposeNodeChanges() {}

    /**
     * Gets whether the node's attach state changed or an update was forced.
     *
     */
    public final boolean needsUpdate() {
        // Only an attach-state change or the forced flag require an update. Size, position, layout
        // and scroll changes are reported through hasChanges.
        return attachChanged || forced;
    }

    public final boolean getAttachChanged() {return attachChanged;}

    /**
     * Gets whether the node's size changed.
     *
     */
    public final boolean getBoundsChanged() {return boundsChanged;}

    /**
     * Sets whether the node should be forcibly updated.
     *
     */
    public final void setForced(boolean value) {this.forced = value;}

    /**
     * Checks if any changes were detected.
     *
     */
    public final boolean hasChanges() {
        // forced is not included, so a forced node with no detected change returns false here.
        return boundsChanged || positionChanged || layoutChanged || attachChanged || scrolled;
    }

    /**
     * Creates a change tracker for a NodeData, detecting all changes.
     *
     * @param node The NodeData to analyze.
     */
    public ComposeNodeChanges(NodeData node) {
        LayoutNode layoutNode = node.nodeRef.get();
        t0.f_2 r_bounds = null;
        // Bounds are read only for attached nodes. A detached or missing node leaves every flag
        // false.
        if (layoutNode != null && layoutNode.isAttached()) {
            r_bounds = LayoutNodeUtils.lookupPlaceable(layoutNode.getCoordinates(), false);
        }
        if (layoutNode != null && r_bounds != null) {
            float r_right = r_bounds.c;
            float r_left = r_bounds.a;
            float r_bottom = r_bounds.d;
            float r_top = r_bounds.b;
            // Sizes are compared after truncation to int, while positions are compared as exact
            // floats. For example, a width of 99.6 matches a lastWidth of 99, but an x moving by
            // 0.1 counts as a change.
            boundsChanged =
                    (int) (r_right - r_left) != node.lastWidth ||
                            (int) (r_bottom - r_top) != node.lastHeight;
            positionChanged =
                    r_left != node.lastX ||
                            r_top != node.lastY;
            layoutChanged = node.hasChanged(layoutNode);
            attachChanged = layoutNode.isAttached() && node.lastIndex != LayoutNodeUtils.isReadyNode(layoutNode);
            scrolled = node instanceof ScrollNodeData && ((ScrollNodeData) node).scrolling;
        }
    }

}
