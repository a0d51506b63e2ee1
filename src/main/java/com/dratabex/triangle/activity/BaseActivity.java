package com.dratabex.triangle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.LoginActivity;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;

/**
 * Base of the older generation's screens: attaches CTFSApplication, holds the shared progress and
 * alert dialogs, runs initUI and setupData once the subclass has built its views, and swaps the
 * screen's fragments in R.id.fragment_container (the fragment's class name is its back-stack
 * name).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    public BaseActivity mContext;
    public AdvanceProgressDialog mAdvanceProgressDialog;
    public AdvanceAlertDialog mAdvanceAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        CTFSApplication.attach(this);
        mAdvanceProgressDialog = new AdvanceProgressDialog(this);
        mAdvanceAlertDialog = new AdvanceAlertDialog(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initUI();
        setupData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CTFSApplication.attach(this);
    }

    /** Looks up the screen's views. */
    protected abstract void initUI();

    /** Fills the screen with its data and first fragment. */
    protected abstract void setupData();

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String name = fragment.getClass().getSimpleName();
        transaction.replace(R.id.fragment_container, fragment, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        transaction.commitAllowingStateLoss();
    }

    public void addFragmentWithOutTransition(Fragment fragment, boolean addToBackStack) {
        addFragment(fragment, addToBackStack);
    }

    public void addCustomAnimationLoadFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
        String name = fragment.getClass().getSimpleName();
        transaction.replace(R.id.fragment_container, fragment, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        transaction.commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        getSupportFragmentManager().popBackStackImmediate(fragment.getClass().getSimpleName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void popAllBackStack() {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** The back-stack name of the fragment on top, or null when the back stack is empty. */
    public String getCurrentFragmentName() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        return count == 0 ? null : manager.getBackStackEntryAt(count - 1).getName();
    }

    /** Called when a request has failed for good; screens that report it override this. */
    public void volleyHandleFetalFailure(int errorCode) {
    }

    /** The user message for a failed request's status code. */
    public String errorListenerMessage(int errorCode) {
        return com.dratabex.triangle.triangleUtils.CommonMethods.getInstance().ErrorStatus(errorCode);
    }

    /** Opens the sign-in screen as the only screen of the task. */
    public static void showSignInAndFinishAllActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
