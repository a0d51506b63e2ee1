/*
 * Holds a ConstraintLayout root with a label TextView, a RecyclerView and a message TextView. It
 * has no factory of its own: LottieToolbarBinding.inflate builds it from views in its inflated
 * tree. getRoot returns the root passed in.
 */
package app.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView listLabel;

    /**
     * Only the reference is held; this class sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView listMessage;

    public RecyclerListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView listLabel,
            @NonNull final RecyclerView list,
            @NonNull final TextView listMessage
    ) {
        this.root = root;
        this.listLabel = listLabel;
        this.list = list;
        this.listMessage = listMessage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
