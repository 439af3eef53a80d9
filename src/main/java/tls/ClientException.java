package tls;

/**
 * A request of the TLS client that failed: no answer, or an answer other than HTTP 2xx.
 */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
