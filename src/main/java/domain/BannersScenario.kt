package domain

/**
 * A dependency that the casino categories screen's hand-kept factory passes to its view model;
 * the screen reads nothing from it, so it holds nothing.
 */
class BannersScenario
