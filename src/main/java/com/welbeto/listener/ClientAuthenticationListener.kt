package com.welbeto.listener

/**
 * Callback through which the client application is told a login is required.
 */
interface ClientAuthenticationListener {

    /**
     *  Called when the user needs to be logged in.
     *
     */
    fun onUserAuthenticationRequired()
}
