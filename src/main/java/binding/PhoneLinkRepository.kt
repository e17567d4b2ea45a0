package binding

/** The phone link store given to the phone-code screens; the link is kept by the back end. */
class PhoneLinkRepository
