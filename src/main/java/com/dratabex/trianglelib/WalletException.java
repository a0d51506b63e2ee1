/*
 * Defines an unchecked exception that carries a numeric error code and a message, together with a
 * catalogue of server error codes kept as int constants. Three static maps are filled once by the
 * static initializer when the class loads. They group some of these codes under labels for wallet
 * status, device support and card status. Because the exception is unchecked, callers can throw it
 * without declaring it; RequestHeader, for example, throws it with code 15006. A caller can pass
 * getErrorCode() to a map to get a status label, and gets null for any code that is not a key.
 */
package com.dratabex.trianglelib;

import java.util.HashMap;
import java.util.Map;

public class WalletException extends RuntimeException {

	/**
	 * The maps are public, static and mutable, so every caller shares one copy and any code can
	 * change the entries.
	 */
	public static Map<Integer , String> errorCodeMapWalletStatus = new HashMap<Integer, String>();
	public static Map<Integer , String> errorCodeMapDevice = new HashMap<Integer, String>();
	public static Map<Integer , String> errorCodeMapCardStatus = new HashMap<Integer, String>();

	public static final String DEVICE_NOT_SUPPORTED = "DEVICE_NOT_SUPPORTED";
	
	/**
	 * 310 and 311 are not keys in any of the three maps, so a status lookup for either code
	 * returns null.
	 */
	public static final int AuthenticationFailedException = 310;
	public static final int InvalidSecurityQAException = 311;
	
	public static final int ChangeDeviceDetected = 2102;
	
	/**
	 * The only constructor always overwrites this value, so the default of 1111 is never seen by
	 * callers.
	 */
	private long errorCode = 1111;
	/**
	 * The message is kept in this field and is not passed to super, so read it with
	 * getErrorMessage(); the inherited getMessage() returns null for these exceptions.
	 */
	private String message;
	
	static{
		// Several codes share one label: 303 and 317 give LOCKED, 304 and 305 give TERMINATED, and
		// 313, 314 and 318 give BLOCKED.
		errorCodeMapWalletStatus.put(303, "LOCKED");
		errorCodeMapWalletStatus.put(317, "LOCKED");
		
		errorCodeMapWalletStatus.put(304, "TERMINATED");
		errorCodeMapWalletStatus.put(305, "TERMINATED");
		
		errorCodeMapWalletStatus.put(315, "PROBABLE_LOST");
		
		errorCodeMapWalletStatus.put(308, "LOST");
		
		errorCodeMapWalletStatus.put(313, "BLOCKED");
		errorCodeMapWalletStatus.put(314, "BLOCKED");
		errorCodeMapWalletStatus.put(318, "BLOCKED");
		
		errorCodeMapWalletStatus.put(405, "ALREADY_USED");
		
		// Every code from 501 to 507 maps to DEVICE_NOT_SUPPORTED. These are the same values as
		// the handset, whitelist, device, wallet product and wallet provider constants declared
		// below.
		errorCodeMapDevice.put(501, DEVICE_NOT_SUPPORTED);
		errorCodeMapDevice.put(502, DEVICE_NOT_SUPPORTED);
		errorCodeMapDevice.put(503, DEVICE_NOT_SUPPORTED);
		errorCodeMapDevice.put(504, DEVICE_NOT_SUPPORTED);
		errorCodeMapDevice.put(505, DEVICE_NOT_SUPPORTED);
		errorCodeMapDevice.put(506, DEVICE_NOT_SUPPORTED);
		errorCodeMapDevice.put(507, DEVICE_NOT_SUPPORTED);
		
		// These keys are the same values as PaymentCardLostExcepton, PaymentCardClosedExcepton and
		// PaymentCardDisabledException.
		errorCodeMapCardStatus.put(1206, "LOST");
		errorCodeMapCardStatus.put(1213, "CLOSED");
		errorCodeMapCardStatus.put(1214, "DISABLED");
		
	}
	
	/**
	 * errorCode is a long while the constants are ints, so a constant passed here is widened, and
	 * comparing getErrorCode() with a constant still works through numeric promotion.
	 */
	public WalletException(long errorCode , String message){
		this.errorCode = errorCode;
		this.message = message;
	}
	
	/**
	 * This method should be used to get error code.
	 * @return long - Error code associated with this exception
	 */
	public long getErrorCode(){
		return this.errorCode;
	}

	/**
	 *This method should be used to get error message
	 * @return String- Error message associated with this exception
	 */
	public String getErrorMessage(){
		return this.message;
	}
	
