/*
 * Shows a list of store brands in a RecyclerView. The view model's storeLocations LiveData is
 * observed by StoreListObserver, which feeds FindUsAdapter. The adapter is given this fragment as
 * its ResultConsumer, so an item it reports comes back through onResult. There it becomes a URL
 * that openUrl hands to an ACTION_VIEW intent. The binding is built in onCreateView and must exist
 * before onViewCreated uses it.
 */
package ca.renlerix.retail.account.find_us;

import account.findus.adapter.FindUsAdapter;
import account.findus.adapter.SpacingItemDecoration;
import account.findus.adapter.StoreListObserver;
import account.findus.adapter.StoreLocationsViewModel;

import app.storelocator.FindUsItem;
import app.storelocator.FindUsListItem;

import app.ui.base.BaseNavFragment;

import app.callbacks3.ResultConsumer;

import binding2.MainScreenToolbarBinding;

import logging.AppLogger;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class FindUsFragment extends BaseNavFragment<StoreLocationsViewModel> implements ResultConsumer {

    /**
     * Must stay above observer: field initializers run top to bottom, so moving it below would
     * hand StoreListObserver a null adapter.
     */
    public final FindUsAdapter adapter = new FindUsAdapter(this);
    /**
     * Null until onCreateView succeeds, and onViewCreated dereferences it, so it relies on that
     * call order.
     */
    public MainScreenToolbarBinding binding;
    public final StoreListObserver observer = new StoreListObserver(adapter);

    public FindUsFragment() {
        super(StoreLocationsViewModel.class);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(2131558884, container, false);
        // id tracks which lookup is in progress, so if a view is missing the exception below names
        // the one that failed.
        int id = 2131361846;
        MainScreenCenteredToolbar toolbar = (MainScreenCenteredToolbar) ViewBindings.findChildViewById(view, 2131361846);
        if (toolbar != null) {
            id = 2131363658;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363658);
            if (recyclerView != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new MainScreenToolbarBinding(root, toolbar, recyclerView);
                return root;
            }
        }
        // Reached only when a required child view is absent; the message carries the resource name
        // of the missing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The same observer instance is reused for every view, so it is detached here before the
        // next onViewCreated registers it again.
        getViewModel().storeLocations.removeObserver(observer);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(getString(2132020254));
        // Bound to the view lifecycle, so updates stop when the view is destroyed even though the
        // fragment itself lives on.
        getViewModel().storeLocations.observe(getViewLifecycleOwner(), observer);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Checks that some activity can resolve the intent before starting it, so a device with no
     * handler logs a warning instead of failing with ActivityNotFoundException.
     */
    public final void openUrl(final @NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!requireContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            startActivity(intent);
        }
        else {
            AppLogger.INSTANCE.w("There is no application that can handle this action: map.", new Object[0]);
        }
    }

    @Override
    public final void onResult(@NonNull Object o) {
        FindUsListItem item = (FindUsListItem) o;
        // Each brand opens the URL held in its own string resource. Any other enum value matches
        // no case and nothing happens, and a null item makes the switch throw
        // NullPointerException.
        switch ((FindUsItem) item) {
            case LEQUIPEUR:
                openUrl(getString(2132020263));
                break;
            case MARKS:
                openUrl(getString(2132020265));
                break;
            case SPORT_CHECK:
                openUrl(getString(2132020268));
                break;
            case CANADIAN_TIRE_GAS_PLUS:
                openUrl(getString(2132020257));
                break;
            case ATMOSPHERE:
                openUrl(getString(2132020256));
                break;
            case CANADIAN_TIRE:
                openUrl(getString(2132020258));
                break;
        }
    }
}
