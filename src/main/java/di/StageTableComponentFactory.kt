package di

/** What the statistic area hands out to build a stage table screen's graph (see StageTableComponentFactoryImpl). */
interface StageTableComponentFactory
