package com.melvorix.onexuser.domain.managers

/**
 * Marker interface for managers.
 */
interface ManagerMarker
