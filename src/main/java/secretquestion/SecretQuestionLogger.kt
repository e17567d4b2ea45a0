package secretquestion

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the secret question. */
class SecretQuestionLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
