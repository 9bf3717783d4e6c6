package com.brivivel.android.app.analytics.crash.filter

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * Prevents 1st layer network errors such as lack of internet or handshake errors to be logged to
 * Rollbar.
 */
class NetworkExceptionFilter : CausedByErrorFilter(
        SocketException::class.java,
        SocketTimeoutException::class.java,
        TimeoutException::class.java,
        UnknownHostException::class.java,
        SSLHandshakeException::class.java)
