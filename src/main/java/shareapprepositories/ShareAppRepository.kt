package shareapprepositories

import shareappmodels.ShareAppLink

/** The link to the app that the user shares. */
interface ShareAppRepository {
    suspend fun getAppLink(): ShareAppLink
}
