/*
 * Holds a private key, a certificate chain and a G_2 value in mutable public fields, plus one
 * SecureRandom shared by every instance.
 */
package app.tls;

import com.ca.mas.foundation.G_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

@Instrumented
public final class TlsCredentials
{
	public static final SecureRandom random = new SecureRandom();
	public PrivateKey privateKey;
	public X509Certificate[] certificateChain;
	public G_2 keyManager;
}
