/*
 * Declares an empty class whose one method takes no arguments and does nothing.
 */
package com.ff.router

class test {
    fun test(){}
}
