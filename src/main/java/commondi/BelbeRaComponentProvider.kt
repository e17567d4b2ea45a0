package commondi

import components.ComponentBase

/** What gives the bet constructor's graphs: each one made for the router that its screens go back on. */
interface BelbeRaComponentProvider : ComponentBase
