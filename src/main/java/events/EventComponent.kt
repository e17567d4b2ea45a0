package events

import domainresolver.DomainResolverComponent
import eventdeps.EventComponentProvider
import push.AppDependencies

/**
 * The events part of the graph, built on the games part before the application graph.
 */
class EventComponent(
    val appDependencies: AppDependencies,
    val provider: EventComponentProvider,
) : DomainResolverComponent
