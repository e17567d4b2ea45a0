package authanalytics

/** The sign-in screens' analytics. */
class LoginAnalytics
