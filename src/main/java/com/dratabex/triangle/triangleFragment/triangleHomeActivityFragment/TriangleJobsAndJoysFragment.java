/*
 * Shows a grid of twelve categories and stores which ones the user picks as booleans in the
 * "crimsonApp" SharedPreferences, each keyed by its label. On the first creation, when the stored
 * first_login flag is still unset, every tile can be tapped. Save then stores the picks and asks
 * the host activity to show a confirmation, while Cancel goes to the tab host activity. On later
 * creations the grid is read-only until Edit is pressed; Save then stores the picks and Cancel
 * reloads them from preferences. Each tile's drawable comes from one of two label-keyed maps,
 * chosen by stored state when the list is loaded and by the tapped state while editing.
 */
package com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleJobsAndJoysActivity;
import com.dratabex.triangle.triangleActivity.TriangleTabHostActivity;
import com.dratabex.triangle.triangleAdapter.TriangleJobsAndJoysGridAdapter;
import com.dratabex.triangle.triangleAdapter.TriangleJoysAndJoyGridItem;
import com.dratabex.triangle.triangleInterface.TriangleJobAndJoysOnItemClickListener;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment passes itself to the grid adapter as its item-click listener.
 */
public class TriangleJobsAndJoysFragment extends BaseFragment implements TriangleJobAndJoysOnItemClickListener {
    /**
     * Filled by getData in onCreateView, then refilled in place with clear and addAll by the click
     * handlers and saveUserPreference. saveUserPreference and userHasSelectedAnyOptions read
     * indices 0 to 11, so it must hold at least twelve items.
     */
    List<TriangleJoysAndJoyGridItem> mItems;

    TriangleJobsAndJoysActivity mCrimsonJobsAndJoysActivity;
    /**
     * Label to highlighted drawable; mUnselectedImageId below maps the same labels to their
     * default drawables.
     */
    HashMap<String,Integer> mSelectedImageId;
    HashMap<String,Integer> mUnselectedImageId;
    TriangleJobsAndJoysGridAdapter adapter;


    /**
     * A single editor is kept for the fragment's lifetime and used both to clear first_login and
     * to store every option.
     */
    private SharedPreferences.Editor editor;
    /**
     * True only when the stored first_login was absent, since initiateSharePreferenceJobsAndJoys
     * writes it false straight after reading.
     */
    boolean isFirstTimeLogin=false;
    /**
     * Outside the first login, onItemClick changes tiles only while this is true. Edit sets it,
     * and Save and Cancel clear it.
     */
    boolean isEditEnabled=false;
    TriangleAdvanceButton mJobsAndJoysButtonSave;
    TriangleAdvanceTextView mJobsAndJoysTextButtonCancel;
    TriangleAdvanceButton mJobsAndJoysEdit;
    TriangleAdvanceTextView mJobsAndJoyeText;
    /**
     * Holds the result of userHasSelectedAnyOptions, which only ever sets it to true; the Edit
     * handler and makeEditAndUserSelectionFalse reset it.
     */
    boolean isUserHasSelectedOptions=false;

    /**
     * The array order is the grid order, and each label is also a key in both drawable maps and in
     * the preferences. Renaming a label makes its stored choice unreachable, and the new key reads
     * as false.
     */
    String itemNames[] = {
            "Car Detailing",
            "Tools & Hardware",
            "Home Essentials",
            "Kitchen",
            "Home Improvements",
            "Yard Work",
            "Car Repairs",
            "Sports & Recreation",
            "Pets",
            "Outdoor Living",
            "Wellness",
            "Retail Therapy"
    };

