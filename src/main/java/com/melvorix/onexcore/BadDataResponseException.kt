package com.melvorix.onexcore

/**
 * The back end's answer lacks a field that the app needs, so it can't be turned into a model.
 */
class BadDataResponseException : RuntimeException("The server's answer lacks required data")
