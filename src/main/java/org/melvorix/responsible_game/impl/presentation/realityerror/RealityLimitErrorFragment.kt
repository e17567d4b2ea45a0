/*
 * Shows the reality limit error dialog, where pressing back finishes every activity in the task
 * through finishAffinity rather than only dismissing the dialog.
 */
package org.melvorix.responsible_game.impl.presentation.realityerror

import backpress.setBackPressedCallback
import marker.FragmentMarker
import org.melvorix.responsible_game_impl.databinding.FragmentRealityLimitErrorBinding
import org.melvorix.ui_common.dialogs.BaseDialog
import viewbinding.viewBinding

class RealityLimitErrorFragment : BaseDialog<FragmentRealityLimitErrorBinding>(), FragmentMarker {
    override val binding by viewBinding(FragmentRealityLimitErrorBinding::inflate)

    override fun initViews() {
        setBackPressedCallback {
            activity?.finishAffinity()
        }
    }
}
