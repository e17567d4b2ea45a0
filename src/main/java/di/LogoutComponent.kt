package di

import featurecore.ComponentFeature

/** The logout graph that the app registers; it builds the logout dialog's components. */
interface LogoutComponent : ComponentFeature
