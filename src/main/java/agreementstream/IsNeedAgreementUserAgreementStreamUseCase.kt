package agreementstream

/** The app's is need agreement user agreement stream use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class IsNeedAgreementUserAgreementStreamUseCase
