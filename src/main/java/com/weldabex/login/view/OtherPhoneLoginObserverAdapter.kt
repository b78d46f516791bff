/*
 * Wraps a Kotlin function as a LiveData Observer and passes each non-null change to it.
 */
package com.weldabex.login.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OtherPhoneLoginObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any) {
        function(value)
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, so separate wrappers of one
     * function compare and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        return other is Observer<*> && other is FunctionAdapter && thisFunction == other.functionDelegate
    }


    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
