package org.melvorix.registration.impl.domain.models

/** The fields a registration form can show; the back end names them by these constants. */
enum class RegistrationFieldType {
    ADDRESS, BONUS, CITIZENSHIP, CITY, COUNTRY, CURRENCY, DATE, DOCUMENT_TYPE, EMAIL, FIRST_NAME, INN,
    LAST_NAME, MIDDLE_NAME, PASSPORT_DATE_EXPIRE, PASSPORT_DATE_ISSUE, PASSPORT_NUMBER, PASSWORD, PHONE,
    POST_CODE, PROMO_CODE, REGION, REPEAT_PASSWORD, SECOND_LAST_NAME, SOCIAL,
}
