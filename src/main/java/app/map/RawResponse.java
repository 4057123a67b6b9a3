/*
 * Final references set once; BaseWebRequest fills it after a 2xx answer with the headers and the
 * full body.
 */
package app.map;

import java.util.List;
import java.util.Map;

/**
 * An answer as it came: its headers and its body.
 */
public final class RawResponse {

    public final Map<String, List<String>> headers;
    public final byte[] data;

    public RawResponse(Map<String, List<String>> headers, byte[] data) {
        this.headers = headers;
        this.data = data;
    }
}