	/**
	 * Static fields are not serialized, so only errorCode and message belong to the serialized
	 * form; the maps are rebuilt from the static initializer.
	 */
	private static final long serialVersionUID = 1L;

	public static final int SignInFailedException = 404;	
	
	public static final int CTFSCardAlreadyAddedException = 1807;
	public static final int CTFSAccountNotFoundException = 1802;
	public static final int CTFSCardNotAuthorizedException = 1805;
	
	public static final int CTFSCardCVCInvalidException = 1825;

	public static final int CTFSRetryCountExceededException1 = 1819;
	public static final int CTFSRetryCountExceededException2 = 1824;

	public static final int HandsetOSAssociationNotFoundException = 501;
	
	public static final int HandsetProfileNotFoundException = 502;
	
	public static final int HandsetManufacturerNotFoundException = 503;
	
	public static final int WhitelistHandsetOSAssocNotFoundException = 504;
	public static final int DeviceNotSupportedException = 505;

	public static final int UserAccountNotFoundException = 601;
	public static final int UserAccountLockedException = 603;
	public static final int UserAccountBlockedException = 604;
	public static final int UserAccountTerminatedException = 605;
	public static final int UserAccountInactiveException = 606;
	public static final int UserAccountAlreadyExistsException = 607;

	public static final int PasswordExistsInHistoryException = 608;

	public static final int SecurityQuestionNotFoundException = 609;

	public static final int InvalidPasswordException = 610;
	public static final int InvalidLoginIdException = 611;

	public static final int UnblockCodeMismatchException = 612;
	public static final int UnblockRetryCountExceededException = 613;
	public static final int UnblockCodeExpiredException = 614;

	public static final int WalletProductNotFoundException = 506;
	public static final int WalletProviderNotFoundException = 507;

	/**
	 * In the 301 to 318 range, only 303, 304, 305, 308, 313, 314, 315, 317 and 318 have wallet
	 * status labels. Looking up any other code in this range returns null from
	 * errorCodeMapWalletStatus.
	 */
	public static final int WalletNotFoundException = 301;	
	public static final int WalletAccountSuspendedException = 302;
	public static final int WalletAccountLockedException = 303;
	public static final int WalletAccountTerminatedException = 304;
	public static final int WalletAccountAlreadyTerminatedException = 305;		
	public static final int WalletAccountSuspensionInProgressException = 306;
	public static final int WalletAccountResumeInProgressException = 307;		
	public static final int WalletAccountLostException = 308;
	
	public static final int PINVerificationFailedException = 309;
	
	public static final int WalletAccountAlreadyActiveException = 312;
	public static final int WalletAccountAlreadyPendingBlockedException = 313;
	public static final int WalletAccountAlreadyBlockedException = 314;
	public static final int WalletAccountAlreadyMarkedAsProbableLostException = 315;		
	public static final int WalletAccountAlreadyMarkedAsLostException = 316;
	public static final int WalletAccountAlreadyLockedException = 317;	
	public static final int WalletAccountBlockedException = 318 ;
	public static final int WalletAlreadyExistsException = 402;		
	public static final int WalletAlreadyUsedException = 405;
	public static final int WalletAccountAlreadyInvalidatedException = 406;	

	public static final int TNCVersionException = 403;

	public static final int PaymentCardNotFoundException = 1201;
	public static final int PaymentCardProductNotFoundException = 1202;
	public static final int PaymentCardAlreadyRegisteredException = 1203;
	public static final int PaymentCardBlockedExcepton = 1204;
	public static final int PaymentCardTerminatedExcepton = 1205;
	public static final int PaymentCardLostExcepton = 1206;
	public static final int LoyaltyCardNotFoundException = 1207;
	public static final int LoyaltyCardLostException = 1208;
	public static final int LoyaltyCardTerminatedException = 1209;
	public static final int PaymentCardInactiveExcepton = 1210;
	public static final int PaymentCardSuspendedExcepton = 1211;
	public static final int PaymentCardExpiredExcepton = 1212;
	public static final int PaymentCardClosedExcepton = 1213;
	public static final int PaymentCardDisabledException = 1214;

	public static final int ForceUpgradeRequiredException = 101;
	public static final int HttpSessionExpiredException = 99;
	
	// Generic <c>BodyDecodeException</c>.
	public static final int BodyDecodeException = 102;
	// Generic <c>PacketDecodeException</c>.
	public static final int PacketDecodeException = 103;
	
	// HTTP Exception when the request has some missing or invalid input data.
	public static final int InvalidRequestException = 2101;
	
	public static final int HttpMessageNotReadableException = 2103;

}
