package binding

/** The phone settings given to the confirmation SMS screen; the number travels in the screen's type. */
class PhoneConfigRepository
