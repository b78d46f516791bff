/*
 * Callback receiving objects of type T posted through DataBus.
 */
package com.kb.common.livedata;

public interface DataObserver<T> {
    void onChanged(T data);
}
