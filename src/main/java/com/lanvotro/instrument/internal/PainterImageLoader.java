/*
 * Finds an image source string for the painter modifier of a Compose node and hands it to a
 * listener. load inspects the modifier through reflection. A content painter element or a Coil
 * painter is described directly, and a bitmap is passed to an ImageLoadTask. A vector painter is
 * rendered to a bitmap, with results cached by the painter's hash and concurrent requests for the
 * same hash sharing one render through pendingCallbacks. An image that is still loading is retried
 * after a one-second delay through Scheduler, and loadNode reports a late result to Tracker under
 * the node's key.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.compose.runtime.snapshots.y_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class implements image loading for Painters attached to a Composable view.
 */
@SuppressLint("UnsafeOptInUsageError")
@Instrumented
public final class PainterImageLoader {

    /**
     * Simple class that holds the state of an image loading operation
     */
    @Instrumented
    public static final class ImageState {
        /**
         * At most one of loading and bitmap is set; when both are unset, there is no usable image.
         */
        private final boolean loading;
        private final Bitmap bitmap;

        private ImageState(Bitmap bitmap, boolean loading) {
            this.loading = loading;
            this.bitmap = bitmap;
        }
    }

    // Cache of image sources by painter hash
    private final ResultCache<String> cache = new ResultCache<>();

    // Map of painter hash codes to a list of listeners waiting for a response
    private final HashMap<Integer, List<EventListener2<String>>> pendingCallbacks = new HashMap<>();
    /**
     * Used only to hash vector painters; the rendering itself goes through the static
     * renderPainter.
     */
    private final VectorPainterRenderer renderer;

    public PainterImageLoader(VectorPainterRenderer renderer) {
        this.renderer = renderer;
    }

    private Bitmap renderVector(ComposeUnits.DensityHolder density, ComposeUnits.LayoutDirectionInfo layout, VectorPainter vectorPainter) throws Exception {
        return VectorPainterRenderer.renderPainter(density, layout, vectorPainter);
    }

    /**
     * Retries loading the image of a node.
     *
     * @param loader       PainterImageLoader instance
     * @param target       target node data
     * @param listener     Callback to deliver the result
     * @param retryCounter Max number of retries
     */
    public static void retryLoad(PainterImageLoader loader, ComposeViewData target, EventListener2<String> listener, int retryCounter) {
        // loadNode decrements retryCounter before checking it. A first call with 3 therefore
        // schedules at most two more attempts, with 2 and then 1, and the attempt with 1 stops.
        loader.loadNode(target, listener, retryCounter);
    }

    /**
     * Parse the ImageState using reflection
     *
     * @param value painter or modifier holding the image state
     * @return ImageState state of the loaded image
     */
    private static ImageState loadState(@NonNull Object value) {
        // Reads the delegate behind the painter's state property; its current value is taken only
        // when the delegate is a y_2.
        final Object stateKey = ReflectionHelper.getField(value, "state$delegate");
        if (stateKey != null) {
            Object state = null;
            if (stateKey instanceof y_2) {
                final y_2 readable = (y_2) stateKey;
                state = readable.getValue();
            }
            if (state != null) {
                // Any state whose class name contains "Loading" counts as still in progress.
                if (state.getClass().getName().contains("Loading")) {
                    return new ImageState(null, true);
                }
                final Object result = ReflectionHelper.getField(state, "result");
                final Object drawable = ReflectionHelper.getField(result, "drawable");
                // Only a BitmapDrawable result gives a bitmap; any other drawable falls through to
                // the empty state.
                if (drawable instanceof BitmapDrawable) {
                    return new ImageState(((BitmapDrawable) drawable).getBitmap(), false);
                }
            }
        }
        return new ImageState(null, false);
    }

    /**
     * If a vector image comes back notify all interested composable nodes through their data listeners.
     *
     * @param hash      hash code of the painter whose image was rendered
     * @param callbacks a list of EventListener waiting for a return
     * @param source    the computed source path
     */
    private void deliverResult(int hash, List<EventListener2<String>> callbacks, String source) {
        // Only non-empty sources are cached, so after a null or empty result a later load renders
        // again. Every waiting listener still receives that result.
        if (source != null && !source.isEmpty())
            cache.put(hash, source);
        for (EventListener2<String> listener : callbacks) {
            listener.onEvent(source);
        }
        // Removing the entry after delivery lets the next request for this hash start a new render
        // when nothing was cached.
        pendingCallbacks.remove(hash);
    }

