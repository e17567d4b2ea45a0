package countrydefinition

/** The app's is country not defined scenario, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class IsCountryNotDefinedScenario
