package com.melvorix.onexcore.domain.usecase

import android.os.Build

/** The Android API level the app runs on. */
class GetOsVersionCodeUseCase {
    operator fun invoke(): Int = Build.VERSION.SDK_INT
}
