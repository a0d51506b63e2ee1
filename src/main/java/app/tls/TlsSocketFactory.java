/*
 * Wraps another SSLSocketFactory. Every socket-creating overload forwards to delegate, then passes
 * the result through applyTlsProtocols, which enables exactly TLSv1, TLSv1.1 and TLSv1.2 on SSL
 * sockets. Cipher-suite queries are forwarded unchanged. No constructor sets delegate, so the
 * caller must assign it before any call; otherwise each method throws NullPointerException.
 * Sockets that are not SSLSockets come back untouched.
 */
package app.tls;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

@Instrumented
public final class TlsSocketFactory extends SSLSocketFactory
{
	/**
	 * The same array goes to every socket, so changing an element here changes the protocols
	 * enabled on sockets created later.
	 */
	public static final String[] supportedProtocols = {"TLSv1", "TLSv1.1", "TLSv1.2"};
	
	// Limits SSL sockets to the protocol versions listed above
	public static void applyTlsProtocols(Socket socket)
	{
		// A null socket or a plain Socket skips the call instead of failing the cast.
		if (socket != null && socket instanceof SSLSocket)
		{
			((SSLSocket)socket).setEnabledProtocols(supportedProtocols);
		}
	}
	
	/**
	 * Public, with no default, so whoever builds this factory assigns it.
	 */
	public SSLSocketFactory delegate;
	
	@Override
	public Socket createSocket() throws IOException
	{
		Socket socket = delegate.createSocket();
		applyTlsProtocols(socket);
		return socket;
	}
	
	@Override
	public Socket createSocket(String host, int port) throws IOException
	{
		Socket socket = delegate.createSocket(host, port);
		applyTlsProtocols(socket);
		return socket;
	}
	
	@Override
	public Socket createSocket(InetAddress address, int port) throws IOException
	{
		Socket socket = delegate.createSocket(address, port);
		applyTlsProtocols(socket);
		return socket;
	}
	
	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
	{
		Socket socket = delegate.createSocket(host, port, localHost, localPort);
		applyTlsProtocols(socket);
		return socket;
	}
	
	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
	{
		Socket socket = delegate.createSocket(address, port, localAddress, localPort);
		applyTlsProtocols(socket);
		return socket;
	}
	
	@Override
	public String[] getDefaultCipherSuites()
	{
		return delegate.getDefaultCipherSuites();
	}
	
	@Override
	public String[] getSupportedCipherSuites()
	{
		return delegate.getSupportedCipherSuites();
	}
	
	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
	{
		// Layers TLS over the existing socket s; autoClose is passed through unchanged to the
		// delegate.
		Socket socket = delegate.createSocket(s, host, port, autoClose);
		applyTlsProtocols(socket);
		return socket;
	}
}
