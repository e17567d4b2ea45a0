package couponfeature

/** A use case that answers yes or no. */
fun interface BooleanUseCase {
    operator fun invoke(): Boolean
}
