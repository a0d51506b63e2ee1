/*
 * Inflates the list_screen layout and gathers its recycler view, frame container, title and
 * message texts and action button into one object whose root is the CoordinatorLayout. Callers get
 * it through inflate, which builds the view tree and can attach it to a parent; the constructor
 * only stores views it is handed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import com.dratabex.triangle.R;

@Instrumented
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public ListScreenBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull MaterialButton materialButton) {
        this.root = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.container = frameLayout;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionButton = materialButton;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the CoordinatorLayout cast below relies on; the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        // When attach is true but parent is null, attaching is skipped instead of failing.
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ListScreenBinding((CoordinatorLayout) root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.container),
                root.findViewById(R.id.title_view), root.findViewById(R.id.message_view), root.findViewById(R.id.action_button));
    }
}
