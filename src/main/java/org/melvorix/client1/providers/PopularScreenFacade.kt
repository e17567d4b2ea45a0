package org.melvorix.client1.providers

/** The popular page's screens as PopularScreenProvider takes them; it calls none of their members yet. */
class PopularScreenFacade
