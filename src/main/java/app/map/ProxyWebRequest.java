/*
 * Performs the request described by a RequestConfig through BaseWebRequest and repackages the raw
 * result as an HttpResponse inside a ResponseWrapper, keeping the body bytes as well. Request
 * headers are the base ones plus those from the config, and the request's Content-Encoding is
 * remembered for the response. Response headers are flattened into comma-joined strings, with
 * Content-Type handled separately and Content-Encoding replaced. A 304 status becomes a response
 * without a body; other failures are reported and yield null.
 */
package app.map;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProxyWebRequest extends BaseWebRequest {

    public final RequestConfig config;

    /**
     * Written by getRequestHead and read by buildResponseHeaders, so its value depends on
     * getRequestHead having run for this request.
     */
    public String contentEncoding = null;

    /**
     * Pairs the response with its body bytes; data stays null for a 304 response.
     */
    public static final class ResponseWrapper {
        public final HttpResponse response;
        public byte[] data;

        public ResponseWrapper(HttpResponse httpResponse) {
            this.response = httpResponse;
        }

        public ResponseWrapper(HttpResponse httpResponse, byte[] data) {
            this.response = httpResponse;
            this.data = data;
        }
    }

    public ProxyWebRequest(Context context, RequestConfig requestConfig) {
        super(context, requestConfig);
        this.config = requestConfig;
        this.returnRawResponse = true;
        this.retryEnabled = false;
    }

    /**
     * The status is always set to 200 "OK"; a null input or any failure while building gives null.
     */
    public final ResponseWrapper buildResponse(RawResponse rawResponse) {
        if (rawResponse == null) {
            return null;
        }
        try {
            Map<String, String> headers = buildResponseHeaders(rawResponse.headers);
            String contentType = getHeaderValue(rawResponse.headers, "Content-Type");
            String encoding = getHeaderValue(rawResponse.headers, "Content-Encoding");
            HttpResponse httpResponse = new HttpResponse(contentType, encoding, new ByteArrayInputStream(rawResponse.data));
            httpResponse.setResponseHeaders(headers);
            httpResponse.setStatusCode(HttpURLConnection.HTTP_OK);
            httpResponse.setReasonPhrase("OK");
            return new ResponseWrapper(httpResponse, rawResponse.data);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    // Joins the values of the first header of the given name with commas.
    public static String getHeaderValue(Map<String, List<String>> headers, String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Names are compared exactly, case included, and the first match in map order wins,
            // e.g. ["gzip","br"] gives "gzip,br" and an empty list gives "".
            if (entry.getKey() != null && entry.getKey().equals(name)) {
                List<String> value = entry.getValue();
                StringBuilder sb = new StringBuilder();
                int i = 0;
                if (value.size() == 1) {
                    sb.append(value.get(0));
                } else {
                    for (String part : value) {
                        sb.append(part);
                        i++;
                        if (i != value.size()) {
                            sb.append(",");
                        }
                    }
                }
                return sb.toString();
            }
        }
        return null;
    }

    public final Map<String, String> buildResponseHeaders(Map<String, List<String>> map) {
        HashMap hashMap = new HashMap();
        if (map != null) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                // Null names are skipped and Content-Type is left out, since it goes to the
                // HttpResponse constructor.
                if (entry.getKey() != null && (entry.getKey() == null || !entry.getKey().equals("Content-Type"))) {
                    List<String> value = entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    int i = 0;
                    if (value.size() == 1) {
                        sb.append(value.get(0));
                    } else {
                        for (String part : value) {
                            sb.append(part);
                            i++;
                            if (i != value.size()) {
                                sb.append(",");
                            }
                        }
                    }
                    hashMap.put(entry.getKey(), sb.toString());
                }
            }
        }
        // The server's Content-Encoding is replaced by the value the request sent, which may be
        // null.
        hashMap.put("Content-Encoding", this.contentEncoding);
        // URLs containing "vdata" or "webapi.amap.com/maps" are always marked gzip.
        if (getURL().contains("vdata") || getURL().contains("webapi.amap.com/maps")) {
            hashMap.put("Content-Encoding", "gzip");
        }
        return hashMap;
    }

    public final ResponseWrapper requestResponse() throws RequestException {
        // Without a context no request is made and null is returned.
        if (context != null) {
            Exception e;
            try {
                // The cast expects makeRequest to return the object built by handleRawResponse.
                return (ResponseWrapper) makeRequest();
            } catch (HttpStatusException statusException) {
                e = statusException;
                // A 304 answer is passed on as a response without body
                if (HttpURLConnection.HTTP_NOT_MODIFIED == statusException.getStatusCode()) {
                    Map<String, String> headers = buildResponseHeaders(statusException.getHeaders());
                    String contentType = getHeaderValue(statusException.getHeaders(), "Content-Type");
                    String encoding = getHeaderValue(statusException.getHeaders(), "Content-Encoding");
                    HttpResponse httpResponse = new HttpResponse(contentType, encoding, null);
                    httpResponse.setResponseHeaders(headers);
                    httpResponse.setStatusCode(statusException.getStatusCode());
                    httpResponse.setReasonPhrase(statusException.getStatusMessage());
                    return new ResponseWrapper(httpResponse);
                }
            } catch (RequestException requestException) {
                // Request errors are reported and thrown on to the caller, while other failures
                // end in null.
                ErrorReporter.report(requestException);
                throw requestException;
            } catch (Exception other) {
                e = other;
            }
            // Status errors other than 304, and any other exception, are reported here and produce
            // null.
            ErrorReporter.report(e);
            return null;
        }
        return null;
    }

    @Override
    public final String getURL() {
        return this.config.getUrl();
    }

    @Override
    public final Map<String, String> getRequestHead() {
        // Config headers replace base headers of the same name; entries with a null name or value
        // are skipped.
        Map<String, String> headers = super.getRequestHead();
        Map<String, String> extraHeaders = this.config.getHeaders();
        if (extraHeaders != null) {
            for (String name : extraHeaders.keySet()) {
                String value = extraHeaders.get(name);
                if (!(name == null || value == null)) {
                    headers.put(name, value);
                    // Any header name containing "Content-Encoding" is recorded, not only an exact
                    // match.
                    if (name.contains("Content-Encoding")) {
                        this.contentEncoding = extraHeaders.get(name);
                    }
                }
            }
        }
        return headers;
    }

    @Override
    public final Object handleRawResponse(RawResponse rawResponse) {
        return buildResponse(rawResponse);
    }

    @Override
    public final Object handleResponseBytes(byte[] data) {
        // The byte path yields nothing; results come only from handleRawResponse.
        return null;
    }
}
