package com.melvorix.onexcore.domain.usecase

/** Tells whether this is a test build of the app. */
class IsTestBuildUseCase
