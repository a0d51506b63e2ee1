/*
 * Runs a sign-up flow as a stack of fragments inside one activity. initUI makes one instance of
 * each step fragment and reads the boolean extra into hasHybrisID. When that flag is true, it
 * opens card selection with the email and password from the intent. Later steps are pushed by the
 * public set* methods, each guarded by isAdded, so a repeated call while a step is attached does
 * nothing. onBackPressed tidies the screen left behind based on which fragment was on top. The
 * activity can also copy a locale-chosen rules PDF from assets into the public downloads folder
 * and open it in a viewer, asking for storage permission first on Android 6 and later.
 */
package com.dratabex.triangle.triangleActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleAddRewardCardFragmentNew;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleLoyaltyCardPersonalInformationFragmentNew;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleTourCardSelectionFragmentNew;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleTourCreditCardInfoFragmentNew;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleTourRegisterLoyaltyCardInfoFragmentNew;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.WelcomeToMasterTriangleSuccessFragmentNew;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.WelcomeToRewardTriangleSuccessFragmentNew;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.CommonTermsAndConditionFragment;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.trianglelib.db.AppPreference;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SignUpActivity extends BaseActivity implements BaseFragment.FragmentClickListener
{
	private TriangleTourCardSelectionFragmentNew crimsonTourCardSelectionFragmentNew;
	private TriangleTourCreditCardInfoFragmentNew triangleTourCreditCardNewInfoFragment;
	private TriangleTourRegisterLoyaltyCardInfoFragmentNew triangleTourRegisterLoyaltyCardInfoFragmentNew;
	private WelcomeToMasterTriangleSuccessFragmentNew welcomeToMasterTriangleSuccessFragment;
	private WelcomeToRewardTriangleSuccessFragmentNew welcomeToRewardTriangleSuccessFragment;
	private CommonTermsAndConditionFragment commonTermsAndConditionFragment;
	private TriangleAddRewardCardFragmentNew triangleAddRewardCardFragmentNew;
	private TriangleLoyaltyCardPersonalInformationFragmentNew triangleLoyaltyCardPersonalInformationNewFragment;
	/**
	 * Starts as true but is always overwritten in initUI. There it decides whether the card
	 * selection step opens and whether the email and password extras are read.
	 */
	private Boolean hasHybrisID = true;
	private String email;
	private String password;
	/**
	 * Request code sent with the storage permission request; onRequestPermissionsResult acts only
	 * on results that carry this same code.
	 */
	private static final int REQUEST = 113;

	// Activity Lifecycle Methods
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);

	}

	@Override
	protected void setupData()
	{

	}

	@Override
	public void onBackPressed()
	{
		// Read before super.onBackPressed() runs, so the branches below act on the name as it was
		// before this back press.
		String currentFragmentName = getCurrentFragmentName();
		super.onBackPressed();
		if (currentFragmentName == null)
		{
			// With no name, control passes to the shared CommonMethods navigation.
			CommonMethods.getInstance().navigation(this);
		}
		else if (currentFragmentName.equals(commonTermsAndConditionFragment.getClass().getSimpleName()))
		{
			// Leaving the terms screen, the personal information fragment calls
			// invalidateHeaderView and then hideHeader.
			triangleLoyaltyCardPersonalInformationNewFragment.invalidateHeaderView();
			triangleLoyaltyCardPersonalInformationNewFragment.hideHeader();
		}
		else if (currentFragmentName.equals(triangleAddRewardCardFragmentNew.getClass().getSimpleName()))
		{
			
			// Removes the fragment only if it is still added and visible.
			removeAddRewardsFragment();
		}
		
		else if (currentFragmentName.equals(triangleTourRegisterLoyaltyCardInfoFragmentNew.getClass().getSimpleName()))
		{
			if (triangleTourRegisterLoyaltyCardInfoFragmentNew != null && triangleTourRegisterLoyaltyCardInfoFragmentNew.isVisible())
			{
				removeFragment(triangleTourRegisterLoyaltyCardInfoFragmentNew);
			}

		}

	}
	/*

	 * Initialize and All UI Variables
	 */

	@Override
	protected void initUI()
	{

		// All step fragments are built once here and reused. Their isAdded checks in the set*
		// methods depend on these being the same instances each time.
		commonTermsAndConditionFragment = new CommonTermsAndConditionFragment();
		crimsonTourCardSelectionFragmentNew = new TriangleTourCardSelectionFragmentNew();
		triangleTourCreditCardNewInfoFragment = new TriangleTourCreditCardInfoFragmentNew();
		triangleTourRegisterLoyaltyCardInfoFragmentNew = new TriangleTourRegisterLoyaltyCardInfoFragmentNew();
		welcomeToMasterTriangleSuccessFragment = new WelcomeToMasterTriangleSuccessFragmentNew();
		welcomeToRewardTriangleSuccessFragment = new WelcomeToRewardTriangleSuccessFragmentNew();
		triangleAddRewardCardFragmentNew = new TriangleAddRewardCardFragmentNew();
		triangleLoyaltyCardPersonalInformationNewFragment = new TriangleLoyaltyCardPersonalInformationFragmentNew();
		// Bundle.getBoolean returns false for a missing key. In that case no email or password is
		// read and no fragment is added here.
		hasHybrisID = getIntent().getExtras().getBoolean("HasNoHybrisID");
		if (hasHybrisID)
		{
			email = getIntent().getExtras().getString("email");
			password = getIntent().getExtras().getString("password");
		}

		if (hasHybrisID)
		{
			Bundle bd = new Bundle();
			bd.putString("email", email);
			bd.putString("password", password);
			bd.putBoolean("isECommUser", hasHybrisID);
			moveToSignUpCardSelectionFragment(bd);
		}

	}

	/**
	 * Only the bundle passed in becomes the card selection arguments. As the first step it is
	 * added with false, while every later step here passes true.
	 */
	private void moveToSignUpCardSelectionFragment(Bundle bundle)
	{
		if (!crimsonTourCardSelectionFragmentNew.isAdded())
		{
			Bundle bd = new Bundle();
			bd.putBoolean("hasHybrisID", hasHybrisID);
			bd.putString("email", email);
			bd.putString("password", password);
			crimsonTourCardSelectionFragmentNew.setArguments(bundle);
			addFragment(crimsonTourCardSelectionFragmentNew, false);
		}
	}

	/**
	 * Shows the credit card info step with the given bundle as its arguments, unless that fragment
	 * is already attached.
	 */
	public void setCrimsonTourCreditCardInfoNewFragment(Bundle bundle)
	{
		if (!triangleTourCreditCardNewInfoFragment.isAdded())
		{
			triangleTourCreditCardNewInfoFragment.setArguments(bundle);
			addFragment(triangleTourCreditCardNewInfoFragment, true);
		}
	}

	/**
	 * True only when the fragment is visible. Because the field is set in initUI, false in
	 * practice means the step is not showing.
	 */
	public boolean crimsonTourCreditCardInfoNewFragmentVisibilityCheck()
	{
		return triangleTourCreditCardNewInfoFragment != null && triangleTourCreditCardNewInfoFragment.isVisible();
	}

	/**
	 * The guest step of the credit card flow. No nickname screen is in this generation's code, so
	 * the guest goes on to the welcome screen, as the flow's other MOA bundles do.
	 */
	public void setCrimsonTourNicknameFragmentNew(Bundle bundle)
	{
		setWelcomeToMasterTriangleSuccessFragmentNew(bundle);
	}

	public void setTriangleTourRegisterLoyaltyCardInfoFragmentNew(Bundle bundle)
	{
		if (!triangleTourRegisterLoyaltyCardInfoFragmentNew.isAdded())
		{
			triangleTourRegisterLoyaltyCardInfoFragmentNew.setArguments(bundle);
			addFragment(triangleTourRegisterLoyaltyCardInfoFragmentNew, true);
		}
	}

	public boolean triangleTourRegisterLoyaltyCardInfoFragmentVisibilityCheck()
	{
		return triangleTourRegisterLoyaltyCardInfoFragmentNew != null && triangleTourRegisterLoyaltyCardInfoFragmentNew.isVisible();
	}

	public void setWelcomeToMasterTriangleSuccessFragmentNew(Bundle bundle)
	{
		if (!welcomeToMasterTriangleSuccessFragment.isAdded())
		{
			welcomeToMasterTriangleSuccessFragment.setArguments(bundle);
			addFragment(welcomeToMasterTriangleSuccessFragment, true);
		}
	}

	public void setWelcomeToRewardTriangleSuccessFragmentNew(Bundle bundle)
	{
		if (!welcomeToRewardTriangleSuccessFragment.isAdded())
		{
			welcomeToRewardTriangleSuccessFragment.setArguments(bundle);
			addFragment(welcomeToRewardTriangleSuccessFragment, true);
		}
	}

	public void setTriangleAddRewardCardFragmentNewBackStackEnable(Bundle bundle)
	{
		if (!triangleAddRewardCardFragmentNew.isAdded())
		{
			triangleAddRewardCardFragmentNew.setArguments(bundle);
			addFragment(triangleAddRewardCardFragmentNew, true);
		}
	}

	public boolean triangleAddRewardCardFragmentNewVisibilityCheck()
	{
		return triangleAddRewardCardFragmentNew != null && triangleAddRewardCardFragmentNew.isVisible();
	}

	public void setTriangleLoyaltyCardPersonalInformationNewFragment(Bundle bundle)
	{
		if (!triangleLoyaltyCardPersonalInformationNewFragment.isAdded())
		{
			triangleLoyaltyCardPersonalInformationNewFragment.setArguments(bundle);
			addFragment(triangleLoyaltyCardPersonalInformationNewFragment, true);
		}
	}

	public boolean triangleLoyaltyCardPersonalInformationNewFragmentVisibilityCheck()
	{
		return triangleLoyaltyCardPersonalInformationNewFragment != null && triangleLoyaltyCardPersonalInformationNewFragment.isVisible();
	}

	/** After the loyalty card is linked, the member signs in with it. */
	public void setTriangleLoyaltyLoginNewFragment()
	{
		startActivity(new android.content.Intent(this, LoginActivity.class));
		// finish() takes sign-up off the task, so pressing back in the login screen does not
		// return here.
		finish();
	}

	public void setCommonTermsAndConditionFragment(Bundle bundle)
	{
		// The field is only set in initUI; before that, this call does nothing.
		if (null != commonTermsAndConditionFragment)
		{
			if (!commonTermsAndConditionFragment.isAdded())
			{
				commonTermsAndConditionFragment.setArguments(bundle);
				addFragment(commonTermsAndConditionFragment, true);
			}
		}
	}

	@Override
	public void onClick(View view, Bundle bundle)
	{

	}

	
	
	@Override
	public void volleyHandleFetalFailure(int errorCode)
	{
		// errorListenerMessage, from BaseActivity, turns the code into text for the user.
		String errorUserMessage = errorListenerMessage(errorCode);
		showErrorMessageDialog(errorUserMessage);
	}
	
	private void showErrorMessageDialog(String errorString)
	{

		// mAdvanceAlertDialog and mContext are fields inherited from BaseActivity. A new dialog
		// replaces any earlier reference.
		mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);

		mAdvanceAlertDialog.setMessage(errorString);
		mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.strOK, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{

				// Pressing OK ends the whole sign-up activity, not just the dialog.
				SignUpActivity.this.finish();
			}
		});

		mAdvanceAlertDialog.show();
	}

		/*
	 * remove the add rewards fragment if it is showing*/
	public void removeAddRewardsFragment()
	{
		// Both checks must pass, so a fragment that is attached but hidden stays in place.
		if (triangleAddRewardCardFragmentNew.isAdded() && triangleAddRewardCardFragmentNew.isVisible())
		{
			removeFragment(triangleAddRewardCardFragmentNew);
		}

	}
	
	
	
	public void downloadPDFFieFromAssests()
	{
		// Runtime permission requests exist only from Android 6 (M). On older versions the
		// permission comes with installation, so the copy runs at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
		{
			final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
			if (!hasPermissions(mContext, PERMISSIONS))
			{
				// The answer arrives in onRequestPermissionsResult, which starts the copy only if
				// the permission was granted.
				ActivityCompat.requestPermissions((SignUpActivity)mContext, PERMISSIONS, REQUEST);
			} 
			else
			{
				readPDFFromAssets();
			}
		}
		else
		{
			readPDFFromAssets();
		}
		
	}
	
	
	/**
	 * Returns true below M, or when context or permissions is null. Otherwise it returns false at
	 * the first permission not granted; for example, one denied permission gives false.
	 */
	private static boolean hasPermissions(Context context, String... permissions)
	{
	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) 
	    {
	        for (String permission : permissions) 
	        {
	            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) 
	            {
	                return false;
	            }
	        }
	    }
	    return true;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,	@NonNull String permissions[],
	        @NonNull int[] grantResults)
	{
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    // Only grantResults[0] is checked, because one permission is requested. An empty array
	    // means the request was cancelled. Without the grant (newer Android versions refuse it)
	    // the user is told the PDF could not be opened.
	    if(requestCode == REQUEST && grantResults.length>0 &&  grantResults[0] == PackageManager.PERMISSION_GRANTED)
	    {
	        readPDFFromAssets();
	    }
	    else if(requestCode == REQUEST)
	    {
	        Toast.makeText(mContext, "Unable to open the PDF.", Toast.LENGTH_LONG).show();
	    }
	}
	
	
	private void readPDFFromAssets()
	{
		
		 AssetManager assetManager = getAssets();
		 // The target is the public Downloads folder plus a subfolder named after the app_name
		 // string.
		 String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getResources().getString(R.string.app_name);
	  	 File mFolder = new File(dir);
	  	 
	  		if (!mFolder.exists())
	  		{
	  			// mkdirs also creates any missing parent folders.
	  			mFolder.mkdirs();
	  		}
	  		
	  		InputStream in = null;
	  		OutputStream out = null;
	  		try 
	  		{
	  			File mPdfFile ;
	  			
	  			// The match is by substring, so a locale string such as fr_CA gets the French
	  			// file. Any locale without fr, such as en_CA, gets the English one.
	  			if(AppPreference.getInstance().getLocale().contains("fr"))
	  			{
	  				mPdfFile = new File(mFolder, "Triangle_Rewards_Program_Rules_FR.pdf"); 
					in = assetManager.open("Triangle_Rewards_Program_Rules_FR.pdf");
	  			}
	  			else
	  			{
	  				mPdfFile = new File(mFolder, "Triangle_Rewards_Program_Rules_EN.pdf"); 
					in = assetManager.open("Triangle_Rewards_Program_Rules_EN.pdf");
	  			}
	  			
	  			
	    		
	    		// FileOutputStream replaces any earlier copy, so each call writes the asset again
	    		// in full.
	    		out = new BufferedOutputStream(new FileOutputStream(mPdfFile));
	    		copyFile(in, out);
	    		// The streams are flushed and closed before the viewer starts, so the file on disk
	    		// is complete. The finally block closes them on paths where an exception skips
	    		// these lines.
	    		in.close();
	    		out.flush();
	    		out.close(); 
	  		
	  			Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
	  			// The authority string must match a FileProvider declared for the app. Otherwise
	  			// getUriForFile throws, and the catch below reports it.
	  			pdfIntent.setDataAndType(FileProvider.getUriForFile(mContext,"com.dratabex.triangle.provider",
	  					mPdfFile), "application/pdf");
	  			// Lets the viewer app read the content URI without any storage permission of its
	  			// own.
	  			pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	  			startActivity(pdfIntent);
	  		} 
	  		catch (Exception e)
	  		{
	  			 // Every failure is logged and reported to the user. This includes a missing asset, a write
	  			 // error and having no PDF viewer installed.
	  			 Log.e("tag", "Unable to open the rules PDF", e);
	  			 Toast.makeText(mContext, "Unable to open the PDF.", Toast.LENGTH_LONG).show();
	  		}
	  		finally
	  		{
	  			closeQuietly(in);
	  			closeQuietly(out);
	  		}
		
		
	}
	
	/**
	 * Copies in 1024-byte chunks and writes only the count read each time. A 2500-byte asset goes
	 * out as 1024, 1024 and 452 bytes, then read returns -1 and the loop ends.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException 
	  {
	        byte[] buffer = new byte[1024];
	        int read;
	        while((read = in.read(buffer)) != -1)
	        {
	          out.write(buffer, 0, read);
	        }
	    }

	/**
	 * Skips null, which covers a stream that was never opened. It swallows IOException so cleanup
	 * cannot replace the outcome already reached in the try or catch.
	 */
	private static void closeQuietly(Closeable c)
	{
		if (c != null)
		{
			try
			{
				c.close();
			}
			catch (IOException ignored)
			{
			}
		}
	}
}
