package payment

/** The app's payment feature, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class PaymentFeature
