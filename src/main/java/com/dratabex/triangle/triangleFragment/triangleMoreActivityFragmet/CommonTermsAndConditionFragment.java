/*
 * Shows one legal document whose title arrives as the "toolBar" argument; that title fills the
 * header and the heading, and it is compared case-insensitively with four string resources to pick
 * a bundled HTML asset in English or French. A title that matches none of them shows the
 * no-internet string instead. The starting language comes from the stored locale, two labels
 * switch between languages, and an underline marks the one in use. onResume repeats the same title
 * matching to report an analytics screen name.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

public class CommonTermsAndConditionFragment extends BaseFragment
{

    private WebView mCommonTermsConditionContent;
    private TriangleAdvanceTextView mCommonTermsConditionHeading;
    private LinearLayout mLangaugeToggle;
    private TriangleAdvanceTextView textEnglish, textFrench;
    /**
     * Title read in onCreateView; it must be set before the header and initUI use it, because it
     * is the key for the document, the heading and the analytics screen.
     */
    private String mToolbarText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_common_terms_and_condition, container, false);
        view.setOnClickListener(null);
        // The arguments must exist here, and a missing "toolBar" value leaves the title null for
        // every comparison below.
        mToolbarText = getArguments().getString("toolBar");
        return view;
    }

    @Override
    protected void setUpHeaderView()
    {
        setHeader(mToolbarText);
        setBackPressed();
    }

    @Override
    protected void setupData()
    {

    }

    @Override
    protected void initUI(View mView)
    {
        mLangaugeToggle = (LinearLayout) mView.findViewById(R.id.fl_language_toggle);
        mCommonTermsConditionContent = (WebView) mView.findViewById(R.id.webView_content);
        mCommonTermsConditionHeading = (TriangleAdvanceTextView) mView.findViewById(R.id.tv_terms_heading);
        mCommonTermsConditionHeading.setText(mToolbarText);
        textEnglish = (TriangleAdvanceTextView) mView.findViewById(R.id.textEnglish);
        textFrench = (TriangleAdvanceTextView) mView.findViewById(R.id.textFrench);

        // Any locale string containing "fr", for example "fr_CA", starts in French; every other
        // locale starts in English.
        if (AppPreference.getInstance().getLocale().contains("fr"))
        {
            setFrenchTextFirst();
        }
        else
        {
            setEnglishText();
        }

        // Tapping a label reloads the document in that language even when it is already shown.
        textEnglish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setEnglishText();
            }
        });
        textFrench.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setFrenchText();
            }
        });

    }

    /**
     * Underlines English, clears the French underline, then loads the English asset for the title.
     * For example, a title equal to the digital_terms string, ignoring case, loads
     * digital_terms_and_condition_english.html.
     */
    final void setEnglishText()
    {
        textEnglish.setPaintFlags(textEnglish.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textEnglish.setText(R.string.english_text);

        // Clearing only the underline flag removes the mark of the selected language and keeps the
        // other paint flags.
        textFrench.setPaintFlags(textFrench.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.french_text);

        // The first matching title wins, so the order of these checks decides which asset loads if
        // two resources hold the same text.
        if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.digital_terms)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/digital_terms_and_condition_english.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.reward_terms)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/triangle_rewards_terms_condition_english.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.privacy_policy)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/privacy_english.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.legal_information)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/legal_information_en.html");
        }
        else
        {
            // Unmatched titles render the no-internet string as inline HTML, not a file.
            mCommonTermsConditionContent.loadData(getString(R.string.common_no_internet), "text/html; charset=utf-8", "utf-8");
        }
    }


    /**
     * Mirror of setEnglishText for French, using the same title matching but with the French asset
     * names.
     */
    final void setFrenchText()
    {
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.french_text);

        textEnglish.setPaintFlags(textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.digital_terms)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/digital_terms_and_condition_french.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.reward_terms)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/triangle_rewards_terms_condition_french.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.privacy_policy)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/privacy_french.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.legal_information)))
        {
            mCommonTermsConditionContent.loadUrl("file:///android_asset/legal_information_french.html");
        }
        else
        {
            mCommonTermsConditionContent.loadData(getString(R.string.common_no_internet), "text/html; charset=utf-8", "utf-8");
        }
    }

    /**
     * Used only for the first load when the locale is French; it also sets the English label text,
     * so both labels are filled before the first tap.
     */
    private void setFrenchTextFirst()
    {
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.french_text);

        textEnglish.setPaintFlags(textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        textEnglish.setText(R.string.english_text);
        if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.digital_terms)))
        {

            mCommonTermsConditionContent.loadUrl("file:///android_asset/digital_terms_and_condition_french.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.reward_terms)))
        {

            mCommonTermsConditionContent.loadUrl("file:///android_asset/triangle_rewards_terms_condition_french.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.privacy_policy)))
        {

            mCommonTermsConditionContent.loadUrl("file:///android_asset/privacy_french.html");
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.legal_information)))
        {

            mCommonTermsConditionContent.loadUrl("file:///android_asset/legal_information_french.html");
        }
        else
        {
            mCommonTermsConditionContent.loadData(getString(R.string.common_no_internet), "text/html; charset=utf-8", "utf-8");
        }

    }

    /**
     * Runs on every resume, so the screen name is reported again each time the user returns to
     * this fragment.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.digital_terms)))
        {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_DIGITAL, null);
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.reward_terms)))
        {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_REWARD, null);
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.privacy_policy)))
        {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_POLICY, null);
        }
        else if (mToolbarText.equalsIgnoreCase(getResources().getString(R.string.legal_information)))
        {
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_INFORMATION, null);
        }
        else
        {
            // Titles matching none of the four resources are reported under the digital terms
            // screen name.
            FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF_DIGITAL, null);
        }
    }
}
