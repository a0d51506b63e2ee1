/*
 * Hashes and draws Compose VectorPainters to bitmaps by reading their vector tree through
 * reflection. computeHash combines the path data of every path in the group tree, recursing into
 * nested groups, with the tint filter and the alpha. It returns 0 when nothing could be hashed,
 * which callers treat as "do not cache". renderPainter sizes a bitmap from the viewport and the
 * root group's n and o values. It draws the root group into a DrawCache through draw methods found
 * by name patterns, then draws that cache into a target backed by the bitmap, using the painter's
 * alpha and color filter.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.E_2;
import androidx.compose.ui.graphics.e0_2;
import androidx.compose.ui.graphics.i0_2;
import androidx.compose.ui.graphics.vector.DrawCache;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.d_2;
import androidx.compose.ui.graphics.vector.h_2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SuppressLint("UnsafeOptInUsageError")
@Instrumented
public final class VectorPainterRenderer {
    public final int computeHash(VectorPainter painter) {
        // hash combines the path data of all children, the color filter and the alpha
        // of the vector painter; 0 when nothing could be read.
        try {
            // The root group is read through the painter's vector field and then that object's
            // root field.
            final GroupComponent groupComponent = (GroupComponent) ReflectionHelper.getField(painter, "vector", "root");
            final Float alpha = (Float) ReflectionHelper.getField(painter, "currentAlpha");
            int hash = hashChildren(groupComponent, 0);
            i0_2 colorFilter = (i0_2) ReflectionHelper.getField(painter, "currentColorFilter");
            // When no current color filter is set, j() supplies the filter.
            if (colorFilter == null) {
                colorFilter = painter.j();
            }
            final ColorFilter tintFilter = colorFilter != null ? colorFilter.a : null;
            // With no paths in the tree, the hash keeps its starting value of 0, and the method
            // returns 0 whatever the tint or alpha.
            return hash != 0 ? Objects.hash(hash, tintFilter, alpha) : 0;
        } catch (Throwable error) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private int hashChildren(GroupComponent groupComponent, int hashCode) throws ClassCastException {
        final List<h_2> children = (List<h_2>) ReflectionHelper.getField(groupComponent, "children");
        // Children are walked depth-first in list order, so the same paths in a different order
        // give a different hash. Only d_2 children add to the hash, through the hash of their d
        // field.
        for (h_2 child : children) {
            if (child instanceof d_2) {
                final d_2 path = (d_2) child;
                hashCode = Objects.hash(hashCode, path.d.hashCode());
            } else if (child instanceof GroupComponent) {
                hashCode = hashChildren((GroupComponent) child, hashCode);
            }
        }
        return hashCode;
    }

    @NonNull
    public static Bitmap renderPainter(ComposeUnits.DensityHolder density, ComposeUnits.LayoutDirectionInfo layout, VectorPainter painter) throws InvocationTargetException, IllegalAccessException {
        final GroupComponent groupComponent = (GroupComponent) ReflectionHelper.getField(painter, "vector", "root");
        final VectorComponent vectorComponent = (VectorComponent) ReflectionHelper.getField(painter, "vector");
        float viewportHeight, viewportWidth;
        Method viewportSize = ReflectionHelper.findMethod("getViewportSize-[-_a-zA-Z0-9]{7}\\$ui_release", VectorComponent.class);
        // The packed form holds the width's float bits in the high 32 bits and the height's in the
        // low 32; for example, a width of 24f puts 0x41C00000 in the high word. Without that
        // method, separate width and height getters are used.
        if (viewportSize != null) {
            long floated = (Long) viewportSize.invoke(vectorComponent);
            viewportWidth = Float.intBitsToFloat((int) (floated >> 32));
            viewportHeight = Float.intBitsToFloat((int) (floated));
        } else {
            final Method sizeWidth = ReflectionHelper.findMethod("getViewportWidth", VectorComponent.class);
            viewportWidth = (Float) sizeWidth.invoke(vectorComponent);
            final Method sizeHeight = ReflectionHelper.findMethod("getViewportHeight", VectorComponent.class);
            viewportHeight = (Float) sizeHeight.invoke(vectorComponent);
        }
        // The viewport size is multiplied by the group's n and o values and rounded; for example,
        // 24 times 2.0 gives 48.
        final int pictureWidth = Math.round(viewportWidth * groupComponent.n);
        final int pictureHeight = Math.round(viewportHeight * groupComponent.o);

        final Size2 size = new Size2(pictureWidth, pictureHeight);
        final Float alpha = (Float) ReflectionHelper.getField(painter, "currentAlpha");
        // createBitmap throws when either dimension is 0 or less, and that exception reaches the
        // caller.
        final Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        final DrawSupport.DrawTarget drawContext = new DrawSupport.DrawTarget();
        final E_2 image = e0_2.a(new AndroidImageBitmap(bitmap));
        drawContext.params.canvas = image;
        final DrawCache drawCache = new DrawCache();
        final Method drawCachedImage = ReflectionHelper.findMethod("drawCachedImage-[-_a-zA-Z0-9]{7}", DrawCache.class);
        Objects.requireNonNull(drawCachedImage);
        final FunctionTypes.OneArgFunction<DrawSupport.RenderScope, ResultTypes.VoidResult> drawScopeLambda = scope -> drawGroup(groupComponent, scope);
        final List<Object> params = new ArrayList<>(Arrays.asList(ComposeUnits.PackedFloats.packInts(size.width, size.height), density, layout, drawScopeLambda));
        // When drawCachedImage takes five parameters, a leading 0 argument is added before the
        // packed size, density, layout direction and draw lambda.
        if (drawCachedImage.getParameterCount() == 5) {
            params.add(0, 0);
        }
        drawCachedImage.invoke(drawCache, params.toArray(new Object[0]));
        i0_2 colorFilter = (i0_2) ReflectionHelper.getField(painter, "currentColorFilter");
        if (colorFilter == null)
            colorFilter = painter.j();
        // Draws the cached image into the bitmap-backed target, applying alpha and the color
        // filter.
        drawCache.drawInto(drawContext, alpha, colorFilter);
        return bitmap;
    }

    /**
     * Adapts GroupComponent.draw to the one-argument function type that drawCachedImage expects,
     * and returns the shared VoidResult.
     */
    private static ResultTypes.VoidResult drawGroup(GroupComponent groupComponent, DrawSupport.RenderScope scope) {
        groupComponent.draw(scope);
        return ResultTypes.VoidResult.INSTANCE;
    }

    @Instrumented
    public static final class Size2 {
        final int width;
        final int height;

        private Size2(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
