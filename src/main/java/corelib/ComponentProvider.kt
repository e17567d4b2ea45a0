package corelib

/** Marks a holder of a feature's shared dependencies that builds the feature's components on request. */
interface ComponentProvider
