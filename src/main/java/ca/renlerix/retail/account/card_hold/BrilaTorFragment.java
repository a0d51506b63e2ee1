/*
 * A fragment that lists bank cards together with their payment info and sends temporary-hold
 * requests for a card to its view model. Both lists come from the fragment arguments as parcelable
 * array lists in onCreate. In onViewCreated they are handed to the adapter, which was built with
 * this fragment as its listener. The view model's success, failure, payment and loading LiveData
 * streams are observed with the view lifecycle owner in onViewCreated and removed in onDestroyView
 * using the same observer instances. The two confirm callbacks pass selectedReference to the view
 * model to add or remove the hold.
 */
package ca.renlerix.retail.account.card_hold;

import app.ui.base.BaseNavFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brilator.BrilaTorAdapter;
import app.brilator.BrilaTorDividerItemDecoration;
import app.brilator.BrilaTorNullCheckObserver;
import app.brilator.BrilaTorPaymentInfoObserver;
import app.brilator.BrilaTorProgressObserver;
import app.brilator.BrilaTorToggleOffContinueObserver;
import app.brilator.BrilaTorToggleOffErrorObserver;
import app.brilator.BrilaTorToggleOnContinueObserver;
import app.brilator.BrilaTorToggleOnErrorObserver;
import app.brilator.BrilaTorViewModel;

import app.ui.binding3.LinearListBinding;
import app.ui.binding3.LoadingLayoutBinding;

