package com.dratabex.trianglelib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.crypto.BytesToHex;
import com.dratabex.trianglelib.crypto.CryptoService;
import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.accessor.GeneralInfoDAO;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.response.LoyaltyCardRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;
import com.dratabex.trianglelib.internal.WalletContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Class Utility.
 */
public class Utility {

	/** The dB key. */
	private static byte[] DB_ENCRYPTION_KEY = "".getBytes();
	
	public static String defaultCardID;
	
	public static String cliCardID;

	/**
	 * Gets the hex encoded value.
	 *
	 * @param orginalString
	 *            the orginal string
	 * @return the hex encoded value
	 */
	public static String getHexEncodedValue(String orginalString) {

		byte[] signature = CryptoService.getService().digest(
				orginalString.getBytes(), "SHA-512");

		return BytesToHex.getHexString(signature);
	}

	/**
	 * Encryption using certificate.
	 *
	 * @param orginalString
	 *            the orginal string
	 * @return the string
	 */
	public static String encryptUsingCertificate(final String orginalString) {

		byte[] encryptedOriginalString = CryptoService.getService()
				.encryptionUsingCertificate(
						WalletContext.getInstance().getApplicationContext(),
						orginalString);

		return Base64
				.encodeToString(encryptedOriginalString, Base64.NO_WRAP);
	}

	/**
	 * Gets the time zone.
	 *
	 * @return the time zone
	 */
	public static String getTimeZone() {
		
		Calendar cal = Calendar.getInstance();
		TimeZone tz = cal.getTimeZone();
		return tz.getDisplayName();
		
	}

	/**
	 * Gets the time stamp.
	 *
	 * @return the time stamp
	 */
	public static String getTimeStamp() {

		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
		final Calendar cal = Calendar.getInstance();
		return sdf.format(cal.getTime());
	}

	/**
	 * Gets the application version.
	 *
	 * @return the application version
	 */
	public static String getApplicationVersion() {

		final Context context = WalletContext.getInstance()
				.getApplicationContext();
		String versionName = "0.0.0";
		if (context != null) {
			final PackageManager packageManager = context.getPackageManager();

			PackageInfo pInfo = null;
			try {
				pInfo =packageManager.getPackageInfo(context.getPackageName(), 0);

			} catch (PackageManager.NameNotFoundException e) {
				// IGNORED - do nothing
			}

			versionName = (pInfo != null ? pInfo.versionName : "0.0.0");
		}
		return versionName;

	}

	/**
	 * Gets the hashed encoded value.
	 *
	 * @param orginalString
	 *            the orginal string
	 * @return the hashed encoded value
	 */
	public static String getHashedEncodedValue(final String orginalString) {

		byte[] signature = CryptoService.getService().digest(
				orginalString.getBytes(), "SHA-256");

		final String hexString = BytesToHex.getHexString(signature);

		return Base64.encodeToString(hexString.getBytes(), Base64.NO_WRAP);
	}

	/**
	 * Convert to bytes.
	 *
	 * @param obj
	 *            the obj
	 * @return the byte[]
	 */
	public static byte[] convertToBytes(final Object obj) {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			oos.flush();
			oos.close();
		} catch (final IOException e) {
			throw Utility.<RuntimeException>rethrowUnchecked(e);
		}

