/*
 * Generic result callback: onSuccess carries a typed value and onFailure a message.
 */
package com.talleno.sdk.interfaces;

public interface XgCallback<T> {

    void onSuccess(T t);

    void onFailure(String msg);
}
