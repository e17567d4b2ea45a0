package categories

/** The casino's categories come from its remote data source. */
typealias AggregatorCategoriesRemoteDataSource = org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
