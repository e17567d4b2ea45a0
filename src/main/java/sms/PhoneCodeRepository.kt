package sms

/** The country calling codes given to the phone-code screens; the number comes with its code already. */
class PhoneCodeRepository
