/*
 * Displays the digital terms and conditions in a WebView from a local HTML asset, letting the user
 * switch between English and French files. The first page follows the stored locale, where any
 * value containing "fr" starts in French. Tapping a label loads that language and underlines it
 * while clearing the other label's underline. The three loader methods share the two label fields
 * and the WebView, which initUI must assign first.
 */
package com.dratabex.triangle.triangleFragment.triangleTourActivityFragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

public class TriangleTermsConditionFragment extends BaseFragment {

    private TriangleAdvanceTextView textEnglish, textFrench;
    private WebView tv_tour_terms_conditions ;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_fragment_terms_condition, container, false);
        // The null listener still leaves the root clickable, so stray touches end here instead of
        // reaching the fragment below.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.digital_terms_condition_title);
        setBackPressed();
    }

    @Override
    protected void initUI(View view) {

        tv_tour_terms_conditions =(WebView)view.findViewById(R.id.tv_tour_terms_conditions);
        textEnglish= (TriangleAdvanceTextView)view.findViewById(R.id.text_english);
        textFrench = (TriangleAdvanceTextView)view.findViewById(R.id.text_french);

        // For example, a locale of "fr_FR" opens the French terms first, and "en_US" opens the
        // English ones.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            setFrenchTextFirst();
        } else {
            setEnglishText();
        }

        textEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEnglishText();
            }
        });
        textFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrenchText();
            }
        });

    }

    @Override
    protected void setupData() {

    }

    /**
     * Runs at start for non-French locales and whenever the English label is tapped. It fills both
     * label texts and loads the English terms page.
     */
    final void setEnglishText() {
        // The OR adds the underline to the active label. Masking out the underline flag on the
        // other label clears its underline and keeps its other flags.
        textEnglish.setPaintFlags(textEnglish.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textEnglish.setText(R.string.english);
        textFrench.setPaintFlags((textFrench.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        textFrench.setText(R.string.french);
        tv_tour_terms_conditions.loadUrl("file:///android_asset/digital_terms_and_condition_english.html");
    }

    /**
     * Handles French label taps only. The English label's text is left unchanged because one of
     * the start-up methods has already set it.
     */
    final void setFrenchText() {
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.french);
        textEnglish.setPaintFlags((textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        tv_tour_terms_conditions.loadUrl("file:///android_asset/digital_terms_and_condition_french.html");
    }

    /**
     * Used once from initUI. Unlike setFrenchText, it also sets the English label's text, because
     * neither label has been filled at that point.
     */
    private void setFrenchTextFirst() {
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.french);
        textEnglish.setPaintFlags((textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        textEnglish.setText(R.string.english);
        tv_tour_terms_conditions.loadUrl("file:///android_asset/digital_terms_and_condition_french.html");
    }

}
