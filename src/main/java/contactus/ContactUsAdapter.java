/*
 * Renders the contact-us list in a RecyclerView. Each ContactItem's type ordinal picks which of
 * seven holder classes onCreateViewHolder builds, and onBindViewHolder then dispatches on the
 * holder's class to fill in text and styling. The cell and phone-cell paths also restyle rows in
 * place by swapping backgrounds and divider visibility per item. Because holders are recycled, a
 * row keeps any state from an earlier item unless the current bind overwrites it. The fragment is
 * handed to several holders, and the locale helper goes to the phone-cell holder and drives its
 * styling here.
 */
package contactus;

import app.ui.binding3.ConstraintRowBinding;
import app.ui.binding3.LinearDividerTextBinding;
import app.ui.binding3.LinearTextBinding;
import app.ui.binding3.SecondaryTextPairBinding;
import app.ui.binding3.SpaceBinding;
import app.ui.binding3.TextPairBinding;
import app.ui.binding3.TextViewBinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.contactus.ContactUsEmailViewHolder;
import app.contactus.ContactUsFooterViewHolder;
import app.contactus.ContactUsHeaderViewHolder;
import app.contactus.ContactUsItemViewHolder;
import app.contactus.ContactUsLinkViewHolder;
import app.contactus.ContactUsSettingsViewHolder;
import app.contactus.ContactUsSpaceViewHolder;
import app.estatement.view.LocaleHelper;

import ca.renlerix.retail.account.contact_us.ContactUsFragment;
import ca.renlerix.retail.common.presentation.adapter.CtcDiffAdapter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import contactus2.ContactItem;
import contactus2.ContactUsItem;
import contactus2.ContactUsViewType;

import kotlin.text.StringsKt;

