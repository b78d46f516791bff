package com.lanmeto.router_center.net.request

/**
 * Data of an answer that carries none.
 */
class EmptyBean
