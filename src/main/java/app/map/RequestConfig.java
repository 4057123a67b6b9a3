/*
 * Fields are fixed at construction; the header map is stored as passed, so later changes to that
 * map show through.
 */
package app.map;

import java.util.Map;

/**
 * What a request fetches: the URL, and headers added to the request's own.
 */
public final class RequestConfig {

    private final String url;
    private final Map<String, String> headers;

    public RequestConfig(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
