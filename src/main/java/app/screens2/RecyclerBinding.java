/*
 * Wraps a ConstraintLayout whose only referenced child is a RecyclerView. bind finds that child by
 * id and the constructor stores both views. ToolbarLottieListBinding uses bind to wrap one of its
 * own subtrees.
 */
package app.screens2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    public RecyclerBinding(@NonNull final ConstraintLayout root,
                           @NonNull final RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        // findViewById searches this root and its descendants and returns null when the list id is
        // absent. The constructor stores that result without checking it.
        return new RecyclerBinding((ConstraintLayout) view, view.findViewById(ca.renlerix.app.R.id.list));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
