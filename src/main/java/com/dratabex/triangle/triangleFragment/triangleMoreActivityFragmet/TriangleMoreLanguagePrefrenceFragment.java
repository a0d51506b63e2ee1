/*
 * Lets the user pick English or French. When the choice differs from the stored locale, it saves
 * the choice, reapplies the app language and ends in signOut through a confirmation dialog.
 * languageFrench holds the pending choice: initUI seeds it from the stored locale, and each row
 * tap changes it and redraws both rows with backGroundDecider. The update button compares that
 * choice with the stored locale. It either just goes back or runs showLanguageListAlert,
 * saveLanguage and showLanguageChangeConfirmation in that order, and every way out of that dialog
 * calls signOut.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

import java.util.Locale;

public class TriangleMoreLanguagePrefrenceFragment extends BaseFragment implements View.OnClickListener {

    private TriangleAdvanceTextView mTvCrimsonLanguageListEnglish, mTvCrimsonLanguageListFrench;
    private ImageView mIvCrimsonLanguageListEnglish, mIvCrimsonLanguageListFrench;
    /**
     * Codes for mTempLanguage; saveLanguage writes a locale only for these two values.
     */
    private final int LANGUAGE_ENGLISH = 0;
    private final int LANGUAGE_FRENCH = 1;
    private int mCurrentLanguage = LANGUAGE_ENGLISH;
    /**
     * Starts at -1, which matches neither code, until showLanguageListAlert assigns it.
     */
    private int mTempLanguage = -1;
    private TriangleAdvanceButton mBTLanguageUpdate;
    Dialog mOpenDialog;
    private TriangleMoreActivity moreActivity;
    private LinearLayout mLLCrimsonLanguageListLanguageEnglish, mLLCrimsonLanguageListLanguageFrench;
    /**
     * Pending choice, true for French; it is committed only when the update button is pressed with
     * a different language than the stored one.
     */
    private boolean languageFrench = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.cp_more_language_list_screen, container, false);

        // Keep clicks from passing through to the views underneath.
        mRootView.setOnClickListener(null);
        return mRootView;
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.text_select_langauge));
        setBackPressed();
    }

    @Override
    protected void initUI(View rootView) {
        // Casts the inherited context, so this fragment must be hosted by TriangleMoreActivity or
        // the cast throws ClassCastException.
        moreActivity = (TriangleMoreActivity) mContext;
        mTvCrimsonLanguageListEnglish = rootView.findViewById(R.id.tv_crimson_language_list_english);
        mTvCrimsonLanguageListFrench = rootView.findViewById(R.id.tv_crimson_language_list_french);
        mIvCrimsonLanguageListEnglish = rootView.findViewById(R.id.iv_crimson_language_list_english);
        mIvCrimsonLanguageListFrench = rootView.findViewById(R.id.iv_crimson_language_list_french);
        mBTLanguageUpdate = rootView.findViewById(R.id.btn_update_language);
        mLLCrimsonLanguageListLanguageEnglish = rootView.findViewById(R.id.ll_crimson_language_list_language_english);
        mLLCrimsonLanguageListLanguageFrench = rootView.findViewById(R.id.ll_crimson_language_list_language_french);
        // Any stored locale containing "fr" counts as French. So "fr_CA", as written by
        // saveLanguage, reads back as French, and anything else, including "en_CA", as English.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            languageFrench = true;
            backGroundDecider(true);
        } else {
            languageFrench = false;
            backGroundDecider(false);
        }

        mTvCrimsonLanguageListEnglish.setText(getResources().getString(R.string.text_language_list_english).toUpperCase());
        mTvCrimsonLanguageListFrench.setText(getResources().getString(R.string.text_language_list_french).toUpperCase());
        // One listener serves the button and both rows; onClick tells them apart by view id.
        mBTLanguageUpdate.setOnClickListener(this);
        mLLCrimsonLanguageListLanguageEnglish.setOnClickListener(this);
        mLLCrimsonLanguageListLanguageFrench.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ll_crimson_language_list_language_english:
                languageFrench = false;
                backGroundDecider(false);
                break;
            case R.id.ll_crimson_language_list_language_french:
                languageFrench = true;
                backGroundDecider(true);
                break;
            case R.id.btn_update_language:


                // True when the pending choice equals the stored language, for example a stored
                // "en_CA" with English selected. Then nothing is saved and the screen just closes,
                // so only a real change reaches the save path.
                if ((AppPreference.getInstance().getLocale().contains("fr") && languageFrench) || (!AppPreference.getInstance().getLocale().contains("fr") && !languageFrench)) {

                    getActivity().onBackPressed();

                } else {
                    showLanguageListAlert();
                }


                break;
            default:
                break;
        }

    }


    /**
     * Saves the selected language and shows the confirmation dialog.
     */
    private void showLanguageListAlert() {

        // Both branches below replace this value, so mTempLanguage ends as the code of the pending
        // choice before saveLanguage reads it.
        mTempLanguage = mCurrentLanguage;
        // English is selected
        if (!languageFrench) {
            mTempLanguage = LANGUAGE_ENGLISH;

            saveLanguage();

        } else  // French is selected
        {
            mTempLanguage = LANGUAGE_FRENCH;

            saveLanguage();
        }


    }

    /**
     * Locale.toString gives "fr_CA" for CANADA_FRENCH and "en_CA" for CANADA, and the "fr" checks
     * in initUI and onClick map these back to the right choice. The locale is stored before
     * setAppLangauge is called, and the confirmation dialog is shown last.
     */
    private void saveLanguage() {
        if (mTempLanguage == LANGUAGE_FRENCH)
            AppPreference.getInstance().setLocale(Locale.CANADA_FRENCH.toString());
        else if (mTempLanguage == LANGUAGE_ENGLISH)
            AppPreference.getInstance().setLocale(Locale.CANADA.toString());
        CTFSApplication.setAppLangauge();

        showLanguageChangeConfirmation();

    }

    private void showLanguageChangeConfirmation() {

        // Kept in a field so the listeners below can dismiss it.
        mOpenDialog = new Dialog(getActivity());
        mOpenDialog.setContentView(R.layout.cp_alert_legal_popup);
        mOpenDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView cancle = (ImageView) mOpenDialog.findViewById(R.id.iv_crimson_legal_popup_cancel);
        TriangleAdvanceButton retryButton = (TriangleAdvanceButton) mOpenDialog.findViewById(R.id.button_cp_dialog_ok);
        // The cancel icon and the OK button do the same thing. Neither restores the old locale, so
        // closing the dialog either way still leads to signOut with the new language already
        // saved.
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
                signOut();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOpenDialog.dismiss();
                signOut();
            }
        });
        mOpenDialog.show();

        // Outside touches cannot close the dialog, so the only ways out are the two buttons and
        // the back key, and each of them calls signOut.
        mOpenDialog.setCanceledOnTouchOutside(false);

        mOpenDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back is consumed and handled like the buttons; other keys return false and keep
                // their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mOpenDialog.dismiss();
                    signOut();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clears stored message data through CommonMethods, then passes the current activity to its
     * navigation method.
     */
    public void signOut() {
        CommonMethods.clearPreviousMessagesData();
        CommonMethods.getInstance().navigation(getActivity());

    }

    /**
     * The parameter shadows the field of the same name, and callers pass the value they have just
     * stored there. The chosen row gets the check icon and the tinted background, and the other
     * gets the unchecked icon and white, so exactly one row looks selected.
     */
    private void backGroundDecider(boolean languageFrench) {
        if (languageFrench) {
            mIvCrimsonLanguageListFrench.setImageDrawable(getActivity().getDrawable(R.drawable.ic_check_black));
            mIvCrimsonLanguageListEnglish.setImageDrawable(getActivity().getDrawable(R.drawable.ic_state_uncheck));
            mLLCrimsonLanguageListLanguageFrench.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brown_opacity_10));
            mLLCrimsonLanguageListLanguageEnglish.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_color));

        } else {
            mIvCrimsonLanguageListEnglish.setImageDrawable(getActivity().getDrawable(R.drawable.ic_check_black));
            mIvCrimsonLanguageListFrench.setImageDrawable(getActivity().getDrawable(R.drawable.ic_state_uncheck));
            mLLCrimsonLanguageListLanguageEnglish.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.brown_opacity_10));
            mLLCrimsonLanguageListLanguageFrench.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_color));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics each time it becomes visible.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_LANGUAGUE_PREFERENCE, null);
}
}
