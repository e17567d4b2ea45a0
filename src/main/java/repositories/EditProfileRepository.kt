/*
 * Every member is a suspend call that takes a PowWrapper. Only editProfile and changeLogin return
 * a result type; the others return Unit.
 */
package repositories

import pow.PowWrapper
import results.LoginResult
import results.ProfileEditResult

/** Changes the signed-in user's profile, login and settings, each with a proof of work. */
interface EditProfileRepository {
    suspend fun changeWichCashback(wichCashback: Int, powWrapper: PowWrapper)

    /**
     * Many adjacent parameters share the type String or Int, so a positional call can swap two of
     * them without a compile error; named arguments keep each value in its slot.
     */
    suspend fun editProfile(
        name: String, surname: String, middleName: String, birthday: String, birthPlace: String, regionId: Int,
        countryId: Int, cityId: Int, vidDoc: Int, passportSeries: String, passportNumber: String, passportDt: String,
        passportWho: String, passportSubCode: String, address: String, inn: String, snils: String,
        bankAccountNumber: String, sendToVerification: Boolean, email: String, nationality: Int, sex: Int,
        powWrapper: PowWrapper,
    ): ProfileEditResult

    /**
     * The notification flags are Ints, and here powWrapper comes first, while changeWichCashback
     * and changeLogin take it last.
     */
    suspend fun changeNotifications(powWrapper: PowWrapper, notifyNewsEmail: Int, notifyBetEmail: Int, notifyAdsSMS: Int, notifyDep: Int, notifyNewsCall: Int)

    suspend fun changeLogin(login: String, powWrapper: PowWrapper): LoginResult

    suspend fun changeLockEmailAuth(powWrapper: PowWrapper, lockEmailAuth: Int)
}
