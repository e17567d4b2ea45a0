package service

/** Marks a Retrofit interface of the back end's services (made by `ServiceGenerator.getService`). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ApiService