    public TriangleJobsAndJoysFragment() {
    }
    SharedPreferences mSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crimson_simple_grid, container, false);
        // Order matters: preferences must be opened before getData reads selections through
        // mSharedPreferences, and the maps must be filled before getImage looks up drawables.
        initiateSharePreferenceJobsAndJoys();
        initializeHasMap();
        mItems = getData();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // The last item spans the full row when the item count isn't a multiple of 3
        manager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With the twelve items here, 12 % 3 is 0, so every tile gets span 1 and the grid
                // is four full rows of three.
                if ((mItems.size()%3)==0) return 1;
                else return position == mItems.size()-1 ? 3 : 1;
            }
        });
        RecyclerView recyclerView = (RecyclerView)  rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(manager);
        adapter = new TriangleJobsAndJoysGridAdapter(getActivity(),mItems,this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
    /**
     * Every label gets an entry in both maps, so get always finds a value for these labels and the
     * unboxing in getImage and getTempImage succeeds.
     */
    private void initializeHasMap()
    {
        mSelectedImageId = new  HashMap<>();
        mSelectedImageId.put(itemNames[0], R.drawable.car_detailing_onhover);
        mSelectedImageId.put(itemNames[1], R.drawable.tools_hardware_onhover);
        mSelectedImageId.put(itemNames[2], R.drawable.homeessential_onhover);
        mSelectedImageId.put(itemNames[3], R.drawable.kitchen_onhover);
        mSelectedImageId.put(itemNames[4], R.drawable.home_improvement_onhover);
        mSelectedImageId.put(itemNames[5], R.drawable.yard_work_onhover);
        mSelectedImageId.put(itemNames[6], R.drawable.car_repair_onhover);
        mSelectedImageId.put(itemNames[7], R.drawable.sports_recreation_onhover);
        mSelectedImageId.put(itemNames[8], R.drawable.pets_onhover);
        mSelectedImageId.put(itemNames[9], R.drawable.outdoor_living_onhover);
        mSelectedImageId.put(itemNames[10], R.drawable.wellness_onhover);
        mSelectedImageId.put(itemNames[11], R.drawable.retail_therapy_onhover);


        mUnselectedImageId =  new  HashMap<>();
        mUnselectedImageId.put(itemNames[0], R.drawable.car_detailing_default);
        mUnselectedImageId.put(itemNames[1], R.drawable.tools_hardware_default);
        mUnselectedImageId.put(itemNames[2], R.drawable.homeessential_default);
        mUnselectedImageId.put(itemNames[3], R.drawable.kitchen_default);
        mUnselectedImageId.put(itemNames[4], R.drawable.homeimprovement_default);
        mUnselectedImageId.put(itemNames[5], R.drawable.yard_work_default);
        mUnselectedImageId.put(itemNames[6], R.drawable.car_repairs_default);
        mUnselectedImageId.put(itemNames[7], R.drawable.sports_recreation_default);
        mUnselectedImageId.put(itemNames[8], R.drawable.pets_default);
        mUnselectedImageId.put(itemNames[9], R.drawable.outdoorliving_default);
        mUnselectedImageId.put(itemNames[10], R.drawable.wellness_default);
        mUnselectedImageId.put(itemNames[11], R.drawable.retail_therapy_default);
    }

    /**
     * Builds a fresh list from stored state on each call, so replacing mItems with its result
     * drops any taps not yet saved.
     */
    final List<TriangleJoysAndJoyGridItem> getData() {
        List<TriangleJoysAndJoyGridItem> items = new ArrayList<>();
        items.add(new TriangleJoysAndJoyGridItem(itemNames[0],getImage(itemNames[0]),checkImageSelection(itemNames[0])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[1],getImage(itemNames[1]),checkImageSelection(itemNames[1])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[2],getImage(itemNames[2]),checkImageSelection(itemNames[2])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[3],getImage(itemNames[3]),checkImageSelection(itemNames[3])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[4],getImage(itemNames[4]),checkImageSelection(itemNames[4])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[5],getImage(itemNames[5]),checkImageSelection(itemNames[5])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[6], getImage(itemNames[6]), checkImageSelection(itemNames[6])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[7],getImage(itemNames[7]),checkImageSelection(itemNames[7])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[8],getImage(itemNames[8]),checkImageSelection(itemNames[8])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[9],getImage(itemNames[9]),checkImageSelection(itemNames[9])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[10],getImage(itemNames[10]),checkImageSelection(itemNames[10])));
        items.add(new TriangleJoysAndJoyGridItem(itemNames[11],getImage(itemNames[11]),checkImageSelection(itemNames[11])));
        return items;
    }

    /**
     * Chooses by the stored preference, not by an item's in-memory selected flag.
     */
    private int getImage(String itemImageName) {
        if(checkImageSelection(itemImageName))
        {
            return mSelectedImageId.get(itemImageName);
        }
        else
        {
            return mUnselectedImageId.get(itemImageName);
        }
    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
        // During the first login the header stays hidden, with no back action or title.
        if(!isFirstTimeLogin) {
            setBackPressed();
            setHeader(R.string.title_TriangleJobs);
        }
    }

    @Override
    protected void initUI(final View rootView) {
        mJobsAndJoysButtonSave = (TriangleAdvanceButton) rootView.findViewById(R.id.btn_next);
        mJobsAndJoysTextButtonCancel = (TriangleAdvanceTextView) rootView.findViewById(R.id.text_button_jobs_and_joys_cancel);
        mJobsAndJoysEdit = (TriangleAdvanceButton) rootView.findViewById(R.id.btn_jobs_and_joys_edit);
        TriangleAdvanceTextView mJobsAndJoysTextDesc1 = (TriangleAdvanceTextView) rootView.findViewById(R.id.text_crimson_desc_1);
        mJobsAndJoyeText = (TriangleAdvanceTextView) rootView.findViewById(R.id.text_crimson_desc_2);

        // After the first login the screen opens in view mode: only Edit is shown, and the
        // description reflects whether anything is already stored.
        if(!isFirstTimeLogin) {
            mJobsAndJoysTextButtonCancel.setVisibility(View.GONE);
            mJobsAndJoysButtonSave.setVisibility(View.GONE);
            mJobsAndJoysEdit.setVisibility(View.VISIBLE);
            mJobsAndJoysTextDesc1.setVisibility(View.GONE);
            // Reads mItems, so getData must already have run in onCreateView.
            if(userHasSelectedAnyOptions(mItems))
            {
                mJobsAndJoyeText.setText(R.string.com_crimson_jobs_and_joys_desc_1);
            }
            else
            {
                mJobsAndJoyeText.setText(R.string.com_crimson_jobs_and_joys_desc_2);
            }

        }


        mJobsAndJoysButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFirstTimeLogin) {
                    // Assumes the host is TriangleJobsAndJoysActivity; any other host makes this
                    // cast throw ClassCastException.
                    mCrimsonJobsAndJoysActivity = (TriangleJobsAndJoysActivity) mContext;
                    saveUserPreference();
                    mCrimsonJobsAndJoysActivity.showJobsAndJoysConfirmation();
                }
                else
                {
                    // The cached flag is cleared first so that the later userHasSelectedAnyOptions
                    // call reflects only the items just saved.
                    makeEditAndUserSelectionFalse();
                    saveUserPreference();
                    mJobsAndJoysEdit.setVisibility(View.VISIBLE);
                    mJobsAndJoysTextButtonCancel.setVisibility(View.GONE);
                    mJobsAndJoysButtonSave.setVisibility(View.GONE);
                    if(userHasSelectedAnyOptions(mItems))
                    {
                        mJobsAndJoyeText.setText(R.string.com_crimson_jobs_and_joys_desc_1);
                    }
                    else
                    {
                        mJobsAndJoyeText.setText(R.string.com_crimson_jobs_and_joys_desc_2);
                    }

                }
            }
        });

        mJobsAndJoysTextButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isFirstTimeLogin) {
                    mCrimsonJobsAndJoysActivity = (TriangleJobsAndJoysActivity) mContext;
                    // Nothing is stored on this path. first_login was already written false on
                    // creation, so the next creation opens in view mode with nothing selected.
                    launchCrimsonTabActivity();

                }
                else
                {
                    // Leaves edit mode and discards unsaved taps by rebuilding the list from
                    // stored preferences.
                    makeEditAndUserSelectionFalse();
                    mItems.clear();
                    mItems.addAll(getData());
                    adapter.notifyDataSetChanged();
                    mJobsAndJoysEdit.setVisibility(View.VISIBLE);
                    mJobsAndJoysTextButtonCancel.setVisibility(View.GONE);
                    mJobsAndJoysButtonSave.setVisibility(View.GONE);
                    if(userHasSelectedAnyOptions(mItems))
                    {
                        mJobsAndJoyeText.setText(R.string.com_crimson_jobs_and_joys_desc_1);
                    }
                    else
                    {
                        mJobsAndJoyeText.setText(R.string.com_crimson_jobs_and_joys_desc_2);
                    }
                }
            }
        });

        mJobsAndJoysEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit starts from the stored selections, and the cached flag is cleared so the
                // check below recomputes it.
                isUserHasSelectedOptions=false;
                isEditEnabled=true;
                mItems.clear();
                mItems.addAll(getData());
                mJobsAndJoysTextButtonCancel.setVisibility(View.VISIBLE);
                mJobsAndJoysTextButtonCancel.setText(R.string.com_crimson_jobs_and_joys_cancel);
                mJobsAndJoysButtonSave.setVisibility(View.VISIBLE);
                mJobsAndJoysEdit.setVisibility(View.GONE);
                if(userHasSelectedAnyOptions(mItems))
                {
                    mJobsAndJoyeText.setText(R.string.choose_min_opn_edit);
                }
                else
                {
                    mJobsAndJoyeText.setText(R.string.choose_min_opn_edit);
                }
            }
        });

    }

    /**
     * Relies on mCrimsonJobsAndJoysActivity having been set by the caller, as the Cancel handler
     * does just before. CLEAR_TOP reuses an existing tab host instance, and the current host
     * activity is then finished.
     */
    final  void launchCrimsonTabActivity()
    {
        final Intent crimsonHomeMainIntent;
        crimsonHomeMainIntent = new Intent(
                mCrimsonJobsAndJoysActivity,
                TriangleTabHostActivity.class);
        crimsonHomeMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(crimsonHomeMainIntent);
        mCrimsonJobsAndJoysActivity.finish();
    }

    final  void saveUserPreference()
    {
        // Writes each label with its selected state for indices 0 to 11. apply updates the
        // in-memory preferences at once, so the getData call below already sees the new values
        // even though the disk write is asynchronous.
        for(int i=0;i<12;i++)
        {
            setOptionSelection(mItems.get(i).getLabel(),mItems.get(i).isSelected());
        }
        mItems.clear();
        mItems.addAll(getData());
    }

    @Override
    public void onItemClick(TriangleJoysAndJoyGridItem triangleJobsAndJoysGridItem, int position,
                            boolean isSelected) {
        // Taps change a tile only during the first login or in edit mode, and are ignored
        // otherwise. The image follows the tapped state through getTempImage because nothing is
        // stored yet. Removing and re-inserting at the same position keeps the grid order.
        if(isFirstTimeLogin) {
            triangleJobsAndJoysGridItem.setImageViewId(getTempImage(triangleJobsAndJoysGridItem
                    .getLabel(), isSelected));
            triangleJobsAndJoysGridItem.setSelected(isSelected);
            mItems.remove(position);
            mItems.add(position, triangleJobsAndJoysGridItem);
            adapter.notifyDataSetChanged();
        }
        else if(isEditEnabled) {
            triangleJobsAndJoysGridItem.setImageViewId(getTempImage(triangleJobsAndJoysGridItem
                    .getLabel(), isSelected));
            triangleJobsAndJoysGridItem.setSelected(isSelected);
            mItems.remove(position);
            mItems.add(position, triangleJobsAndJoysGridItem);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing to set up here; the data is loaded in onCreateView.
     */
    @Override
    protected void setupData() {

    }

    private void initiateSharePreferenceJobsAndJoys() {
        mSharedPreferences = getActivity().getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
        // Defaults to true when the key is absent. It is written false immediately, so only this
        // one creation ever sees true, even if the user leaves without saving.
        isFirstTimeLogin = mSharedPreferences.getBoolean("first_login", true);
        editor.putBoolean("first_login",false);
        editor.apply();

    }
    /**
     * Labels that were never stored read as false, so a fresh install shows every tile unselected.
     */
    private boolean checkImageSelection(String prefName) {
        return mSharedPreferences.getBoolean(prefName,false);
    }
    private void setOptionSelection(String OptionName,boolean selected) {
        editor.putBoolean(OptionName, selected);
        editor.apply();
    }

    /**
     * Unlike getImage, the drawable follows the given flag, so an unsaved tap shows its new state
     * straight away.
     */
    private int getTempImage(String itemImageName,boolean selected) {
        if(selected)
        {
            return mSelectedImageId.get(itemImageName);
        }
        else
        {
            return mUnselectedImageId.get(itemImageName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back action is restored on each resume, except during the first login.
        if(!isFirstTimeLogin) setBackPressed();
    }

    /**
     * The flag is only ever raised here, never lowered, so the result is true if any of items 0 to
     * 11 is selected or if the flag was already true. For example, if one call saw a selection and
     * no reset followed, a later call on an all-unselected list still returns true; Save, Cancel
     * and Edit reset the flag first.
     */
    final  boolean userHasSelectedAnyOptions(final List<TriangleJoysAndJoyGridItem> items)
    {
        for(int i=0;i<12;i++)
        {
            if(items.get(i).isSelected())
                isUserHasSelectedOptions=true;
        }
        return isUserHasSelectedOptions;
    }
    /**
     * Leaves edit mode and clears the cached selection result, so tile taps are ignored until Edit
     * is pressed again.
     */
    final void makeEditAndUserSelectionFalse()
    {
        isUserHasSelectedOptions=false;
        isEditEnabled=false;
    }
}
