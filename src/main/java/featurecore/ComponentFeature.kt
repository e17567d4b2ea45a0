package featurecore

import components.ComponentBase

/** A feature's component provider that the app registers by its type in the components holder. */
interface ComponentFeature : ComponentBase
