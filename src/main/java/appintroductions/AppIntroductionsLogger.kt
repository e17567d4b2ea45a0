package appintroductions

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the app's introduction pages. */
class AppIntroductionsLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
