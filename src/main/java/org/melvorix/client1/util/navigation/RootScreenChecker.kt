package org.melvorix.client1.util.navigation

/** Tells the banners' screens whether they stand at the root of the navigation; the banners' graph only binds it. */
interface RootScreenChecker

/** The app's root-screen checker, bound by the banners' graph as [RootScreenChecker]. */
class RootScreenCheckerImpl : RootScreenChecker
