package services

/** The service lookup given to the phone binding screen; it asks for no service. */
class GetServiceUseCase
