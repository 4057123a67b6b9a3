/*
 * Reports a request's outcome as an error message or a typed result.
 */
package com.evlero.mcth.request;

public interface RequestCallback<T> {
    void onError(String message);

    void onFinish(T result);
}
