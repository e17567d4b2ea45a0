package resources

/** Where the main statistic graph takes its resources' repository from. */
class ResourceSource(private val resourceRepository: ResourceRepository = ResourceRepository()) {
    fun getResourceRepository(): ResourceRepository = resourceRepository
}
