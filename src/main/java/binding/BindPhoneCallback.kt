package binding

/** The callback of a finished binding given to the phone-code screen; the screen reports through its own state. */
class BindPhoneCallback
