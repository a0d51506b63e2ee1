/*
 * Shows one carousel card. newInstance packs the position and scale into arguments and stores the
 * click listener in a static field. onCreate reads the screen size. onCreateView sizes the image
 * to half the screen, picks the image by position and applies the scale to the root layout.
 * Position 0 is the add-card tile; position 1 is the image chosen from the last bank login user's
 * default card type.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleInterface.CarouselClickNextCardInterface;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.CarouselLinearLayout;

public class CIAMCarouselClickItemFragment extends Fragment {
    private static final String POSITON = "position";
    private static final String SCALE = "scale";
    /**
     * Static and overwritten by each newInstance call, so every instance reports clicks to the
     * listener registered last.
     */
    static CarouselClickNextCardInterface mCarouselClickNextCardInterface;
    /**
     * A field initializer, so applyTempDefaultCard reads preferences each time a fragment object
     * is built, including rebuilds by the framework. Only positions 0 and 1 are valid indexes.
     */
    private int[] imageArray = new int[]{R.drawable.carousel_add_card_tile, applyTempDefaultCard()};
    private int screenHeight;
    private int screenWidth;

    public static Fragment newInstance(CIAMCardCarouselActivity context, int pos, float scale, CarouselClickNextCardInterface listener) {
        Bundle b = new Bundle();
        b.putInt(POSITON, pos);
        b.putFloat(SCALE, scale);
        mCarouselClickNextCardInterface = listener;
        // Fragment.instantiate builds the fragment by class name and attaches the bundle as its
        // arguments, which onCreateView reads back.
        return Fragment.instantiate(context, CIAMCarouselClickItemFragment.class.getName(), b);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size must be known before onCreateView builds the layout params. getActivity() has
        // to be non-null here.
        getWidthAndHeight();
    }

    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container the fragment supplies no view at all.
        if (container == null) {
            return null;
        }
        int position = getArguments().getInt(POSITON);
        float scale = getArguments().getFloat(SCALE);
        // Half the screen in each direction; for example, a 1080 by 1920 pixel display gives a 540
        // by 960 image.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(this.screenWidth / 2, this.screenHeight / 2);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.carousel_clickitemfragment, container, false);
        CarouselLinearLayout root = (CarouselLinearLayout) linearLayout.findViewById(R.id.main_content);
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.card_image_iv);
        imageView.setLayoutParams(lp);
        imageView.setImageResource(this.imageArray[position]);
        imageView.setOnClickListener(new CIAMCarouselClickItemFragment$1(this, position));
        // The argument scale is applied to the root layout, not to the image itself.
        root.setScaleBoth(scale);
        return linearLayout;
    }

    private void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display metrics report the screen's width and height in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
    }

    // Picks the card image for the last bank login user's default card type
    public int applyTempDefaultCard() {
        int cardImage;
        String defaultCard = TriangleAppPreferences.getInstance().get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER();
        // A switch on a String calls hashCode, so a null from preferences would throw
        // NullPointerException here.
        switch (defaultCard) {
            case "OMZ":
                cardImage = 2131230911;
                break;
            case "OMY":
                cardImage = 2131231053;
                break;
            case "OMX":
                cardImage = 2131231052;
                break;
            case "OMC":
                cardImage = 2131231046;
                break;
            case "OMJ":
                cardImage = 2131231048;
                break;
            case "OMP":
                cardImage = 2131230909;
                break;
            case "OMR":
                cardImage = 2131230910;
                break;
            case "OMG":
                cardImage = 2131231047;
                break;
            case "OML":
                cardImage = 2131231049;
                break;
            case "OTHER":
                cardImage = 2131230843;
                break;
            // Any code not listed above falls back to this image.
            default:
                cardImage = 2131231055;
                break;
        }
        return cardImage;
    }
}
