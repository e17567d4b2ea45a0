package org.melvorix.cyber.section.api.virtualgamescategories

/** A virtual-games category's page: the category and its disciplines' sport ids, in the order shown. */
data class VirtualGameCategoryParams(val categoryId: Int, val sportIds: List<Long>)
