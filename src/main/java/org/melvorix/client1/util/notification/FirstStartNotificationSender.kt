package org.melvorix.client1.util.notification

/** The app's first start notification sender, handed to the main graph and MainViewModel, which calls none of its members yet. */
class FirstStartNotificationSender
