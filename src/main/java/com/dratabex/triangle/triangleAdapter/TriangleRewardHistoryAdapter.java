/*
 * Turns a mixed list of earned badges and reward notifications into an expandable list with one
 * group per calendar month, newest first. The constructor calls groupTransactions, which builds
 * month headers from the stored wallet start date up to the current month and files each item
 * under the header whose month name and year match its timestamp. getGroupView draws a header with
 * its badge and reward counts, and getChildView draws one item with a title, an icon and a
 * relative or absolute date from getTimeAgoLabel. Both view methods fill the shared static
 * GroupHolder fields and clear them before returning.
 */
package com.dratabex.triangle.triangleAdapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.more.BadgeRewardObject;
import com.dratabex.triangle.triangleInterface.RewardsHistoryBadgesCallback;
import com.dratabex.triangle.widget.AdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.entity.response.Notification;
import com.dratabex.trianglelib.util.DateUtility;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TriangleRewardHistoryAdapter extends BaseExpandableListAdapter {


    private Context mContext;
    /**
     * The caller's list replaces this one in the constructor and is read, not copied, so later
     * changes to that list show up in getChildView's size check but not in the groups until they
     * are rebuilt.
     */
    private List<BadgeRewardObject> mList = new ArrayList<BadgeRewardObject>();
    /**
     * Holds System.currentTimeMillis from construction time; getTimeAgoLabel measures elapsed time
     * against it, so labels don't advance while this adapter instance lives.
     */
    private long mServerTimeStamp = 0;
    private ArrayList<HeaderDetails> listDataHeader = new ArrayList<HeaderDetails>();
    /**
     * Keys are the HeaderDetails instances in listDataHeader. HeaderDetails doesn't override
     * equals or hashCode, so lookups work by identity and must use those exact instances.
     */
    private HashMap<HeaderDetails, ArrayList<Object>> listDataChild = new HashMap<>();
    /**
     * Durations in seconds, matching getTimeAgoLabel's seconds value: DAY is 86,400, WEEK is
     * 604,800 and MONTH is four weeks, 2,419,200 (28 days).
     */
    private long MIN = 60, HOUR = MIN * 60, DAY = HOUR * 24, WEEK = DAY * 7, MONTH = WEEK * 4;
    /**
     * Set by groupTransactions and read by getTimeAgoLabel and getGroupView to tell the current
     * year's headers and items apart.
     */
    private int currentYear = 0;
    private DateFormatSymbols dfs = new DateFormatSymbols();
    /**
     * Month names in the default locale, index 0 for January. Header titles are taken from this
     * array and compared as strings to it again later, so both sides must use the same array.
     */
    private String[] months = dfs.getMonths();
    /**
     * Captured once at construction; the current month and year seen by grouping, headers and
     * labels stay those of that moment.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * Static, so every instance shares this flag. getChildrenCount sets it; getChildView tells an
     * empty group by the null that getChild returns.
     */
    private static boolean noChild = false;
    /**
     * Called only when a badge row is clicked; notification rows and the empty placeholder row
     * don't call it.
     */
    RewardsHistoryBadgesCallback mCallBack;

    /**
     * Grouping must run before the list is shown, because getGroupCount and getChildrenCount only
     * read the header list and child map that groupTransactions fills.
     */
    public TriangleRewardHistoryAdapter(Context context,
                                        List<BadgeRewardObject> list, RewardsHistoryBadgesCallback callBack) {
        super();
        mContext = context;

        mList.clear();
        mList = list;
        mCallBack = callBack;
        listDataHeader.clear();
        listDataChild.clear();
        // Needs mList already assigned, since grouping walks it once per header.
        groupTransactions();


        // Set after grouping; only getTimeAgoLabel reads it, and that runs at bind time.
        mServerTimeStamp = System.currentTimeMillis();
        notifyDataSetChanged();
    }

    // Builds one header per month from the wallet start date up to the current month,
    // then sorts badges and notifications under their month.
    private void groupTransactions() {
        listDataChild.clear();

        // Calendar.MONTH is 0-based, so 1 is added to give 1..12 for the header loops below.
        int currentMonth = c.get(Calendar.MONTH) + 1;
        currentYear = c.get(Calendar.YEAR);

        // Headers are built only when the list is empty; the constructor clears it first, so each
        // new adapter builds them once.
        if (listDataHeader.size() == 0) {
            // Date.getYear counts from 1900 and getMonth is 0-based, hence the +1900 and +1.
            // Example: a wallet start of March 2023 with today in February 2025 gives headers Feb
            // 2025, Jan 2025, Dec 2024 through Jan 2024, then Dec 2023 through Mar 2023. If the
            // start lies after the current month, no header is made and getGroupCount returns 0.
            Date date = new Date(AppPreference.getInstance().getWalletTimeStamp());
            int afterYear = date.getYear() + 1900;
            int afterMonth = date.getMonth() + 1;
            // Years are walked newest first so listDataHeader ends up in descending month order,
            // which is the group order on screen.
            for (int i = currentYear; i >= afterYear; i--) {
                if (i == currentYear) {
                    if (i == afterYear) {
                        // Start and current month fall in the same year: only the months between
                        // them, inclusive, are added.
                        for (int j = currentMonth; j >= afterMonth; j--) {
                            HeaderDetails details = new HeaderDetails();
                            if (j == currentMonth) {
                                details.setTitle(months[j - 1]);
                            } else {
                                details.setTitle(months[j - 1]);
                            }
                            details.setYear(i);
                            listDataHeader.add(details);
                        }
                    } else {
                        // Current year after the start year: every month from now back to January.
                        for (int j = currentMonth; j > 0; j--) {
                            HeaderDetails details = null;
                            details = new HeaderDetails();
                            if (j == currentMonth) {
                                details.setTitle(months[j - 1]);
                            } else {
                                details.setTitle(months[j - 1]);
                            }
                            details.setYear(i);
                            listDataHeader.add(details);
                        }
                    }

                } else {
                    if (i == afterYear) {
                        // Start year before the current year: December back to the start month.
                        for (int j = 12; j >= afterMonth; j--) {
                            HeaderDetails details = new HeaderDetails();
                            details.setTitle(months[j - 1]);
                            details.setYear(i);
                            listDataHeader.add(details);
                        }
                    } else {
                        // Full years between start and current year get all twelve months.
                        for (int j = 12; j > 0; j--) {
                            HeaderDetails details = new HeaderDetails();
                            details.setTitle(months[j - 1]);
                            details.setYear(i);
                            listDataHeader.add(details);
                        }
                    }
                }
            }
        }
        // For each header the whole item list is scanned, so an item is filed under every header
        // it matches and the cost is headers times items.
        for (int i = 0; i < listDataHeader.size(); i++) {
            ArrayList<Object> listItem = new ArrayList<>();
            Iterator<BadgeRewardObject> it = mList.iterator();
            HeaderDetails details = listDataHeader.get(i);
            int badgecount = 0, rewardscount = 0;
            while (it.hasNext()) {
                BadgeRewardObject item = it.next();
                if (item.getObject() instanceof BadgeRes) {
                    BadgeRes badgeRes = (BadgeRes) item.getObject();
                    // A badge matches when its earned date has this header's month name and year.
                    // BadgeRes and Notification are the only kinds handled; anything else in the
                    // list is cast to Notification.
                    if ((details.getTitle().equals(months[new Date(badgeRes.getDateEarned()).getMonth()]) || currentMonth == new Date(badgeRes.getDateEarned()).getMonth())
                            && listDataHeader.get(i).getYear() == (new Date(badgeRes.getDateEarned()).getYear() + 1900)) {
                        listItem.add(badgeRes);
                        badgecount++;
                    }
                } else {
                    Notification notification = (Notification) item.getObject();
                    if ((details.getTitle().equals(months[new Date(notification.getNotificationUTCDateTime()).getMonth()]) || currentMonth == new Date(notification.getNotificationUTCDateTime()).getMonth())
                            && listDataHeader.get(i).getYear() == (new Date(notification.getNotificationUTCDateTime()).getYear() + 1900)) {
                        listItem.add(notification);
                        rewardscount++;
                    }
                }
            }
            // The counts are stored on the header so getGroupView can show them without rescanning
            // the items.
            details.setBadgeCount(badgecount);
            details.setRewardsCount(rewardscount);
            listDataHeader.set(i, details);
            // Every header gets an entry, even an empty list, which getChildrenCount relies on
            // when it calls size on the lookup.
            listDataChild.put(listDataHeader.get(i), listItem);
            // Only the first header also matches on the month index
            currentMonth = -1;
        }
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        final BadgeRes badgeResChild;
        final boolean isBadge;
        BadgeRes badgeRes = null;
        Notification notification = null;
        boolean isbadge = false;
        int Maxlimit = 0;
        // Uses the size of the whole item list, not of this group. With an empty list getChild is
        // skipped, both references stay null and the placeholder row is drawn.
        Maxlimit = mList.size();
        if (Maxlimit == 0) {
            noChild = true;
        }

        if (Maxlimit != 0) {

            // For an empty group getChildrenCount reports one child; getChild(g, 0) then hits an
            // out-of-range index, catches it and returns null. null fails instanceof, the cast to
            // Notification yields null, and the placeholder branch below is taken.
            if (getChild(groupPosition, childPosition) instanceof BadgeRes) {
                badgeRes = (BadgeRes) getChild(groupPosition, childPosition);
                isbadge = true;
            } else {
                notification = (Notification) getChild(groupPosition, childPosition);
                isbadge = false;
            }
        }
        badgeResChild = badgeRes;
        isBadge = isbadge;
        // Recycled rows are reused as they are, so every view property set below must be reset on
        // each bind.
        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(
                    R.layout.triangle_history_item_expandable_rews_list, null);
        }


        // A new listener replaces the old one on each bind; it captures the final copies made
        // above, so a recycled row never reports the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBadge) {
                    mCallBack.onBadgesItemClicked(groupPosition, childPosition, badgeResChild);
                }
            }
        });


        // These static fields are overwritten on each bind and describe only the current row; they
        // are cleared before the method returns.
        GroupHolder.noRewardsMainLL = (LinearLayout) convertView.findViewById(R.id.triangle_no_rews_main_LL);
        GroupHolder.rewardsMainLL = (LinearLayout) convertView.findViewById(R.id.triangle_rews_main_LL);
        GroupHolder.rewardsRowLogo = (ImageView) convertView.findViewById(R.id.triangle_rews_row_logo);
        GroupHolder.rewardsName = (AdvanceTextView) convertView.findViewById(R.id.triangle_rews_name);
        GroupHolder.rewardsTime = (AdvanceTextView) convertView.findViewById(R.id.triangle_rews_time);
        GroupHolder.noRewardsTextView = (AdvanceTextView) convertView.findViewById(R.id.triangle_no_rews_txt);

        // Alpha and background are reset each bind because a recycled row may keep values from an
        // earlier item.
        GroupHolder.rewardsRowLogo.setAlpha(1f);
        GroupHolder.rewardsMainLL.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Both null only for the placeholder case described above; the item layout is hidden and
        // the "no rewards" text is shown.
        if (badgeRes == null && notification == null) {
            GroupHolder.noRewardsMainLL.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            GroupHolder.noRewardsMainLL.setVisibility(LinearLayout.VISIBLE);
            GroupHolder.rewardsMainLL.setVisibility(LinearLayout.GONE);
            GroupHolder.noRewardsTextView.setText(mContext.getString(R.string.str_no_rewards_text));
        } else {
            GroupHolder.noRewardsMainLL.setVisibility(LinearLayout.GONE);
            GroupHolder.rewardsMainLL.setVisibility(LinearLayout.VISIBLE);
            // Notification rows get the date colour and icons chosen by notification type.
            if (isBadge == false) {
                GroupHolder.rewardsTime.setTextColor(mContext.getResources().getColor(R.color.sd_date_color));
                String strRewsText;
                if (AppPreference.getInstance().getLocale().contains("fr")) {
                    // Titles of 30 characters or more are cut to the first 27 plus "...", so a
                    // 35-character title shows as 30 characters; shorter and null titles pass
                    // through unchanged.
                    strRewsText = notification.getTitle_fr() == null || notification.getTitle_fr().length() < 30 ? notification.getTitle_fr() : notification.getTitle_fr().substring(0, 27) + "...";
                } else {
                    strRewsText = notification.getTitle_en() == null || notification.getTitle_en().length() < 30 ? notification.getTitle_en() : notification.getTitle_en().substring(0, 27) + "...";
                }
                if (AppPreference.getInstance().getLocale().contains("fr")) {
                    // For French locales, reward notifications and the two order types each use a
                    // local drawable as image, placeholder and error image.
                    if (notification.getType().equals("REWARD_NOTIFICATION")) {
                        Glide.with(mContext)
                                .load(R.drawable.montage_f)
                                .placeholder(R.drawable.montage_f)
                                .error(R.drawable.montage_f)
                                .fitCenter()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(GroupHolder.rewardsRowLogo);
                    } else if (notification.getType().startsWith("OMP_NOTIFICATION") || notification.getType().startsWith("OMR_NOTIFICATION"))
                        Glide.with(mContext)
                                .load(R.drawable.order_placed_f)
                                .placeholder(R.drawable.order_placed_f)
                                .error(R.drawable.order_placed_f)
                                .fitCenter()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(GroupHolder.rewardsRowLogo);
                } else {
                    // Other locales load the trophy icon from a remote address, with the local
                    // trophy drawable shown while loading and on failure.
                    if (notification.getType().equals("REWARD_NOTIFICATION")) {
                        Glide.with(mContext)
                                .load("https://cdn.example/notifications/icons/Notification_Trophy.png")
                                .placeholder(R.drawable.triangleicon_trophy_history)
                                .error(R.drawable.triangleicon_trophy_history)
                                .fitCenter()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(GroupHolder.rewardsRowLogo);
                    } else if (notification.getType().startsWith("OMP_NOTIFICATION") || notification.getType().startsWith("OMR_NOTIFICATION")) {
                        Glide.with(mContext)
                                .load(R.drawable.order_placed)
                                .placeholder(R.drawable.order_placed)
                                .error(R.drawable.order_placed)
                                .into(GroupHolder.rewardsRowLogo);
                    }
                }
                GroupHolder.rewardsName.setText(strRewsText);
                // The notification's UTC timestamp is read as epoch milliseconds, like the badge's
                // earned date below.
                GroupHolder.rewardsTime.setText(getTimeAgoLabel(notification.getNotificationUTCDateTime()));
                GroupHolder.rewardsName.setTextColor(mContext.getResources().getColor(R.color.triangle_secondary_text_color));
            } else {
                // Badge rows use their own name and date colours to set them apart from
                // notifications.
                GroupHolder.rewardsName.setTextColor(mContext.getResources().getColor(R.color.triangle_taxExmpt_bottomLayout_textColor));
                GroupHolder.noRewardsMainLL.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                GroupHolder.rewardsTime.setTextColor(mContext.getResources().getColor(R.color.triangle_label_gray));
                String strRewsText;
                if (AppPreference.getInstance().getLocale().contains("fr")) {
                    strRewsText = badgeRes.getBadgeTitle_fr() == null || badgeRes.getBadgeTitle_fr().length() < 30 ? badgeRes.getBadgeTitle_fr() : badgeRes.getBadgeTitle_fr().substring(0, 27) + "...";
                } else {
                    strRewsText = badgeRes.getBadgeTitle_en() == null || badgeRes.getBadgeTitle_en().length() < 30 ? badgeRes.getBadgeTitle_en() : badgeRes.getBadgeTitle_en().substring(0, 27) + "...";
                }
                String strImgUrl;
                // The small graphic address follows the same locale rule as the title.
                if (AppPreference.getInstance().getLocale().contains("fr")) {
                    strImgUrl = badgeRes.getGraphicSmall_fr();
                } else {
                    strImgUrl = badgeRes.getGraphicSmall_en();
                }

                // A null or failing address leaves the tire placeholder in place.
                Glide.with(mContext)
                        .load(strImgUrl)
                        .placeholder(R.drawable.img_tire_placeholde)
                        .error(R.drawable.img_tire_placeholde)
                        .fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(GroupHolder.rewardsRowLogo);
                GroupHolder.rewardsName.setText(strRewsText);
                // After this branch the GroupHolder fields are cleared, so nothing keeps a
                // reference to this row.
                GroupHolder.rewardsTime.setText(getTimeAgoLabel(badgeRes.getDateEarned()));

            }
        }
        GroupHolder.noRewardsMainLL = null;
        GroupHolder.rewardsMainLL = null;
        GroupHolder.rewardsRowLogo = null;
        GroupHolder.rewardsName = null;
        GroupHolder.rewardsTime = null;
        GroupHolder.noRewardsTextView = null;
        return convertView;
    }

    /**
     * Chooses between an absolute date and a relative "days/weeks ago" label for an
     * epoch-millisecond timestamp.
     */
    private String getTimeAgoLabel(long millis) {
        // Whole seconds between construction time and the item; an item dated after construction
        // gives a negative value.
        long currentSeconds = (mServerTimeStamp - millis) / DateUtils.SECOND_IN_MILLIS;
        // An item from another month of the current year, or the current month of another year,
        // gets an absolute date in a locale-specific pattern.
        if ((new Date(millis).getMonth() != c.get(Calendar.MONTH) && new Date(millis).getYear() + 1900 == currentYear)
                || (new Date(millis).getMonth() == c.get(Calendar.MONTH) && new Date(millis).getYear() + 1900 != currentYear)) {
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                return DateUtility.convertDateTime(millis, "dd MMMM yyyy");
            } else {
                return DateUtility.convertDateTime(millis, "MMM dd, yyyy");
            }
        } else {
            // Example for the relative branch: 3 days ago gives 259,200 s, under WEEK, and 259,200
            // / 86,400 = 3 selects the plural days string. 0 selects the plain day string with no
            // number, and 1 the single-day string.
            if (currentSeconds < WEEK) {
                long value = currentSeconds / DAY;
                return value < 1 ? mContext.getResources().getString(R.string.triangle_rews_day_text)
                        : value > 1 ? String.format(mContext.getResources().getString(R.string.triangle_rews_days_text), String.valueOf(value))
                        : String.format(mContext.getResources().getString(R.string.triangle_rews_single_day_text), String.valueOf(value));

            } else if (currentSeconds < MONTH) {
                // Example: 10 days ago is 864,000 s, under MONTH; 864,000 / 604,800 = 1 selects
                // the singular week string. 15 days gives 2 and the plural.
                long value = currentSeconds / WEEK;
                return value > 1 ? String.format(mContext.getResources().getString(R.string.triangle_rews_weeks_text), String.valueOf(value))
                        : String.format(mContext.getResources().getString(R.string.triangle_rews_week_text), String.valueOf(value));

            } else {


                // Items 28 days old or more fall back to the English-style pattern whatever the
                // locale.
                return DateUtility.convertDateTime(millis, "MMM dd, yyyy");
            }
        }
    }


    // Returns 1 for an empty group so that a "no rewards" row is shown
    @Override
    public int getChildrenCount(int groupPosition) {
        // The map emptiness check comes first so the group lookup is not made before grouping has
        // filled it.
        if (listDataChild.isEmpty() || listDataHeader.isEmpty() || listDataChild.get(listDataHeader.get(groupPosition)).size() == 0) {
            noChild = true;
            return 1;
        } else {
            noChild = false;
            // A non-empty group reports its real item count, which getChild indexes directly.
            return listDataChild.get(listDataHeader.get(groupPosition)).size();
        }
    }

    // This Function used to get parent item using groupPosition
    @Override
    public Object getGroup(int groupPosition) {
        // Positions follow listDataHeader order, newest month first.
        return listDataHeader.get(groupPosition);
    }

    // This Function used to get Group count
    @Override
    public int getGroupCount() {
        // The header list is created at field initialisation, so in practice this returns its
        // size.
        if (listDataHeader == null) {
            return 0;
        } else {
            return listDataHeader.size();
        }
    }

    // This Function used to inflate parent rows view
    @SuppressWarnings("static-access")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Callers cast getGroup results to HeaderDetails; only those are stored.
        HeaderDetails headerDetails = (HeaderDetails) getGroup(groupPosition);
        String headerTitle = headerDetails.getTitle();
        int headerYear = headerDetails.getYear();
        // Group rows use their own layout, so a converted view here is always a header row.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.triangle_history_list_group, null);
        }

        // The first eight GroupHolder fields belong to header rows and are filled fresh on each
        // bind.
        GroupHolder.imgExpandCollapse = (ImageView) convertView.findViewById(R.id.triangle_group_colexpan_img);
        GroupHolder.txtRewardsHistory_Title = (AdvanceTextView) convertView.findViewById(R.id.triangle_rewards_history_title);
        GroupHolder.imgBadge_count = (ImageView) convertView.findViewById(R.id.triangle_img_badge_count);
        GroupHolder.imgRewards_count = (ImageView) convertView.findViewById(R.id.triangle_img_rewards_count);
        GroupHolder.txttxtBadge_count = (AdvanceTextView) convertView.findViewById(R.id.triangle_txt_badge_count);
        GroupHolder.txttxtRewards_count = (AdvanceTextView) convertView.findViewById(R.id.triangle_txt_rewards_count);
        GroupHolder.txttxtBadge_count_text = (AdvanceTextView) convertView.findViewById(R.id.triangle_txt_badge_count_text);
        GroupHolder.txttxtRewards_count_text = (AdvanceTextView) convertView.findViewById(R.id.triangle_txt_rewards_count_text);
        // Expanded and collapsed groups show different arrow icons

        if (isExpanded) {
            GroupHolder.imgExpandCollapse.setBackgroundResource(R.drawable.triangle_sch_down);
        } else {
            GroupHolder.imgExpandCollapse.setBackgroundResource(R.drawable.triangle_sch_fwrd);
        }

        // Compares by month name and year rather than position, since the first header is not
        // guaranteed to be the current month if the wallet date lies in the future.
        String currentMonth = months[c.get(Calendar.MONTH)];
        // The current month's header hides its counts; all other headers show them.
        if (headerTitle.equals(currentMonth)
                && (currentYear == headerYear)) {
           /*
           for current month
           */
            GroupHolder.imgBadge_count.setVisibility(View.INVISIBLE);
            GroupHolder.imgRewards_count.setVisibility(View.INVISIBLE);
            GroupHolder.txttxtBadge_count.setVisibility(View.INVISIBLE);
            GroupHolder.txttxtRewards_count.setVisibility(View.INVISIBLE);
            GroupHolder.txttxtBadge_count_text.setVisibility(View.INVISIBLE);
            GroupHolder.txttxtRewards_count_text.setVisibility(View.INVISIBLE);
        } else {
            GroupHolder.imgBadge_count.setVisibility(View.VISIBLE);
            GroupHolder.imgRewards_count.setVisibility(View.VISIBLE);
            GroupHolder.txttxtBadge_count.setVisibility(View.VISIBLE);
            GroupHolder.txttxtRewards_count.setVisibility(View.VISIBLE);
            GroupHolder.txttxtBadge_count_text.setVisibility(View.VISIBLE);
            GroupHolder.txttxtRewards_count_text.setVisibility(View.VISIBLE);

            // Counts come from groupTransactions; concatenating with an empty string turns the int
            // into text.
            String badgeCount = "" + headerDetails.getBadgeCount();

            String rewardCount = "" + headerDetails.getRewardsCount();

            GroupHolder.txttxtBadge_count.setText(badgeCount);
            GroupHolder.txttxtRewards_count.setText(rewardCount);

          /*
            for previous monthy
            */
        }
        // Same test as above: the current month's header is labelled with the "this month" string
        // instead of its month name.
        if (headerTitle.equals(currentMonth)
                && (currentYear == headerYear)) {
            GroupHolder.txtRewardsHistory_Title.setText(mContext.getString(R.string.str_this_month));
        } else {
            GroupHolder.txtRewardsHistory_Title.setText(headerTitle);
        }
        // Alternates row colours: even positions use the light group background, odd ones white.
        if (groupPosition % 2 == 0) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.triangle_grp_light_bg));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


        convertView.invalidate();

        // Cleared like the item-row fields so the static holder keeps no reference to this view.
        GroupHolder.imgExpandCollapse = null;
        GroupHolder.txtRewardsHistory_Title = null;
        GroupHolder.imgBadge_count = null;
        GroupHolder.imgRewards_count = null;
        GroupHolder.txttxtBadge_count = null;
        GroupHolder.txttxtRewards_count = null;
        GroupHolder.txttxtBadge_count_text = null;
        GroupHolder.txttxtRewards_count_text = null;
        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        try {
            // Returns null while grouping has produced nothing, so callers must handle null.
            if (listDataChild != null && !listDataChild.isEmpty() && listDataHeader != null && !listDataHeader.isEmpty()) {
                return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosititon);
            } else {
                return null;
            }
        } catch (Exception ex) {
            // Index errors, such as asking for child 0 of an empty group, land here and become
            // null, which getChildView treats as the placeholder row.
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids change whenever positions shift, so the list may not keep expansion or selection
        // state across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so the placeholder and notification rows also receive
        // clicks, even though only badges act on them.
        return true;
    }

    /**
     * Static scratch space shared by getGroupView and getChildView: the first eight fields serve
     * header rows and the last six serve item rows, and each method clears its own set before
     * returning.
     */
    private static class GroupHolder {
        static ImageView imgExpandCollapse;
        static AdvanceTextView txtRewardsHistory_Title;
        static ImageView imgBadge_count;
        static ImageView imgRewards_count;
        static AdvanceTextView txttxtBadge_count;
        static AdvanceTextView txttxtRewards_count;
        static AdvanceTextView txttxtBadge_count_text;
        static AdvanceTextView txttxtRewards_count_text;
        static LinearLayout noRewardsMainLL;
        static LinearLayout rewardsMainLL;
        static ImageView rewardsRowLogo;
        static AdvanceTextView rewardsName;
        static AdvanceTextView rewardsTime;
        static AdvanceTextView noRewardsTextView;
    }


    /**
     * Month header: title is a month name from months, year a four-digit year, and the counts are
     * filled in by groupTransactions.
     */
    private class HeaderDetails {
        private String Title;
        private int year = 0;
        private int badgeCount = 0, rewardsCount = 0;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        int getBadgeCount() {
            return badgeCount;
        }

        void setBadgeCount(int BadgeCount) {
            this.badgeCount = BadgeCount;
        }


        int getRewardsCount() {
            return rewardsCount;
        }

        void setRewardsCount(int RewardsCount) {
            this.rewardsCount = RewardsCount;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int Year) {
            this.year = Year;
        }

    }

}
