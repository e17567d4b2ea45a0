package socialmedia

import fatmanlogger.FatmanAreaLogger
import fatmanlogger.FatmanFeatureDependency

/** The fatman log of the social media links. */
class SocialMediaLogger(eventLog: FatmanFeatureDependency) : FatmanAreaLogger(eventLog)
