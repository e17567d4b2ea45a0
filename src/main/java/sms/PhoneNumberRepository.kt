package sms

/** The phone number store given to the phone-code screens; the number travels in the screen's operation. */
class PhoneNumberRepository
