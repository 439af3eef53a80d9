/*
 * Wraps another SSLSocketFactory so that every socket it creates is limited to TLSv1.2: each
 * createSocket overload delegates first and then restricts the result, while cipher suite queries
 * are forwarded unchanged.
 */
package tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * The factory that actually builds sockets; it must be non-null, since every method calls it.
     */
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Replaces the enabled protocol list, so every other version, TLSv1.3 included, is turned off;
     * null and non-SSL sockets are left untouched, and a socket that does not support TLSv1.2
     * makes setEnabledProtocols throw IllegalArgumentException.
     */
    public static void enforceTls12(Socket socket) throws IOException {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        enforceTls12(socket);
        return socket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
        enforceTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        Socket socket = this.delegate.createSocket(address, port);
        enforceTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        enforceTls12(socket);
        return socket;
    }

    /**
     * Layers TLS over an existing connected socket; with autoClose true, closing the returned
     * socket also closes baseSocket.
     */
    @Override
    public final Socket createSocket(Socket baseSocket, String host, int port, boolean autoClose) throws IOException {
        Socket socket = this.delegate.createSocket(baseSocket, host, port, autoClose);
        enforceTls12(socket);
        return socket;
    }
}
