package shareapp

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of sharing the app by QR code. */
class ShareAppByQrLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
