package shareapp

import shareapprepositories.ShareAppRepository

/** Shares a link to the app: [shareAppRepository] gives it. */
class ShareAppFeature(repository: () -> ShareAppRepository) {
    val shareAppRepository by lazy(repository)
}
