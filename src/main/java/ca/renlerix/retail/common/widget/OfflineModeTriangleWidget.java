/*
 * Text view that acts as its own LifecycleOwner, so it can observe a LiveData<Boolean> and toggle
 * its visibility through WidgetVisibilityObserver. Its LifecycleRegistry is created on attach and
 * dropped on detach, after ON_DESTROY makes LiveData remove the observer. Window visibility drives
 * ON_START and ON_STOP, so values are delivered only while the window is visible. setup may run
 * before or after attach; if it runs before, observing waits until onAttachedToWindow.
 */
package ca.renlerix.retail.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class OfflineModeTriangleWidget extends AppCompatTextView implements LifecycleOwner {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final WidgetVisibilityObserver observer = new WidgetVisibilityObserver(this);

    public LiveData<Boolean> offlineModeLiveData;

    public LifecycleRegistry lifecycleRegistry;

    public OfflineModeTriangleWidget(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Null before the first attach and after each detach.
        return lifecycleRegistry;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new registry after each detach subscribes again, because the old registry's DESTROYED
        // state removed the observer.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            if(offlineModeLiveData != null) {
                offlineModeLiveData.observe(this, observer);
            }
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
    }

    @Override
    public final void onWindowVisibilityChanged(int screenState) {
        super.onWindowVisibilityChanged(screenState);
        // Relies on the registry created in onAttachedToWindow.
        if (screenState == View.VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    public void setup(@NonNull LiveData<Boolean> isBackToOnlineLiveData) {
        this.offlineModeLiveData = isBackToOnlineLiveData;
        if(lifecycleRegistry != null) {
            isBackToOnlineLiveData.observe(this, observer);
        }
    }
}
