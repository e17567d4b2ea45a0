package org.melvorix.info.api.models

/** An information page of the app, named by its rules page on the back end. */
enum class InfoTypeModel(private val rulesName: String) {
    INFO_CONTACT("contacts");

    /** The rules page's name for the partner [refId]. */
    fun getRulesName(refId: Int): String = "${rulesName}_$refId"
}
