package balance

/**
 * The feature that changes the balance a screen pays from. The bet constructor's graph takes it
 * and calls none of its members.
 */
interface ChangeBalanceFeature
