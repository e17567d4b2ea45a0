package logos

import betting.contract.BoundsProvider

/** The brand's logos, light and dark, plain and new-year ones (the drawable ids that [BoundsProvider] hands on). */
interface LogoResourceProvider : BoundsProvider
