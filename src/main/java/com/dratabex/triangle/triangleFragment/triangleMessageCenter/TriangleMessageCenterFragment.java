/*
 * Shows message-center messages in a two-group expandable list, with the inbox first and saved
 * messages second, read from the wallet service's local store and fetched from the server when the
 * inbox is empty. Setup runs through the base fragment's overridden hooks: setUpHeaderView binds
 * the hosting activity, initUI finds and styles the list, and setupData builds the group map and
 * adapter through loadData. The adapter calls back into this fragment for save, discard and detail
 * taps. The save and discard handlers change the store, refill the same inbox and saved list
 * objects and notify the adapter. A network fetch refreshes the lists and the unread badge on
 * success, and calls itself again after a token refresh or a first server error.
 */
package com.dratabex.triangle.triangleFragment.triangleMessageCenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMessageCenterActivity;
import com.dratabex.triangle.triangleAdapter.TriangleMessageCenterExpandableListAdapter;
import com.dratabex.triangle.triangleInterface.MessageCenterAdapterCallBack;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.MessageCenterService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;
import com.dratabex.trianglelib.util.DateUtility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class TriangleMessageCenterFragment extends BaseFragment implements MessageCenterAdapterCallBack {

    /**
     * Saved messages as last read from the store; saved-group detail taps index into it by child
     * position.
     */
    List<MessageCenterRes> mSavedMessageCenter;
    /**
     * Child list of the saved group. The same object stays in the group map, so it is cleared and
     * refilled rather than replaced.
     */
    List<MessageCenterRes> mSavedData = new ArrayList<MessageCenterRes>();
    /**
     * Child list of the inbox group, refilled in place like the saved list. Its size decides
     * whether loadData and the tab-click hook fetch from the server.
     */
    List<MessageCenterRes> mInboxData = new ArrayList<MessageCenterRes>();
    /**
     * Scratch list that getData creates and refreshData reuses. After each refreshData it holds a
     * copy of the inbox, so inbox handlers index into it by child position.
     */
    List<MessageCenterRes> mMessageCenterDataList;
    ExpandableListView mMessageCenterExpandableListView;
    TriangleMessageCenterExpandableListAdapter mMessageCenterExpandableListAdapter;
    List<String> mMessageCenterExpandableListTitle;
    /**
     * Insertion order fixes the group positions: INBOX is put first (group 0) and SAVED second
     * (group 1). The position checks in the click handlers rely on that order.
     */
    LinkedHashMap<String, List<MessageCenterRes>> mMessageCenterExpandableListDetail;
    TriangleMessageCenterActivity crimsonMessageCenterActivity;
    SharedPreferences mSharedPreferences;
    JSONArray mJsonArray;
    /**
     * IDs or entries of unread inbox messages handed to the adapter; later refreshes update this
     * list in place instead of replacing it.
     */
    private ArrayList<String> mAllUnreadInboxMessages;
    private ArrayList<String> mAllUnreadSavedMessages;
    /**
     * Keeps callMessageCenterAPI from starting a second request and dialog while one is in flight.
     */
    boolean isProgressBarShowing = false;

    /**
     * Inflates without attaching (attachToRoot false); the parent container adds the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle b) {

        View view = layoutInflater.inflate(R.layout.crimson_message_center, viewGroup, false);

        return view;
    }

    /**
     * Sets the title and menu icon, casts the context to the message-center activity, and makes
     * both the menu icon and the notification badge open its drawer. Other methods use the
     * activity field cast here, so this must run before them.
     */
    @Override
    protected void setUpHeaderView() {

        setHeader(R.string.TITLE_MESSAGES_TEXT);
        mHeaderNext = setNextIcon(R.drawable.icon_menu);
        crimsonMessageCenterActivity = (TriangleMessageCenterActivity) mContext;
        mHeaderNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crimsonMessageCenterActivity.openDrawer();
            }
        });
        mNotificationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crimsonMessageCenterActivity.openDrawer();
            }
        });
        crimsonMessageCenterActivity.setNavigationDrawer();
    }

    @Override
    protected void initUI(View view) {
        // Opens the app's private preferences file; the handle is kept in a field.
        mSharedPreferences = getActivity().getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        mMessageCenterExpandableListView = (ExpandableListView) view.findViewById(R.id.message_center_expandable_ctListView);
        Drawable indicator_style = getResources().getDrawable(R.drawable.message_expand_indicator_dark_triangle);
        // Places the group indicator at the list's current right edge minus 40, with both bounds
        // passed through the dip-to-pixel conversion below.
        mMessageCenterExpandableListView.setIndicatorBoundsRelative(GetPixelFromDips(mMessageCenterExpandableListView.getRight() - 40), GetPixelFromDips(mMessageCenterExpandableListView.getWidth()));
        mMessageCenterExpandableListView.setGroupIndicator(indicator_style);
    }

    @Override
    protected void setupData() {
        loadData();
        refreshMessageCount();
    }

    /**
     * Rebuilds the whole list: a fresh group map from getData, fresh saved and unread lists from
     * the store, and a new adapter. It expands the inbox, then fetches from the server if the
     * inbox came back empty.
     */
    public void loadData() {

        // Clears the old map before the reference is replaced, so an adapter still bound to it
        // sees no stale groups.
        if (mMessageCenterExpandableListDetail != null) {
            mMessageCenterExpandableListDetail.clear();
        }
        mMessageCenterExpandableListDetail = getData();

        if (mMessageCenterExpandableListTitle != null) {
            mMessageCenterExpandableListTitle.clear();
        }

        if (mSavedMessageCenter != null) {
            mSavedMessageCenter.clear();
        }
        // Re-read after refreshData so that saved-group detail taps index the same order the store
        // returns now.
        mSavedMessageCenter = WalletService.getExistingInstance().getAllSavedMessageCenter();
        mAllUnreadInboxMessages = WalletService.getExistingInstance().getAllUnreadInboxMessageCenter();
        mAllUnreadSavedMessages = WalletService.getExistingInstance().getAllUnreadSavedMessageCenter();
        // Built from the map's keys, so the titles follow the map order: index 0 is INBOX and
        // index 1 is SAVED.
        mMessageCenterExpandableListTitle = new ArrayList<String>(mMessageCenterExpandableListDetail.keySet());
        mMessageCenterExpandableListAdapter = new TriangleMessageCenterExpandableListAdapter(getActivity(), mMessageCenterExpandableListTitle,
                mMessageCenterExpandableListDetail, this, mAllUnreadInboxMessages, mAllUnreadSavedMessages);
        mMessageCenterExpandableListView.setAdapter(mMessageCenterExpandableListAdapter);
        mMessageCenterExpandableListAdapter.notifyDataSetChanged();

        // This will expand only first header always
        mMessageCenterExpandableListView.expandGroup(0);
        // Keeps at most one group open: expanding any group collapses every other index up to the
        // adapter's group count.
        mMessageCenterExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int len = mMessageCenterExpandableListAdapter.getGroupCount();
                for (int i = 0; i < len; i++) {
                    if (i != groupPosition) {
                        mMessageCenterExpandableListView.collapseGroup(i);
                    }
                }
            }
        });
        // An empty inbox after the local load means there is nothing cached yet, so the messages
        // are fetched from the server.
        if (mInboxData.size() == 0) {
            callMessageCenterAPI();
        }

    }


    // LOAD DATA TO EXPANDABLE LIST
    private LinkedHashMap<String, List<MessageCenterRes>> getData() {

        // A new map and scratch list are created here; refreshData then puts the inbox and saved
        // lists into this map.
        mMessageCenterExpandableListDetail = new LinkedHashMap<String, List<MessageCenterRes>>();
        mMessageCenterDataList = new ArrayList<MessageCenterRes>();
        refreshData();
        return mMessageCenterExpandableListDetail;
    }

    /**
     * Refills the saved and inbox lists from the store through the scratch list and puts both into
     * the map under their titles; putting an existing key again only swaps in the same list
     * object. The list must already exist, because the addAll below runs even when the null check
     * above skips the clear. Saved messages are copied first and inbox messages last, which is why
     * the scratch list ends up holding the inbox.
     */
    public void refreshData() {

        mSavedData.clear();
        mInboxData.clear();
        if (mMessageCenterDataList != null) {
            mMessageCenterDataList.clear();
        }
        mMessageCenterDataList.addAll(WalletService.getExistingInstance().getAllSavedMessageCenter());
        for (int i = 0; i < mMessageCenterDataList.size(); i++) {
            mSavedData.add(mMessageCenterDataList.get(i));
        }
        mMessageCenterDataList.clear();
        mMessageCenterDataList.addAll(WalletService.getExistingInstance().getAllInboxMessageCenter());
        for (int i = 0; i < mMessageCenterDataList.size(); i++) {
            mInboxData.add(mMessageCenterDataList.get(i));
        }

        mMessageCenterExpandableListDetail.put(getString(R.string.INBOX), mInboxData);
        mMessageCenterExpandableListDetail.put(getString(R.string.SAVED), mSavedData);

    }

    /**
     * Opens the detail screen for one message unless the activity reports one is already added,
     * which stops a double tap from opening two. The message is marked read before the unread
     * count is taken, so the badge already excludes it. The drawer is disabled while the detail
     * screen is shown.
     */
    public void MessageDetailsFragment(boolean isSaveType, String idMessage, String date, String messageCode) {

        if (!crimsonMessageCenterActivity.isMessageCenterDetailAdded) {
            CommonMethods.getInstance().hideKeyBoard(getActivity());
            WalletService.getExistingInstance().updateMessageReadStatusById(idMessage, "true");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSave", isSaveType);
            bundle.putString("id", idMessage);
            bundle.putString("date", date);
            bundle.putString("messageCode", messageCode);
            crimsonMessageCenterActivity.drawerEnable(false);
            int count = WalletService.getExistingInstance().getUnreadMessageCenterCount();
            crimsonMessageCenterActivity.setNotificationCount(String.valueOf(count));
            crimsonMessageCenterActivity.openCrimsonMessageDetailsViewFragment(bundle);

            FirebaseAnalyticsUtil.setUserProperties(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_PROPERTY_NAME_MESSAGES_ID, messageCode);
            FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VIEWED_MESSAGE, messageCode, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VIEWED_MESSAGE);
        }
    }

    /**
     * Refreshes the same list objects in place after a network fetch, without building a new
     * adapter. Every step is null-guarded except the final notify, so loadData must have created
     * the adapter before this runs.
     */
    public void refreshScreenData() {

        if (mSavedData != null) {
            mSavedData.clear();
        }
        if (mInboxData != null) {
            mInboxData.clear();
        }
        if (mMessageCenterDataList != null) {
            mMessageCenterDataList.clear();
            mMessageCenterDataList.addAll(WalletService.getExistingInstance().getAllSavedMessageCenter());
            for (int i = 0; i < mMessageCenterDataList.size(); i++) {
                mSavedData.add(mMessageCenterDataList.get(i));
            }
        }
        if (mMessageCenterDataList != null) {
            mMessageCenterDataList.clear();
            mMessageCenterDataList.addAll(WalletService.getExistingInstance().getAllInboxMessageCenter());
            for (int i = 0; i < mMessageCenterDataList.size(); i++) {
                mInboxData.add(mMessageCenterDataList.get(i));
            }
        }
        if (mSavedMessageCenter != null) {
            mSavedMessageCenter.clear();
            mSavedMessageCenter = WalletService.getExistingInstance().getAllSavedMessageCenter();
        }
        if (mAllUnreadSavedMessages != null) {
            mAllUnreadSavedMessages.clear();
            mAllUnreadSavedMessages.addAll(WalletService.getExistingInstance().getAllUnreadSavedMessageCenter());
        }
        if (mAllUnreadInboxMessages != null) {
            mAllUnreadInboxMessages.clear();
            mAllUnreadInboxMessages.addAll(WalletService.getExistingInstance().getAllUnreadInboxMessageCenter());
        }
        if (mMessageCenterExpandableListDetail != null) {
            mMessageCenterExpandableListDetail.clear();
            mMessageCenterExpandableListDetail.put(getString(R.string.INBOX), mInboxData);
            mMessageCenterExpandableListDetail.put(getString(R.string.SAVED), mSavedData);
        }
        mMessageCenterExpandableListAdapter.notifyDataSetChanged();
    }

    /**
     * Converts a dip value to whole pixels, rounded to the nearest pixel. For example, with
     * density 2.0, a value of 10.3 gives 10.3 × 2 + 0.5 = 21.1, which becomes 21.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Saves an inbox message. The group position is ignored and childPosition indexes the scratch
     * list, which holds the inbox copy after refreshData. The message is flagged through
     * updateMessageById with "true", then the saved cache, both groups and both unread lists are
     * reloaded before the adapter is notified.
     */
    @Override
    public void onSaveMessageClicked(int position, int childPosition) {
        FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MESSAGE_SAVE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MESSAGE_SAVE + " " + mMessageCenterDataList.get(childPosition).getMessageCode());
        WalletService.getExistingInstance().updateMessageById(mMessageCenterDataList.get(childPosition).getId(), "true");
        if (mSavedMessageCenter != null) {
            mSavedMessageCenter.clear();
            mSavedMessageCenter = WalletService.getExistingInstance().getAllSavedMessageCenter();
        }
        refreshData();
        if (mAllUnreadSavedMessages != null) {
            mAllUnreadSavedMessages.clear();
            mAllUnreadSavedMessages.addAll(WalletService.getExistingInstance().getAllUnreadSavedMessageCenter());
        }
        if (mAllUnreadInboxMessages != null) {
            mAllUnreadInboxMessages.clear();
            mAllUnreadInboxMessages.addAll(WalletService.getExistingInstance().getAllUnreadInboxMessageCenter());

        }
        mMessageCenterExpandableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDiscardMessageClicked(int position, int childPosition) {
        showDiscardDialog(position, childPosition);
    }

    /**
     * Group 0 reads the inbox copy in the scratch list and group 1 reads the saved cache. Each
     * branch first checks that the store holds at least one message of that kind. The creation
     * date is shifted to the local zone, then reformatted from the day-month-year-time pattern to
     * a full month name, day and year.
     */
    @Override
    public void onMessageDetailsClicked(int position, int childPosition) {
        if ((position == 0) && (WalletService.getExistingInstance().getAllInboxMessageCenter().size() != 0)) {
            if (mMessageCenterDataList != null) {
                String date = DateUtility.convertDateTime(CommonMethods.convertToLocalZoneUsingJoda(mMessageCenterDataList.get(childPosition).getCreateDate()), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
                MessageDetailsFragment(false, mMessageCenterDataList.get(childPosition).getId(), date, mMessageCenterDataList.get(childPosition).getMessageCode());
            }
        } else if ((position == 1) && (WalletService.getExistingInstance().getAllSavedMessageCenter().size() != 0)) {

            if (mSavedMessageCenter != null) {
                String date = DateUtility.convertDateTime(CommonMethods.convertToLocalZoneUsingJoda(mSavedMessageCenter.get(childPosition).getCreateDate()), "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
                MessageDetailsFragment(true, mSavedMessageCenter.get(childPosition).getId(), date, mSavedMessageCenter.get(childPosition).getMessageCode());
            }


        }
    }

    /**
     * Asks for confirmation in a non-cancelable dialog, so the user must press OK or Cancel. The
     * custom title view is styled as bold black 20sp centered text.
     */
    private void showDiscardDialog(int position, int childPosition) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView textView = new TextView(mContext);
        textView.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0,20,0,0);

        textView.setPadding(0,30,0,0);
        textView.setLayoutParams(linearParams);
        textView.setGravity(Gravity.CENTER);
        builder.setCustomTitle(textView);
        builder.setMessage(R.string.SAVED_REMOVE_CONFIRMATION_MESSAGE);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.OK_TEXT),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The scratch list normally holds the inbox, so for the saved group it is
                        // refilled with saved messages before childPosition indexes it.
                        if (position == 1) {
                            mMessageCenterDataList.clear();
                            mMessageCenterDataList.addAll(WalletService.getExistingInstance().getAllSavedMessageCenter());
                            // The message code is read for the analytics event before the message
                            // is deleted from the store.
                            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MESSAGE_DELETE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MESSAGE_DELETE + " " + mMessageCenterDataList.get(childPosition).getMessageCode());
                            WalletService.getExistingInstance().deleteMessageById(mMessageCenterDataList.get(childPosition).getId());
                            // Removes the child from the group's own list, then refreshData
                            // refills that same list from the store.
                            mMessageCenterExpandableListDetail.get(mMessageCenterExpandableListTitle.get(position)).remove(childPosition);
                            refreshData();
                            // The saved cache is reloaded so that later saved-group detail taps do
                            // not index the deleted entry.
                            mSavedMessageCenter = WalletService.getExistingInstance().getAllSavedMessageCenter();
                            int count = WalletService.getExistingInstance().getUnreadMessageCenterCount();
                            crimsonMessageCenterActivity.setNotificationCount(String.valueOf(count));
                            mMessageCenterExpandableListAdapter.notifyDataSetChanged();
                        } else {
                            // Inbox branch: the scratch list already holds the inbox copy from the
                            // last refreshData, so it is indexed directly.
                            FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MESSAGE_DELETE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MESSAGE_DELETE + " " + mMessageCenterDataList.get(childPosition).getMessageCode());
                            WalletService.getExistingInstance().deleteMessageById(mMessageCenterDataList.get(childPosition).getId());
                            mMessageCenterExpandableListDetail.get(mMessageCenterExpandableListTitle.get(position)).remove(childPosition);
                            refreshData();
                            int count = WalletService.getExistingInstance().getUnreadMessageCenterCount();
                            crimsonMessageCenterActivity.setNotificationCount(String.valueOf(count));
                            mMessageCenterExpandableListAdapter.notifyDataSetChanged();
                        }
                    }
                });

        builder.setNegativeButton(getString(R.string.CANCEL_TEXT),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        builder.show();

    }

    /**
     * Updates only the unread badge; the lists are left as they are.
     */
    public void refreshDataSample() {

        refreshMessageCount();

    }

    /**
     * Pushes the store's unread message count to the activity badge as text.
     */
    final void refreshMessageCount() {

        int count = WalletService.getExistingInstance().getUnreadMessageCenterCount();
        crimsonMessageCenterActivity.setNotificationCount(String.valueOf(count));
    }

    /**
     * Fetches messages from the server behind a progress dialog. Both callbacks clear the busy
     * flag and dismiss the dialog before any repeat call, so the recursive callMessageCenterAPI is
     * not blocked by the guard and opens its own dialog.
     */
    public void callMessageCenterAPI() {

        if (!isProgressBarShowing) {
            isProgressBarShowing = true;
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.Loadermessage);
            mAdvanceProgressDialog.show();
            MessageCenterService messageCenterAPI = new MessageCenterService();
            messageCenterAPI.getResponse(null, "", null, new VolleyCallback() {

                @Override
                public void onSuccessResponse(String result, String sentId) {
                    // The lists are refilled from the store before the badge is updated and the
                    // dialog closes.
                    isProgressBarShowing = false;
                    refreshScreenData();
                    refreshMessageCount();
                    mAdvanceProgressDialog.dismiss();
                }

                @Override
                public void onFailureResponse(String result, int statusCode) {
                    isProgressBarShowing = false;
                    mAdvanceProgressDialog.dismiss();
                    // On 401 or 403, a new token is requested and the fetch is repeated only if
                    // that succeeds. A failed token request ends the flow with the dialog already
                    // closed.
                    if ((statusCode == 401) || (statusCode == 403)) {
                        AccountGetJWTService accountGetJWTService = new AccountGetJWTService();
                        accountGetJWTService.getResponse(this, null, null, new VolleyCallback() {
                            @Override
                            public void onSuccessResponse(String result, String sentId) {
                                callMessageCenterAPI();
                            }

                            @Override
                            public void onFailureResponse(String result, int statusCode) {

                            }
                        });

                    } else if (statusCode == 500) {
                        // A first 500 repeats the request once; the service reports a second 500
                        // in a row as code 5.
                        callMessageCenterAPI();
                    } else if ((statusCode == 5) || (statusCode == 501) || (statusCode == 502) || (statusCode == 503)) {
                        // Code 5 and 501 to 503 go to the shared 500-series alert. Any other
                        // failure code only closes the dialog.
                        CommonMethods.getInstance().
                                show500SeriesErrorHandleAlertAndMove(mContext, result, getActivity(), statusCode);
                    }

                }
            });
        }

    }

    /**
     * Re-fetches from the server on a tab click only while the inbox is empty. Any exception
     * thrown on the way is caught and ignored.
     */
    public void refreshMessageCenterApiEverOnMessageTabClick() {
        try {
            if (mInboxData != null && mInboxData.size() == 0) {
                callMessageCenterAPI();
            }
        } catch (Exception e) {

        }
    }

}
