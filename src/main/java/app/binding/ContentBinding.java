/*
 * Binds a content layout made of a header section and a detail card, both found as descendants of
 * the root ConstraintLayout. bind walks a fixed chain of lookups: first the header and the views
 * inside it, then a status indicator on the root, then the card and its inner views, each step
 * nested inside the previous null check. When every lookup succeeds it builds a LabelBinding for
 * the header and a CardDetailBinding for the card, then wraps both with the root. The first absent
 * view ends the walk with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ContentBinding implements ViewBinding {
  /**
   * bind supplies the same view it was given, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by bind from the header view and its value_text child.
   */
  @NonNull
  public final LabelBinding header;

  /**
   * Built by bind from the card view together with its icon, title, content layout and the item_1
   * to item_7 texts.
   */
  @NonNull
  public final CardDetailBinding card;

  public ContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LabelBinding header, @NonNull final CardDetailBinding card) {
    this.rootView = rootView;
    this.header = header;
    this.card = card;
  }

  /**
   * Failures are reported in lookup order, so a layout missing several views only ever names the
   * first one reached.
   */
  @NonNull
  public static ContentBinding bind(@NonNull final View rootView) {
    // id tracks lookups made directly under rootView (header, then status_indicator, then card)
    // and is read by the two root-level throws below.
    int id;
    id = R.id.header;
    final View header = ViewBindings.findChildViewById(rootView, id);
    if (header != null) {
      // Ids inside the header and the card are reported against those views.
      int headerId;
      // headerId is set before each header lookup; if label_title is absent, for example, headerId
      // still equals R.id.label_title when control falls through to the throw that resolves it.
      headerId = R.id.header_container;
      final CardView headerContainer = (CardView) ViewBindings.findChildViewById(header, headerId);
      if (headerContainer != null) {
        headerId = R.id.details_view_container;
        // details_view_container and card_icon are looked up again inside card below; these
        // searches start from header, so they only cover the header's own subtree.
        final ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(header, headerId);
        if (headerLayout != null) {
          headerId = R.id.card_icon;
          final ImageView labelIcon = (ImageView) ViewBindings.findChildViewById(header, headerId);
          if (labelIcon != null) {
            headerId = R.id.label_title;
            final TextView labelTitle = (TextView) ViewBindings.findChildViewById(header, headerId);
            if (labelTitle != null) {
              headerId = R.id.value_text;
              final TextView valueText = (TextView) ViewBindings.findChildViewById(header, headerId);
              if (valueText != null) {
                // Only the header root and value_text go into LabelBinding; the other header
                // lookups act as presence checks whose failure aborts bind.
                final LabelBinding headerBinding = new LabelBinding((ConstraintLayout) header,
                    valueText);
                // The root is cast only after the header is known to be complete; a root that is
                // not a ConstraintLayout throws ClassCastException here rather than a missing-id
                // error.
                final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                // Reassigning id here means a later root-level failure reports status_indicator or
                // card instead of header.
                id = R.id.status_indicator;
                final TextView statusIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (statusIndicator != null) {
                  id = R.id.card;
                  final View card = ViewBindings.findChildViewById(rootView, id);
                  if (card != null) {
                    // cardId plays the same role for the card that headerId plays for the header,
                    // so failures inside the card are resolved against card's resources.
                    int cardId;
                    cardId = R.id.details_view_container;
                    final ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(card, cardId);
                    if (cardContainer != null) {
                      cardId = R.id.card_body;
                      final ConstraintLayout cardBody = (ConstraintLayout) ViewBindings.findChildViewById(card, cardId);
                      if (cardBody != null) {
                        cardId = R.id.card_icon;
                        final ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(card, cardId);
                        if (cardIcon != null) {
                          // The card root is cast to MaterialCardView only after its container,
                          // body and icon are found; a card of another type fails here with
                          // ClassCastException.
                          final MaterialCardView cardView = (MaterialCardView) card;
                          cardId = R.id.card_title;
                          final TextView cardTitle = (TextView) ViewBindings.findChildViewById(card, cardId);
                          if (cardTitle != null) {
                            cardId = R.id.card_content;
                            final ConstraintLayout cardContent = (ConstraintLayout) ViewBindings
                                .findChildViewById(card, cardId);
                            if (cardContent != null) {
                              cardId = R.id.item_1;
                              final TextView item1 = (TextView) ViewBindings.findChildViewById(card, cardId);
                              if (item1 != null) {
                                cardId = R.id.item_2;
                                final TextView item2 = (TextView) ViewBindings.findChildViewById(card, cardId);
                                if (item2 != null) {
                                  cardId = R.id.card_note;
                                  final TextView cardNote = (TextView) ViewBindings.findChildViewById(card, cardId);
                                  if (cardNote != null) {
                                    cardId = R.id.item_3_label;
                                    final TextView item3Label = (TextView) ViewBindings.findChildViewById(card, cardId);
                                    if (item3Label != null) {
                                      cardId = R.id.item_3;
                                      final TextView item3 = (TextView) ViewBindings.findChildViewById(card, cardId);
                                      if (item3 != null) {
                                        cardId = R.id.item_4_label;
                                        final TextView item4Label = (TextView) ViewBindings.findChildViewById(card, cardId);
                                        if (item4Label != null) {
                                          cardId = R.id.item_4;
                                          final TextView item4 = (TextView) ViewBindings.findChildViewById(card, cardId);
                                          if (item4 != null) {
                                            cardId = R.id.item_5_label;
                                            final TextView item5Label = (TextView) ViewBindings
                                                .findChildViewById(card, cardId);
                                            if (item5Label != null) {
                                              cardId = R.id.item_5;
                                              final TextView item5 = (TextView) ViewBindings
                                                  .findChildViewById(card, cardId);
                                              if (item5 != null) {
                                                cardId = R.id.item_6_label;
                                                final TextView item6Label = (TextView) ViewBindings
                                                    .findChildViewById(card, cardId);
                                                if (item6Label != null) {
                                                  cardId = R.id.item_6;
                                                  final TextView item6 = (TextView) ViewBindings
                                                      .findChildViewById(card, cardId);
                                                  if (item6 != null) {
                                                    cardId = R.id.item_7;
                                                    final TextView item7 = (TextView) ViewBindings
                                                        .findChildViewById(card, cardId);
                                                    if (item7 != null) {
                                                      // Arguments follow CardDetailBinding's constructor
                                                      // order: card root, icon, title, content layout,
                                                      // then item_1 to item_7. The item label views and
                                                      // card_note are checked for presence but not passed.
                                                      final CardDetailBinding cardBinding = new CardDetailBinding(
                                                          cardView, cardIcon, cardTitle, cardContent,
                                                          item1, item2, item3, item4, item5, item6,
                                                          item7);
                                                      // Reached only when every lookup under the root, the
                                                      // header and the card has succeeded.
                                                      return new ContentBinding(rootLayout,
                                                          headerBinding, cardBinding);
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
                            }
                          }
                        }
                      }
                    }
                    // Reached when card exists but one of its children does not; cardId holds that
                    // child's id, for example R.id.item_4 if item_1 through item_4_label were
                    // found.
                    final String missingId = card.getResources().getResourceName(cardId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                  }
                }
                // Reached when the header is complete but status_indicator or card is absent; id
                // holds whichever of the two failed.
                final String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
              }
            }
          }
        }
      }
      // Reached from any failed header lookup; headerId names the missing child, resolved through
      // header's resources.
      final String missingId = header.getResources().getResourceName(headerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Only reached when the header view itself is absent, since every other path returns or throws
    // earlier; id is still R.id.header here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
