/*
 * Supplies a RequestCallback<Void> whose success, failure and exception handlers all do nothing.
 */
package com.ms.app_reception.proxy

import com.qiyukf.nimlib.sdk.RequestCallback

class ProxyRequestCallback: RequestCallback<Void> {
    override fun onSuccess(result: Void?) {

    }

    override fun onFailed(code: Int) {

    }

    override fun onException(e: Throwable?) {

    }

}
