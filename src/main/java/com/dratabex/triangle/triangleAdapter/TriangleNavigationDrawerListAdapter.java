/*
 * BaseAdapter for a navigation drawer list of string labels. getView reuses or inflates a row,
 * writes the label, and puts the same click behaviour on both the row layout and the label text.
 * Each reports the position and the label to a CrimsonNavigationDrawerCallBack. Two labels that
 * match string resources (case ignored) are drawn with a superscript part when the stored locale
 * contains "fr".
 */
package com.dratabex.triangle.triangleAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

import java.util.ArrayList;

public class TriangleNavigationDrawerListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Package-private so the click handler classes can read the label at click time.
     */
    ArrayList<String> mNavigationList;
    CrimsonNavigationDrawerCallBack crimsonNavigationDrawerCallBack;
    private LayoutInflater inflater;

    public TriangleNavigationDrawerListAdapter(Activity activity, ArrayList<String> navigationList,
                                               CrimsonNavigationDrawerCallBack callBack) {
        this.activity = activity;
        mNavigationList = navigationList;
        this.crimsonNavigationDrawerCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mNavigationList.size();
    }

    @Override
    public Object getItem(int i) {
        return mNavigationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The inflater is looked up on the first getView call and kept for later calls.
        if (inflater == null) {
            inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }
        if (view == null) {
            view = inflater.inflate(R.layout.triangle_navigation_row, null);
        }

        TriangleAdvanceTextView navigationItemLabel = (TriangleAdvanceTextView) view.findViewById(R.id.navigationDrawerTextview);
        ImageView chevronImage = (ImageView) view.findViewById(R.id.navigationDrawerNextImage);
        LinearLayout navigationItemLayout = (LinearLayout) view.findViewById(R.id.navigationItemLayout);
        // Only a full match with the resource string, case ignored, gets the superscript
        // treatment; every other label is set as plain text.
        if (mNavigationList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.label_crimson_client_card))) {
            // This is a substring test, so any stored locale text containing "fr" qualifies.
            if (AppPreference.getInstance().getLocale().contains("fr"))
                supperScriptStringChanges(navigationItemLabel, activity.getResources().getString(R.string.label_crimson_client_card), activity.getResources().getString(R.string.label_crimson_client_card_le_4));
            else
                navigationItemLabel.setText(mNavigationList.get(position));
        } else if (mNavigationList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.label_edit_profile_adress))) {
            if (AppPreference.getInstance().getLocale().contains("fr"))
                supperScriptStringChanges(navigationItemLabel, activity.getResources().getString(R.string.label_edit_profile_adress), activity.getResources().getString(R.string.label_edit_profile_adress_le_aa));
            else
                navigationItemLabel.setText(mNavigationList.get(position));
        } else {
            navigationItemLabel.setText(mNavigationList.get(position));
        }

        // Setting a listener on the label makes it clickable, so it handles its own taps. It gets
        // the same behaviour so taps on the text and on the rest of the row report alike.
        navigationItemLayout.setOnClickListener(new TriangleNavigationDrawerListAdapter$1(this, position));

        navigationItemLabel.setOnClickListener(new TriangleNavigationDrawerListAdapter$2(this, position));
        return view;
    }

    // Shows the given part of the label smaller and raised as a superscript.
    private void supperScriptStringChanges(TextView textView, String workingString, String setWorkingStringFont) {
        TextView customTextView = textView;
        // The part must occur in workingString, or indexOf gives -1 and setSpan throws. Example:
        // workingString "ABCDE" with part "CD" gives start 2 and end 4.
        int le4Start = workingString.indexOf(setWorkingStringFont);
        int le4End = le4Start + setWorkingStringFont.length();
        customTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast below needs.
        customTextView.setText(workingString, TextView.BufferType.SPANNABLE);
        customTextView.setHighlightColor(Color.RED);
        Spannable spannable = (Spannable) customTextView.getText();
        // 0.7f draws the part at 70% of the normal text size. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        spannable.setSpan(new RelativeSizeSpan(0.7f), le4Start, le4End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new SuperscriptSpan(), le4Start, le4End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Receives the tapped row index and its label as read from mNavigationList at click time.
     */
    public interface CrimsonNavigationDrawerCallBack {
       void onClickItem(int position, String navigationItemName);
    }
}
