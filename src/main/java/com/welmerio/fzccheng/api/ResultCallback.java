/*
 * Receives either an error text or the parsed result bean of type T.
 */
package com.welmerio.fzccheng.api;

public interface ResultCallback<T> {
    void onError(String msg);
    void onSuccess(T o);
}
