/*
 * Shows a confirmation screen with the header hidden and two controls that both leave it. The
 * go-back button reopens TriangleTabHostActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the
 * current activity. The edit-profile label does the same and also starts TriangleMoreActivity with
 * the profile string as its name extra. setupData has nothing to fill.
 */
package com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleActivity.TriangleTabHostActivity;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

/**
 * TriangleJobsAndJoysConfirmationFragment
 */
public class TriangleJobsAndJoysConfirmationFragment extends BaseFragment implements View.OnClickListener{

    /**
     * onCreateView method of TriangleJobsAndJoysConfirmationFragment
     * @param inflater the inflater
     * @param container the container
     * @param savedInstanceState the savedInstanceState
     * @return the View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_jobs_and_joys_confirmation_layout, container, false);
        // Passing null still marks the root clickable, so touches stop here instead of reaching
        // views underneath.
        view.setOnClickListener(null);
        return view;
    }

    /**
     * setup header of TriangleJobsAndJoysConfirmationFragment
     */
    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    /**
     * init UI Components of TriangleJobsAndJoysConfirmationFragment
     * @param view the view
     */
    @Override
    protected void initUI(View view) {
        // One listener, this fragment, serves both controls; onClick routes each press by view id.
        TriangleAdvanceButton crimsonAdvanceButton = (TriangleAdvanceButton) view.findViewById(R.id.triangle_jobs_and_joys_go_back_to_home);
        crimsonAdvanceButton.setOnClickListener(this);
        TriangleAdvanceTextView profileMoreLabel =(TriangleAdvanceTextView)view.findViewById(R.id.triange_jobs_and_joys_edit_my_profile);
        profileMoreLabel.setOnClickListener(this);
    }

    @Override
    protected void setupData() {
    }


    /**
     * onClick operation of TriangleJobsAndJoysConfirmationFragment
     * @param view
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.triangle_jobs_and_joys_go_back_to_home:{
                Intent profileActivityIntent  =new Intent(getActivity(), TriangleTabHostActivity.class);
                // With CLEAR_TOP, if the tab host is already in the task, the activities above it
                // are finished and it is brought to the top.
                profileActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(profileActivityIntent);
                // Finishing the current activity means back does not return to this confirmation.
                getActivity().finish();
                break;
            }
            case R.id.triange_jobs_and_joys_edit_my_profile:{
                Intent profileActivityIntent  =new Intent(getActivity(), TriangleTabHostActivity.class);
                profileActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(profileActivityIntent);
                // Started right after the tab host, so TriangleMoreActivity opens above it,
                // showing the screen named by the profile string.
                Intent intentMoreActivity = new Intent(getActivity(), TriangleMoreActivity.class);
                intentMoreActivity.putExtra("name", getResources().getString(R.string.more_profile));
                startActivity(intentMoreActivity);
                getActivity().finish();
                break;
            }
        }
    }
}
