package service

import network.ServiceGenerator

/** The app's Retrofit services as the graph hands them on. */
class ServiceWrapper(val serviceGenerator: ServiceGenerator)
