/*
 * Subclasses give the URL, optional headers and two body parsers; makeRequest runs fetch, which
 * returns whatever the chosen parser returns.
 */
package app.map;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * A GET of getURL() with getRequestHead(). A 2xx answer goes to handleRawResponse (when
 * returnRawResponse) or handleResponseBytes; another status throws HttpStatusException; no answer
 * throws RequestException, after a second try when retryEnabled.
 */
public abstract class BaseWebRequest {

    public final Context context;
    /**
     * When true, the parser also sees the headers through RawResponse.
     */
    public boolean returnRawResponse = false;
    public boolean retryEnabled = true;

    public BaseWebRequest(Context context, RequestConfig requestConfig) {
        this.context = context;
    }

    public abstract String getURL();

    public Map<String, String> getRequestHead() {
        return new HashMap<>();
    }

    public abstract Object handleRawResponse(RawResponse rawResponse);

    public abstract Object handleResponseBytes(byte[] data);

    /**
     * Trace with retry on: attempt 1 hits an IOException and loops; a second IOException ends in
     * RequestException. A bad status throws HttpStatusException at once and is never retried.
     */
    public Object makeRequest() throws HttpStatusException, RequestException {
        for (int attempt = 1; ; attempt++) {
            try {
                return fetch();
            } catch (IOException e) {
                if (!retryEnabled || attempt == 2) {
                    throw new RequestException(e);
                }
            }
        }
    }

    private Object fetch() throws IOException, HttpStatusException {
        // GET is HttpURLConnection's default method, so none is set.
        HttpURLConnection connection = (HttpURLConnection) new URL(getURL()).openConnection();
        try {
            for (Map.Entry<String, String> header : getRequestHead().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // getResponseCode sends the request, so every header must be set before it.
            int status = connection.getResponseCode();
            // e.g. 204 passes, while 304 or 404 throws with the reason and the answer's headers.
            if (status < 200 || status > 299) {
                throw new HttpStatusException(status, connection.getResponseMessage(), connection.getHeaderFields());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read gives -1 at the end of the stream, which ends the copy.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            RawResponse raw = new RawResponse(connection.getHeaderFields(), body.toByteArray());
            return returnRawResponse ? handleRawResponse(raw) : handleResponseBytes(raw.data);
        } finally {
            // Runs on every path, parse failures and status throws included.
            connection.disconnect();
        }
    }
}
