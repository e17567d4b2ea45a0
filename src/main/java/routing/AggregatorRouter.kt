package routing

/** The casino's own router: the casino host's navigator carries out its commands. */
typealias AggregatorRouter = router.Router
