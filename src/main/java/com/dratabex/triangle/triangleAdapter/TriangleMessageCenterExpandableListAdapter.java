/*
 * Expandable list adapter for a message center. Group 0 gets inbox styling and behaviour, and any
 * other group gets the saved treatment. Each group title is the key to its list of messages in a
 * map, and a group with no messages shows one placeholder row. Each message row gets a touch
 * listener, a tap that asks for details, and save and discard buttons. These report the group and
 * child index to the shared callback. A message whose id is in the matching unread list has its
 * title drawn bold.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.MessageCenterAdapterCallBack;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleMessageCenterSwipeDiscardTouchListener;
import com.dratabex.triangle.triangleUtils.TriangleMessageCenterSwipeTouchListener;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;
import com.dratabex.trianglelib.util.DateUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TriangleMessageCenterExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Package-private so the three row click handler classes can call it directly.
     */
    MessageCenterAdapterCallBack mCallBack;
    private Context mContext;
    /**
     * Group titles in display order. Each title is also the key into mExpandableListDetail, so
     * every title needs an entry there: for a missing key, get returns null and the size() calls
     * in getChild and getChildrenCount throw.
     */
    private List<String> mExpandableListTitle;
    private HashMap<String, List<MessageCenterRes>> mExpandableListDetail;
    /**
     * Ids of unread messages in group 0, compared with getId; mAllUnreadSavedMessages plays the
     * same role for the other groups.
     */
    private ArrayList<String> mAllUnreadInboxMessages;
    private ArrayList<String> mAllUnreadSavedMessages;

    public TriangleMessageCenterExpandableListAdapter(Context context, List<String> expandableListTitle, HashMap<String,
            List<MessageCenterRes>> expandableListDetail, MessageCenterAdapterCallBack messageCenterAdapterCallBack, ArrayList<String> allUnreadInboxMessages, ArrayList<String> allUnreadSavedMessages) {
        this.mContext = context;
        this.mExpandableListTitle = expandableListTitle;
        this.mExpandableListDetail = expandableListDetail;
        this.mCallBack = messageCenterAdapterCallBack;
        this.mAllUnreadInboxMessages = allUnreadInboxMessages;
        this.mAllUnreadSavedMessages = allUnreadSavedMessages;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // For an empty group this returns null for the single child that getChildrenCount reports,
        // and getChildView takes that null as the cue to draw the placeholder.
        if (mExpandableListDetail.get(mExpandableListTitle.get(listPosition)).size() != 0) {
            return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).get(expandedListPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // The id is just the child index, so children in different groups share ids; hasStableIds
        // reports false.
        return expandedListPosition;
    }

    @Override
    public View getChildView(final int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A non-null child is a real message, so a new row layout is inflated for it; a null child
        // means the group is empty and the else branch builds the placeholder.
        if (getChild(listPosition, expandedListPosition) != null) {
            MessageCenterRes messageCenter = (MessageCenterRes) getChild(listPosition, expandedListPosition);
            LayoutInflater layoutInflater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_message_center_expanded_list_item, null);
            LinearLayout expandedListTextViewSaveLeft = (LinearLayout) convertView.findViewById(R.id.expandedListTextViewSaveLeft);
            LinearLayout expandedListTextViewSaveRight = (LinearLayout) convertView.findViewById(R.id.expandedListTextViewSaveRight);
            TriangleAdvanceTextView expandedListTextTitle = (TriangleAdvanceTextView) convertView.findViewById(R.id.expandedListTextTitle);
            TriangleAdvanceTextView expandedListTextDate = (TriangleAdvanceTextView) convertView.findViewById(R.id.expandedListTextDate);

            expandedListTextTitle.setText(messageCenter.getTitle());
            FrameLayout parentView = (FrameLayout) convertView.findViewById(R.id.expandedListTextViewParent);

            if (listPosition == 0) {
                // The touch listener runs before the click listener set on the same view, so a tap
                // reaches the details handler only if the touch listener does not consume it.
                parentView.setOnTouchListener(new TriangleMessageCenterSwipeTouchListener(parentView));
            } else {
                parentView.setOnTouchListener(new TriangleMessageCenterSwipeDiscardTouchListener(parentView));
            }

            // Each handler captures the group and child index at bind time: $1 asks for details,
            // $2 on the left button asks to save, and $3 on the right button asks to discard.
            parentView.setOnClickListener(new TriangleMessageCenterExpandableListAdapter$1(this, listPosition, expandedListPosition));

            expandedListTextViewSaveLeft.setOnClickListener(new TriangleMessageCenterExpandableListAdapter$2(this, listPosition, expandedListPosition));

            expandedListTextViewSaveRight.setOnClickListener(new TriangleMessageCenterExpandableListAdapter$3(this, listPosition, expandedListPosition));

            // Group 0 shows the left save button; other groups hide it with GONE, so its save
            // handler cannot be reached there.
            if (listPosition == 0) {
                expandedListTextViewSaveLeft.setVisibility(View.VISIBLE);
                // createDate is first shifted to the local time zone and then reformatted from
                // day-month-year with 12-hour time into month name, day and year.
                expandedListTextDate.setText(DateUtility.convertDateTime(CommonMethods.convertToLocalZoneUsingJoda(messageCenter.getCreateDate()), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy"));
                // Bold is only ever set and never reset; a freshly inflated row starts from the
                // layout's default typeface.
                if (mAllUnreadInboxMessages.contains(messageCenter.getId())) {
                    expandedListTextTitle.setTypeface(null, Typeface.BOLD);
                }
            } else {
                expandedListTextViewSaveLeft.setVisibility(View.GONE);
                if (mAllUnreadSavedMessages.contains(messageCenter.getId())) {
                    expandedListTextTitle.setTypeface(null, Typeface.BOLD);
                }
                expandedListTextDate.setText(DateUtility.convertDateTime(CommonMethods.convertToLocalZoneUsingJoda(messageCenter.getCreateDate()), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy"));
            }
        } else {
            LayoutInflater layoutInflater = (LayoutInflater)
                    this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_message_center_expanded_empty_text_list_item, null);
            TriangleAdvanceTextView expandedListTextTitle = (TriangleAdvanceTextView) convertView.findViewById(R.id.expandedListEmptyTextViewTitle);
            if (listPosition == 0)
                expandedListTextTitle.setText(R.string.msg_center_no_message); // inbox
            else
                expandedListTextTitle.setText(R.string.msg_center_no_saved_message);  // saved
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // An empty group reports one child so the placeholder row has a slot; getChild returns
        // null for that slot.
        if (mExpandableListDetail.get(mExpandableListTitle.get(listPosition)).size() != 0) {
            return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).size();
        } else {
            return 1;
        }
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.mExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        // Unlike child rows, group rows reuse convertView. The background color and the title are
        // set on every call, so a reused row never keeps another group's values.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_message_center_expanded_list_group_item, null);
        }

        TriangleAdvanceTextView expandedGroupListTextTitle = (TriangleAdvanceTextView) convertView
                .findViewById(R.id.expandedGroupListTextTitle);
        if (listPosition == 0) {
            expandedGroupListTextTitle.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            expandedGroupListTextTitle.setText(listTitle);
        } else {
            expandedGroupListTextTitle.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
            expandedGroupListTextTitle.setText(listTitle);
        }
        // This is use for string "inbox" or "boite de recen" should be read back.
        if (listPosition == 0) {
            // The description names the action a tap would take: close when the group is expanded,
            // open when it is collapsed.
            if (isExpanded) {
                expandedGroupListTextTitle.setContentDescription(mContext.getResources().getString(R.string.msg_center_inbox_close_button));
            } else {
                expandedGroupListTextTitle.setContentDescription(mContext.getResources().getString(R.string.msg_center_inbox_open_button));
            }
        }
        // A content description is set only for groups 0 and 1.
        if (listPosition == 1) {
            if (isExpanded) {
                expandedGroupListTextTitle.setContentDescription(mContext.getResources().getString(R.string.msg_center_saved_close_button));
            } else {
                expandedGroupListTextTitle.setContentDescription(mContext.getResources().getString(R.string.msg_center_saved_open_button));
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids here are plain indices and are reported as not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // ExpandableListView fires its child click events only for selectable children; rows also
        // carry their own click handlers from getChildView.
        return true;
    }
}
