package smscheck

/** The store of code checks given to the phone-code screen; the checks go through the phone use cases. */
class SmsCodeCheckRepository
