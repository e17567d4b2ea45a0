package addsocial

/** The feature that binds a social network account to the user's; the settings graph hands it on. */
class AddSocialFeature
