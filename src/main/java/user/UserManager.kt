package user

/** The user's account services that the phone screens are given; they call none of them. */
class UserManager
