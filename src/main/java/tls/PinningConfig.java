/*
 * Sends a transaction as an HTTPS POST with a JSON content type, its header map as request
 * properties and its body in UTF-8, over a socket factory that wraps a TLSv1.2 context. When host
 * is set, the request's host must match it before any connection opens. A 2xx answer's body is
 * read as UTF-8 into the same transaction, which is returned. Any other status, or any IO or
 * security failure, becomes a ClientException.
 */
package tls;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * The HTTPS client of the MasterPass calls, for the hosts matching host ("*.example.com" matches
 * the domain and its subdomains), over TLS 1.2.
 */
public final class PinningConfig {
    public String host;

    public ClientTransaction createTransaction(String url) {
        return new ClientTransaction(url);
    }

    public ClientTransaction execute(ClientTransaction transaction) throws ClientException {
        try {
            URL url = new URL(transaction.url);
            // A null host turns the host check off.
            if (host != null && !matchesHost(url.getHost())) {
                throw new ClientException("Host not allowed: " + url.getHost());
            }
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers, trust managers and random source make init use the platform
            // defaults, so the server certificate is checked against the default trust store.
            sslContext.init(null, null, null);
            connection.setSSLSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()));
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Entries with null values are skipped. Since setRequestProperty replaces a value, a
            // header named Content-Type here overrides the one set above.
            for (Map.Entry<String, String> header : transaction.headers.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (transaction.requestBody != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(transaction.requestBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // For example, 204 passes and its empty body becomes "", while 404 throws with the
            // text "HTTP 404".
            if (code < 200 || code >= 300) {
                throw new ClientException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                transaction.body = bytes.toString("UTF-8");
            }
            return transaction;
        } catch (IOException | java.security.GeneralSecurityException e) {
            // ClientExceptions thrown above pass through unchanged, because they are neither
            // IOException nor GeneralSecurityException. A null message becomes "" and the cause is
            // kept.
            throw new ClientException(e.getMessage() == null ? "" : e.getMessage(), e);
        }
    }

    private boolean matchesHost(String requestHost) {
        if (host.startsWith("*.")) {
            String domain = host.substring(2);
            // "*.example.com" strips to "example.com": "example.com" and "a.example.com" match,
            // but "badexample.com" does not, because the suffix includes the dot.
            return requestHost.equals(domain) || requestHost.endsWith("." + domain);
        }
        // Without a wildcard, only an exact, case-sensitive match passes.
        return requestHost.equals(host);
    }
}
