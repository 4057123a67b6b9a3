/*
 * Checked exception for a non-2xx status; its message joins code and reason, e.g. "404 Not Found".
 */
package app.map;

import java.util.List;
import java.util.Map;

/**
 * An answer with a status other than 2xx, with its headers.
 */
public final class HttpStatusException extends Exception {

    private final int statusCode;
    private final String statusMessage;
    /**
     * As HttpURLConnection gives them: each name maps to its values, and the null key holds the
     * status line.
     */
    private final Map<String, List<String>> headers;

    public HttpStatusException(int statusCode, String statusMessage, Map<String, List<String>> headers) {
        super(statusCode + " " + statusMessage);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.headers = headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
