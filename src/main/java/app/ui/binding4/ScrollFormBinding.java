/*
 * Binds a ScrollView-rooted form and keeps three of its children as plain Views. bind checks for
 * sixteen child ids in a fixed order, each only after the previous one was found, and throws a
 * NullPointerException naming the first missing one. Thirteen of the lookups only test that the
 * view exists, and their results are then dropped. getRoot returns the ScrollView.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ScrollFormBinding implements ViewBinding {
    /**
     * The ScrollView that bind casts the bound view to, returned by getRoot.
     */
    @NonNull public final ScrollView root;
    /**
     * Typed View despite the name, because bind stores whatever findChildViewById returned for the
     * first id without casting it.
     */
    @NonNull public final View textView1;
    @NonNull public final View textView2;
    @NonNull public final View textView3;

    public ScrollFormBinding(@NonNull ScrollView root, @NonNull View textView1, @NonNull View textView2, @NonNull View textView3) {
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Every one of the sixteen lookups must succeed before anything is built, and removing a check
     * from the chain would let a layout without that view bind.
     */
    @NonNull
    public static ScrollFormBinding bind(@NonNull View view) {
        // id of the view checked last, reported if it is missing
        int id = 2131362307;
        View textView1 = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362307);
        if (textView1 != null) {
            id = 2131363612;
            // Found views are cast to TextView, ImageView or LinearLayout before the null test, so
            // a child of another type makes bind throw ClassCastException instead of the
            // missing-view error.
            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363612)) != null) {
                id = 2131364747;
                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364747)) != null) {
                    id = 2131364749;
                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364749)) != null) {
                        id = 2131364750;
                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364750)) != null) {
                            id = 2131364770;
                            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364770)) != null) {
                                id = 2131364771;
                                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364771)) != null) {
                                    id = 2131364772;
                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364772)) != null) {
                                        id = 2131364773;
                                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364773)) != null) {
                                            id = 2131364937;
                                            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364937)) != null) {
                                                id = 2131364972;
                                                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364972)) != null) {
                                                    id = 2131364973;
                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364973)) != null) {
                                                        id = 2131365113;
                                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131365113)) != null) {
                                                            id = 2131365244;
                                                            // The second kept view; like textView1 it is stored
                                                            // without a cast.
                                                            View textView2 = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131365244);
                                                            if (textView2 != null) {
                                                                id = 2131365245;
                                                                View textView3 = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131365245);
                                                                if (textView3 != null) {
                                                                    id = 2131365254;
                                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131365254)) != null) {
                                                                        // The root is cast to ScrollView only after all
                                                                        // sixteen checks pass, so a root of another type
                                                                        // throws ClassCastException here.
                                                                        return new ScrollFormBinding((ScrollView) view, textView1, textView2, textView3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id holding the value set just before that
        // lookup; if only the fourth check fails, for example, the message names the fourth id's
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
