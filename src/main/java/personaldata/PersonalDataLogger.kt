package personaldata

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the personal data screen. */
class PersonalDataLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
