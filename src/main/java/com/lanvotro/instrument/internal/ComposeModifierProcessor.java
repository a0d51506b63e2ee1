/*
 * Translates Compose modifier objects, read mostly by reflection, into draw styles on a DrawState
 * and into flags, tags and hooks on node data. applyModifier picks one branch by the modifier's
 * simple class name: background, border or corner shape, painter, graphics layer, semantics, text,
 * clickable, shimmer, progress-indicator drawing or scrolling. After that branch it also checks
 * every modifier for a "shadow" inspectable elevation. applySemantics reads each semantics entry,
 * setting tags, role, clickability and the mask, encrypt and whitelist flags, and it also
 * registers password text fields and text delegates. Scroll states go through attachScrollState,
 * which binds each EventState only once and installs tracking when the Agent singleton has an
 * event sink.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.gestures.G1_2;
import androidx.compose.runtime.F1_2;
import androidx.compose.runtime.v0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.N0_2;
import androidx.compose.ui.graphics.RadialGradient;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.N1_2;
import androidx.compose.ui.platform.j1_2;
import androidx.compose.ui.semantics.SemanticsModifier;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Processes modifiers for Compose nodes.
 * Handles background, border, shape, shadow, alpha, semantics, and text modifiers.
 */
@SuppressLint("UnsafeOptInUsageError")
@Instrumented
public final class ComposeModifierProcessor {

