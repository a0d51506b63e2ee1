/*
 * Binds a registration form screen at three nested levels: the root view, a content panel inside
 * it, and a button panel inside that. bind walks the levels in order and checks each required
 * child with ViewBindings.findChildViewById. It builds a ButtonPanelBinding first, then a
 * FormContentBinding around it, then the outer binding. Each level has its own labeled block and
 * id variable, so a failed lookup breaks out to a throw that names the id against the view where
 * the search failed. Some children are only checked for presence and are not stored.
 */
package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.renlerix.retail.authorization.core.GenericErrorLayout;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RegistrationFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final FormContentBinding contentPanel;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;

    /**
     * Stores the given views and nested binding as they are; all lookup and checking happens in
     * bind.
     */
    public RegistrationFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout container,
            @NonNull Button nextButton,
            @NonNull FormContentBinding contentPanel,
            @NonNull LoadingLayout loadingLayout,
            @NonNull SimplifiedRegistrationCenteredToolbar toolbar) {
        this.root = root;
        this.container = container;
        this.nextButton = nextButton;
        this.contentPanel = contentPanel;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Binds an inflated form layout together with its content panel and the button panel inside it.
     *
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static RegistrationFormBinding bind(@NonNull View view) {
        // Holds the id currently being searched under view. When a lookup fails, the break to
        // missingId leaves it set to that id, and the throw after the outer block turns it into a
        // resource name.
        int id;
        missingId:
        {
            id = 2131362005;
            // findChildViewById returns null when the id is not found under view. The cast throws
            // ClassCastException if a view of another type carries the id.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362036;
            Button nextButton = (Button) ViewBindings.findChildViewById(view, id);
            if (nextButton == null) {
                break missingId;
            }

            id = 2131362292;
            // Kept as a plain View because the content-level lookups below search under it. It is
            // cast to ConstraintLayout only when FormContentBinding is built.
            View contentPanel = ViewBindings.findChildViewById(view, id);
            if (contentPanel == null) {
                break missingId;
            }

            // Missing views of the content panel are reported against the content panel
            int contentId;
            missingContentId:
            {
                contentId = 2131362061;
                // Checked for presence only: the result is not kept, but if the view is absent the
                // bind still fails.
                if ((ConstraintLayout) ViewBindings.findChildViewById(contentPanel, contentId) == null) {
                    break missingContentId;
                }

                contentId = 2131362291;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(contentPanel, contentId);
                if (scrollView == null) {
                    break missingContentId;
                }

                contentId = 2131363029;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(contentPanel, contentId);
                if (checkBox == null) {
                    break missingContentId;
                }

                contentId = 2131363030;
                GenericErrorLayout errorLayout = (GenericErrorLayout) ViewBindings.findChildViewById(contentPanel, contentId);
                if (errorLayout == null) {
                    break missingContentId;
                }

                contentId = 2131363150;
                WebView firstWebView = (WebView) ViewBindings.findChildViewById(contentPanel, contentId);
                if (firstWebView == null) {
                    break missingContentId;
                }

                contentId = 2131363151;
                WebView secondWebView = (WebView) ViewBindings.findChildViewById(contentPanel, contentId);
                if (secondWebView == null) {
                    break missingContentId;
                }

                contentId = 2131363251;
                // Presence check only, like the first content lookup; the progress bar is not
                // stored.
                if ((ContentLoadingProgressBar) ViewBindings.findChildViewById(contentPanel, contentId) == null) {
                    break missingContentId;
                }

                contentId = 2131364328;
                // Kept as a plain View because the button-panel lookups below search under it. It
                // becomes a ConstraintLayout only when ButtonPanelBinding is built.
                View buttonPanel = ViewBindings.findChildViewById(contentPanel, contentId);
                if (buttonPanel == null) {
                    break missingContentId;
                }

                // Missing views of the button panel are reported against the button panel
                int buttonPanelId;
                missingButtonPanelId:
                {
                    buttonPanelId = 2131362062;
                    // leftButton and rightButton are kept for ButtonPanelBinding. If either is not
                    // found, the failure is reported under the button panel with buttonPanelId.
                    MaterialButton leftButton = (MaterialButton) ViewBindings.findChildViewById(buttonPanel, buttonPanelId);
                    if (leftButton == null) {
                        break missingButtonPanelId;
                    }

                    buttonPanelId = 2131362064;
                    MaterialButton rightButton = (MaterialButton) ViewBindings.findChildViewById(buttonPanel, buttonPanelId);
                    if (rightButton == null) {
                        break missingButtonPanelId;
                    }

                    buttonPanelId = 2131364918;
                    // The toggle group here and the two layouts checked after it are required, but
                    // none of them is stored in ButtonPanelBinding.
                    if ((MaterialButtonToggleGroup) ViewBindings.findChildViewById(buttonPanel, buttonPanelId) == null) {
                        break missingButtonPanelId;
                    }

                    buttonPanelId = 2131364999;
                    if ((LinearLayout) ViewBindings.findChildViewById(buttonPanel, buttonPanelId) == null) {
                        break missingButtonPanelId;
                    }

                    buttonPanelId = 2131365004;
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(buttonPanel, buttonPanelId) == null) {
                        break missingButtonPanelId;
                    }

                    buttonPanelId = 2131365250;
                    View divider = ViewBindings.findChildViewById(buttonPanel, buttonPanelId);
                    if (divider == null) {
                        break missingButtonPanelId;
                    }
                    // Built before the remaining content lookups because FormContentBinding takes
                    // it as an argument. The cast throws ClassCastException if the button panel
                    // root is not a ConstraintLayout.
                    ButtonPanelBinding buttonPanelBinding = new ButtonPanelBinding((ConstraintLayout) buttonPanel,
                            leftButton, rightButton, divider);

                    // The code is still inside the missingButtonPanelId block here. These lookups,
                    // however, search contentPanel and break to missingContentId, so a failure is
                    // reported against the content panel with contentId rather than against the
                    // button panel.
                    contentId = 2131364950;
                    if ((Space) ViewBindings.findChildViewById(contentPanel, contentId) == null) {
                        break missingContentId;
                    }

                    contentId = 2131365004;
                    LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(contentPanel, contentId);
                    if (contentLayout == null) {
                        break missingContentId;
                    }

                    contentId = 2131365022;
                    LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(contentPanel, contentId);
                    if (textContainer == null) {
                        break missingContentId;
                    }

                    contentId = 2131365023;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(contentPanel, contentId);
                    if (firstText == null) {
                        break missingContentId;
                    }

                    contentId = 2131365024;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(contentPanel, contentId);
                    if (secondText == null) {
                        break missingContentId;
                    }

                    contentId = 2131365025;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(contentPanel, contentId);
                    if (thirdText == null) {
                        break missingContentId;
                    }

                    contentId = 2131365042;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(contentPanel, contentId);
                    if (fourthText == null) {
                        break missingContentId;
                    }

                    contentId = 2131365250;
                    View contentDivider = ViewBindings.findChildViewById(contentPanel, contentId);
                    if (contentDivider == null) {
                        break missingContentId;
                    }

                    contentId = 2131365287;
                    if ((LinearLayout) ViewBindings.findChildViewById(contentPanel, contentId) == null) {
                        break missingContentId;
                    }
                    // Only the views passed here are kept. The ConstraintLayout, progress bar,
                    // Space and final LinearLayout checked above are dropped once their checks
                    // pass.
                    FormContentBinding contentPanelBinding = new FormContentBinding((ConstraintLayout) contentPanel,
                            scrollView, checkBox, errorLayout, firstWebView, secondWebView, buttonPanelBinding,
                            contentLayout, textContainer, firstText, secondText, thirdText, fourthText,
                            contentDivider);

                    // Back at the top level: these lookups search view again and break to
                    // missingId, so the error message names the id under the root.
                    id = 2131364450;
                    LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(view, id);
                    if (loadingLayout == null) {
                        break missingId;
                    }

                    id = 2131365102;
                    SimplifiedRegistrationCenteredToolbar toolbar =
                            (SimplifiedRegistrationCenteredToolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar == null) {
                        break missingId;
                    }

                    // Reached only when every lookup at all three levels has succeeded. The root
                    // cast throws ClassCastException if view is not a ConstraintLayout.
                    return new RegistrationFormBinding((ConstraintLayout) view, container, nextButton,
                            contentPanelBinding, loadingLayout, toolbar);
                }
                // Reached only by a break out of missingButtonPanelId, so buttonPanelId holds the
                // id that was not found under the button panel.
                String missingButtonPanelId = buttonPanel.getResources().getResourceName(buttonPanelId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingButtonPanelId));
            }
            // Reached by any break out of missingContentId, including the breaks from inside the
            // button-panel block, so contentId holds the last content-level id tried. For example,
            // if the checkbox lookup returns null, contentId is 2131363029 at the break, and the
            // message names that id as resolved by contentPanel's resources.
            String missingContentId = contentPanel.getResources().getResourceName(contentId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingContentId));
        }
        // Reached by a break out of missingId, either from the top level or from inside the nested
        // blocks. getResourceName turns the numeric id into its package:type/entry name, and it
        // throws Resources.NotFoundException itself if the resources do not know the id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
