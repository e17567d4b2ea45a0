package sms

/** The phone interactor given to the phone-code screen; the code goes through the phone use cases instead. */
class PhoneInteractor
