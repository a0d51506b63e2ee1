/*
 * Gathers the wallet's remote operations into one entry point: each public method builds a fresh
 * service object from its request and the caller's CallbackHandler, then starts it, in all but one
 * case with execute(). No method returns a value or keeps the service it created, so this class
 * gives the caller nothing back and the handler is passed along for the service to report to. The
 * class has no fields, so calls share no state here and any order between them is left to the
 * caller.
 */
package com.dratabex.trianglelib;

import com.dratabex.trianglelib.entity.request.ActionInterruptOfferReq;
import com.dratabex.trianglelib.entity.request.ActivateReq;
import com.dratabex.trianglelib.entity.request.AuthenticateReq;
import com.dratabex.trianglelib.entity.request.CardAuthenticationReq;
import com.dratabex.trianglelib.entity.request.CardDetailReq;
import com.dratabex.trianglelib.entity.request.CardRegistrationReq;
import com.dratabex.trianglelib.entity.request.EmailSupportReq;
import com.dratabex.trianglelib.entity.request.LoyaltyTxnHistoryReq;
import com.dratabex.trianglelib.entity.request.MarkDefaultReq;
import com.dratabex.trianglelib.entity.request.PaymentTokenReq;
import com.dratabex.trianglelib.entity.request.RegisterReq;
import com.dratabex.trianglelib.entity.request.ReloadReq;
import com.dratabex.trianglelib.entity.request.RemoveCardReq;
import com.dratabex.trianglelib.entity.request.ResetPasscodeReq;
import com.dratabex.trianglelib.entity.request.SecondaryConsentReq;
import com.dratabex.trianglelib.entity.request.SecurityQuestionReq;
import com.dratabex.trianglelib.entity.request.SignInReq;
import com.dratabex.trianglelib.entity.request.SyncReq;
import com.dratabex.trianglelib.entity.request.TxnHistoryReq;
import com.dratabex.trianglelib.entity.request.UnblockReq;
import com.dratabex.trianglelib.entity.request.UnlockReq;
import com.dratabex.trianglelib.entity.request.UpdateOfferStateReq;
import com.dratabex.trianglelib.entity.request.UpdatePasscodeReq;
import com.dratabex.trianglelib.entity.request.UpdateSecurityQnAReq;
import com.dratabex.trianglelib.entity.request.UpdateUserIdReq;
import com.dratabex.trianglelib.entity.request.VerifyAnswerOnReloadReq;
import com.dratabex.trianglelib.entity.request.VerifySecurityQnAReq;
import com.dratabex.trianglelib.entity.request.VerifyUnblockCodeReq;
import com.dratabex.trianglelib.service.card.CardAuthenticationService;
import com.dratabex.trianglelib.service.card.CardRegistrationService;
import com.dratabex.trianglelib.service.card.GetCardDetailsService;
import com.dratabex.trianglelib.service.card.LoyaltyTxnHistoryService;
import com.dratabex.trianglelib.service.card.MarkDefaultService;
import com.dratabex.trianglelib.service.card.PaymentTokenService;
import com.dratabex.trianglelib.service.card.RemoveCardService;
import com.dratabex.trianglelib.service.card.SecondaryConsentService;
import com.dratabex.trianglelib.service.card.SyncService;
import com.dratabex.trianglelib.service.card.TxnHistoryService;
import com.dratabex.trianglelib.service.offer.UpdateSaveOffersService;
import com.dratabex.trianglelib.service.user.EmailSupportService;
import com.dratabex.trianglelib.service.user.SignOutService;
import com.dratabex.trianglelib.service.user.UpdatePasscodeService;
import com.dratabex.trianglelib.service.user.UpdateSecurityQnAService;
import com.dratabex.trianglelib.service.user.UpdateUserIdService;
import com.dratabex.trianglelib.service.wallet.AcceptTnCService;
import com.dratabex.trianglelib.service.wallet.ActivationService;
import com.dratabex.trianglelib.service.wallet.AuthenticateOfflineService;
import com.dratabex.trianglelib.service.wallet.AuthenticateOnlineService;
import com.dratabex.trianglelib.service.wallet.ChallengeQuestionsService;
import com.dratabex.trianglelib.service.wallet.CheckStatusService;
import com.dratabex.trianglelib.service.wallet.GetSecurityQuestionService;
import com.dratabex.trianglelib.service.wallet.GetTnCService;
import com.dratabex.trianglelib.service.wallet.InterruptOfferActionService;
import com.dratabex.trianglelib.service.wallet.RegisterService;
import com.dratabex.trianglelib.service.wallet.ReloadService;
import com.dratabex.trianglelib.service.wallet.ResetPasscodeService;
import com.dratabex.trianglelib.service.wallet.SignInService;
import com.dratabex.trianglelib.service.wallet.UnblockService;
import com.dratabex.trianglelib.service.wallet.UnlockService;
import com.dratabex.trianglelib.service.wallet.VerifyAnswerOnReloadService;
import com.dratabex.trianglelib.service.wallet.VerifyAnswerService;
import com.dratabex.trianglelib.service.wallet.VerifyUnblockCodeService;