import util.StringFormatter;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ContactUsAdapter extends CtcDiffAdapter<ContactItem, RecyclerView.ViewHolder> {

    /**
     * DiffUtil callback given to the base adapter. Both checks return false, so any diff run with
     * it finds no old item matching a new one and reports every row as removed and re-inserted
     * rather than moved or changed.
     */
    public static final DiffUtil.ItemCallback<ContactItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {

        @Override
        public boolean areContentsTheSame(@NonNull ContactItem oldItem, @NonNull ContactItem newItem) {
            return false;
        }

        @Override
        public boolean areItemsTheSame(@NonNull ContactItem oldItem, @NonNull ContactItem newItem) {

            return false;
        }
    };

    @NonNull
    public final ContactUsFragment fragment;

    /**
     * Supplies the language code that the phone-cell bind path compares against "en" and "fr". It
     * is also passed to each ContactUsSettingsViewHolder.
     */
    public final LocaleHelper settings;


    public ContactUsAdapter(@NonNull ContactUsFragment fragment, LocaleHelper localeSettings) {
        super(DIFF_CALLBACK);
        this.fragment = fragment;
        this.settings = localeSettings;
    }

    /**
     * Uses the ordinal of the item's type as the RecyclerView view type. onCreateViewHolder maps
     * it back by comparing it with ContactUsViewType ordinals.
     */
    @Override
    public int getItemViewType(int position) {
        return itemAt(position).getItemType().ordinal();
    }

    /**
     * Dispatches on the holder's runtime class rather than on the view type, so each branch must
     * match the holder that onCreateViewHolder built for that type. A holder of any other class is
     * left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof ContactUsLinkViewHolder) {
            ContactUsLinkViewHolder holder = ((ContactUsLinkViewHolder) vh);
            ContactItem llItem = itemAt(position);

            holder.binding.textView.setText(llItem.getText());
        } else if (vh instanceof ContactUsItemViewHolder) {
            ContactUsItemViewHolder holder = ((ContactUsItemViewHolder) vh);
            ContactItem llItem = itemAt(position);

            // The row view carries its item as a tag, so code given only the view can read the
            // item back.
            holder.itemView.setTag(llItem);
            TextView tvTitle = holder.binding.labelText;
            View divider = holder.binding.divider;
            tvTitle.setText(llItem.getText());
            // The text view's first background is saved once, inside a one-element Drawable array
            // tagged under the labelText id. A recycled holder may already have had its background
            // replaced, and the default case below needs this saved copy to put it back.
            Object original = tvTitle.getTag(R.id.labelText);
            if (original == null) {
                original = new Drawable[] { tvTitle.getBackground() };
                tvTitle.setTag(R.id.labelText, original);
            }
            // The cast to ContactUsItem lets the switch use enum constants; any other ContactItem
            // type throws ClassCastException here. The three listed number items hide the divider
            // and share one background resource.
            switch(((ContactUsItem) llItem)) {
                case TRIANGLE_REWARDS_PROGRAM_NUMBER:
                    divider.setVisibility(View.GONE);
                    tvTitle.setBackgroundResource(2131231871);
                    break;
                case CANADIAN_TIRE_BANK_NUMBER:
                    divider.setVisibility(View.GONE);
                    tvTitle.setBackgroundResource(2131231871);
                    break;
                case TEL_US_HOW_WE_DOING:
                    divider.setVisibility(View.GONE);
                    tvTitle.setBackgroundResource(2131231871);
                    break;
                // Every other item gets its divider and its saved original background back,
                // undoing what an earlier bind of a number item on this holder may have set.
                default:
                    divider.setVisibility(View.VISIBLE);
                    tvTitle.setBackground(((Drawable[]) original)[0]);
            }
        } else if (vh instanceof ContactUsSettingsViewHolder) {
            ContactUsSettingsViewHolder holder = ((ContactUsSettingsViewHolder) vh);
            ContactItem llItem = itemAt(position);

            holder.itemView.setTag(llItem);
            TextView tvTitle = holder.binding.labelText;
            View divider = holder.binding.divider;
            tvTitle.setText(llItem.getText());
            // Styling is built in three passes, and each pass may overwrite the last: a language
            // check, then the switch on the item, then a final language check on the
            // product-inquiries items. Items are matched by whether their toString contains a
            // constant's name. Example with "en": the item matching PRODUCT_INQUIRIES_EN_NUMBER
            // gets background 2131231872 and a visible divider, and every other item first gets
            // 2131231869 with no divider.
            if (settings.getLanguage().equals("en")){

                if (StringsKt.contains(llItem.toString(), "PRODUCT_INQUIRIES_EN_NUMBER", false)){
                    tvTitle.setBackgroundResource(2131231872);
                    divider.setVisibility(View.VISIBLE);
                }
                else {
                    tvTitle.setBackgroundResource(2131231869);
                    divider.setVisibility(View.GONE);
                }
            }
            else if (settings.getLanguage().equals("fr")) {
                if (StringsKt.contains(llItem.toString(), "PRODUCT_INQUIRIES_FR_NUMBER", false)){
                    tvTitle.setBackgroundResource(2131231872);
                    divider.setVisibility(View.VISIBLE);
                }else {
                    tvTitle.setBackgroundResource(2131231869);
                    divider.setVisibility(View.GONE);
                }
            }
            // For the three number items this replaces the first pass's background and hides the
            // divider. For the other items only divider visibility changes, so the background
            // chosen above stays.
            switch (((ContactUsItem) llItem)){
                case TRIANGLE_REWARDS_PROGRAM_NUMBER:
                    divider.setVisibility(View.GONE);
                    tvTitle.setBackgroundResource(2131231871);
                    break;
                case CANADIAN_TIRE_BANK_NUMBER:
                    divider.setVisibility(View.GONE);
                    tvTitle.setBackgroundResource(2131231871);
                    break;
                case TEL_US_HOW_WE_DOING:
                    divider.setVisibility(View.GONE);
                    tvTitle.setBackgroundResource(2131231871);
                    break;
                case PRODUCT_INQUIRIES_EN_NUMBER:
                    divider.setVisibility(View.VISIBLE);
                    break;
                case PRODUCT_INQUIRIES_FR_NUMBER:
                    divider.setVisibility(View.GONE);

                    break;
                default:
                    divider.setVisibility(View.VISIBLE);
            }

            // Final pass for the two product-inquiries items. The one matching the current
            // language gets background 2131231872 with a divider; the other gets 2131231869 with
            // no divider, overriding the switch. For a language other than "en" or "fr", no branch
            // here or in the first pass runs, so these items keep whatever background the view
            // already had.
            if ((settings.getLanguage().equals("en")) && ( StringsKt.contains(((ContactUsItem) llItem).toString(), "PRODUCT_INQUIRIES_EN_NUMBER", false))) {
                tvTitle.setBackgroundResource(2131231872);
                divider.setVisibility(View.VISIBLE);
            }else if (settings.getLanguage().equals("fr") && (StringsKt.contains(((ContactUsItem) llItem).toString(), "PRODUCT_INQUIRIES_FR_NUMBER", false))) {
                tvTitle.setBackgroundResource(2131231872);
                divider.setVisibility(View.VISIBLE);
            } else if ((settings.getLanguage().equals("en")) && (StringsKt.contains(((ContactUsItem) llItem).toString(), "PRODUCT_INQUIRIES_FR_NUMBER", false))) {
                tvTitle.setBackgroundResource(2131231869);
                divider.setVisibility(View.GONE);
            } else if (settings.getLanguage().equals("fr") && (StringsKt.contains(((ContactUsItem) llItem).toString(), "PRODUCT_INQUIRIES_EN_NUMBER", false))) {
                tvTitle.setBackgroundResource(2131231869);
                divider.setVisibility(View.GONE);
            }

        } else if (vh instanceof ContactUsEmailViewHolder) {
            ContactUsEmailViewHolder holder = ((ContactUsEmailViewHolder) vh);
            ContactItem llItem = itemAt(position);

            holder.itemView.setTag(llItem);
            holder.binding.valueText.setText(llItem.getText());
        } else if (vh instanceof ContactUsSpaceViewHolder) {
            // Space rows have no content to bind.
            ContactItem llItem = itemAt(position);

        } else if (vh instanceof ContactUsFooterViewHolder) {
            ContactUsFooterViewHolder holder = ((ContactUsFooterViewHolder) vh);
            ContactItem llItem = itemAt(position);
            holder.binding.valueText.setText(llItem.getText());
        } else if (vh instanceof ContactUsHeaderViewHolder) {
            ContactUsHeaderViewHolder holder = ((ContactUsHeaderViewHolder) vh);
            ContactItem llItem = itemAt(position);

            holder.binding.labelText.setText(llItem.getText());
        }
    }

    /**
     * Builds the holder for a view type ordinal. Three types use a binding's inflate method, while
     * the phone-cell, email, address and subheader types inflate a layout by resource id and
     * assemble their bindings by hand.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header type is shown by ContactUsLinkViewHolder, whose bind branch only sets text.
        if (viewType == ContactUsViewType.CONTACT_US_HEADER.ordinal()) {
            return new ContactUsLinkViewHolder(TextViewBinding.inflate(inflaterFor(parent), parent));
        }else if (viewType == ContactUsViewType.CONTACT_US_CELL.ordinal()) {
            return new ContactUsItemViewHolder(ConstraintRowBinding.inflate(inflaterFor(parent), parent), fragment);
        } else if (viewType == ContactUsViewType.CONTACT_US_PHONE_CELL.ordinal()) {

            // Hand-built binding: both the divider and labelText children must exist, and the root
            // must be a LinearLayout or the cast throws ClassCastException.
            View rootView = inflaterFor(parent).inflate(2131558847, parent, false);
            // id tracks the lookup in progress, so the exception names divider when the first
            // lookup fails and labelText when the second fails.
            int id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                id = R.id.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelText);
                if (labelText != null) {
                    LinearLayout rootView1 = (LinearLayout) rootView;
                    LinearDividerTextBinding binding = new LinearDividerTextBinding(rootView1, divider, labelText);
                    return new ContactUsSettingsViewHolder(binding, fragment, settings);
                }
            }
            String missingId = rootView.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));


        } else if (viewType == ContactUsViewType.CONTACT_US_EMAIL_CELL.ordinal()) {
            // The inflated root is itself the TextView, and that one view is passed as both
            // constructor arguments of TextPairBinding.
            View rootView = inflaterFor(parent).inflate(2131558845, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            } else {
                TextView tv = (TextView) rootView;
                return new ContactUsEmailViewHolder( new TextPairBinding(tv, tv), fragment);
            }
        } else if (viewType == ContactUsViewType.CONTACT_US_SPACE.ordinal()) {

            return new ContactUsSpaceViewHolder(SpaceBinding.inflate(inflaterFor(parent), parent));
        } else if (viewType == ContactUsViewType.CONTACT_US_ADDRESS.ordinal()) {

            View rootView = inflaterFor(parent).inflate(2131558844, parent, false);
            // id1 holds the same literal as the lookup, so a missing child is reported by its
            // resource name.
            int id1 =  2131363425;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131363425);
            if (labelText != null) {
                LinearLayout rootView2 = (LinearLayout) rootView;
                LinearTextBinding binding = new LinearTextBinding(rootView2, labelText);
                return new ContactUsHeaderViewHolder(binding);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id1)));
            }
        } else if (viewType == ContactUsViewType.CONTACT_US_SUBHEADER.ordinal()) {
            // Subheader rows go to ContactUsFooterViewHolder, again with the root TextView passed
            // twice to its binding.
            View rootView = inflaterFor(parent).inflate(2131558848, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            } else {
                TextView tv =(TextView) rootView;
                return new ContactUsFooterViewHolder(new SecondaryTextPairBinding(tv, tv));
            }
        } else {
            // An ordinal with no branch above throws, and the message includes the number.
            throw new IllegalArgumentException(StringFormatter.combine("Unknown view type: ", String.valueOf(viewType)));
        }
    }
}
