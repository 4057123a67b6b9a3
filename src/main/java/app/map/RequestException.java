/*
 * Checked wrapper; BaseWebRequest passes the last IOException as its cause.
 */
package app.map;

/**
 * A request that got no answer.
 */
public final class RequestException extends Exception {

    public RequestException(Throwable cause) {
        super(cause);
    }
}
