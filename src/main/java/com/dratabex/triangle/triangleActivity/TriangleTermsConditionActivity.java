/*
 * Shows the terms and conditions in English or French, loaded into a WebView from bundled HTML
 * assets, and lets the user accept, cancel, switch language or download a PDF copy. The language
 * field is set by initUI from the stored locale and updated by the language setters, and
 * readPDFFromAssets uses it to pick which asset PDF to copy. Accepting stores the acceptance flag,
 * opens the tour screen and finishes this one. Cancelling only shows a dialog. On API 23 and
 * above, downloading first checks the storage write permission; if it is missing, a request is
 * made and onRequestPermissionsResult resumes the copy once it is granted.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Acts as the click listener for all five tappable views, and onClick routes each one by its view
 * id.
 */
public class TriangleTermsConditionActivity extends BaseActivity implements View.OnClickListener {
    private TriangleAdvanceButton acceptButton;
    private TriangleAdvanceTextView cancelTextView;
    private TriangleAdvanceTextView textEnglish, textFrench, mTvDownloadPDFLink;
    private WebView mTermsAndConditionContent;
    /**
     * A new dialog is built every time the cancel popup is shown, and this field holds the latest
     * one so its button listeners can dismiss it.
     */
    Dialog mOpenDialogTermsAndCondition;
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult.
     */
    private final static int REQUEST = 112;
    /**
     * Holds "english" or "french". readPDFFromAssets compares it case-insensitively with "french",
     * so any other value gives the English PDF.
     */
    String language = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triangle_terms_condition_activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(TriangleTermsConditionActivity.this, FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TERMS_CONDITIONS, null);
    }

    @Override
    protected void initUI() {
        acceptButton = (TriangleAdvanceButton) findViewById(R.id.terms_condition_accept);
        cancelTextView = (TriangleAdvanceTextView)findViewById(R.id.terms_condition_cancel);
        textEnglish = (TriangleAdvanceTextView)findViewById(R.id.txtLanguageEnglish);
        textFrench = (TriangleAdvanceTextView)findViewById(R.id.txtLanguageFrench);
        mTvDownloadPDFLink = (TriangleAdvanceTextView)findViewById(R.id.tvDownloadLink);
        mTermsAndConditionContent = (WebView)findViewById(R.id.tv_Terms_and_own_Risk);
        mTermsAndConditionContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        acceptButton.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        textEnglish.setOnClickListener(this);
        textFrench.setOnClickListener(this);
        mTvDownloadPDFLink.setOnClickListener(this);

        // A substring test, so a locale such as "fr_CA" or "fr" selects French and "en_US" selects
        // English. The language is assigned here because setFrenchTextFirst does not set it
        // itself.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            language = "french";
            setFrenchTextFirst();
        } else {
            language = "english";
            setEnglishText();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall out of the switch and the click does nothing.
        switch (view.getId()) {
            case R.id.terms_condition_accept:
                FirebaseAnalyticsUtil.logEventForEventName(this,  FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_TERMS_CONDITIONS, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_TERMS_CONDITIONS_ACCEPT, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_TERMS_CONDITIONS);
                // The acceptance flag is saved before leaving, so it is already stored by the time
                // the tour screen starts.
                TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(true);
                showTour();
                break;
            case R.id.terms_condition_cancel:
                FirebaseAnalyticsUtil.logEventForEventName(this,  FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_TERMS_CONDITIONS, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_TERMS_CONDITIONS_CANCEL, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_TERMS_CONDITIONS);
                showTermsAndConditionCancelPopup();
                break;

            case R.id.txtLanguageEnglish:
                setEnglishText();
                break;

            case R.id.txtLanguageFrench:
                setFrenchText();
                break;

            case R.id.tvDownloadLink:
                FirebaseAnalyticsUtil.logEventForEventName(this, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_TERMS_CONDITIONS, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_TERMS_CONDITIONS_DOWNLOAD_PDF, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_TERMS_CONDITIONS);
                // Below API 23 permissions are granted at install time, so the copy runs directly
                // without a runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (!hasPermissions(mContext, PERMISSIONS)) {
                        // The result is delivered asynchronously to onRequestPermissionsResult
                        // under the REQUEST code, and the copy continues there only if the
                        // permission is granted.
                        ActivityCompat.requestPermissions((TriangleTermsConditionActivity) mContext, PERMISSIONS, REQUEST);
                    } else {
                        readPDFFromAssets();
                    }
                } else {
                    readPDFFromAssets();
                }


        }
    }

    /**
     * Marks English as selected: it underlines the English label, clears the underline from the
     * French label and loads the English HTML. It also sets language so that a later PDF download
     * picks the EN file.
     */
    private void setEnglishText() {
        language = "english";
        textEnglish.setPaintFlags(textEnglish.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textEnglish.setText(R.string.terms_condition_heading_english);

        // Masking out the underline flag drops it from the other label and keeps its other flags,
        // so only the selected language stays underlined.
        textFrench.setPaintFlags((textFrench.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        textFrench.setText(R.string.terms_condition_french);
        mTermsAndConditionContent.loadUrl("file:///android_asset/digital_terms_and_condition_english.html");
    }

    /**
     * Mirrors setEnglishText for French, but it leaves the English label's text as it is and
     * changes only its underline.
     */
    private void setFrenchText() {
        language = "french";
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.terms_condition_french);

        textEnglish.setPaintFlags((textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        mTermsAndConditionContent.loadUrl("file:///android_asset/digital_terms_and_condition_french.html");
    }

    /**
     * Called only from initUI when the locale is French. It also sets the English label's text so
     * both labels are filled on first display.
     */
    private void setFrenchTextFirst() {
        textFrench.setPaintFlags(textFrench.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFrench.setText(R.string.terms_condition_french);

        textEnglish.setPaintFlags((textEnglish.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.DITHER_FLAG);
        textEnglish.setText(R.string.terms_condition_heading_english);
        mTermsAndConditionContent.loadUrl("file:///android_asset/digital_terms_and_condition_french.html");
    }

    /**
     * The dialog is not cancelable, so the back key and outside touches do not close it. Both the
     * close icon and the agree button only dismiss it, leaving the user on this screen with
     * nothing recorded.
     */
    private void showTermsAndConditionCancelPopup() {
        mOpenDialogTermsAndCondition = new Dialog(TriangleTermsConditionActivity.this);
        mOpenDialogTermsAndCondition.setCancelable(false);
        mOpenDialogTermsAndCondition.setContentView(R.layout.triangle_terms_condition_cancel_activity);
        // This runs after setContentView so the window takes the full width and wraps its height
        // to the inflated layout.
        mOpenDialogTermsAndCondition.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Button mAgreeButton = (Button) mOpenDialogTermsAndCondition.findViewById(R.id.terms_condition_agree);
        ImageView closeImageView = (ImageView) mOpenDialogTermsAndCondition.findViewById(R.id.terms_condition_close);

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOpenDialogTermsAndCondition.dismiss();
            }
        });

        mAgreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOpenDialogTermsAndCondition.dismiss();
            }
        });

        mOpenDialogTermsAndCondition.show();

    }

    /**
     * The tour activity starts with CLEAR_TOP and this screen is finished, so pressing back on the
     * tour does not return here.
     */
    private void showTour() {
        Intent intent = new Intent(mContext, TriangleTourActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        mContext.finish();
    }

    @Override
    protected void setupData() {

    }
    /**
     * Returns false at the first permission not granted. It returns true below API 23, or when the
     * context or the array is null, because then nothing is checked.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only REQUEST is handled; any other request code is ignored here after the super call.
        switch (requestCode) {
            case REQUEST: {
                // An interrupted request delivers an empty array. Only one permission is
                // requested, so index 0 is its result. Without the grant (newer Android versions
                // refuse it) the user is told the PDF could not be opened.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readPDFFromAssets();
                } else {
                    Toast.makeText(mContext, "Unable to open the PDF.", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    private void readPDFFromAssets() {
        AssetManager assetManager = getAssets();
        // The target is a subfolder named after the app inside the public Downloads directory. If
        // the folder cannot be created, opening the output file throws and the catch shows the
        // toast.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getResources().getString(R.string.app_name);
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            File toRead;
            // Both branches differ only in the asset and file name; the file written to Downloads
            // has the same name as the asset.
            if(language.equalsIgnoreCase("french")){
                 toRead = new File(directory, "Triangle_Digital_Terms_Conditions_FR.pdf");
                 in = assetManager.open("Triangle_Digital_Terms_Conditions_FR.pdf");
                 out = new BufferedOutputStream(new FileOutputStream(toRead));
            } else  {
                toRead = new File(directory, "Triangle_Digital_Terms_Conditions_EN.pdf");
                in = assetManager.open("Triangle_Digital_Terms_Conditions_EN.pdf");
                out = new BufferedOutputStream(new FileOutputStream(toRead));
            }

            // The streams are flushed and closed before the viewer is launched, so the file on
            // disk is complete when another app reads it.
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority string has to match a FileProvider declared in the app manifest,
            // otherwise getUriForFile throws. The read grant lets the viewer open the content URI
            // without storage permission of its own.
            Uri uri = FileProvider.getUriForFile(mContext, "com.dratabex.triangle.provider", toRead);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception ex) {
            Log.e("tag", "Unable to open the terms PDF", ex);
            Toast.makeText(mContext, "Unable to open the PDF.", Toast.LENGTH_LONG).show();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Ignores null and swallows IOException, so cleanup in the finally block cannot replace an
     * exception that was already thrown.
     */
    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Only the bytes actually read are written,
     * so a 2500-byte file goes out as 1024, 1024 and 452. Neither stream is closed here; the
     * caller owns both.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

}
