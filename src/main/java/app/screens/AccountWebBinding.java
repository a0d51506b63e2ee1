/*
 * Holds typed references to a screen's views under a ConstraintLayout root: a scroll area, a
 * button, two web views, a check box, an error layout, a progress bar, a tab bar and five text
 * views. The static bind method looks up each required view by resource id in a fixed order. It
 * builds the binding only when every lookup succeeds; the first missing view aborts with a
 * NullPointerException that names its resource. The tab bar is found through a nested lookup and
 * wrapped in a TabBinding, and getRoot returns the view that was given to bind.
 */
package app.screens;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import ca.renlerix.retail.authorization.core.GenericErrorLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and is set once by the constructor, which bind calls only after
 * all lookups have succeeded.
 */
public final class AccountWebBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * New instance of view bindings.
     */
    public AccountWebBinding(@NonNull ConstraintLayout constraint,
                             @NonNull NestedScrollView scrollView,
                             @NonNull Button button,
                             @NonNull WebView first,
                             @NonNull WebView second,
                             @NonNull AppCompatCheckBox checkBox,
                             @NonNull GenericErrorLayout errorLayout,
                             @NonNull ContentLoadingProgressBar progressBar,
                             @NonNull TabBinding tabBinding,
                             @NonNull TextView firstTextView,
                             @NonNull TextView secondTextView,
                             @NonNull TextView thirdTextView,
                             @NonNull TextView fourthTextView,
                             @NonNull TextView fifthTextView,
                             @NonNull View divider) {
        // Each argument is stored one to one. The first becomes constraintLayout, which getRoot
        // returns, and bind passes the view it was given here, not the ConstraintLayout it located
        // by id.
        this.constraintLayout = constraint;
        this.scrollView = scrollView;
        this.button = button;
        this.firstWebView = first;
        this.secondWebView = second;
        this.checkBox = checkBox;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.tabBinding = tabBinding;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.divider = divider;
    }

    /**
     * Wraps the CoordinatorLayout container that bind found and the TabLayout that was located
     * inside it.
     */
    @NonNull
    public final TabBinding tabBinding;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final GenericErrorLayout errorLayout;

    @NonNull
    public final WebView firstWebView;

    @NonNull
    public final WebView secondWebView;

    @NonNull
    public final View divider;

    /**
     * Searches the descendants of view with ViewBindings.findChildViewById and casts each result
     * to the expected class, so a view of the wrong type throws ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public static AccountWebBinding bind(@NonNull View view) {
        // id is updated before each top-level lookup, so if that lookup returns null and the
        // nesting falls through, the throw after the chain reports exactly that id.
        int id = 2131362061;
        // This ConstraintLayout, the CoordinatorLayout below and the two linear layouts further
        // down are only checked for presence; none of them is kept in the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = 2131362291;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView != null) {
                id = 2131362297;
                // This CoordinatorLayout is a different view from the tab bar container fetched
                // later; it must exist but is not stored.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                if (coordinatorLayout != null) {
                    id = 2131363136;
                    Button button = (Button) ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = 2131363152;
                        WebView first = (WebView) ViewBindings.findChildViewById(view, id);
                        if (first != null) {
                            id = 2131363153;
                            WebView second = (WebView) ViewBindings.findChildViewById(view, id);
                            if (second != null) {
                                id = 2131363154;
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
                                if (checkBox != null) {
                                    id = 2131363155;
                                    GenericErrorLayout errorLayout = (GenericErrorLayout) ViewBindings.findChildViewById(view, id);
                                    if (errorLayout != null) {
                                        id = 2131363251;
                                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                            id = 2131364328;
                                            // The tab bar container is fetched as a plain View so
                                            // that its own child can be searched before the
                                            // container is cast.
                                            View tabLayout = ViewBindings.findChildViewById(view, id);
                                            if (tabLayout != null) {
                                                // The TabLayout is searched only under the container
                                                // found above, using a literal id rather than the id
                                                // variable, so a miss here is reported by its own
                                                // throw.
                                                TabLayout tabLayoutSecond = (TabLayout) ViewBindings.findChildViewById(tabLayout, 2131365001);
                                                if (tabLayoutSecond == null) {
                                                    // The missing tab bar is reported by the resource
                                                    // name of the inner id, resolved through the
                                                    // container's resources.
                                                    String resourceName = tabLayout.getResources()
                                                            .getResourceName(2131365001);
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(resourceName));
                                                }
                                                // The container is cast to CoordinatorLayout here,
                                                // and this throws ClassCastException if it has
                                                // another type.
                                                TabBinding tabBinding = new TabBinding((CoordinatorLayout) tabLayout, tabLayoutSecond);
                                                id = 2131365004;
                                                if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, id)) != null) {
                                                    id = 2131365022;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                        id = 2131365023;
                                                        // The five text views are looked up in id order and
                                                        // passed to the constructor as firstTextView through
                                                        // fifthTextView.
                                                        TextView first1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (first1 != null) {
                                                            id = 2131365024;
                                                            TextView second1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (second1 != null) {
                                                                id = 2131365025;
                                                                TextView third = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (third != null) {
                                                                    id = 2131365034;
                                                                    TextView fourth = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (fourth != null) {
                                                                        id = 2131365035;
                                                                        TextView fifth = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (fifth != null) {
                                                                            id = 2131365250;
                                                                            // divider is the last lookup; control reaches the
                                                                            // return only when it succeeds, so all fifteen
                                                                            // constructor arguments are non-null there.
                                                                            View divider = ViewBindings.findChildViewById(view, id);
                                                                            if (divider != null) {
                                                                                // The root argument is the bound view itself cast to
                                                                                // ConstraintLayout; if it is another type,
                                                                                // ClassCastException arises only here, after all
                                                                                // lookups have passed.
                                                                                return new AccountWebBinding(
                                                                                        (ConstraintLayout) view,
                                                                                        scrollView,
                                                                                        button,
                                                                                        first,
                                                                                        second,
                                                                                        checkBox,
                                                                                        errorLayout,
                                                                                        progressBar,
                                                                                        tabBinding,
                                                                                        first1,
                                                                                        second1,
                                                                                        third,
                                                                                        fourth,
                                                                                        fifth,
                                                                                        divider);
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
            }
        }
        // Reached only when a top-level lookup returned null. For example, if the button lookup
        // fails, id was last set just before it, so the message names the button's resource.
        // getResourceName throws Resources.NotFoundException for an id with no name, and that
        // exception then replaces this one.
        String resourceName = view.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view passed to bind, not the ConstraintLayout that bind found by id among
        // its descendants.
        return constraintLayout;
    }
}
