package settingsdata

/** The date the app was installed on, shown by the settings. */
class GetInstallationDateUseCase

/** Reads the QR code kept for the QR sign-in. */
class GetQrCodeUseCase

/** Keeps the QR code of the QR sign-in. */
class SetQrCodeUseCase