import org.json.JSONObject;

/**
 * Abstract, so it is used through a subclass; it layers these web-service calls over the inherited
 * AbsWalletDatabase.
 */
public abstract class AbsWalletWebService extends AbsWalletDatabase{
    /**
     * Java runs the superclass no-argument constructor before this empty body, so any setup there
     * precedes every call below.
     */
    public AbsWalletWebService() {}

    /**
     * Takes no request object, so whatever CheckStatusService sends is built inside that service
     * from nothing but the handler given.
     */
    public void walletStatus(CallbackHandler callbackHandler){
        new CheckStatusService(callbackHandler).execute();
    }
    
    /**
     * A null RegisterReq is not rejected here but passed to RegisterService as is; the same holds
     * for every request parameter in this class.
     */
    public void register(RegisterReq registerReq, CallbackHandler callbackHandler){
        new RegisterService(registerReq, callbackHandler).execute();
    }
    
    /**
     * From here through markDefault, each request goes to a service from the card package.
     */
    public void cardAuthentication(CardAuthenticationReq cardAuthenticationReq, CallbackHandler callbackHandler){
        new CardAuthenticationService(cardAuthenticationReq, callbackHandler).execute();
    }
    
    public void cardRegistration(CardRegistrationReq cardRegistrationReq, CallbackHandler callbackHandler){
        new CardRegistrationService(cardRegistrationReq, callbackHandler).execute();
    }
    
    public void removeCard(RemoveCardReq removeCardReq, CallbackHandler callbackHandler){
        new RemoveCardService(removeCardReq, callbackHandler).execute();
    }
    
    /**
     * This overload uses the two-argument SyncService constructor, leaving the device-ID choice to
     * whatever that constructor applies.
     */
    public void sync(SyncReq syncReq, CallbackHandler callbackHandler){
        new SyncService(syncReq, callbackHandler).execute();
    }
    
    /**
     * Forwards isRequestDeviceId to the three-argument SyncService constructor, so the caller sets
     * that flag explicitly.
     */
    public void sync(SyncReq syncReq, boolean isRequestDeviceId, CallbackHandler callbackHandler){
        new SyncService(syncReq, isRequestDeviceId, callbackHandler).execute();
    }
    
    public void getPaymentToken(PaymentTokenReq paymentTokenReq, CallbackHandler callbackHandler){
        new PaymentTokenService(paymentTokenReq, callbackHandler).execute();
    }
    
    public void getCardDetails(CardDetailReq cardDetailReq, CallbackHandler callbackHandler){
        new GetCardDetailsService(cardDetailReq, callbackHandler).execute();
    }
    
    public void getTxnHistory(TxnHistoryReq txnHistoryReq, CallbackHandler callbackHandler){
        new TxnHistoryService(txnHistoryReq, callbackHandler).execute();
    }
    
    public void getLoyaltyTxnHistory(LoyaltyTxnHistoryReq loyaltyTxnHistoryReq, CallbackHandler callbackHandler){
        new LoyaltyTxnHistoryService(loyaltyTxnHistoryReq, callbackHandler).execute();
    }
    
    public void changeSecondaryConsent(SecondaryConsentReq cardDetailReq, CallbackHandler callbackHandler){
        new SecondaryConsentService(cardDetailReq, callbackHandler).execute();
    }
    
    public void markDefault(MarkDefaultReq markDefaultReq, CallbackHandler callbackHandler){
        new MarkDefaultService(markDefaultReq, callbackHandler).execute();
    }

    public void getChallengeQuestions(CallbackHandler callbackHandler){
        new ChallengeQuestionsService(callbackHandler).execute();
    }

    /**
     * From here to the end, services come from the wallet package, except updateUserId,
     * updatePasscode, updateSecurityQnA, postEmailSupport and signOut from the user package and
     * updateOfferState from the offer package.
     */
    public void activate(ActivateReq activateReq, CallbackHandler callbackHandler){
        new ActivationService(activateReq, callbackHandler).execute();
    }
    
    /**
     * Online and offline authentication take the same AuthenticateReq type, so one request object
     * can be passed to either path.
     */
    public void authenticateOnline(AuthenticateReq authenticateReq, CallbackHandler callbackHandler){
        new AuthenticateOnlineService(authenticateReq, callbackHandler).execute();
    }
    
    /**
     * The only method here that does not call execute(); it calls validatePasscode() instead, so
     * any change to how services are started must handle this path separately.
     */
    public void authenticateOffline(AuthenticateReq authenticateReq, CallbackHandler callbackHandler){
        new AuthenticateOfflineService(authenticateReq, callbackHandler).validatePasscode();
    }
    
