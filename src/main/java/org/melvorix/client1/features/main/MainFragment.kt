package org.melvorix.client1.features.main

import androidx.fragment.app.Fragment
import org.example.client.R

/** The main (popular) screen's page, under the app's title. */
class MainFragment : Fragment(R.layout.fragment_main)
