package messages

/** The user's messages feature, as the brand games graph's factory takes it; the brand screens read none of it. */
interface MessagesFeature