import ca.renlerix.retail.account.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.common.widget.CttCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dialog.CtcDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.CardHoldNavigation;
import listeners.CardSelectionCallbacks;
import listeners.PaymentSelectionCallbacks;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class BrilaTorFragment extends BaseNavFragment<BrilaTorViewModel> implements CardHoldNavigation, CardSelectionCallbacks.Listener, PaymentSelectionCallbacks.Listener {

    /**
     * The adapter is given this fragment, which implements CardHoldNavigation and both selection
     * listener interfaces.
     */
    public final BrilaTorAdapter adapter = new BrilaTorAdapter(this);
    public String pageTitle;
    /**
     * Replaced in onCreate by the argument list; the empty initial list only matters if the field
     * is read before onCreate runs.
     */
    public @Nullable
    List<BankCardInfo> cardInfoList = new ArrayList<>();
    /**
     * Each observer is kept in a final field so that the instance passed to observe in
     * onViewCreated is the same one passed to removeObserver in onDestroyView.
     */
    @NonNull
    public final BrilaTorToggleOffContinueObserver cardsObserver = new BrilaTorToggleOffContinueObserver(this);
    @NonNull
    public final BrilaTorToggleOnErrorObserver cardDetailsObserver = new BrilaTorToggleOnErrorObserver(this);
    @NonNull
    public final BrilaTorToggleOffErrorObserver paymentDetailsObserver = new BrilaTorToggleOffErrorObserver(this);
    @NonNull
    public final BrilaTorToggleOnContinueObserver errorObserver = new BrilaTorToggleOnContinueObserver(this);
    @NonNull
    public final BrilaTorPaymentInfoObserver loadingObserver = new BrilaTorPaymentInfoObserver(this);
    @NonNull
    public final BrilaTorNullCheckObserver emptyStateObserver = new BrilaTorNullCheckObserver(this);
    /**
     * Assigned in onCreateView and read in onViewCreated to reach the RecyclerView inside the
     * included list layout.
     */
    public LoadingLayoutBinding binding;
    public CtcDialogFragment dialog;
    public int selectedPosition;
    /**
     * The card reference handed unchanged to the view model by both confirm callbacks.
     */
    public String selectedReference;
    public @Nullable List<BankPaymentInfo> paymentInfoList = new ArrayList<>();
    @NonNull
    public final BrilaTorProgressObserver navigationObserver = new BrilaTorProgressObserver(this);
    public static final int initialPosition = 0;

    public BrilaTorFragment() {
        // The class token tells the generic base which view model type getViewModel() returns.
        super(BrilaTorViewModel.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when no arguments bundle was set, so this
        // fragment must be created with one.
        Bundle arguments = requireArguments();
        // requireNonNull makes a missing key fail here with a NullPointerException rather than
        // later inside the adapter.
        cardInfoList = Objects.requireNonNull(arguments.getParcelableArrayList("bankCardInfoResponse"));
        paymentInfoList = Objects.requireNonNull(arguments.getParcelableArrayList("bankPaymentInfoResponse"));
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_card_hold, container, false);

        // id holds the ID being looked up, so the exception names the first missing view.
        int id = R.id.loadingProgressBar;
        ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.loadingProgressBar);
        if (loadingProgressBar != null) {
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
            if (scrollView != null) {
                id = R.id.includedCardListLayout;
                View includedCardListLayout = ViewBindings.findChildViewById(view, R.id.includedCardListLayout);
                if (includedCardListLayout != null) {
                    // The RecyclerView is looked up inside the included layout rather than the
                    // root. If it is absent, the message names it directly instead of going
                    // through id.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(includedCardListLayout, R.id.recyclerView);
                    if (recyclerView == null) {
                        throw new NullPointerException("Missing required view with ID: " + includedCardListLayout.getResources().getResourceName(R.id.recyclerView));
                    }
                    // The included layout's root must be a LinearLayout and the fragment's root a
                    // ConstraintLayout, or these casts throw ClassCastException.
                    LinearListBinding includedCardListBinding = new LinearListBinding((LinearLayout) includedCardListLayout, recyclerView);
                    binding = new LoadingLayoutBinding((ConstraintLayout) view, loadingProgressBar, includedCardListBinding);
                    return view;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // These removals mirror the observe calls in onViewCreated one for one; a new stream added
        // there needs a matching removal here.
        getViewModel().validationSucceeded.removeObserver(errorObserver);
        getViewModel().lockSucceeded.removeObserver(cardsObserver);
        getViewModel().validationFailed.removeObserver(cardDetailsObserver);
        getViewModel().lockFailed.removeObserver(paymentDetailsObserver);
        getViewModel().paymentInfo.removeObserver(loadingObserver);
        getViewModel().paymentError.removeObserver(emptyStateObserver);
        getViewModel().getLoading().removeObserver(navigationObserver);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is looked up directly rather than through the binding, and its title comes
        // from the common module's string resources.
        CttCenteredToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(ca.renlerix.retail.common.R.string.page_title));

        // Because observers are tied to the view lifecycle owner, they only receive updates while
        // the view is at least started. When the view is rebuilt, they are registered again on the
        // new owner.
        getViewModel().validationSucceeded.observe(getViewLifecycleOwner(), errorObserver);
        getViewModel().lockSucceeded.observe(getViewLifecycleOwner(), cardsObserver);
        getViewModel().validationFailed.observe(getViewLifecycleOwner(), cardDetailsObserver);
        getViewModel().lockFailed.observe(getViewLifecycleOwner(), paymentDetailsObserver);
        getViewModel().paymentInfo.observe(getViewLifecycleOwner(), loadingObserver);
        getViewModel().paymentError.observe(getViewLifecycleOwner(), emptyStateObserver);
        getViewModel().getLoading().observe(getViewLifecycleOwner(), navigationObserver);

        Context context = requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.includedBinding.recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list moves with the enclosing ScrollView rather
        // than scrolling on its own.
        binding.includedBinding.recyclerView.setNestedScrollingEnabled(false);
        // Each call decorates a freshly inflated RecyclerView, so decorations do not pile up when
        // the view is recreated.
        binding.includedBinding.recyclerView.addItemDecoration(new BrilaTorDividerItemDecoration(requireActivity()));

        List<BankCardInfo> cardInfos = cardInfoList;
        List<BankPaymentInfo> paymentInfos = paymentInfoList;
        // The adapter gets the same list references filled in onCreate, not copies. Both are set
        // before setAdapter so the first layout pass already sees them.
        adapter.cards = cardInfos;
        adapter.paymentInfos = paymentInfos;
        binding.includedBinding.recyclerView.setAdapter(adapter);
    }

    /** The hold dialog was confirmed: the selected card gets a temporary hold. */
    @Override
    public final void onDisableCardConfirmed() {
        // Both confirm callbacks pass selectedReference exactly as it stands at the moment of
        // confirmation.
        getViewModel().addTemporaryHold(selectedReference);
    }

    /** The release dialog was confirmed: the selected card's temporary hold is removed. */
    @Override
    public final void onEnableCardConfirmed() {
        getViewModel().removeTemporaryHold(selectedReference);
    }
}
