/*
 * Splits an ID token's text, read from idToken.a, on dots into a header, a payload and an optional
 * signature, each copied into its own byte array. Only two or three segments are accepted; any
 * other count throws TokenFormatException. signatureBytes stays null for a two-segment token.
 */
package token;

import androidx.annotation.NonNull;

import com.ca.mas.core.token.IdToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class JwtSegments {
    public final byte[] headerBytes;
    public final byte[] payloadBytes;
    public byte[] signatureBytes;

    public JwtSegments(@NonNull IdToken idToken) throws TokenFormatException {
        // "[.]" matches a literal dot. split drops trailing empty strings, so "h.p." yields two
        // segments and no signature, while "h..s" yields three with an empty payload.
        String[] split = new String(idToken.a.getBytes()).split("[.]");
        byte[][] bArr;
        if (split.length < 2 || split.length > 3) {
            throw new TokenFormatException("ID token must have two or three segments");
        } else {
            bArr = new byte[split.length][];
            bArr[0] = new byte[split[0].getBytes().length];
            bArr[1] = new byte[split[1].getBytes().length];
            System.arraycopy(split[0].getBytes(), 0, bArr[0], 0, split[0].getBytes().length);
            System.arraycopy(split[1].getBytes(), 0, bArr[1], 0, split[1].getBytes().length);
            if (bArr.length == 3) {
                bArr[2] = new byte[split[2].getBytes().length];
                System.arraycopy(split[2].getBytes(), 0, bArr[2], 0, split[2].getBytes().length);
            }
        }
        this.headerBytes = bArr[0];
        this.payloadBytes = bArr[1];
        this.signatureBytes = null;
        if (bArr.length == 3) {
            this.signatureBytes = bArr[2];
        }
    }
}
