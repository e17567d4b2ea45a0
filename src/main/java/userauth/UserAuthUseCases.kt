package userauth

/** Signs a user in. */
class LoginUserUseCase

/** Signs a user in with a captcha answer. */
class LoginUserWithCaptchaUseCase

/** Updates the user's sign-in data. */
class UpdateLogonInfoUseCase

/** Changes the user's password. */
class UpdateUserPassUseCase

/** Updates the profile after a sign-in. */
class UpdateUserProfileInfoScenario
