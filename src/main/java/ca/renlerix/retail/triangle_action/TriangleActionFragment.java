/*
 * Shows a list of triangle actions. When the view is created, the fragment logs an open-tab
 * analytics event and copies the account state from the repository into the view model. It then
 * requests the actions for the member's loyalty id, hands the network result to
 * TriangleActionResultCallback together with the view model, and subscribes observers to five
 * view-model LiveData streams tied to the view lifecycle. refreshList builds a new adapter and
 * shows the list in place of the header; whether the banner appears comes from a shared preference
 * that hideBanner sets. onDestroyView removes the same five observers.
 */
package ca.renlerix.retail.triangle_action;

import app.ui.base.BaseNavFragment;

import ui.triangleaction.AccountLoyaltyObserver;
import ui.triangleaction.ActionListObserver;
import ui.triangleaction.ErrorDialogObserver;
import ui.triangleaction.HelpClickListener;
import ui.triangleaction.PendingListObserver;
import ui.triangleaction.PromptDialogObserver;
import ui.triangleaction.TriangleActionResultCallback;
import ui.triangleaction.TriangleActionViewModel;

import listener.TriangleActionListener;
import listener.TriangleActionView;

import ui.binding.RecyclerPanelBinding;

import app.offers.ui.TriangleActionAdapter;

import dialog.TriangleActionDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.benefits.TriangleActionAnalyticsEvent;
import analytics.benefits.TriangleActionEvent;

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList;
import ca.renlerix.retail.common.domain.model.Account;
import ca.renlerix.retail.common.widget.CttCenteredToolbar;

import app.callbacks.NetworkCallback;

import app.dialog9.OfferSource;

import app.prefs.AppPreferences;
import app.prefs.LoginType;

