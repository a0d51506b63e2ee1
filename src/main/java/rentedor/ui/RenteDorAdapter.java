/*
 * Fills a RecyclerView with card-menu rows of four kinds: header, action cell, switch row and
 * spacer. getItemViewType turns each item's type into its ordinal. onCreateViewHolder maps that
 * ordinal to a layout, inflates it, and wraps the required child views in a binding and a holder.
 * onBindViewHolder chooses its branch by the holder's class and fills in text, tags, divider
 * visibility and switch state. A view type outside the four throws IllegalArgumentException, and a
 * layout missing a required child throws NullPointerException naming that child's resource.
 */
package rentedor.ui;

import card.ui.adapters.CardItemViewHolder;
import card.ui.adapters.CardViewHolder;
import card.ui.adapters.ItemDiffCallback;
import card.ui.adapters.SimpleViewHolder;
import card.ui.adapters.ToggleViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.LinearDividerBinding;
import app.ui.binding4.SpaceBinding;
import app.ui.binding4.SwitchRowBinding;
import app.ui.binding4.TwoTextBinding;

import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import ca.renlerix.retail.common.presentation.adapter.CtcDiffAdapter;

import app.cardmenu.CardActionItem;
import app.cardmenu.CardMenuItem;
import app.cardmenu.CheckableCardMenuItem;
import app.cardmenu.ViewType;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.brilator.ViewInflater;
import util.StringFormatter;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class RenteDorAdapter extends CtcDiffAdapter<CardMenuItem, RecyclerView.ViewHolder> {

    /**
     * Passed to every CardItemViewHolder this adapter creates.
     */
    @NonNull
    public final RenteDorFragment fragment;

    /**
     * The diff callback goes to the superclass, and fragment is kept for the action-cell holders
     * built in onCreateViewHolder.
     */
    public RenteDorAdapter(@NonNull ItemDiffCallback itemDiffCallback,
                              @NonNull RenteDorFragment fragment, @NonNull RenteDorFragment renteDorFragment) {
        super(itemDiffCallback);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        CardMenuItem item = itemAt(position);
        // onCreateViewHolder compares this number with ViewType ordinals, so reordering that enum
        // changes which layout each item gets.
        return item.getItemType().ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, not the item, so the item at this position
        // must match the kind of holder created for its view type.
        if (holder instanceof CardViewHolder)
        {
            CardViewHolder headerViewHolder = (CardViewHolder) holder;
            CardMenuItem card = itemAt(position);

            headerViewHolder.binding.titleText.setText(card.getText());
        }
        else if (holder instanceof CardItemViewHolder)
        {
            CardItemViewHolder momentViewHolder = (CardItemViewHolder) holder;
            CardMenuItem item = itemAt(position);

            // Tagging the row with its item lets code that holds only the view find which item it
            // shows.
            momentViewHolder.itemView.setTag(item);
            LinearDividerBinding binding = momentViewHolder.binding;
            TextView title = binding.labelText;
            View indicator = binding.divider;
            title.setText(item.getText());
            // The cast throws ClassCastException for any item that is not a CardActionItem. Only
            // ADD_TO_GOOGLE_WALLET and NOTIFY_ME_ALERTS hide the divider; every other case shows
            // it.
            switch ((CardActionItem) item) {
                case REPORT_LOST_STOLEN_CARD:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case CHANGE_PIN:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case ACTIVATE_CARD:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case REQUEST_CREDIT_LIMIT_INCREASE:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case REQUEST_SUPPLEMENTARY_CARD:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case ADD_TO_GOOGLE_WALLET:
                    indicator.setVisibility(View.GONE);
                    return;
                case FINANCIAL_INFORMATION:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case CONTACT_INFORMATION:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case MANAGE_EMAIL_PREFERENCES:
                    indicator.setVisibility(View.VISIBLE);
                    return;
                case NOTIFY_ME_ALERTS:
                    indicator.setVisibility(View.GONE);
                    return;
                default:
                    indicator.setVisibility(View.VISIBLE);
                    return;
            }
        }
        else if (holder instanceof ToggleViewHolder)
        {
            ToggleViewHolder checkableItemViewHolder = (ToggleViewHolder) holder;
            // The cast assumes every item bound to a switch row is a CheckableCardMenuItem;
            // anything else throws ClassCastException.
            CheckableCardMenuItem checkableItem = (CheckableCardMenuItem) itemAt(position);

            SwitchRowBinding binding = checkableItemViewHolder.binding;
            Switch toggle = binding.toggleSwitch;
            View divider = binding.divider;
            // The item goes on the switch itself, so the checked-change listener can read which
            // item was toggled from the view it receives.
            toggle.setTag(checkableItem);
            binding.labelText.setText(checkableItem.getText());
            // Detach the listener so restoring the checked state does not fire it
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(checkableItem.isChecked());
            toggle.setOnCheckedChangeListener(checkableItemViewHolder.listener);
            // Looks for the text of a string resource inside the item's toString. On a match only
            // the bottom divider shows; otherwise both dividers are hidden. Both are set on every
            // bind because a recycled holder keeps the visibility from its previous item.
            if (checkableItem.toString().contains(checkableItemViewHolder.itemView.getContext().getString(2132017401))) {
                binding.bottomDivider.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                return;
            }
            binding.bottomDivider.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        else if (holder instanceof SimpleViewHolder)
        {
            CardMenuItem spaceItem = itemAt(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewType header = ViewType.HEADER;
        int viewLayout;

        // Resolves the layout from the four known types; any other value stops here. For example,
        // viewType 7 throws "Unknown view type: 7.".
        if (header.ordinal() == viewType) {
            viewLayout = 2131558517;
        } else if (ViewType.CELL.ordinal() == viewType) {
            viewLayout = 2131558518;
        } else if (ViewType.SWITCHER.ordinal() == viewType) {
            viewLayout = 2131558519;
        } else if (ViewType.SPACE.ordinal() == viewType) {
            viewLayout = 2131558516;
        } else {
            throw new IllegalArgumentException(String.format("Unknown view type: %d.", Integer.valueOf(viewType)));
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        inflater.inflate(viewLayout, parent, false);

        if (viewType == header.ordinal()) {
            // The header layout's root must itself be a TextView, because it serves as both the
            // binding root and its text view.
            View rootView = ViewInflater.inflate(parent, 2131558517, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            TextView textView = (TextView) rootView;
            TwoTextBinding binding = new TwoTextBinding(textView, textView);
            return new CardViewHolder(binding);
        }
        if (viewType == ViewType.CELL.ordinal()) {
            View rootView = ViewInflater.inflate(parent, 2131558518, parent, false);
            // missingId holds the id reported when a child view lookup fails
            int missingId = 2131363429;
            // The lookups run in order, and missingId is updated before each one. If the first
            // child is found but the second is not, the error names the second id.
            View indicator = ViewBindings.findChildViewById(rootView, 2131363429);
            if (indicator != null) {
                missingId = 2131363482;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131363482);
                if (title != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    LinearLayout layout = (LinearLayout) rootView;
                    LinearDividerBinding binding = new LinearDividerBinding(layout, indicator, title);
                    return new CardItemViewHolder<>(binding, fragment);
                }
            }
            // Reached only when a lookup returned null; getResourceName turns missingId into a
            // readable resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        if (viewType == ViewType.SWITCHER.ordinal()) {
            View rootView = ViewInflater.inflate(parent, 2131558519, parent, false);
            // missingId holds the id reported when a child view lookup fails
            int missingId = 2131362343;
            // The four lookups run in order: divider, title, switch, then description. Each
            // advances missingId, so a failure names the first child that was not found.
            View divider = ViewBindings.findChildViewById(rootView, 2131362343);
            if (divider != null) {
                missingId = 2131362346;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131362346);
                if (title != null) {
                    missingId = 2131362347;
                    Switch toggle = (Switch) ViewBindings.findChildViewById(rootView, 2131362347);
                    if (toggle != null) {
                        missingId = 2131362349;
                        View description = ViewBindings.findChildViewById(rootView, 2131362349);
                        if (description != null) {
                            LinearLayout layout = (LinearLayout) rootView;
                            SwitchRowBinding binding = new SwitchRowBinding(layout, divider, title, toggle, description);
                            // The switch row holder is built from the binding alone, unlike the
                            // action cell holder, which also gets the fragment.
                            return new ToggleViewHolder(binding);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        if (viewType != ViewType.SPACE.ordinal()) {
            throw new IllegalArgumentException(StringFormatter.combine("Unknown view type: ", String.valueOf(viewType)));
        }
        View rootView = ViewInflater.inflate(parent, 2131558516, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The spacer layout's root must be a Space view, which becomes the whole binding.
        Space space = (Space) rootView;
        SpaceBinding binding = new SpaceBinding(space);
        return new SimpleViewHolder(binding);
    }
}
