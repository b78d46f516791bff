/*
 * Empty class with an empty companion object; it holds no state.
 */
package com.lanmeto.router_center.net.helper

class LekeParameters {
    companion object
}
