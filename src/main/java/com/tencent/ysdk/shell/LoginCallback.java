package com.tencent.ysdk.shell;

/**
 * Receives a request's result. Requests call onCallback; by default it hands the result to
 * onResult.
 */
public interface LoginCallback<T> {

    default void onResult(T result) {
    }

    @SuppressWarnings("unchecked")
    default void onCallback(Object result) {
        onResult((T) result);
    }
}
