package com.dratabex.trianglelib;

import android.app.Application;

import com.dratabex.trianglelib.comms.HandsetProfile;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.accessor.WalletInfoDAO;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

/**
 * Entry point for wallet related operations.
 */
public class WalletService extends AbsWalletWebService {

	/**
	 * getNewInstance and terminateWallet set this to null, so the next getWalletService call
	 * builds a new instance and re-reads wallet ID and status.
	 */
	private static WalletService INSTANCE = null;
	
	/** This method is used to get wallet services.
	 * @param application - instance of application in which you are using the wallet services. 
	 * @return the shared instance of WalletService, created on first use.
	 */
	public static WalletService getWalletService(Application application){
		
		// The application argument is used only when the instance is created; later calls ignore
		// it.
		if(INSTANCE == null){
			INSTANCE = new WalletService(application);
		}
		return INSTANCE;
	}
	
	/** This method is used to get wallet services. Use only when initial context is active
	 * @return instance of Wallet Service
	 */
	public static WalletService getExistingInstance(){
		// Relies on an application context already stored in WalletContext by an earlier
		// construction.
		if(INSTANCE == null){
			getWalletService((Application) WalletContext.getInstance().getApplicationContext());
		}
		return INSTANCE;
	}
	
	/**
	 * This method is used to get new instance of wallet services.
	 * @param application - instance of application in which you are using the wallet services. 
	 * @return instance of Wallet Service
	 */
	public static WalletService getNewInstance(Application application){
		// The context is cleared first so the constructor fills it again from scratch.
		INSTANCE = null;
		WalletContext.getInstance().clearContext();
		return getWalletService(application);
	}
	
	private WalletService(Application application){
		
		// The application context is stored before wallet ID and status are read into the same
		// context.
		WalletContext context = WalletContext.getInstance();
		context.setApplicationContext(application);
		context.setApplicationVersion(Utility.getApplicationVersion());
		context.setHandsetProfile(HandsetProfile.getHandsetProfile(application));
		context.setWalletID(getWalletId());
		context.setWalletStatus(getWalletStatus());
		
	}
	
	/**
	 * Terminate the wallet and delete persisted information related to wallet and application.
	 * 
	 * Note: Use this method when user confirm to terminate the wallet.
	 * 
	 * @return boolean - True if operation is successful else false.
	 */
	public boolean terminateWallet(){
		// Order: stored wallet data, then preferences, then in-memory context. If any step throws
		// DataAccessException, the remaining steps are skipped, INSTANCE is kept and false is
		// returned.
		try {
			WalletInfoDAO dao = new WalletInfoDAO(WalletContext.getInstance().getApplicationContext());
			dao.clearWalletData();
			AppPreference.getInstance().clearAll();
			WalletContext.getInstance().clearContext();
			INSTANCE = null;
			return true;
		} catch (DataAccessException e) {
			LoggerUtility.error(e);
		}
		return false;
	}
	
}
