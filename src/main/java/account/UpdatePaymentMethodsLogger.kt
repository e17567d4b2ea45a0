package account

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the payment methods' updates. */
class UpdatePaymentMethodsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
