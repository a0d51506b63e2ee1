/*
 * Shows account details in a card whose views come from the bank_account layout, and serves as its
 * own LifecycleOwner. The constructor inflates the layout, checks that every required child exists
 * and packs most of them into a BankAccountBinding, so binding is set before any other method
 * runs. A statement-details handler is stored and turned into a click listener on the label.
 * copyToClipboard puts text on the system clipboard and, on older platform levels, also shows a
 * custom snackbar. Window callbacks drive the lifecycle registry: attach creates, visibility
 * starts or stops, focus resumes or pauses, and detach destroys and drops it.
 */
package ca.renlerix.retail.loyalty.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import bindings.BankAccountBinding;

import com.google.android.material.snackbar.Snackbar;

import androidx.viewbinding.ViewBindings;

/**
 * View to show details of an account.
 */
public class BankAccountWidget extends FrameLayout implements LifecycleOwner {

    public static final int UNSET = 0;
    public final BankAccountBinding binding;
    /**
     * Each attach after a detach gets a new registry, because detach destroys this one and nulls
     * it; between a detach and the next attach, getLifecycle returns null.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Set by setStatementDetailsCickHandler; the label listener is installed only while this is
     * non-null.
     */
    public StatementDetailsClickHandler statementDetailsClickHandler;

    public BankAccountWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is inflated with attachToRoot false and then added by hand, so root is the
        // layout's own top view (cast to ConstraintLayout below) rather than this FrameLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.bank_account, this, false);
        addView(root);

        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // missing view's ID, which the exception at the end names.
        lookup: {
            TextView accountTitle = (TextView) ViewBindings.findChildViewById(root, id = R.id.account_title);
            if (accountTitle == null) break lookup;
            // Some views, such as this layout, the copy-account layout, the chevron and the
            // statements text, are only checked for presence and are not kept in the binding.
            LinearLayout accountLayout = (LinearLayout) ViewBindings.findChildViewById(root, id = R.id.account_layout);
            if (accountLayout == null) break lookup;
            TextView accountNumber = (TextView) ViewBindings.findChildViewById(root, id = R.id.account_number);
            if (accountNumber == null) break lookup;
            LinearLayout accountBalanceLayout = (LinearLayout) ViewBindings.findChildViewById(root, id = R.id.account_balance_layout);
            if (accountBalanceLayout == null) break lookup;
            TextView accountBalance = (TextView) ViewBindings.findChildViewById(root, id = R.id.account_balance);
            if (accountBalance == null) break lookup;
            ImageView copyAccount = (ImageView) ViewBindings.findChildViewById(root, id = R.id.copy_account_icon);
            if (copyAccount == null) break lookup;
            TextView copyAccountLabel = (TextView) ViewBindings.findChildViewById(root, id = R.id.copy_account_label);
            if (copyAccountLabel == null) break lookup;
            LinearLayout copyAccountLayout = (LinearLayout) ViewBindings.findChildViewById(root, id = R.id.copy_account_layout);
            if (copyAccountLayout == null) break lookup;
            TextView statement = (TextView) ViewBindings.findChildViewById(root, id = R.id.statements);
            if (statement == null) break lookup;
            ImageView statementIcon = (ImageView) ViewBindings.findChildViewById(root, id = R.id.statements_icon);
            if (statementIcon == null) break lookup;
            TextView statementDetailsLabel = (TextView) ViewBindings.findChildViewById(root, id = R.id.statement_details_label);
            if (statementDetailsLabel == null) break lookup;
            ImageView statementDetailsChevron = (ImageView) ViewBindings.findChildViewById(root, id = R.id.statement_details_icon);
            if (statementDetailsChevron == null) break lookup;
            ImageView chevron = (ImageView) ViewBindings.findChildViewById(root, id = R.id.chevron);
            if (chevron == null) break lookup;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(root, id = R.id.footer);
            if (footer == null) break lookup;
            TextView statementsText = (TextView) ViewBindings.findChildViewById(root, id = R.id.statements_text);
            if (statementsText == null) break lookup;

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            binding = new BankAccountBinding(
                (ConstraintLayout) root,
                accountTitle,
                accountNumber,
                accountBalanceLayout,
                accountBalance,
                copyAccount,
                copyAccountLabel,
                statement,
                statementIcon,
                statementDetailsLabel,
                statementDetailsChevron,
                footer
            );
            // This return is the only exit that skips the throw, so the final binding field is
            // assigned exactly once on every normal exit.
            return;
        }
        // Reached only through a break; getResourceName turns the ID into its package:type/entry
        // name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces any previous handler; passing null clears it. A tap on the statement details goes to
     * the handler's holder.
     */
    public void setStatementDetailsCickHandler(@Nullable StatementDetailsClickHandler handler) {
        this.statementDetailsClickHandler = handler;
        // A null handler also removes the label's listener, so taps do nothing; a non-null one
        // installs a listener built around this widget rather than around the handler itself.
        binding.statementDetailsLabel.setOnClickListener(handler == null ? null : new app.widget.StatementClickListener(this));
    }

    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    public final void copyToClipboard(String str) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", str);
        clipboard.setPrimaryClip(clip);

        // S_V2 is API 32, so from API 33 on the method ends after the copy and no snackbar
        // appears; the snackbar path below runs only on API 32 and lower.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            return;
        }
        // The empty text and the transparent background leave the card inflated below to supply
        // everything the user sees.
        Snackbar snackbar = Snackbar.make(this, "", Snackbar.LENGTH_LONG);

        // Set background as transparent for layout
        ((Snackbar.SnackbarLayout) snackbar.getView()).setBackgroundColor(Color.TRANSPARENT);

        View currentSnackbar = snackbar.getView();

        // Set position of the snackbar
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) currentSnackbar.getLayoutParams();
        params.width = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        // WRAP_CONTENT width plus bottom, horizontally centered gravity make the snackbar a
        // content-sized box at the bottom center instead of a full-width bar.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        currentSnackbar.setLayoutParams(params);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        CardView layout = (CardView) inflater.inflate(R.layout.barcode_snackbar, null, false);
        // The card must contain a TextView with this ID; if it does not, the same missing-view
        // NullPointerException as in the constructor is thrown before anything is shown.
        if ((TextView) ViewBindings.findChildViewById(layout, 2131363041) == null) {
            String resourceName = layout.getResources().getResourceName(2131363041);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ((Snackbar.SnackbarLayout) snackbar.getView()).addView(layout);
        snackbar.show();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the registry dropped by an earlier detach, so the ON_CREATE below has a target.
        if (null == lifecycleRegistry) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onDetachedFromWindow() {
        // ON_DESTROY goes out before the registry is dropped, so observers hear of the destruction
        // first.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // handleLifecycleEvent moves straight to the event's target state and dispatches any
            // steps in between to observers. Losing focus while still visible leaves the state at
            // STARTED; hiding the window afterwards brings it down to CREATED.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Declares no methods; the widget only stores an instance and checks it for null.
     */
    public interface StatementDetailsClickHandler {
    }
}
