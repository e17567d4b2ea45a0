package uikitres

import org.example.client.R

/** The ids of the UI kit's drawables. */
typealias UikitDrawables = R.drawable
