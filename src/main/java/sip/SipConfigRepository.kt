package sip

/** The SIP support call's configuration store, as the logout graph takes it; it calls none of its members. */
interface SipConfigRepository
