package com.melvorix.onexuser.domain.exceptions

/** The phone number is not one the app accepts. */
class WrongPhoneNumberException : RuntimeException("Wrong phone number")

/** The back end couldn't tell which country the phone number belongs to. */
class CheckPhoneException : RuntimeException("The phone number could not be checked")

/** Too many codes were checked or asked for; the user must wait. */
class TooManyRequestsException : RuntimeException("Too many requests")
