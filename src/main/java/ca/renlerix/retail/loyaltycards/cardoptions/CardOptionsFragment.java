/*
 * Screen offering two choices, linking an existing card or getting a new rewards card, each shown
 * as a clickable layout. onCreateView builds the binding from the inflated scroll view.
 * onViewCreated may first show CardOptionsDialog, depending on connectionChecker, then observes
 * linkResult and sets both click listeners. connectionChecker has no null check, so it must be
 * assigned before onViewCreated runs.
 */
package ca.renlerix.retail.loyaltycards.cardoptions;

import app.ui.base.BaseNavFragment;

import app.cardoptions.CardOptionsDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import estatement.binding.ScrollFormBinding;

import app.prefs.AppPreferences;

import app.dialog9.OfferSource;

import cardoptions.CardOptionsHolder;
import cardoptions.CardOptionsViewModel;
import cardoptions.LinkCardClickListener;
import cardoptions.LinkDialogObserver;
import cardoptions.NewRewardsCardClickListener;

@Instrumented
public class CardOptionsFragment extends BaseNavFragment<CardOptionsViewModel> {
    @NonNull
    public final LinkDialogObserver observer = new LinkDialogObserver(
            this
    );
    public ScrollFormBinding binding;

    public OfferSource dialog;
    public AppPreferences connectionChecker;

    public CardOptionsFragment() {
        super(CardOptionsViewModel.class);
    }

    @Override
    public final boolean allowsScreenCapture() {
        return false;
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.cardoptions_fragment, container, false);
        // id tracks the id being looked up, so the exception can name the missing view.
        int id = R.id.link_card_title;
        // id is updated before each lookup, so a null result falls through to the exception
        // carrying that view's name. Both title views are required even though only the two
        // layouts are passed into the binding.
        TextView linkCardTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.link_card_title);
        if (linkCardTitle != null) {
            id = R.id.new_rewards_card_title;
            TextView newRewardsCardTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.new_rewards_card_title);
            if (newRewardsCardTitle != null) {
                id = 2131363698;
                LinearLayout textLinkWithCard = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363698);
                if (textLinkWithCard != null) {
                    id = R.id.text_new_rewards_card;
                    LinearLayout textNewRewardsCard =
                            (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_new_rewards_card);
                    if (textNewRewardsCard != null) {
                        // The inflated root must be a ScrollView for this cast to succeed.
                        binding = new ScrollFormBinding((ScrollView) view, textLinkWithCard,
                                textNewRewardsCard
                        );

                        return view;
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)
                )
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Explicit removal on top of the view lifecycle owner's automatic cleanup, so the observer
        // is off linkResult before a new view registers it again.
        getViewModel().linkResult.removeObserver(observer);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so the dialog can appear again each time the user returns
        // while getNotificationPermissionStatus() is still false.
        if (!connectionChecker.getNotificationPermissionStatus()) {
            new CardOptionsDialog(requireContext(), new CardOptionsHolder(this)).show();
        }

        // Bound to the view lifecycle owner, so link results are delivered only while this view
        // exists.
        getViewModel().linkResult.observe(getViewLifecycleOwner(), observer);

        binding.contentLayout.setOnClickListener(new LinkCardClickListener(this));

        binding.footerLayout.setOnClickListener(new NewRewardsCardClickListener(this));
    }
}