    /**
     * Returns the brush's stop colors as ARGB ints, in list order, and skips any stop whose packed
     * "value" does not convert to a non-zero Integer, so a gradient from fully transparent black
     * to red yields only red. The list is empty when every stop is skipped, and callers then write
     * no style.
     */
    @NonNull
    private static List<Integer> extractColors(androidx.compose.ui.graphics.a0_2 brush) {
        List brushColors = (List) ReflectionHelper.getField(brush, "colors");
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < brushColors.size(); i++) {
            Object argb = ReflectionHelper.asArgb((Long) ReflectionHelper.getField(brushColors.get(i), "value"));
            if (argb instanceof Integer && ((Integer) argb) != 0) {
                colors.add((Integer) argb);
            }
        }
        return colors;
    }

    /**
     * Reads the "$coercedProgress" field captured by a draw lambda. A Float is returned as it is.
     * Any other non-null object is read one level deeper for "$progress". Null is returned when
     * the field is absent, and callers then fail their instanceof Float tests.
     */
    private static Object unwrapCoercedProgress(Object obj) {
        Object progress = ReflectionHelper.getField(obj, "$coercedProgress");
        if (progress != null && !(progress instanceof Float)) {
            return ReflectionHelper.getField(progress, "$progress", "$progress");
        }
        return progress;
    }

    /**
     * Searches the node's descendants, not the node itself, for a measure policy whose text
     * contains "CoreTextField" and tracks that child's hashCode. The return ends only the current
     * call, so a match deep in the tree stops that level while each ancestor goes on scanning its
     * remaining children.
     */
    private static void markCoreTextField(LayoutNode node) {
        List<LayoutNode> children = LayoutNodeUtils.getSortedChildren(node);
        for (LayoutNode child : children) {
            if (child.getMeasurePolicy().toString().contains("CoreTextField")) {
                Agent.getInstance().getTextFieldTracker().track(child.hashCode());
                return;
            }
            markCoreTextField(child);
        }
    }

    /**
     * Acts only on a_2 shapes, so a null or other shape does nothing. The DrawState size is
     * converted to pixels, and the outline computed with the node's density is added as a style
     * before the draw state is reset.
     */
    private static void applyShapeOutline(LayoutNode node, DrawState drawState, Object shapeObj) {
        if (shapeObj instanceof androidx.compose.foundation.shape.a_2) {
            androidx.compose.foundation.shape.a_2 shape = (androidx.compose.foundation.shape.a_2) shapeObj;
            R0.d_2 density = node.getDensity();
            float width = (float) StringUtils2.toPixels((double) drawState.width);
            float height = (float) StringUtils2.toPixels((double) drawState.height);
            List<Float> outline = ShapeOutlineCalculator.calculate(width, height, density, shape);
            Float[] arr = new Float[outline.size()];
            outline.toArray(arr);
            drawState.getStyle().addStyle(arr, drawState);
            drawState.reset();
        }
    }

    /**
     * Each semantics entry is matched by its key's text, and only the first branch that fits
     * applies to it, so the order of the checks decides which effect a key has. data may be null
     * because it is only tested with instanceof, but nodeData is dereferenced.
     */
    public static void applySemantics(
            @Nullable ComposeViewData data,
            NodeData nodeData,
            Modifier modifier
    ) {
        SemanticsModifier semanticsModifier = (SemanticsModifier) modifier;
        for (Map.Entry entry : semanticsModifier.getSemanticsConfiguration()) {
            String name = ((androidx.compose.ui.semantics.G_2) entry.getKey()).toString();
            if (name.endsWith("TestTag")) {
                // Every "[" and "]" is removed, so a value printed as "[Login]" becomes "Login",
                // and any brackets inside the text are lost as well.
                nodeData.addTag(entry.getValue().toString().replace("[", "").replace("]", ""));
            } else if (name.contains("ContentDescription")) {
                String cd = entry.getValue().toString().replace("[", "").replace("]", "");
                // Content descriptions become tags only when the agent's test-tag filter does not
                // reject them, while test tags are always added.
                if (!Agent.getInstance().getTestTagFilter().isFiltered(cd)) {
                    nodeData.addTag(cd);
                }
            } else if (name.contains("Role")) {
                String role = entry.getValue().toString();
                nodeData.role = role.replace("[", "").replace("]", "");
            } else if (name.contains("Password")) {
                markCoreTextField(nodeData.nodeRef.get());
            } else if (name.contains("GetTextLayoutResult")) {
                if (data instanceof TextNodeData) {
                    TextNodeData textNodeData = (TextNodeData) data;
                    // The text delegate is stored only for text nodes and can be null when the
                    // reflective lookup fails.
                    textNodeData.textDelegate = findTextDelegate(entry.getValue());
                }
            } else if (name.contains("OnClick")) {
                nodeData.clickable = true;
            } else if (((androidx.compose.ui.semantics.G_2) entry.getKey()).toString().contains("ScrollAxisRange")
                    && nodeData instanceof EventState) {
                // Once a scroll state is attached, later scroll-range entries are skipped, so the
                // first state found is the one kept.
                if (!((EventState) nodeData).scrollAttached) {
                    Object av = entry.getValue();
                    // The scroll state may sit one or two "$state" levels deep in the entry's
                    // value, so the code takes one extra hop when the first result is not a G1_2.
                    Object obj = ReflectionHelper.getField(av, "value", "$state");
                    if (obj != null && !(obj instanceof G1_2)) {
                        obj = ReflectionHelper.getField(obj, "$state");
                    }
                    // The orientation comes from the key text, so "HorizontalScrollAxisRange"
                    // gives vertical=false and "VerticalScrollAxisRange" gives vertical=true.
                    attachScrollState(obj, nodeData, !name.contains("Horizontal"));
                }
            } else if (name.contains("LanvoTroMask")) {
                nodeData.masked = true;
            } else if (name.contains("LanvoTroEncrypt")) {
                nodeData.encrypted = true;
            } else if (name.contains("LanvoTroWhitelist")) {
                nodeData.whitelisted = true;
            }
        }
    }

    /**
     * Binds a G1_2 scroll state to the node only when the node is a NodeData. Any other state or
     * node is ignored.
     */
    private static void attachScrollState(Object scrollState, BaseNode base, boolean vertical) {
        if (base instanceof NodeData) {
            if (scrollState instanceof G1_2) {
                EventState eventState = (EventState) base;
                // The flags and the state are set before tracking is installed, so they stay set
                // even if the install throws and the error is swallowed.
                eventState.scrollAttached = true;
                eventState.vertical = vertical;
                eventState.setScrollState((G1_2) scrollState);
                try {
                    final EventSink sink = Agent.getInstance().getEventSink();
                    if (sink != null) {
                        ScrollTrackingSetup.install(sink, eventState);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Swaps a state field's value for a listening wrapper so that changes reach the listener. An
     * existing StateWrapper is reused, F1_2 values get a StateWrapper, and snapshot states get a
     * SnapshotStateWrapper. Any other value is left alone. Each call adds the listener once more
     * to the wrapper. All errors are swallowed.
     */
    public static void wrapFieldState(
            Object owner,
            Field field,
            EventListener2<Object> listener
    ) {
        try {
            field.setAccessible(true);
            Object value = field.get(owner);
            StateHolder wrapper = null;
            if (value instanceof StateWrapper) {
                wrapper = (StateHolder) value;
            } else if (value instanceof F1_2 && !(value instanceof StateWrapper)) {
                wrapper = new StateWrapper<>((F1_2) value);
            } else if (ComposeViewChecker.isSnapshotState(value)) {
                wrapper = new SnapshotStateWrapper((v0_2) value);
            }
            if (wrapper != null) {
                // The wrapper is written back before the listener is added, so the owner reads
                // through the wrapper from then on.
                field.set(owner, wrapper);
                wrapper.addListener(listener);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true only when the draw lambda's progress resolves to a Float of at least zero. For
     * example, 0.4f gives true, while a missing field gives false.
     */
    public static boolean hasDrawProgress(Modifier modifier) {
        Object onDraw = ReflectionHelper.getField(modifier, "onDraw");
        Object v = unwrapCoercedProgress(onDraw);
        return v instanceof Float && ((float) v) >= 0;
    }

    /**
     * Applies a single modifier of a composable to its node data and draw state.
     */
    public static void applyModifier(
            ComposeViewData data,
            DrawState canvas,
            Modifier modifier
    ) {
        // Branches are chosen by simple class name and only one of them runs. The shadow check at
        // the end still runs for every modifier.
        String modifierName = modifier.getClass().getSimpleName();
        if (StringUtils2.matchesAny(modifierName, new String[]{
                "Background",
                "BackgroundElement"
        })) {
            Object colorObj = ReflectionHelper.getField(modifier, "color");
            Object brushObj = ReflectionHelper.getField(modifier, "brush");
            Object shapeObj = ReflectionHelper.getField(modifier, "shape");
            // Only linear and radial gradient brushes are handled here, and other brush types
            // write no gradient.
            if (brushObj instanceof androidx.compose.ui.graphics.a0_2) {
                androidx.compose.ui.graphics.a0_2 brush = (androidx.compose.ui.graphics.a0_2) brushObj;
                if (brush instanceof LinearGradient) {
                    LinearGradient linearGradient = (LinearGradient) brush;
                    List<Integer> colors = extractColors(linearGradient);
                    if (!colors.isEmpty()) {
                        int len = colors.size();
                        int[] array = new int[len];
                        for (int i = 0; i < len; i++) {
                            array[i] = colors.get(i);
                        }
                        StyleWriter style = canvas.getStyle();
                        // Offsets are packed as two floats (x in the high bits, y in the low bits).
                        long start = (long) ReflectionHelper.getField(linearGradient, "start");
                        long end = (long) ReflectionHelper.getField(linearGradient, "end");
                        float f_x = Float.intBitsToFloat((int) (start >> 32));
                        float f_y = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
                        float s_x = Float.intBitsToFloat((int) (end >> 32));
                        float s_y = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL));
                        // The angle of the vector from start to end, turned to degrees and raised
                        // by 90, gives CSS-style angles. Start (0,0) to end (100,0) gives 0+90=90,
                        // and start (0,0) to end (0,100) gives 90+90=180, since y grows downward.
                        // The int cast truncates, so 44.9° becomes 44 before the 90 is added.
                        double ang = Math.atan2(s_y - f_y, s_x - f_x);
                        int alpha = (int) Math.toDegrees(ang) + 90;
                        style.setGradient(alpha, array);
                    }
                } else if (brush instanceof RadialGradient) {
                    RadialGradient radialGradient = (RadialGradient) brush;
                    List<Integer> colors = extractColors(radialGradient);
                    if (!colors.isEmpty()) {
                        int len = colors.size();
                        int last = len - 1;
                        int[] array = new int[len];
                        // The loop runs backwards but writes each color to its own index, so the
                        // array order equals the list order.
                        for (int i = last; i >= 0; i--) {
                            array[i] = colors.get(i);
                        }
                        StyleWriter style = canvas.getStyle();
                        // Builds "radial-gradient(" plus the hex colors joined by commas, e.g.
                        // "radial-gradient(c1,c2)" for two stops. The center and radius are not
                        // written.
                        StringBuilder sb = new StringBuilder("radial-gradient(");
                        for (int i = 0; i < len; i++) {
                            sb.append(StringUtils2.toHexColor(array[i]));
                            if (i < last) {
                                sb.append(",");
                            }
                        }
                        sb.append(")");
                        style.put("background", sb);
                    }
                }
            }
            // The color may arrive as a boxed Long or as an object holding a "value" field. A zero
            // or non-Integer result leaves canvas.color as it was. This runs after the brush step,
            // so a gradient and a color can both be set.
            if (colorObj != null) {
                long color = colorObj instanceof Long ? (long) colorObj : (long) ReflectionHelper.getField(
                        colorObj,
                        "value"
                );
                Object argb = ReflectionHelper.asArgb(color);
                if (argb instanceof Integer && ((Integer) argb) != 0) {
                    canvas.color = (int) argb;
                }
            }
            if (shapeObj != null) {
                applyShapeOutline(data.layoutNodeRef.get(), canvas, shapeObj);
            }
        } else if (StringUtils2.matchesAny(modifierName, new String[]{
                "DrawContentCacheModifier",
                "BorderModifierNodeElement"
        })) {
            // Border data is read from the captured "$brush", "$shape" and "$width" of the
            // draw-cache lambda when one exists, and otherwise from the element's own fields.
            Object onBuildDrawCache = ReflectionHelper.getField(modifier, "onBuildDrawCache");
            androidx.compose.ui.graphics.a0_2 brush;
            N0_2 shapeObj;
            float width;
            if (onBuildDrawCache != null) {
                brush = (androidx.compose.ui.graphics.a0_2) ReflectionHelper.getField(onBuildDrawCache, "$brush");
                shapeObj = (N0_2) ReflectionHelper.getField(onBuildDrawCache, "$shape");
                width = (float) ReflectionHelper.getField(onBuildDrawCache, "$width");
            } else {
                brush = (androidx.compose.ui.graphics.a0_2) ReflectionHelper.getField(modifier, "brush");
                shapeObj = (N0_2) ReflectionHelper.getField(modifier, "shape");
                width = (float) ReflectionHelper.getField(modifier, "width");
            }
            int color = 0;
            // Only SolidColor brushes give a border color, so a gradient border keeps color 0 and
            // writes no border style.
            if (brush instanceof SolidColor) {
                long value = (long) ReflectionHelper.getField((SolidColor) brush, "value");
                Object argb = ReflectionHelper.asArgb(value);
                if (argb instanceof Integer && ((Integer) argb) != 0) {
                    color = (int) argb;
                }
            }
            // The product is non-zero only when both the color and the width are non-zero, so a
            // zero width or a color of 0 skips the border. setBorderWidth truncates, turning 1.5
            // into 1, while the style string keeps the float value.
            if (color * width != 0) {
                canvas.reset();
                canvas.setBorderWidth((int) width);
                canvas.getStyle().put("border", width, "px solid " + StringUtils2.toHexColor(color));
            }
            // The four values in fields a to d are each matched by simple class name, and an
            // unrecognised class leaves 0 in its slot.
            if (shapeObj instanceof androidx.compose.foundation.shape.c_2) {
                canvas.reset();
                androidx.compose.foundation.shape.a_2 shape = (androidx.compose.foundation.shape.a_2) shapeObj;
                // Percent sizes are taken from the shorter side. For example, 50% of min(200, 80)
                // is 40.
                int size = Math.min(canvas.width, canvas.height);
                androidx.compose.foundation.shape.b_2 corners[] = {shape.a, shape.b, shape.c, shape.d};
                int px[] = new int[4];
                for (int i = 0; i < 4; i++) {
                    switch (corners[i].getClass().getSimpleName()) {
                        case "PxCornerSize":
                            px[i] = Math.round(StringUtils2.toPixelsFloat(
                                    (float) ReflectionHelper.getField(corners[i], "size")));
                            break;
                        case "DpCornerSize":
                            px[i] = Math.round((float) ReflectionHelper.getField(corners[i], "size"));
                            break;
                        case "PercentCornerSize":
                            float percent = (float) ReflectionHelper.getField(corners[i], "percent");
                            px[i] = Math.round(percent / 100 * size);
                            break;
                    }
                }
                // Equal values collapse into one radius: {8,8,8,8} goes to setRadius with 8
                // converted to pixels, while {8,8,0,0} is written as a four-value "border-radius".
                boolean same = true;
                for (int i = 0; i < 4; i++) {
                    same &= px[0] == px[i];
                }
                if (same) px = Arrays.copyOf(px, 1);
                if (px.length == 1) {
                    canvas.setRadius((float) StringUtils2.toPixels((double) px[0]));
                } else {
                    canvas.getStyle().put("border-radius", px);
                }
            }
        } else {
            // The painter modifier is recorded when no painter is set yet or when the content
            // description is blank.
            if ((data.getPainter() == null ||
                    StringUtils2.isBlank(data.contentDescription))
                    && StringUtils2.matchesAnyOf(
                    modifierName,
                    "PainterModifier",
                    "PainterElement",
                    "ContentPainterElement"
            )) {
                data.setPainterModifier(modifier);
            } else if (StringUtils2.matchesAnyOf(
                    modifierName,
                    "SimpleGraphicsLayerModifier",
                    "GraphicsLayerModifierNodeElement",
                    "GraphicsLayerElement"
            )) {
                // For graphics layers the shape outline is applied, a shadow style is added only
                // when the elevation is above 1 (1.0 itself adds none), and a Float alpha is
                // copied.
                Object shape = ReflectionHelper.getField(modifier, "shape");
                Object shadowElevation = ReflectionHelper.getField(modifier, "shadowElevation");
                applyShapeOutline(data.layoutNodeRef.get(), canvas, shape);
                if (shadowElevation instanceof Float && (float) shadowElevation > 1) {
                    canvas.getStyle().addStyle((Object) ReadSecretTask.shadow());
                }
                Object alpha = ReflectionHelper.getField(modifier, "alpha");
                if (alpha instanceof Float) {
                    canvas.alpha = (float) alpha;
                }
            } else if (modifier instanceof SemanticsModifier) {
                // Semantics modifiers go through applySemantics, with the composable's node cast
                // to NodeData.
                applySemantics(data, (NodeData) data.node, modifier);
            } else if (StringUtils2.matchesAnyOf(
                    modifierName,
                    "TextAnnotatedStringElement",
                    "TextStringSimpleElement"
            )) {
                ((TextNodeData) data).setText(modifier);
            } else if (StringUtils2.matchesAny(modifierName, new String[]{
                    "ClickableElement",
                    "ClickableSemanticsElement",
                    "SelectableElement",
                    "ToggleableElement"
            })) {
                ((NodeData) data.node).clickable = true;
            } else if (modifierName.equals("ShimmerModifier")) {
                canvas.getStyle().addStyle((Object) ReadSecretTask.shimmer());
            } else if (modifierName.equals("DrawBehindElement")) {
                // Only draw lambdas whose class name contains "ProgressIndicatorKt" are handled.
                // Any failure, such as a failed long cast, is swallowed so that processing can go
                // on.
                Object onDraw = ReflectionHelper.getField(modifier, "onDraw");
                if (onDraw != null) {
                    try {
                        if (onDraw.getClass().getName().contains("ProgressIndicatorKt")) {
                            Object bgColor = ReflectionHelper.getField(onDraw, "$backgroundColor");
                            if (bgColor == null) {
                                // When "$backgroundColor" is absent, the track color is used
                                // instead.
                                bgColor = ReflectionHelper.getField(onDraw, "$trackColor");
                            }
                            Object progress = unwrapCoercedProgress(onDraw);
                            Object accent = ReflectionHelper.getField(onDraw, "$color");
                            Object cap = ReflectionHelper.getField(onDraw, "$strokeCap");
                            // A stroke cap of 1 is treated as round, which makes the corner offset
                            // half the height in pixels.
                            boolean round = cap instanceof Integer && (int) cap == 1;

                            // A background color and a stroke cap are both required. Without them
                            // nothing is drawn, even if a progress value is present.
                            if (bgColor != null && cap != null) {
                                canvas.color = ColorKt.toArgb_8_81llA((long) bgColor);
                                if (round) {
                                    canvas.offset = (float) StringUtils2.toPixels(canvas.height / 2f);
                                } else {
                                    canvas.offset = 0f;
                                }
                                if (progress instanceof Float && accent != null) {
                                    // The filled part is the width times progress, truncated, e.g.
                                    // 200 × 0.25 = 50. It becomes a child DrawState with the
                                    // accent color and the same offset, stored in canvas.shadow.
                                    int width = (int) (canvas.width * (float) progress);
                                    t0.f_2 r_bounds = new t0.f_2(
                                            0,
                                            0,
                                            (float) StringUtils2.toPixels((double) width),
                                            (float) StringUtils2.toPixels((double) canvas.height)
                                    );
                                    DrawState r_canvas = new DrawState(null, r_bounds, new int[]{0, 0});
                                    r_canvas.color = ColorKt.toArgb_8_81llA((long) accent);
                                    r_canvas.offset = canvas.offset;
                                    canvas.shadow = r_canvas;
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            } else if (StringUtils2.matchesAny(modifierName, new String[]{
                    "ScrollableElement",
                    "ScrollingContainerElement"
            })) {
                BaseNode baseNode = data.node;
                Object scrollState = ReflectionHelper.getField(modifier, "state");
                Object orientation = ReflectionHelper.getField(modifier, "orientation");
                // Any orientation other than exactly P0_2.Horizontal, including null, counts as
                // vertical.
                boolean isVertical = !(orientation == androidx.compose.foundation.gestures.P0_2.Horizontal);
                attachScrollState(
                        scrollState,
                        baseNode,
                        isVertical
                );
            }
        }

        // This runs for every modifier, whatever branch ran above. A j1_2 named "shadow" whose
        // "elevation" value is an R0.h_2 with field a above 1 adds the shadow style.
        if (modifier instanceof j1_2) {
            j1_2 factory = (j1_2) modifier;
            if ("shadow".equals(factory.getNameFallback())) {
                Object oddity = findInspectableValue("elevation", factory);
                if (oddity instanceof R0.h_2) {
                    float val = ((R0.h_2) oddity).a;
                    if (val > 1) {
                        canvas.getStyle().addStyle(ReadSecretTask.shadow(), new int[]{});
                    }
                }
            }
        }
    }

    /**
     * Scans the inspectable elements and returns the b of the first one whose a equals name. It
     * returns null when none matches or when any error occurs.
     */
    @Nullable
    private static Object findInspectableValue(String name, j1_2 factory) {
        try {
            for (N1_2 it : factory.getInspectableElements()) {
                if (name.equals(it.a)) {
                    return it.b;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Finds the text delegate in three reflective steps: the action from the a_2 value's field b,
     * then the action's first field whose type name contains "TextController", then that
     * controller's "state" and "textDelegate". Any failure yields null.
     */
    private static androidx.compose.foundation.text.g1_2 findTextDelegate(Object semanticsValue) {
        androidx.compose.foundation.text.g1_2 textDelegate = null;
        try {
            Object action = null;
            if (semanticsValue instanceof androidx.compose.ui.semantics.a_2) {
                try {
                    action = ((androidx.compose.ui.semantics.a_2) semanticsValue).b;
                } catch (Throwable ignore) {
                    // If reading b fails, the first declared field that is not a String, int,
                    // float, double or long is used instead, so a boolean or any other type
                    // counts.
                    for (Field field : semanticsValue.getClass().getDeclaredFields()) {
                        Class typeClass = field.getType();
                        if (typeClass != String.class &&
                                typeClass != int.class &&
                                typeClass != float.class &&
                                typeClass != double.class &&
                                typeClass != long.class
                        ) {
                            field.setAccessible(true);
                            action = field.get(semanticsValue);
                            break;
                        }
                    }
                }
            }
            if (action != null) {
                Object controller = null;
                for (Field field : action.getClass().getDeclaredFields()) {
                    String typeName = field.getType().getName();
                    if (typeName.contains("TextController")) {
                        field.setAccessible(true);
                        controller = field.get(action);
                        break;
                    }
                }
                if (controller != null) {
                    textDelegate = (androidx.compose.foundation.text.g1_2) ReflectionHelper.getField(
                            controller, "state", "textDelegate");
                }
            }
        } catch (Throwable ignored) {
        }
        return textDelegate;
    }

}
