/*
 * Writes a payment card through WalletService with a user-data key set on WalletContext. It reads
 * the card back through the service, then opens the walletdb file directly. The round trip shows
 * the service can read what it wrote, and the raw read shows that the stored card column does not
 * hold the status text as plain bytes.
 */
package com.dratabex.trianglelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletDatabaseTest {

    @Test
    public void cardIsStoredEncryptedInWalletdbAndReadBack() {
        Application app = ApplicationProvider.getApplicationContext();
        WalletService wallet = WalletService.getNewInstance(app);
        // The key is 16 ASCII bytes, which encode to 24 Base64 characters; NO_WRAP leaves out a
        // trailing line break. It is set before the write and the read that use it.
        WalletContext.getInstance().setUserDataEncryptionKey(
                Base64.encodeToString("0123456789abcdef".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));

        Card card = new Card();
        card.setId("5555000011112222");
        card.setAssociatedCardId("A-1");
        card.setCardType("PAYMENT");
        card.setSequence("1");
        // The inner card is parsed from JSON. Its "ACTIVE" status is the marker later searched for
        // in the raw column.
        card.setCard(JsonUtils.fromJson("{\"id\":\"5555000011112222\",\"status\":\"ACTIVE\"}", PaymentCardRes.class));
        assertTrue(wallet.addOrUpdateCard(card));

        Card back = wallet.getCardById("5555000011112222");
        assertEquals("A-1", back.getAssociatedCardId());
        // The cast is needed because getCard returns a wider type than PaymentCardRes.
        assertEquals("ACTIVE", ((PaymentCardRes) back.getCard()).getStatus());

        // The file is opened read-only at the app's database path, so the test sees the bytes
        // exactly as the service left them.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("walletdb").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT card FROM card_info WHERE id = ?", new String[]{"5555000011112222"})) {
            assertTrue(cursor.moveToFirst());
            // ISO-8859-1 maps every byte to one character, so any blob decodes without error, and
            // a plaintext "ACTIVE" would show up unchanged.
            String blob = new String(cursor.getBlob(0), StandardCharsets.ISO_8859_1);
            assertFalse(blob.contains("ACTIVE"));
        } finally {
            // Closing in finally releases the handle even when an assertion above throws.
            db.close();
        }
    }
}
