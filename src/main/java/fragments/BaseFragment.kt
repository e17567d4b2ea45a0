package fragments

/** The screens' base fragment: an AndroidX fragment made with its layout. */
typealias BaseFragment = androidx.fragment.app.Fragment