    public void resetPasscode(ResetPasscodeReq resetPasscodeReq, CallbackHandler callbackHandler){
        new ResetPasscodeService(resetPasscodeReq, callbackHandler).execute();
    }
    
    public void unlock(UnlockReq unlockReq, CallbackHandler callbackHandler){
        new UnlockService(unlockReq, callbackHandler).execute();
    }
    
    /**
     * Fetching questions and verifying answers are separate calls with separate services, and
     * nothing is kept here between getSecurityQnA and verifySecurityQnA, so the caller must carry
     * what the second needs in its own request.
     */
    public void getSecurityQnA(SecurityQuestionReq questionReq, CallbackHandler callbackHandler){
        new GetSecurityQuestionService(questionReq, callbackHandler).execute();
    }
    
    public void verifySecurityQnA(VerifySecurityQnAReq verifySecurityQnAReq, CallbackHandler callbackHandler){
        new VerifyAnswerService(verifySecurityQnAReq, callbackHandler).execute();
    }
    
    public void updateUserId(UpdateUserIdReq updateUserIdReq, CallbackHandler callbackHandler){
        new UpdateUserIdService(updateUserIdReq, callbackHandler).execute();
    }
    
    /**
     * Goes through UpdatePasscodeService, distinct from the ResetPasscodeService used by
     * resetPasscode, so the two share no code path here.
     */
    public void updatePasscode(UpdatePasscodeReq updatePasscodeReq, CallbackHandler callbackHandler){
        new UpdatePasscodeService(updatePasscodeReq, callbackHandler).execute();
    }
    
    public void updateSecurityQnA(UpdateSecurityQnAReq updateSecurityQnAReq, CallbackHandler callbackHandler){
        new UpdateSecurityQnAService(updateSecurityQnAReq, callbackHandler).execute();
    }
    
    public void postEmailSupport(EmailSupportReq emailSupportReq, CallbackHandler callbackHandler){
        new EmailSupportService(emailSupportReq, callbackHandler).execute();
    }

    /**
     * Takes only the handler, like getTnCService further down, though the two start different
     * services.
     */
    public void acceptTnC(CallbackHandler callbackHandler){
        new AcceptTnCService(callbackHandler).execute();
    }

    /**
     * Verifying the unblock code and performing the unblock are independent calls; nothing here
     * links the VerifyUnblockCodeReq to the later UnblockReq.
     */
    public void verifyUnblockCode(VerifyUnblockCodeReq verifyUnblockCodeReq, CallbackHandler callbackHandler){
        new VerifyUnblockCodeService(verifyUnblockCodeReq, callbackHandler).execute();
    }
    
    public void unblock(UnblockReq unblockReq, CallbackHandler callbackHandler){
        new UnblockService(unblockReq, callbackHandler).execute();
    }
    
    /**
     * The request speaks of offer state, but the service started is UpdateSaveOffersService from
     * the offer package.
     */
    public void updateOfferState(UpdateOfferStateReq updateOfferStateReq, CallbackHandler callbackHandler){
        new UpdateSaveOffersService(updateOfferStateReq, callbackHandler).execute();
    }

    /**
     * Takes only the handler; SignOutService comes from the user package, while SignInService
     * below comes from the wallet package.
     */
    public void signOut(CallbackHandler callbackHandler) {
        new SignOutService(callbackHandler).execute();
    }

    public void signIn(SignInReq signInReq ,CallbackHandler callbackHandler) {
        new SignInService(signInReq, callbackHandler).execute();
    }

    /**
     * Reload and verifyAnswerOnReload are separate entry points with separate requests, and no
     * state is kept here between them.
     */
    public void reload(ReloadReq reloadReq ,CallbackHandler callbackHandler) {
        new ReloadService(reloadReq, callbackHandler).execute();
    }

    public void verifyAnswerOnReload(VerifyAnswerOnReloadReq verifyAnswerOnReloadReq, CallbackHandler callbackHandler){
        new VerifyAnswerOnReloadService(verifyAnswerOnReloadReq, callbackHandler).execute();
    }

    /**
     * Despite its name this is not a service itself; it only starts GetTnCService with the
     * handler.
     */
    public void getTnCService(CallbackHandler callbackHandler) {
        new GetTnCService(callbackHandler).execute();
    }

    /**
     * The only method taking a raw JSONObject besides a typed request; both are passed, in that
     * order, to InterruptOfferActionService without a null check.
     */
    public void offerActionStates(JSONObject jsonObject, ActionInterruptOfferReq requestParams, CallbackHandler callbackHandler) {
        new InterruptOfferActionService(jsonObject, requestParams, callbackHandler).execute();
    }
}
