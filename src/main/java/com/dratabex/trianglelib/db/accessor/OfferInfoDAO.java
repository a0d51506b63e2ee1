/*
 * Stores offers in the offer_info table and reads them back through the shared DatabaseManager
 * that the constructor takes from the library's application context. Each offer becomes an
 * OfferInfo row in getOfferInfo, which copies its id, its saved and sync flags as "true"/"false"
 * strings, a start/expiry date pair and the whole object. Reads decrypt and deserialize the blob
 * in column 5 back into OfferResNew. getOffers, getSavedOffers and getSavedOffersByCardId each
 * first delete rows whose expiryDate is before the server timestamp from AppPreference, then query
 * and filter. The upgrade methods rewrite rows holding the older OfferRes type as OfferResNew by
 * removing and re-adding each one.
 */
package com.dratabex.trianglelib.db.accessor;

import android.content.Context;
import android.database.Cursor;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.DataAccessException;
import com.dratabex.trianglelib.db.DatabaseManager;
import com.dratabex.trianglelib.db.DatabaseManagerImpl;
import com.dratabex.trianglelib.db.table.OfferInfo;
import com.dratabex.trianglelib.entity.response.OfferRes;
import com.dratabex.trianglelib.entity.response.OfferResNew;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OfferInfoDAO {

    /**
     * Shared manager from DatabaseManagerImpl.getInstance; every method below goes through it.
     */
    private DatabaseManager databaseManager;

    /**
     * Throws DataAccessException when WalletContext has no application context, so no DAO is built
     * without a manager.
     */
    public OfferInfoDAO() throws DataAccessException {
        WalletContext instance = WalletContext.getInstance();
        Context context = instance.getApplicationContext();
        if (context == null) {
            throw new DataAccessException("Liberary context is not initialized properly");
        }
        this.databaseManager = DatabaseManagerImpl.getInstance(context);
    }

    public void addOffer(OfferResNew offer) throws DataAccessException {

        OfferInfo offerInfo = getOfferInfo(offer);

        databaseManager.insert(offerInfo);
    }

    /**
     * Inserts one row per offer in list order; the elapsed device time is only logged. An
     * exception from an insert stops the loop, leaving earlier offers stored.
     */
    public void addOffers(List<OfferResNew> offerList) throws DataAccessException {

        long current = System.currentTimeMillis();
        for (int i = 0; i < offerList.size(); i++) {
            OfferInfo offerInfo = getOfferInfo(offerList.get(i));
            databaseManager.insert(offerInfo);
        }
        long finish = System.currentTimeMillis();
        LoggerUtility.debug("performance time = ", (finish - current));
    }

    /**
     * Passes table, id column and offerId to the manager's filtered count of rows.
     */
    public int getOfferCount(String offerId) {
        return databaseManager.getFilteredRecordCount("offer_info", "id", offerId);
    }

    /**
     * Walks every row from the first, decrypting and deserializing each blob, and returns the
     * offers in cursor order; an empty cursor gives an empty list. IO and class-loading failures
     * become DataAccessException. The caller owns the cursor and closes it.
     */
    private List<OfferResNew> getOfferFromCursor(Cursor cursor) throws DataAccessException {
        List<OfferResNew> offerList = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                do {
                    // column 5 holds the encrypted, serialized offer
                    byte[] encyptedPolicy = cursor.getBlob(5);
                    byte[] decryptedPolicy = Utility.decryptData(encyptedPolicy);
                    OfferResNew OfferRes = (OfferResNew) Utility.convertToObject(decryptedPolicy);
                    offerList.add(OfferRes);
                } while (cursor.moveToNext());
            }

        } catch (DataIntegrityFailedException e) {
            throw new DataIntegrityFailedException(e);
        } catch (IOException e) {
            throw new DataAccessException(e);
        } catch (ClassNotFoundException e) {
            throw new DataAccessException(e);
        }
        return offerList;
    }

    /**
     * Decodes rows like the one-argument form but keeps only offers matching productRefernce.
     * Example: with "CARD1", an offer bound to "card1" is kept because case is ignored, and
     * unbound offers are dropped. With null or "", only offers whose own reference is null or
     * empty are kept.
     */
    private List<OfferResNew> getOfferFromCursor(Cursor cursor, String productRefernce) throws DataAccessException {
        List<OfferResNew> offerList = new ArrayList<OfferResNew>();

        try {
            if (cursor.moveToFirst()) {
                do {

                    byte[] encryptedData = cursor.getBlob(5);
                    byte[] decryptedData = Utility.decryptData(encryptedData);
                    OfferResNew offerRes = (OfferResNew) Utility.convertToObject(decryptedData);

                    String productRef = offerRes.getRegisteredProductReference();
                    if (productRefernce != null && !productRefernce.isEmpty()) {
                        if (productRef != null) {
                            if (productRef.equalsIgnoreCase(productRefernce)) {
                                offerList.add(offerRes);
                            }
                        }
                    } else {
                        // without a product reference only offers not bound to a product are returned
                        if (productRef == null || productRef.isEmpty()) {
                            offerList.add(offerRes);
                        }
                    }

                } while (cursor.moveToNext());
            }

        } catch (DataIntegrityFailedException e) {
            throw new DataIntegrityFailedException(e);
        } catch (IOException e) {
            throw new DataAccessException(e);
        } catch (ClassNotFoundException e) {
            throw new DataAccessException(e);
        }
        return offerList;
    }

    /**
     * Picks the stored date range by type. Example: a non-interrupt offer with displayStartDate 0
     * and displayEndDate 0 stores startDate/expiryDate. If either display date is non-zero, say
     * 100 and 0, it stores 100 and 0. INTERRUPT_OFFER always stores startDate/expiryDate. These
     * columns drive the start filter, the ordering and expiry deletion.
     */
    private OfferInfo getOfferInfo(OfferResNew offer) {
        OfferInfo offerInfo = new OfferInfo();
        offerInfo.id = offer.getOfferId();
        // Flags are stored as the strings "true"/"false", which the isSaved = 'true' and
        // isSyncRequired = 'true' queries compare against.
        offerInfo.isSaved = String.valueOf(offer.isSavedFlag());
        offerInfo.isSyncRequired = String.valueOf(offer.isSyncRequired());
        if (offer.getType().equals("INTERRUPT_OFFER")) {
            offerInfo.startDate = offer.getStartDate();
            offerInfo.expiryDate = offer.getExpiryDate();
        } else {
            if (offer.getDisplayStartDate() == 0 && offer.getDisplayEndDate() == 0) {
                offerInfo.startDate = offer.getStartDate();
                offerInfo.expiryDate = offer.getExpiryDate();
            } else {
                offerInfo.startDate = offer.getDisplayStartDate();
                offerInfo.expiryDate = offer.getDisplayEndDate();
            }
        }

        offerInfo.offer = offer;
        return offerInfo;
    }

    public List<OfferResNew> getOffers() throws DataAccessException {
        // Expired rows are purged first so they never reach the result.
        deleteExpiredOffer();
        long current = System.currentTimeMillis();
        long serverTimeStamp = AppPreference.getInstance().getServerTimeStamp();
        // The comparison is strict: an offer whose startDate equals the server timestamp is left
        // out until the timestamp moves past it. Rows come back soonest expiry first.
        String rawQuery = "SELECT * FROM offer_info where startDate < " + serverTimeStamp + "  ORDER BY expiryDate ASC";
        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        List<OfferResNew> offerList;
        try {
            offerList = getOfferFromCursor(cursor);
        } finally {
            // Closed in finally so a decode failure does not leave the cursor open.
            cursor.close();
        }
        long finish = System.currentTimeMillis();
        LoggerUtility.debug("performance time = ", (finish - current));
        return offerList;
    }

    /**
     * Returns saved offers, after expired ones are purged, filtered to Active or Inactive status
     * and ordered by expiry.
     */
    public List<OfferResNew> getSavedOffers() throws DataAccessException {
        deleteExpiredOffer();
        List<OfferResNew> mOfferList;
        long current = System.currentTimeMillis();

        String rawQuery = "SELECT * FROM offer_info where isSaved = 'true' ORDER BY expiryDate ASC";
        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        List<OfferResNew> offerList;
        try {
            offerList = getOfferFromCursor(cursor);
        } finally {
            cursor.close();
        }

        mOfferList = getActiveOffers(offerList);
        long finish = System.currentTimeMillis();
        LoggerUtility.debug("performance time = ", (finish - current));
        return mOfferList;
    }

    /**
     * Keeps offers whose status is exactly "Active" or "Inactive" (case-sensitive), preserving
     * order; any other status value is dropped.
     */
    private List<OfferResNew> getActiveOffers(List<OfferResNew> offerList) {
        List<OfferResNew> mList = new ArrayList<OfferResNew>();
        for (OfferResNew mOfferRes : offerList) {
            if(mOfferRes.getStatus().equals("Active")||mOfferRes.getStatus().equals("Inactive")){
                mList.add(mOfferRes);
            }
        }
        return mList;
    }

    /**
     * Works like getSavedOffers, but the product filter of getOfferFromCursor runs before the
     * status filter. A null or empty productReference returns saved offers not bound to any
     * product.
     */
    public List<OfferResNew> getSavedOffersByCardId(String productReference) throws DataAccessException {
        deleteExpiredOffer();
        long current = System.currentTimeMillis();
        String rawQuery = "SELECT * FROM offer_info where isSaved = 'true' ORDER BY expiryDate ASC";
        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        List<OfferResNew> offerList;
        try {
            offerList = getOfferFromCursor(cursor, productReference);
        } finally {
            cursor.close();
        }
        offerList = getActiveOffers(offerList);
        long finish = System.currentTimeMillis();
        LoggerUtility.debug("performance time = ", (finish - current));
        return offerList;
    }

    /**
     * Returns offers flagged for sync with no expiry purge and no date or status filter, so an
     * expired unsynced offer is included if its row is still present.
     */
    public List<OfferResNew> getOffersTobeSync() throws DataAccessException {
        long current = System.currentTimeMillis();
        String rawQuery = "SELECT * FROM offer_info where isSyncRequired = 'true'";
        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        List<OfferResNew> offerList;
        try {
            offerList = getOfferFromCursor(cursor);
        } finally {
            cursor.close();
        }
        long finish = System.currentTimeMillis();
        LoggerUtility.debug("performance time = ", (finish - current));
        return offerList;
    }

    public OfferResNew getOfferByOfferId(String offerId) throws DataAccessException {
        long current = System.currentTimeMillis();
        // quotes are doubled so the id stays inside the SQL string literal
        String rawQuery = "SELECT * FROM offer_info WHERE id = '" + String.valueOf(offerId).replace("'", "''") + "'";

        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        List<OfferResNew> offerList;
        try {
            offerList = getOfferFromCursor(cursor);
        } finally {
            cursor.close();
        }
        long finish = System.currentTimeMillis();
        LoggerUtility.debug("performance time = ", (finish - current));
        // Returns the first matching offer, or null when none is stored.
        if (offerList.size() > 0) {
            return offerList.get(0);
        }
        return null;
    }

    public int getRecordCount() {
        return databaseManager.getRecordCount("offer_info");
    }

    public void remove(String offerId) throws DataAccessException {
        databaseManager.delete(OfferInfo.class, offerId);
    }

    public void remove(String offerIds[]) throws DataAccessException {
        databaseManager.delete(OfferInfo.class, offerIds);
    }

    /**
     * Upsert keyed on id. For an existing row, the stored saved and sync flags are copied onto
     * offerRes, which is changed in place, before the update. Incoming data therefore replaces
     * everything but those two flags. A new offer is inserted with its own flags.
     */
    public void saveOrUpdate(OfferResNew offerRes) throws DataAccessException {
        OfferResNew offerfromDB = getOfferByOfferId(offerRes.getOfferId());
        if (offerfromDB != null) {
            offerRes.setSavedFlag(offerfromDB.isSavedFlag());
            offerRes.setSyncRequired(offerfromDB.isSyncRequired());
            OfferInfo offerInfo = getOfferInfo(offerRes);
            databaseManager.update(offerInfo, new String[]{"id"});
        } else {
            OfferInfo offerInfo = getOfferInfo(offerRes);
            databaseManager.insert(offerInfo);
        }
    }

    /**
     * Writes offerRes, including its current saved and sync flags, over the row with the same id;
     * errors are logged, not thrown.
     */
    public void updateOfferSaveStatus(OfferResNew offerRes) {
        try {
            OfferInfo offerInfo = getOfferInfo(offerRes);
            databaseManager.update(offerInfo, new String[]{"id"});
        } catch (DataAccessException e) {
            LoggerUtility.error(e);
        }
    }

    /**
     * Clears the sync flag on each given object in place and rewrites its row; an exception stops
     * the loop, with earlier offers already reset.
     */
    public void resetOfferSyncStatus(List<OfferResNew> offerList) throws DataAccessException {
        for (int i = 0; i < offerList.size(); i++) {
            OfferResNew offer = offerList.get(i);
            offer.setSyncRequired(false);
            OfferInfo offerInfo = getOfferInfo(offer);
            databaseManager.update(offerInfo, new String[]{"id"});
        }
    }

    /**
     * Deletes rows whose expiryDate is strictly before the stored AppPreference server timestamp,
     * not the device clock. An offer expiring exactly at that time survives.
     */
    public void deleteExpiredOffer() {
        long serverTimeStamp = AppPreference.getInstance().getServerTimeStamp();
        long current = System.currentTimeMillis();
        String rawQuery = "DELETE FROM offer_info where expiryDate < " + serverTimeStamp;
        databaseManager.execSQL(rawQuery);
        long finish = System.currentTimeMillis();
        LoggerUtility.debug("performance time = ", (finish - current));
    }


    /**
     * Copies fields from the older OfferRes into a new OfferResNew one by one. Any OfferResNew
     * field not set here keeps the value a new OfferResNew starts with, including the display
     * dates that getOfferInfo checks.
     */
    public OfferResNew convertOldToNew(OfferRes res) {
        OfferResNew orn = new OfferResNew();
        orn.setType(res.getType());
        orn.setOfferId(res.getOfferId());
        orn.setBannerType(res.getBannerType());
        orn.setTitle_en(res.getTitle_en());
        orn.setTitle_fr(res.getTitle_fr());
        orn.setOfferCd(res.getOfferCd());
        orn.setStartDate(res.getStartDate());
        orn.setExpiryDate(res.getExpiryDate());
        orn.setTextSmall_en(res.getTextSmall_en());
        orn.setTextSmall_fr(res.getTextSmall_fr());
        orn.setImageSmallURL(res.getImageSmallURL());
        orn.setTextLarge_en(res.getTextLarge_en());
        orn.setTextLarge_fr(res.getTextLarge_fr());
        orn.setImageLargeURL(res.getImageLargeURL());
        orn.setCashierText_en(res.getCashierText_en());
        orn.setCashierText_fr(res.getCashierText_fr());
        orn.setLegalText_en(res.getLegalText_en());
        orn.setLegalText_fr(res.getLegalText_fr());
        orn.setActionCdGenerationType(res.getActionCdGenerationType());
        orn.setActionType(res.getActionType());
        orn.setActionCd(res.getActionCd());
        orn.setSavedFlag(res.isSavedFlag());
        orn.setImageSmallURL_en(res.getImageSmallURL_en());
        orn.setImageSmallURL_fr(res.getImageSmallURL_fr());
        orn.setImageLargeURL_en(res.getImageLargeURL_en());
        orn.setImageLargeURL_fr(res.getImageLargeURL_fr());
        orn.setRegisteredProductReference(res.getRegisteredProductReference());
        orn.setStatus(res.getStatus());
        return orn;
    }
    /**
     * Rewrites every row that holds an OfferRes as OfferResNew.
     */
    public void upgradeOfferTable(){
        List<OfferResNew> mNewofferList;
        mNewofferList = new ArrayList<>();

        String rawQuery = "SELECT * FROM offer_info ORDER BY expiryDate ASC";
        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        try {

            if (cursor.moveToFirst()) {
                do {
                    byte[] encryptedData = cursor.getBlob(5);
                    byte[] decryptedData = Utility.decryptData(encryptedData);
                    // Any exception while reading, including a decode or cast failure, goes to the
                    // catch below and is only logged.
                    OfferRes offerRes = (OfferRes) Utility.convertToObject(decryptedData);
                     System.out.println("old_offer"+ offerRes.getOfferId());
                    mNewofferList.add(convertOldToNew(offerRes));
                } while (cursor.moveToNext());
                // The rewrite starts only after every row has been read and converted, so a
                // failure on any row leaves the whole table as it was.
                deleteAddOfferNewResponse(mNewofferList);
            }

        } catch (Exception e) {
            LoggerUtility.error(e);
        } finally {
            cursor.close();
        }

    }


    /**
     * For each offer, deletes its row by id and inserts it again through addOffer, which rebuilds
     * the OfferInfo from the new type. The loop stops at the first exception, which is logged.
     * Offers already handled stay rewritten and later ones are untouched.
     */
    public void deleteAddOfferNewResponse(List<OfferResNew> mNewOfferResponse){
        try {
            for (OfferResNew offerRes : mNewOfferResponse) {

                remove(offerRes.getOfferId());
                addOffer(offerRes);
            }
        }catch (Exception e) {

            LoggerUtility.error(e);
        }
    }

    /**
     * Reads the same started offers as getOffers, without purging expired rows, decoding each blob
     * and printing only its id. It returns nothing and logs any exception.
     */
    public void OfferTableBlobData() {


        long serverTimeStamp = AppPreference.getInstance().getServerTimeStamp();

        String rawQuery = "SELECT * FROM offer_info where startDate < " + serverTimeStamp + "  ORDER BY expiryDate ASC";
        Cursor cursor = databaseManager.excuteRawQuery(rawQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    byte[] encryptedData = cursor.getBlob(5);
                    byte[] decryptedData = Utility.decryptData(encryptedData);
                    OfferResNew offerRes = (OfferResNew) Utility.convertToObject(decryptedData);
                    System.out.println("old_offer"+ offerRes.getOfferId());
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            LoggerUtility.error(e);
        } finally {
            cursor.close();
        }

    }
}
