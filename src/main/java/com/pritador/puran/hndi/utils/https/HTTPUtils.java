/*
 * Builds Apache HttpClient instances whose connections go through one
 * BasicHttpClientConnectionManager, which holds a single connection at a time. Plain http always
 * uses httpclient's own socket factory. https is registered only when asked for; it then goes
 * through PlatformSSLSocketFactory, which connects a plain socket and layers TLS over it with the
 * platform's default SSLSocketFactory.
 */
package com.pritador.puran.hndi.utils.https;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;

/**
 * The platform's legacy org.apache.http classes stand before httpclient's, so its
 * SSLConnectionSocketFactory cannot load: the clients get their own socket factories.
 */
public class HTTPUtils {
    /** For https, a client that speaks it with the platform's default SSL. */
    public static HttpClient getNewHttpClient(boolean isHttps) {
        // Without the https entry, a client built with isHttps false cannot open https URLs at
        // all.
        RegistryBuilder<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory());
        if (isHttps) {
            sockets.register("https", new PlatformSSLSocketFactory());
        }
        return HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(sockets.build())).build();
    }

    /** TLS over the platform's default SSLSocketFactory, checking the server's name. */
    private static class PlatformSSLSocketFactory implements LayeredConnectionSocketFactory {
        @Override
        public Socket createSocket(HttpContext context) {
            // Left unconnected; TLS is added only after connectSocket has connected it.
            return new Socket();
        }

        @Override
        public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress,
                                    InetSocketAddress localAddress, HttpContext context) throws IOException {
            // connectTimeout is in milliseconds, and Socket.connect treats 0 as no limit.
            socket.connect(remoteAddress, connectTimeout);
            // The host name, not the resolved address, is passed so that the certificate is
            // checked against the name the request used.
            return createLayeredSocket(socket, host.getHostName(), remoteAddress.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
            // autoClose is true: closing the SSL socket also closes the wrapped plain socket.
            SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, target, port, true);
            SSLParameters parameters = ssl.getSSLParameters();
            // Without this the SSL socket does not check names, and any valid certificate would
            // pass for any host.
            parameters.setEndpointIdentificationAlgorithm("HTTPS");
            ssl.setSSLParameters(parameters);
            // Handshaking here makes certificate and name failures surface as an IOException from
            // connectSocket rather than on the first read or write.
            ssl.startHandshake();
            return ssl;
        }
    }
}
