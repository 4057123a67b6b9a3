/*
 * Built with type, encoding and body; headers, status and reason are filled in afterwards through
 * the setters.
 */
package app.map;

import java.io.InputStream;
import java.util.Map;

/**
 * An answer for a web page: type, encoding, body, headers, status and reason.
 */
public final class HttpResponse {

    public final String mimeType;
    public final String encoding;
    /**
     * The body is kept as a stream and is not read here.
     */
    public final InputStream data;
    public Map<String, String> responseHeaders;
    /**
     * statusCode stays 0, and headers and reason stay null, until their setters run.
     */
    public int statusCode;
    public String reasonPhrase;

    public HttpResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }
}
