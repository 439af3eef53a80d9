package tls;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One POST of a JSON body, with the fields put into it sent as request headers. The answer's body
 * is set once the transaction has been executed.
 */
public final class ClientTransaction {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String requestBody;
    public String body;
    public boolean built;

    public ClientTransaction(String url) {
        this.url = url;
    }

    public void setBody(String body) {
        this.requestBody = body;
    }

    public void put(String name, String value) {
        headers.put(name, value);
    }

    public void build() {
        built = true;
    }
}
