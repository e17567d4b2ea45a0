package org.melvorix.cyber.section.api.domain.entity

/** The cyber type that the back end's `cyberType` parameter takes for this page. */
fun CyberGamesPage.toRequestValue(): Int = id
