/*
 * Lists inbox cards in a RecyclerView and lets the user delete them by swiping or through a
 * multi-select action mode. onCreateView binds the nested layout. onViewCreated wires the adapter,
 * the divider, the swipe helper and an observer on the view model's messages. selectItem toggles
 * positions in two SparseBooleanArrays while starting or finishing the action mode. Deletion goes
 * through showDeleteConfirmation, whose buttons hand control to DeleteCardsListener or
 * ActionModeDismissListener, and ActionModeCallback owns the action mode's menu, count header and
 * cleanup.
 */
package ca.renlerix.retail.inbox.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.binding6.LinearScreenBinding;
import app.binding6.NestedScreenBinding;
import app.binding6.RecyclerScreenBinding;

import app.prefs.AppPreferences;

import app.ui.base.BaseNavFragment;

import app.ui.screens.ContainerBinding;
import app.ui.screens.LinearContainerBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;
import ca.renlerix.retail.inbox.InboxMessagesViewModel;
import ca.renlerix.retail.inbox.R;

import card.adapter.ActionModeDismissListener;
import card.adapter.CardListObserver;
import card.adapter.DeleteCardsListener;
import card.adapter.InboxAdapter;

import com.braze.models.cards.Card;
import com.braze.ui.support.ViewUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import swipe.SwipeToDeleteCallback;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class InboxMessagesFragment extends BaseNavFragment<InboxMessagesViewModel> {
    /**
     * Static, so the last position passed to selectItem is shared by every instance and survives
     * view recreation. The value -1 means no selection has happened since the class was loaded.
     */
    public static int selectedIndex = -1;
    @NonNull
    public final CardListObserver inboxObserver = new CardListObserver(this);
    public NestedScreenBinding binding;
    public ActionModeCallback actionModeCallback;
    // selected data
    public SparseBooleanArray selectedItems;
    /**
     * Non-null while the contextual action mode is open. onDestroyActionMode sets it back to null
     * so the next selectItem starts a new mode.
     */
    public ActionMode actionMode;
    public InboxAdapter adapter;
    public List<Card> cards;
    /**
     * Assigned in onCreateActionMode from the header view. selectItem writes the count into it,
     * which relies on the action mode having been created first.
     */
    public TextView selectionCount;
    /**
     * onDestroyActionMode sets this to true each time the mode ends; nothing in this class sets it
     * back to false.
     */
    public boolean pendingRefresh = false;
    public SparseBooleanArray selectedPositions;
    public AppPreferences tracker;

    public InboxMessagesFragment() {
        super(InboxMessagesViewModel.class);
        cards = new ArrayList<>();
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.inbox_messages_fragment, container, false);
        // Two ids are tracked: id for lookups on the root view and childId for lookups inside
        // bottomSheetContent. This way each exception names the missing view and reports it from
        // the view it was searched in.
        int id = R.id.bottomSheetContent;
        View bottomSheetContent = ViewBindings.findChildViewById(rootView, R.id.bottomSheetContent);
        // The labelled block lets a missing flHeader or toolbar break out to the root-level
        // exception, while a missing child of bottomSheetContent throws inside the block. For
        // example, if the footer is found but flHeader is not, id is flHeader and the break leads
        // to the outer throw.
        bindViews:
        {
            if (bottomSheetContent != null) {
                int childId = R.id.header;
                View header = ViewBindings.findChildViewById(bottomSheetContent, R.id.header);
                if (header != null) {
                    LinearContainerBinding headerBinding = new LinearContainerBinding((LinearLayout) header);
                    childId = R.id.emptyList;
                    View emptyList = ViewBindings.findChildViewById(bottomSheetContent, R.id.emptyList);
                    if (emptyList != null) {
                        LinearScreenBinding emptyListBinding = new LinearScreenBinding((LinearLayout) emptyList);
                        childId = 2131364833;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(bottomSheetContent, 2131364833);
                        if (recyclerView != null) {
                            childId = R.id.footer;
                            View footer = ViewBindings.findChildViewById(bottomSheetContent, R.id.footer);
                            if (footer != null) {
                                ContainerBinding footerBinding = new ContainerBinding((LinearLayout) footer);
                                RecyclerScreenBinding recyclerBinding = new RecyclerScreenBinding(
                                        (RelativeLayout) bottomSheetContent, headerBinding, emptyListBinding,
                                        recyclerView, footerBinding);
                                id = R.id.flHeader;
                                FrameLayout frameHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flHeader);
                                if (frameHeader != null) {
                                    id = 2131364383;
                                    MainScreenCenteredToolbar toolbar =
                                    (MainScreenCenteredToolbar) ViewBindings.findChildViewById(rootView, 2131364383);
                                    if (toolbar != null) {
                                        binding = new NestedScreenBinding((LinearLayout) rootView, recyclerBinding,
                                                frameHeader, toolbar);
                                        return (LinearLayout) rootView;
                                    }
                                }
                                // Reached when either flHeader or the toolbar is null; id already
                                // holds the one that failed.
                                break bindViews;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(bottomSheetContent
                .getResources().getResourceName(childId)));
            }
        }
        // Reached when bottomSheetContent itself is missing, or through the break above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // Ends any open action mode while binding and adapter are still in place. Its
        // onDestroyActionMode cleanup uses both.
        if (actionMode != null) {
            actionMode.finish();
        }
        viewModel.inboxMessages.removeObserver(inboxObserver);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentBinding.footerBinding.container.setVisibility(View.VISIBLE);

        // The adapter must exist before any selection, because selectItem and onDestroyActionMode
        // call notify methods on it.
        adapter = new InboxAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.contentBinding.recyclerView.setLayoutManager(mLayoutManager);
        binding.contentBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.contentBinding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.contentBinding.recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        binding.contentBinding.recyclerView.setAdapter(adapter);
        actionModeCallback = new InboxMessagesFragment.ActionModeCallback();
        // Both selection maps are recreated with each view, so a recreated view starts with
        // nothing selected.
        selectedItems = new SparseBooleanArray();
        selectedPositions = new SparseBooleanArray();

        // The swipe direction and the fragment are set as fields before the callback is handed to
        // ItemTouchHelper and attached to the list.
        SwipeToDeleteCallback swipeCallback = new SwipeToDeleteCallback();
        swipeCallback.swipeDirection = 4;
        swipeCallback.fragment = this;

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.contentBinding.recyclerView);
        // This observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.inboxMessages.observe(getViewLifecycleOwner(), new CardListObserver(this));
        viewModel.subscribeToBraze();
    }

    /**
     * Toggles one position and keeps the action mode in step: it starts the mode on the first
     * selection, finishes it when the last selection is cleared, and otherwise shows the count.
     * For example, selecting 2 and then 5 shows 2, and tapping 5 again shows 1. Tapping 2 then
     * leaves 0 selected and finishes the mode, whose callback clears both maps and nulls
     * actionMode.
     */
    public final void selectItem(int position) {
        if (actionMode == null) {
            // Starting the mode runs onCreateActionMode, which assigns selectionCount before the
            // count is written below.
            actionMode = requireActivity().startActionMode(actionModeCallback);
        }
        selectedIndex = position;
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
            selectedPositions.delete(position);
        } else {
            selectedItems.put(position, true);
            selectedPositions.put(position, true);
        }
        // Only the toggled row is rebound, so the adapter can redraw that row's selection state.
        adapter.notifyItemChanged(position);
        int itemCount = selectedItems.size();
        if (itemCount == 0) {
            // Finishing runs onDestroyActionMode, which clears the maps, resets the adapter and
            // sets actionMode to null.
            actionMode.finish();
        } else {
            selectionCount.setText(String.valueOf(itemCount));
            actionMode.invalidate();
        }
    }

    @SuppressLint("InflateParams")
    public final void showDeleteConfirmation(int position, boolean isSingleDelete) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the dialog hosts the view, which is why the
        // InflateParams lint warning is suppressed.
        View dialogView = getLayoutInflater().inflate(R.layout.delete_dialog_box, null);
        builder.setView(dialogView);
        builder.setPositiveButton(getResources().getString(R.string.confirm_delete),
        new DeleteCardsListener(this, isSingleDelete, position));
        builder.setNegativeButton(getResources().getString(R.string.confirm_cancel),
        new ActionModeDismissListener(this, isSingleDelete));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The buttons exist only after show, so their colours are set afterwards; getButton called
        // before show returns null.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        .setTextColor(getResources().getColor((R.color.black)));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(getResources().getColor((R.color.black)));
    }

    @Instrumented
    public final class ActionModeCallback implements ActionMode.Callback {
        @SuppressLint("InflateParams")
        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // From VANILLA_ICE_CREAM on, the toolbar is hidden while selecting. flHeader gets a
            // 72dp top margin and a 10dp bottom margin, both converted to pixels.
            // onDestroyActionMode reverses this with a zero top margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                binding.toolbar.setVisibility(View.GONE);
                LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, (int) ViewUtils.convertDpToPixels(requireContext(), 72.0), 0,
                (int) ViewUtils.convertDpToPixels(requireContext(), 10.0));
                binding.frameLayout.setLayoutParams(params);
            }
            mode.getMenuInflater()
            .inflate(R.menu.select_inbox_menu, menu);
            View view = LayoutInflater.from(getActivity())
            .inflate(R.layout.inbox_items_header, null);
            mode.setCustomView(view);
            // Captured here so selectItem can update the count while the mode is open.
            selectionCount = view.findViewById(R.id.selectionCount);
            return true;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so the invalidate call
            // in selectItem leaves the menu as it is.
            return false;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // The mode is stored before the dialog opens. Position 0 and isSingleDelete false
                // are passed to showDeleteConfirmation unchanged.
                actionMode = mode;
                showDeleteConfirmation(0, false);
                return true;
            }
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                binding.toolbar.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0,
                (int) ViewUtils.convertDpToPixels(requireContext(), 10.0));
                binding.frameLayout.setLayoutParams(params);
            }
            // Both selection maps are emptied and the adapter is refreshed and taken out of
            // selection mode, so the list shows no selection after the mode ends.
            selectedPositions.clear();
            pendingRefresh = true;
            selectedItems.clear();
            adapter.notifyDataSetChanged();
            adapter.inSelectionMode = false;
            // With actionMode null again, the next selectItem starts a fresh mode.
            actionMode = null;
        }
    }
}
