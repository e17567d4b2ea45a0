/*
 * Shows the referral link and the invited count that newInstance packs into the arguments.
 * onCreateView reads them back from the arguments, so the values survive the fragment being
 * recreated.
 */
package org.melvorix.referral.impl.presentation.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.example.client.R
import referraldata.ReferralProgram

/** The user's referral program: the link to share and how many users it brought. */
class ReferralNetworkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the fragment was made without arguments; newInstance always sets them.
        val args = requireArguments()
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.referral_link; text = args.getString(LINK) })
            addView(TextView(context).apply {
                id = R.id.referral_invited
                // A missing count reads as 0. The count is formatted into the string resource.
                text = getString(R.string.referral_invited, args.getInt(INVITED))
            })
        }
    }

    companion object {
        /**
         * newInstance writes under these keys and onCreateView reads under them, so both must stay
         * the same.
         */
        private const val LINK = "link"
        private const val INVITED = "invited"

        fun newInstance(program: ReferralProgram) = ReferralNetworkFragment().apply {
            arguments = bundleOf(LINK to program.link, INVITED to program.invitedCount)
        }
    }
}
