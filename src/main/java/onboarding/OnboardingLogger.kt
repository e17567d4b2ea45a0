package onboarding

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the onboarding. */
class OnboardingLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
