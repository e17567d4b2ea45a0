package org.melvorix.feed.subscriptions.domain.usecases

/** The app's update bets subscriptions ids use case, handed to MainViewModel, which calls none of its members yet. */
class UpdateBetsSubscriptionsIdsUseCase