import app.triangle.actions.TriangleActionHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class TriangleActionFragment extends BaseNavFragment<TriangleActionViewModel> implements TriangleActionView , TriangleActionListener {

    /**
     * Copied onto each new adapter in refreshList.
     */
    public int tabIndex;

    /**
     * The observers are created once per fragment, so the exact instances registered in
     * onViewCreated can be removed in onDestroyView.
     */
    @NonNull
    public final AccountLoyaltyObserver accountObserver = new AccountLoyaltyObserver(this);

    public List<TriangleActionList> triangleActions;

    public TriangleActionAdapter adapter;

    public TriangleActionFragment() {
        super(TriangleActionViewModel.class);
    }

    /**
     * Set in onCreateView; setupRecyclerView and refreshList dereference it, so they only work
     * after the view exists.
     */
    public RecyclerPanelBinding binding;

    public final ErrorDialogObserver triangleListObserver = new ErrorDialogObserver(this);

    public final PromptDialogObserver bannerObserver = new PromptDialogObserver(this);

    @NonNull
    public final PendingListObserver errorObserver = new PendingListObserver(this);

    @NonNull
    public final ActionListObserver stateObserver = new ActionListObserver(this);

    public OfferSource loadingController;

    @Override
    @NonNull
    public final View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup containerView,
            @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View rootView = inflater.inflate(R.layout.fragment_triangle_action, containerView, false);
        binding = RecyclerPanelBinding.bind(rootView);
        return rootView;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Each stream is detached from the same observer instance it was given in onViewCreated,
        // so a recreated view starts without duplicate subscriptions.
        getViewModel().accountLiveData.removeObserver(accountObserver);

        getViewModel().primaryActions.removeObserver(errorObserver);

        getViewModel().secondaryActions.removeObserver(stateObserver);

        getViewModel().errorLiveData.removeObserver(triangleListObserver);

        getViewModel().loginErrorLiveData.removeObserver(bannerObserver);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final CttCenteredToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.offers_triangle_title_text));
        toolbar.setBackButtonVisible(false);
        toolbar.setCloseIcon(R.drawable.ic_popup_closed, true);

        final TriangleActionViewModel analyticsViewModel = getViewModel();
        // The comparison ignores case against "TRIANGLE_LOGIN". For example, "Triangle_Login"
        // gives "triangle", and any other method gives "mastercard".
        final String loginSource = analyticsViewModel.config.getLandingLoginMethod()
                .equalsIgnoreCase(LoginType.TRIANGLE_LOGIN.name()) ? "triangle" : "mastercard";
        analyticsViewModel.analyticsTracker.dispatch(new TriangleActionEvent(
                TriangleActionAnalyticsEvent.TRIANGLE_OPEN_TRIANGLES_TAB.getAnalyticsName(), null, loginSource));

        final TriangleActionViewModel accountViewModel = getViewModel();
        // The value is seeded before the observer is attached and before the loyalty id is read
        // below. The read then sees the repository's current account, and the observer's first
        // callback receives it.
        accountViewModel.accountLiveData.setValue(accountViewModel.accountRepository.getAccountState().getValue());

        getViewModel().accountLiveData.observe(getViewLifecycleOwner(), accountObserver);

        final TriangleActionViewModel listViewModel = getViewModel();
        final TriangleActionHolder repository = listViewModel.remoteRepository;
        // The member's loyalty card id; a guest has none, and the service then answers unauthorized.
        final Account account = listViewModel.accountLiveData.getValue();
        // A missing account and an account without a card both give a null id instead of throwing.
        final String loyaltyId = account == null || account.getLoyaltyCard() == null ? null : account.getLoyaltyCard().getId();
        // The request runs asynchronously. Observers attached after it still receive the latest
        // value once they become active, so registering them afterwards does not lose a result.
        repository.actionModel.getTriangleActions(loyaltyId)
                .enqueue(new NetworkCallback<>(new TriangleActionResultCallback(listViewModel)));

        getViewModel().primaryActions.observe(getViewLifecycleOwner(), errorObserver);

        getViewModel().secondaryActions.observe(getViewLifecycleOwner(), stateObserver);

        getViewModel().errorLiveData.observe(getViewLifecycleOwner(), triangleListObserver);

        getViewModel().loginErrorLiveData.observe(getViewLifecycleOwner(), bannerObserver);

        view.findViewById(R.id.button_how_it_works).setOnClickListener(new HelpClickListener(this));
    }

    public final void setupRecyclerView() {
        // Keeps up to 20 off-screen item views. A fixed size means adapter changes do not resize
        // the RecyclerView itself. Nested scrolling is turned off so an enclosing scroll container
        // handles scrolling.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Attaches whatever the adapter field holds at this moment, so refreshList must assign the
        // new adapter before calling this.
        binding.recyclerView.setAdapter(adapter);
    }

    public final void refreshList() {
        adapter = new TriangleActionAdapter(this);
        setupRecyclerView();

        // The banner is the inverse of the stored flag. On a first visit the default false shows
        // it; after hideBanner has stored true it stays hidden.
        if(getViewModel().config.preferences.getBoolean("triangle_banner", false)) {
            adapter.showBanner = false;
        } else {
            adapter.showBanner = true;
        }
        adapter.tabIndex = tabIndex;
        // The adapter was attached before its fields were set, so this makes it bind its rows
        // again with the final banner and tab values.
        adapter.notifyDataSetChanged();
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Once the list has content, the header view is hidden and the list takes its place.
        binding.header.root.setVisibility(View.GONE);
    }

    @Override
    public final void showDialog() {
        // show triangle dialog
        TriangleActionDialog actionDialog = new TriangleActionDialog();
        // The dialog is shown through a new transaction, tagged with this fragment's class name.
        actionDialog.show(requireFragmentManager().beginTransaction() , TriangleActionFragment.class.getName());
    }

    @Override
    public final void trackClick(String offerType) {
        // Unlike the open event, this one carries the offer type and leaves the login source null.
        getViewModel().analyticsTracker.dispatch(new TriangleActionEvent(
                TriangleActionAnalyticsEvent.TRIANGLE_ACTION_CLICK.getAnalyticsName(), offerType, null));
    }

    @Override
    public final void hideBanner() {
        // Remember that the banner was closed
        getViewModel().config.preferences.edit().putBoolean("triangle_banner", true).apply();
    }
}
