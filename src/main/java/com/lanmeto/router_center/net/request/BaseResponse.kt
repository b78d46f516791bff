package com.lanmeto.router_center.net.request

/**
 * The server's answer: a code (0 is success, see RealCallback), a message and the data.
 */
class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
)