		return baos.toByteArray();

	}

	/**
	 * Convert to object.
	 *
	 * @param bytes
	 *            the bytes
	 * @return the object
	 */
	public static Object convertToObject(final byte[] bytes) throws IOException, ClassNotFoundException {
		final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(bais);

			return ois.readObject();
		} catch (final IOException e) {

			throw Utility.<RuntimeException>rethrowUnchecked(e);
		} catch (final ClassNotFoundException e) {

			throw Utility.<RuntimeException>rethrowUnchecked(e);
		}

	}

	/**
	 * Throw input wallet exception.
	 *
	 * @return the wallet exception
	 */
	public static WalletException throwInputWalletException() {
		throw new WalletException(16003L,
				"INVALID INPUT CONTENT");
	}

	/**
	 * Throw invalid response from server.
	 *
	 * @return the wallet exception
	 */
	public static WalletException throwInvalidResponseFromServer() {
		throw new WalletException(17003L,
				"Invalid Reponse from server");
	}

	/**
	 * Throw could not process server data.
	 *
	 * @return the wallet exception
	 */
	public static WalletException throwCouldNotProcessServerData() {
		throw new WalletException(18003L,
				"Invalid Reponse from server");
	}

	/**
	 * Log.
	 *
	 * @param e
	 *            the e
	 */
	public static void log(final Exception e) {
		Log.d("wallet_lib", e.getMessage());
	}

	/**
	 * Decrypt string.
	 *
	 * @param orginialString
	 *            the orginial string
	 * @return the string
	 */
	public static String decryptString(final String orginialString) {

		String decryptedString = orginialString;

		if (getKey().length > 0) {
			decryptedString = new String(Utility.decryptData(HexToBytes
					.getBytes(orginialString)));
		}

		return decryptedString;
	}

	/**
	 * Decode and decrypt.
	 *
	 * @param orginalString
	 *            the orginal string
	 * @return the string
	 */
	public static String decodeAndDecrypt(final String orginalString) {
		try {

			byte[] content = Base64.decode(orginalString.getBytes(),
					Base64.NO_WRAP);

			byte[] decryptedContent = Utility.decryptData(content);
			String data = new String(decryptedContent, "UTF-8");

			return data;

		} catch (final DataIntegrityFailedException e) {

			throw new DataIntegrityFailedException(e);

		} catch (UnsupportedEncodingException e) {

			throw new DataIntegrityFailedException(e);

		}
	}

	/**
	 * Convert to db object.
	 *
	 * @param bytes
	 *            the bytes
	 * @return the object
	 * @throws DataAccessException
	 */
	public static Object convertToDBObject(final byte[] bytes)
			throws DataAccessException {

		final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(bais);

			return ois.readObject();
		} catch (final IOException e) {

			throw new DataAccessException(e);

		} catch (final ClassNotFoundException e) {

			throw new DataAccessException(e);

		}
	}

	/**
	 * Decrypt data.
	 *
	 * @param data
	 *            the data
	 * @return the byte[]
	 */
	public static byte[] decryptData(final byte[] data) {

		final byte[] key = getKey();

		if (key.length > 0) {

			return CryptoService.getService().decrypt(key, data);

		}
		return data;

	}

	/**
	 * Gets the key.
	 *
	 * @return the key
	 */
	private static byte[] getKey() {

		String key = WalletContext.getInstance().getUserDataEncryptionKey();

		if (key != null) {

			DB_ENCRYPTION_KEY = Base64.decode(key, Base64.NO_WRAP);

		}

		return DB_ENCRYPTION_KEY;
	}

	/**
	 * Encrypt data.
	 *
	 * @param data
	 *            the data
	 * @return the byte[]
	 */
	public static byte[] encryptData(final byte[] data) {

		final byte[] key = getKey();

		if (key.length > 0) {
			return CryptoService.getService().encrypt(key, data);
		}
		return data;

	}

	/**
	 * Encrypt string.
	 *
	 * @param orginialString
	 *            the orginial string
	 * @return the string
	 */
	public static String encryptString(final String orginialString) {

		String encryptedString = orginialString;

		if (getKey().length > 0) {
			encryptedString = BytesToHex.getHexString(Utility
					.encryptData(orginialString.getBytes()));
		}
		return encryptedString;
	}

	/**
	 * Replace escape charecter seq.
	 *
	 * @param orginalString
	 *            the orginal string
	 * @return the string
	 */
	public static String replaceEscapeCharecterSeq(final String orginalString) {

		String formattedString = orginalString.replace("\\", "");
		formattedString = formattedString.replace("\"{", "{");
		formattedString = formattedString.replace("}\"", "}");

		return formattedString;
	}

	/**
	 * Encode base64.
	 *
	 * @param orginalString
	 *            the orginal string
	 * @return the string
	 */
	public static String encodeBase64(final String orginalString) {
		return Base64.encodeToString(orginalString.getBytes(),
				Base64.NO_WRAP);
	}

	public static String encryptandEncode(final String orginalString) {
		final String encryptedString = Utility.encryptString(orginalString);

		return Utility.encodeBase64(encryptedString);
	}

	/**
	 * Gets the value.
	 *
	 * @param object
	 *            the object
	 * @return the value
	 */
	public static String getValue(final Object object) {
		return object == null ? "" : String.valueOf(object);
	}

	public static String getFormattedCheckoutString(final String urlKey) {
		String url = urlKey.replace(":", "%3A");
		return url.replace("/", "%2F");
	}

	public static void saveInfo(final String type, final String value) {
		GeneralInfo info = new GeneralInfo(type, value);
		try {
			new GeneralInfoDAO().saveOrUpdate(info);
		} catch (DataAccessException e) {
			log(e);
		}
	}

	public static GeneralInfo getInfoByEnity(final String entity)
			throws DataAccessException {

		return new GeneralInfoDAO().getValueByEntityType(entity);
	}

	public static void deleteInfoByEntity(final String entity) {

		try {

			new GeneralInfoDAO().delete(entity);
		} catch (DataAccessException e) {
			log(e);
		}
	}

	public static boolean isNullOrEmpty(final String orginalString) {

		if (orginalString == null || orginalString.isEmpty()) {
			return true;
		}
		return false;
	}

	public static boolean isValidCryptoKey(final String orginalString) {

		return Utility.isNullOrEmpty(orginalString) ? false : true;
	}

	public static String decryptPayemntToken(final String encryptedToken) {
		try {
			String decryptionKey = WalletContext.getInstance().getPinHash();
			byte[] encryptionKeyBytes = decryptionKey.getBytes();

			// Key: first 16 bytes of the PIN hash
			byte[] actualKey = Arrays.copyOf(encryptionKeyBytes, 16);

			// Initialisation vector: last 16 bytes of the PIN hash
			byte[] initializationVectorBytes = Arrays.copyOfRange(
					encryptionKeyBytes,
					encryptionKeyBytes.length- 16,
					encryptionKeyBytes.length);

			byte[] cipherText = Base64.decode(encryptedToken, Base64.DEFAULT);

			byte[] decryptedString = CryptoService.getService().decrypt(
					actualKey, cipherText, initializationVectorBytes);

			return new String(decryptedString);

		} catch (Exception ex) {
			LoggerUtility.error("decryptPayemntToken Error = ", ex.getMessage());
		}

		return null;
	}

	public static String decryptUserId( String userId) {
		try {
			String decryptionKey = WalletContext.getInstance().getPinHash();
			byte[] encryptionKeyBytes = decryptionKey.getBytes();
			// Key: first 16 bytes of the PIN hash
			byte[] actualKey = Arrays.copyOf(encryptionKeyBytes, 16);
			byte[] initializationVectorBytes = Arrays.copyOfRange(
					encryptionKeyBytes,
					encryptionKeyBytes.length-16, encryptionKeyBytes.length);

			byte[] cipherText = Base64.decode(userId, Base64.DEFAULT);

			byte[] decryptedString = CryptoService.getService().decrypt(
					actualKey, cipherText, initializationVectorBytes);

			return new String( decryptedString );
		} catch ( Exception ex ) {
			ex.printStackTrace() ;
			LoggerUtility.error("decryptUserId Error = ", ex.getMessage());
		}
		return null;
	}
	
	/**
	 * Returns the last four characters of the PAN, or the PAN itself
	 * if it is shorter than five characters.
	 * @param PAN
	 * @return
	 */
	public static String getMaskedPan (String PAN) {
	
		String maskedPan = "";
		
		if(PAN == null){
			return maskedPan;
		}
		
		if(PAN.length() < 5){
			return PAN;
		}
		return maskedPan + PAN.substring(PAN.length()-4, PAN.length());
	}
	
	
	public static boolean isPaymentTokenNeedToUpdate(final long domUpdateTokenTime){
		
		boolean updateToken=false;
		
		long tokenExpiry = WalletContext.getInstance().getTokenExpiryDuration();
		long serverTime = AppPreference.getInstance().getServerTimeStamp();

		long domWrtExpiry = (domUpdateTokenTime - tokenExpiry);
		
		LoggerUtility.info("PaymentTokenNeedToUpdate , difference in milliseconds = "+ (domWrtExpiry));
		
		if(domWrtExpiry <= serverTime){
			updateToken=true;
		}
	
		
		return updateToken;
	}
	
	public static boolean isPaymentTokenExpired(final long tokenvalidtillTime){
		
		boolean tokenExpired=false;
		
		long serverTime = AppPreference.getInstance().getServerTimeStamp();
		
		if(serverTime > tokenvalidtillTime){
			tokenExpired=true;
		}
	
		return tokenExpired;
	}
	
	
	public static String getLocalizedHTMLCardName(String cardName){
		
		String localized_cardName_HTML;
		
		if (AppPreference.getInstance().getLocale().contains("fr")){
		   	 localized_cardName_HTML = cardName.replaceAll("MD", "<sup><small><small>MD</small></small></sup>").replace("MC", "<sup><small><small>MC</small></small></sup>");
		}else{
		   	 localized_cardName_HTML = cardName.replaceAll("®", "<sup><small>&#174;</small></sup>").replace("TM", "<sup><small><small>TM</small></small></sup>");			
		}
		
		return localized_cardName_HTML;
		}
	
	
	public static double convertStringToDouble(String balanceStr)
	{
	double balance = 0 ; 
	
	
	try
	{
		balance = Double.parseDouble(balanceStr);
	}
	catch(NumberFormatException e)
	{
		LoggerUtility.error(e);
	}
	catch(NullPointerException e)
	{
		LoggerUtility.error(e);
	}
	
	return balance;
	}
	

	/**
	 * Formats the given dollar amount without decimals in French style.
	 *
	 * @param balance
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoneyNoDecimal_fr(double balance , boolean formatReqd ) {


		StringBuilder  builder = new StringBuilder() ;

		DecimalFormat formatter;

		formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		formatter.applyPattern("##,##,##,##,##,##,##0");
		String formatedBalance = formatter.format(balance).replace(",", " ").replace(".", ","); // Formatting


	    if(formatReqd){

		builder.append(formatedBalance);
		builder.append(" <sup><small><small>$</small></small></sup>");
		return builder.toString();
	}
		else{

		builder.append(formatedBalance);
		builder.append(" $");
		return builder.toString();
		}
	

	}

	
/**
 * Formats the given dollar amount without decimals in English style.
 * 
 * 
 * @param balance
 * @param formatReqd
 * @return
 */
	public static String getFormatedMoneyNoDecimal_en(double balance , boolean formatReqd ) {


		StringBuilder  builder = new StringBuilder() ;

		DecimalFormat formatter;

		formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		
		formatter.applyPattern("##,##,##,##,##,##,##0");
		String formatedBalance = formatter.format(balance); // Formatting

		boolean isNegative = formatedBalance.contains("-") ? true : false ;


		if(formatReqd){
			if(isNegative){
				builder.append("-<sup><small><small>$</small></small></sup>");
				formatedBalance = formatedBalance.replace("-", "");
			} else {
				builder.append("<sup><small><small>$</small></small></sup>");
			}
		builder.append(formatedBalance);
		return builder.toString();
		}
		else{
			if(isNegative){
				builder.append("-$");
				formatedBalance = formatedBalance.replace("-", "");
			} else {
				builder.append("$");
			}
		
		builder.append(formatedBalance);
		return builder.toString();
		}
	

	}
	
	
	
	
	
	/**
	 * Formats the given dollar amount with two decimals for the default locale.
	 *
	 * @param balance
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoney(double balance , boolean formatReqd ) {


		StringBuilder  builder = new StringBuilder() ;

		DecimalFormat formatter;

		formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		formatter.applyPattern("##,##,##,##,##,##,##0.00");
		String formatedBalance = formatter.format(balance); // Formatting

		
		if(Locale.getDefault().toString().contains("fr")){
			formatedBalance = formatedBalance.replace(",", " ");
			formatedBalance = formatedBalance.replace(".", ",");
			
		    if(formatReqd){

			builder.append(formatedBalance);
			builder.append(" <sup><small><small>$</small></small></sup>");
			return builder.toString();
		}
			else{

			builder.append(formatedBalance);
			builder.append(" $");
			return builder.toString();
			}
		}else{
			
			boolean isNegative = formatedBalance.contains("-") ? true : false ;


			if(formatReqd){
				if(isNegative){
					builder.append("-<sup><small><small>$</small></small></sup>");
					formatedBalance = formatedBalance.replace("-", "");
				} else {
					builder.append("<sup><small><small>$</small></small></sup>");
				}
			builder.append(formatedBalance);
			return builder.toString();
			}
			else{
				if(isNegative){
					builder.append("-$");
					formatedBalance = formatedBalance.replace("-", "");
				} else {
					builder.append("$");
				}
			
			builder.append(formatedBalance);
			return builder.toString();
			}
		}
		
	

	}
	
	
	
	/**
	 * Formats the given dollar amount as cents for the default locale.
	 *
	 * @param cents
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoneyForCents(double cents , boolean formatReqd ) {


		StringBuilder  builder = new StringBuilder() ;

		DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
		
		String formatedBalance = formatter.format( cents * 100 );

		
		if(Locale.getDefault().toString().contains("fr")){
			formatedBalance = formatedBalance.replace(",", " ");
			formatedBalance = formatedBalance.replace(".", ",");
			
		    if(formatReqd){

			builder.append(formatedBalance);
			builder.append( "<sup><small><small>¢</small></small></sup> ");
			return builder.toString();
		}
			else{

			builder.append(formatedBalance);
			builder.append("¢ ");
			return builder.toString();
			}
		}else{
			
			boolean isNegative = formatedBalance.contains("-") ? true : false ;


			if(formatReqd){
				if(isNegative){
					formatedBalance = formatedBalance.replace("-", "");
					builder.append("-");
				}
			
			builder.append(formatedBalance)
				.append("<sup><small><small>¢</small></small></sup> ");
			return builder.toString();
			}
			else{
				if(isNegative){
					formatedBalance = formatedBalance.replace("-", "");
					builder.append("-");
				} 
			
			builder.append(formatedBalance)
			.append("¢ ");
			return builder.toString();
			}
		}
		
	

	}
	
	
	/**
	 * Formats the given dollar amount string with two decimals.
	 *
	 * @param balStr
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoney(String balStr , boolean formatReqd ) {

		double balance = convertStringToDouble(balStr);

		return  getFormatedMoney(balance, formatReqd);

	}

	/**
	 * Formats the given dollar amount string without decimals in French style.
	 *
	 * @param balStr
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoneyNoDecimal_fr(String balStr , boolean formatReqd ) {

		double balance = convertStringToDouble(balStr);

		return  getFormatedMoneyNoDecimal_fr(balance, formatReqd);
		
	}

	
	/**
	 * Formats the given dollar amount string without decimals in English style.
	 *
	 * @param balStr
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoneyNoDecimal_en(String balStr , boolean formatReqd ) {

		double balance = convertStringToDouble(balStr);

		return  getFormatedMoneyNoDecimal_en(balance, formatReqd);
		
	}

 
	
	/**
	 * Returns the formatted available balance of the given card.
	 *
	 * @param card
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoney(Card card,boolean formatReqd){
		
		String balanceStr="";

		if(card.getCard() instanceof LoyaltyCardRes) {

			LoyaltyCardRes loyaltyCardRes = (LoyaltyCardRes) card.getCard();

			String status = loyaltyCardRes.getStatus();

			if (status.equals("ACTIVE") || status.equals("DISABLED") || status.equals("CARD_NOT_ACTIVATED")) {

				balanceStr = loyaltyCardRes.getCardView().getDollarsBalance(); // Available Balance

			} else {

				balanceStr = "0.00"; // Available Balance

			}

		} else {

			PaymentCardRes paymentCardRes = (PaymentCardRes) card.getCard();

			String status = paymentCardRes.getStatus();

			if (status.equals("ACTIVE") || status.equals("DISABLED") || status.equals("CARD_NOT_ACTIVATED")) {

				balanceStr = paymentCardRes.getCardView().getRewardBalance(); // Available Balance

			} else {

				balanceStr = "0.00"; // Available Balance

			}

		}

		
		return getFormatedMoney(balanceStr, formatReqd);
		
	}
		
	
	/**
	 * Returns the available balance of the given payment card formatted as cents.
	 *
	 * @param card
	 * @param formatReqd
	 * @return
	 */
	public static String getFormatedMoneyforOMP(Card card,boolean formatReqd){
		
		PaymentCardRes paymentCardRes = (PaymentCardRes)card.getCard();

		String status = paymentCardRes.getStatus() ;

		String balanceStr; 

		if(status.equals("ACTIVE")||status.equals("DISABLED")) {

			balanceStr = paymentCardRes.getCardView().getRewardBalance(); // Available Balance

		} else {

			balanceStr = "0.00"; // Available Balance

		}
		
		return getFormatedMoneyForCents(Utility.convertStringToDouble(balanceStr), formatReqd);
		
	}

	
	/**
	 * Checks if is internet on.
	 *
	 * @return true, if is internet on
	 */
	public static boolean isInternetOn() {
		// get Connectivity Manager object to check connection

		ConnectivityManager connec = (ConnectivityManager) WalletContext.getInstance().getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connec.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected())
			return true;
		else
			return false;

	}
	
	public static String encryptAccessCode(String accessCode) {
		try {

			String salt = AppPreference.getInstance().getAccessCodeSalt();
			byte[] saltBytes = salt.getBytes();
			byte[] initializationVectorBytes = Arrays.copyOfRange(saltBytes, saltBytes.length- 16, saltBytes.length);
			String actualSaltStr = new String(initializationVectorBytes);
			String encAccessCode =  getHexEncodedValue(
					getHexEncodedValue(
							getHexEncodedValue(
									actualSaltStr + 
									getHexEncodedValue(accessCode))));
			return encAccessCode;
		} catch (Exception ex) {
			LoggerUtility.error("encryptAccessCode Error = ", ex.getMessage());
		}
		return null;
	}

	public static String encryptAnswer(String answer) {
		try{
			return getHexEncodedValue(getHexEncodedValue(getHexEncodedValue(answer)));
		} catch (Exception ex) {
			LoggerUtility.error("encryptAnswer Error = ", ex.getMessage());
		}
		return null;
	}
	
	public static String round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        double dnow = (double) tmp / factor;
        return String.format("%." + places + "f", dnow);
    }
	public static String getScreenResolution(Context context) {
		
	Display di = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	DisplayMetrics dm = new  DisplayMetrics();
	di.getMetrics(dm);
	int mHeight = dm.heightPixels;
	int mWidth = dm.widthPixels;
	String deviceRes = "{"+mWidth+","+mHeight+"}";
	
	return deviceRes;

	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
