/*
 * Inflates the reward card success layout and exposes its done button, two text views and loading
 * overlay. inflate builds the view tree, optionally attaches it, then resolves the children by ID
 * and passes the root cast to ConstraintLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintButtonBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Unlike the other bindings here, the root is the fourth parameter. The button is the done
     * button, firstText is the message and secondText is the card number.
     */
    public ConstraintButtonBinding(@NonNull Button button, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ConstraintLayout rootView, @NonNull LoadingLayout loadingLayout) {
        this.rootView = rootView;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.loadingLayout = loadingLayout;
    }

    /** The reward card success screen (layout registration_reward_card_success). */
    @NonNull
    public static ConstraintButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Passing parent while attachToRoot is false lets the parent supply layout params.
        // Attaching is done separately by addView when attach is true, which needs a non-null
        // parent.
        View v = inflater.inflate(ca.renlerix.app.R.layout.registration_reward_card_success, parent, false);
        if (attach) {
            parent.addView(v);
        }
        return new ConstraintButtonBinding(v.findViewById(ca.renlerix.app.R.id.reward_card_success_done), v.findViewById(ca.renlerix.app.R.id.reward_card_success_message),
                v.findViewById(ca.renlerix.app.R.id.reward_card_success_number), (ConstraintLayout) v, v.findViewById(ca.renlerix.app.R.id.reward_card_success_loading));
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
