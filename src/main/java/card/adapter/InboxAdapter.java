/*
 * RecyclerView adapter for the inbox list of Braze cards. onCreateViewHolder inflates the row,
 * checks that each required child view exists and wraps them in a CardDetailBinding.
 * onBindViewHolder fills a row with text, a relative date label, read state, image and selection
 * state, then attaches tap and long-press listeners. Selection state is read from the owning
 * fragment (selectedItems, selectedPositions, pendingRefresh and the static selectedIndex), so a
 * flip animation can run when a row's selection changes.
 */
package card.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.presentation.adapter.CtcDiffAdapter;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;

import app.binding6.CardDetailBinding;

import com.braze.models.cards.Card;
import com.braze.models.cards.ShortNewsCard;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.date.DateFormatUtils;

import animations.CardFlipAnimator;

import androidx.viewbinding.ViewBindings;

import product.ProductCode;

@Instrumented
public final class InboxAdapter extends CtcDiffAdapter<Card, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<Card> DIFF_CALLBACK = new DiffUtil.ItemCallback<Card>() {
        @Override
        public boolean areItemsTheSame(@NonNull final Card oldItem, @NonNull final Card newItem) {
            // Rows are matched by card id, so a resubmitted list keeps each card's row identity
            // even when the Card object is a new instance.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull final Card oldItem, @NonNull final Card newItem) {
            // Always false, so every matched card counts as changed and is rebound whenever a list
            // is submitted.
            return false;
        }
    };
    /**
     * When true, row taps select rows instead of opening cards; the long-click listener switches
     * it on.
     */
    public boolean inSelectionMode;
    public final InboxMessagesFragment fragment;

    public InboxAdapter(@NonNull final InboxMessagesFragment fragment) {
        super(DIFF_CALLBACK);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        CardAdapter cardHolder = (CardAdapter) holder;
        // Every item must be a ShortNewsCard; any other Card subtype makes this cast throw
        // ClassCastException.
        ShortNewsCard card = (ShortNewsCard) itemAt(position);
        CardDetailBinding binding = cardHolder.getBinding();
        // Roles here come from the code, not the binding's field names: the title goes into
        // descriptionText, the description into subtitleText and the date label into titleText.
        TextView titleText = binding.descriptionText;
        View cardContent = binding.linearLayout;
        View checkedLayout = binding.headerLayout;
        View imageLayout = binding.bodyLayout;
        View unreadIndicator = binding.divider;
        View cardBackground = binding.footerLayout;
        titleText.setText(card.getTitle());
        binding.subtitleText.setText(card.getDescription());
        // getUpdated is treated as seconds since the epoch and scaled to milliseconds.
        Date updated = new Date(card.getUpdated() * 1000);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        TextView dateText = binding.titleText;
        String formatted = format.format(updated);
        Context context = cardHolder.itemContext();
        ProductCode productCode = DateFormatUtils.loginStatus;
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String dateLabel;
        try {
            Date parsed = parser.parse(formatted);
            // isToday(t) picks the first string. isToday(t plus one day) means t fell on the
            // previous calendar day, so the second string is used. Older or future times are
            // formatted with a pattern read from resources in the default locale. Example: at
            // 09:00, a card updated at 23:00 the previous evening becomes 23:00 today after adding
            // a day, so it gets the second label.
            dateLabel = DateUtils.isToday(parsed.getTime()) ? context.getString(2132019822)
                    : DateUtils.isToday(parsed.getTime() + DateUtils.DAY_IN_MILLIS) ? context.getString(2132019896)
                    : new SimpleDateFormat(context.getString(2132019008), Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            // A ParseException leaves the date label empty instead of failing the bind.
            e.printStackTrace();
            dateLabel = "";
        }
        dateText.setText(dateLabel);
        // Clicked cards get one background and hide the unread indicator. INVISIBLE keeps the
        // indicator's space, so the row does not shift between read and unread.
        if (card.isClicked()) {
            cardBackground.setBackgroundResource(2131100488);
            unreadIndicator.setVisibility(View.INVISIBLE);
        } else {
            cardBackground.setBackgroundResource(2131100287);
            unreadIndicator.setVisibility(View.VISIBLE);
        }
        // Picasso shows the placeholder while loading and the error drawable if the load fails.
        RequestCreator request = Picasso.get().load(card.getImageUrl());
        request.placeholder(2131231954);
        request.error(2131231421);
        request.into(binding.imageView);
        InboxMessagesFragment fragment = this.fragment;
        // selectedItems is keyed by adapter position, and a missing key counts as unselected.
        if (fragment.selectedItems.get(position, false)) {
            imageLayout.setVisibility(View.GONE);
            // Undo any rotation left over from a flip animation
            if (checkedLayout.getRotationY() != 0.0F) {
                checkedLayout.setRotationY(0.0F);
            }
            checkedLayout.setVisibility(View.VISIBLE);
            checkedLayout.setBackgroundResource(2131231416);
            checkedLayout.setAlpha(1.0F);
            // selectedIndex is static and is reset to -1 after one flip. The animation therefore
            // runs once, not on every later rebind of that row.
            if (InboxMessagesFragment.selectedIndex == position) {
                CardFlipAnimator.flipCard(fragment.getActivity(), checkedLayout, imageLayout, true);
                InboxMessagesFragment.selectedIndex = -1;
            }
        } else {
            // Unselected rows mirror the selected case: the checked layout hides, and the image
            // layout comes back unrotated, opaque and visible.
            checkedLayout.setVisibility(View.GONE);
            if (imageLayout.getRotationY() != 0.0F) {
                imageLayout.setRotationY(0.0F);
            }
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.setAlpha(1.0F);
            // && binds tighter than ||. The reverse flip therefore runs either when a refresh is
            // pending and this position is in selectedPositions, or when this position is the
            // static selectedIndex. Either way selectedIndex is cleared, so the flip does not
            // repeat.
            if (fragment.pendingRefresh && fragment.selectedPositions.get(position, false)
                    || InboxMessagesFragment.selectedIndex == position) {
                CardFlipAnimator.flipCard(fragment.getActivity(), checkedLayout, imageLayout, false);
                InboxMessagesFragment.selectedIndex = -1;
            }
        }
        // New listeners are attached on each bind and hold the position being bound, replacing the
        // ones from any earlier bind of this view.
        cardContent.setOnClickListener(new CardClickListener(this, position));
        cardContent.setOnLongClickListener(new CardLongClickListener(this, position));
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater.from(parent.getContext()).inflate(2131558898, parent, false);
        View view = inflaterFor(parent).inflate(2131558898, parent, false);
        // Look up each child view in turn; the id of the first missing one is reported
        int missingId = 2131364345;
        RelativeLayout checkedLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364345);
        if (checkedLayout != null) {
            missingId = 2131364346;
            // This child, and the two other ones tested without being kept, must exist but are not
            // passed to the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364346) != null) {
                missingId = 2131364347;
                RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364347);
                if (imageLayout != null) {
                    missingId = 2131364403;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131364403) != null) {
                        missingId = 2131364404;
                        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(view, 2131364404);
                        if (cardImage != null) {
                            missingId = 2131364531;
                            LinearLayout cardContent = (LinearLayout) ViewBindings.findChildViewById(view, 2131364531);
                            if (cardContent != null) {
                                missingId = 2131364547;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131364547);
                                if (dateText != null) {
                                    missingId = 2131364548;
                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131364548);
                                    if (descriptionText != null) {
                                        missingId = 2131364549;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131364549);
                                        if (titleText != null) {
                                            missingId = 2131365230;
                                            View unreadIndicator = ViewBindings.findChildViewById(view, 2131365230);
                                            if (unreadIndicator != null) {
                                                missingId = 2131365249;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131365249) != null) {
                                                    missingId = 2131365252;
                                                    RelativeLayout cardBackground = (RelativeLayout) ViewBindings.findChildViewById(view, 2131365252);
                                                    if (cardBackground != null) {
                                                        // The inflated root must be a FrameLayout, or this
                                                        // cast throws.
                                                        FrameLayout root = (FrameLayout) view;
                                                        CardDetailBinding binding = new CardDetailBinding(root, checkedLayout, imageLayout,
                                                                cardImage, cardContent, dateText, descriptionText, titleText,
                                                                unreadIndicator, cardBackground);
                                                        return new CardAdapter<>(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the first missing id into its resource name for the
        // NullPointerException message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
