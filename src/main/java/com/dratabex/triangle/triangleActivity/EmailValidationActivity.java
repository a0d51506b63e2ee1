/*
 * Shows a single email validation fragment in a placeholder layout. It passes the fragment the
 * "email" and "UID" extras, which are read only when the "HasNoHybrisID" extra is true.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.EmailValidationFragment;

import java.util.Objects;

public class EmailValidationActivity extends BaseActivity implements BaseFragment.FragmentClickListener {
    private EmailValidationFragment mEmailValidationFragment;
    String email, UID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triangle_placeholder_layout);
    }

    @Override
    protected void setupData() {
        mEmailValidationFragment = new EmailValidationFragment();

        // requireNonNull throws if the activity was started without extras; when the flag is
        // false, email and UID stay null and the fragment receives null values.
        if (Objects.requireNonNull(getIntent().getExtras()).getBoolean("HasNoHybrisID")){
            email = getIntent().getExtras().getString("email");
            UID = getIntent().getExtras().getString("UID");
        }

        showEmailActivationFragment(email);
    }

    @Override
    protected void initUI() {

    }

    @Override
    public void onClick(View view, Bundle extras) {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void showEmailActivationFragment(String email) {
        Bundle bundle = new Bundle();
        // Reads the field, which holds the same value setupData passes in.
        bundle.putString("email", this.email);
        bundle.putString("UID", UID);
        // Adding only when not yet added keeps a repeated call from attaching the fragment twice.
        if (mEmailValidationFragment != null && !mEmailValidationFragment.isAdded()) {
            mEmailValidationFragment.setArguments(bundle);
            addFragment(mEmailValidationFragment, false);
        }
    }
}