    public final void load(ComposeViewData viewData, LayoutNode node, Modifier modifier, ImageLoadTask imageLoader, EventListener2<String> listener) {
        // The scale flags come from the text of contentScale: "Fit" sets fitScale, and otherwise
        // "Crop" sets cropScale.
        final Object contentScale = ReflectionHelper.getField(modifier, "contentScale");
        if (contentScale != null) {
            final String description = contentScale.toString();
            if (description.contains("Fit")) {
                viewData.fitScale = true;
            } else if (description.contains("Crop")) {
                viewData.cropScale = true;
            }
        }
        final Object painterField = ReflectionHelper.getField(modifier, "painter");
        // A ContentPainterElement without a painter field is described by ContentDescriber instead
        // of through a painter.
        if (painterField == null && modifier.getClass().getSimpleName().equals("ContentPainterElement")) {
            viewData.hasPainter = true;
            final String source = ContentDescriber.instance().describeModifier(modifier);
            if (!StringUtils2.isEmpty(source)) {
                viewData.setSource(source);
            }
        } else if (painterField != null) {
            final Object valueAsObject = ReflectionHelper.getField(modifier, "painter");
            if (valueAsObject != null) {
                final String painterName = valueAsObject.getClass().getName();
                // Only Coil painters (class name containing "coil"), VectorPainter and
                // BitmapPainter count as painters. Any other painter leaves hasPainter false and
                // nothing more happens.
                viewData.hasPainter = painterName.contains("coil")
                        || valueAsObject instanceof VectorPainter
                        || painterName.contains("BitmapPainter");
                if (viewData.hasPainter) {
                    if (valueAsObject instanceof VectorPainter) {
                        final VectorPainter painter = (VectorPainter) valueAsObject;
                        final ComposeUnits.DensityHolder density = node.getDensity();
                        final ComposeUnits.LayoutDirectionInfo layout = node.getLayoutDirection();
                        Callable<Bitmap> callable = () -> renderVector(density, layout, painter);
                        final int hash = renderer.computeHash(painter);
                        // A hash of 0 means hashing failed, so the vector is rendered straight to
                        // this listener without caching or sharing.
                        if (hash == 0) {
                            imageLoader.execute(callable, (NodeData) viewData.nodeData, listener);
                            return;
                        }
                        final String cached = cache.get(hash);
                        // A cache hit is delivered at once, with no render.
                        if (cached != null) {
                            listener.onEvent(cached);
                            return;
                        }
                        // All listeners for the same hash join one list, and only the first
                        // request starts the render; deliverResult then notifies the whole list.
                        // For example, three nodes showing the same icon cause one render and
                        // three callbacks.
                        List<EventListener2<String>> callbacks = pendingCallbacks.get(hash);
                        boolean isFirstRequest = callbacks == null;
                        if (isFirstRequest) {
                            callbacks = new ArrayList<>();
                            pendingCallbacks.put(hash, callbacks);
                        }
                        callbacks.add(listener);
                        final List<EventListener2<String>> waiting = callbacks;
                        if (isFirstRequest)
                            imageLoader.execute(callable, (NodeData) viewData.nodeData, source -> deliverResult(hash, waiting, source));
                    } else if (painterName.contains("coil")) {
                        String coilDescription;
                        // A Coil painter that ContentDescriber can describe uses that text as its
                        // source. Otherwise its load state decides between a retry one second
                        // later and passing on the finished bitmap.
                        if (!StringUtils2.isEmpty(coilDescription = ContentDescriber.instance().describePainter(valueAsObject))) {
                            viewData.setSource(coilDescription);
                        } else {
                            final ImageState state = loadState(valueAsObject);
                            if (state.loading) {
                                Scheduler.post(new ImageRetry(this, viewData, listener), 1000);
                            } else if (state.bitmap != null) {
                                imageLoader.execute(state.bitmap, (NodeData) viewData.nodeData, listener);
                            }
                        }
                    } else if (painterName.contains("BitmapPainter")) {
                        // The bitmap is read through the painter's image field and then that
                        // object's bitmap field.
                        final Object objectBitmap = ReflectionHelper.getField(valueAsObject, "image", "bitmap");
                        if (objectBitmap instanceof Bitmap) {
                            imageLoader.execute((Bitmap) objectBitmap, (NodeData) viewData.nodeData, listener);
                        }
                    }
                }
            }
        }
    }

    private void loadNode(ComposeViewData viewData, EventListener2<String> listener, int retryCounter) {
        // The node is held weakly. If the node or the modifier is gone, nothing happens and no
        // retry is scheduled.
        final LayoutNode hostingNode = viewData.nodeRef.get();
        final Modifier modifier = viewData.modifier();
        if (hostingNode != null && modifier != null) {
            // Unlike load, which reads the painter's state, this reads the state from the modifier
            // itself.
            final ImageState state = loadState(modifier);
            if (state.loading) {
                retryCounter--;
                if (retryCounter > 0) {
                    final int remainingRetries = retryCounter;
                    Scheduler.post(() -> retryLoad(this, viewData, listener, remainingRetries), 1000);
                }
            } else if (state.bitmap != null) {
                final ImageLoadTask imageLoader = new ImageLoadTask(ContentDescriber.instance(), null);
                final NodeData nodeData = (NodeData) viewData.nodeData;
                final Bitmap bitmap = state.bitmap;
                imageLoader.execute(bitmap, nodeData, source -> reportSource(listener, hostingNode, source));
            }
        }
    }

    /**
     * Only non-empty sources are reported. The listener receives the source, then Tracker stores
     * it as "src" under the node's hash key with " 0" appended, and flushes that key.
     */
    private static void reportSource(EventListener2<String> listener, LayoutNode hostingNode, String source) {
        if (!StringUtils2.isEmpty(source)) {
            listener.onEvent(source);
            final String pathKey = Tracker.key(hostingNode.hashCode()) + " 0";
            Tracker.put(pathKey, "src", source);
            Tracker.flush(pathKey);
        }
    }
}
