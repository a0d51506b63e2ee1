/*
 * Abstract Toolbar base whose constructor styles the bar and then inflates the layout a subclass
 * names through getLayout into itself. A title from XML attributes reaches the subclass's setTitle
 * before that inflation, so subclass views do not exist yet at that call. getActivity finds and
 * caches the hosting activity.
 */
package ca.renlerix.retail.common.presentation.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;
import androidx.core.content.ContextCompat;
import app.navigation.logging.ToolbarStyleable;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public abstract class BaseLeftAlignedToolbar2 extends Toolbar {

    public AppCompatActivity activity;
    public String title;
    /** Title text kept by subclasses until their title view exists. */
    public String titleText;

    public BaseLeftAlignedToolbar2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Index 0 of ToolbarStyleable.attrs is read as the title, and recycle sits in finally
            // so the array is released even if setTitle throws.
            final TypedArray a = context.obtainStyledAttributes(attrs, ToolbarStyleable.attrs, 0, 0);
            try {
                setTitle(a.getString(0));
            } finally {
                a.recycle();
            }
        }
        // Skipped while the view is drawn in the layout editor.
        if (!isInEditMode()) {
            setElevation(getResources().getDimension(2131165791));
            setBackgroundColor(ContextCompat.getColor(getContext(), 2131100049));
        }
        // Zero removes the extra start inset Toolbar adds after a navigation icon.
        setContentInsetStartWithNavigation(0);
        View.inflate(context, getLayout(), this);
    }

    @Override
    public abstract void setTitle(@Nullable CharSequence title);

    public abstract int getLayout();

    @Nullable
    public AppCompatActivity getActivity() {
        if (activity != null) {
            return activity;
        }

        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity appears; ending on a plain Context
        // returns null without caching, so the walk repeats on the next call. The cast throws if
        // that Activity is not an AppCompatActivity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (AppCompatActivity) context;
                return activity;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
