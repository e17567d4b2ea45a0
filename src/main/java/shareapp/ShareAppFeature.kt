package shareapp

/** Shares a link to the app. */
class ShareAppFeature
