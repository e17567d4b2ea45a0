/*
 * Shows the daily-task onboarding sheet. onAttach injects both use cases from the aggregator
 * component. onViewCreated marks the sheet as shown, then fills its text from the live stream of
 * available tasks. Any dismissal, whether by the OK button or otherwise, reports to the callback
 * given to show.
 */
package org.galtalin.aggregator.daily_tasks.impl.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dailytasks.onboarding.DailyTaskOnboardingCallback
import kotlinx.coroutines.flow.map
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import taskusecases.GetAvailableTasksStreamUseCase
import usecases.SetDailyTaskDialogShownUseCase

/**
 * The daily tasks' onboarding sheet: what the tasks are and the ones the user may take now. Once
 * shown it is noted as shown, so that it is offered only once.
 */
class DailyTaskOnboardingBottomSheetDialog : BottomSheetDialogFragment() {
    lateinit var getAvailableTasksStreamUseCase: GetAvailableTasksStreamUseCase
    lateinit var setDailyTaskDialogShownUseCase: SetDailyTaskDialogShownUseCase

    /**
     * Set only by show; when null, closing the sheet reports to no one.
     */
    private var callback: DailyTaskOnboardingCallback? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit use cases are set before any
        // later lifecycle step reads them.
        aggregatorComponent().dailyTaskOnboardingInjectorHolder.createOnboardingInjector().injectOnboardingDialog(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_daily_task_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marked as shown once the view exists, not when OK is pressed, so a sheet closed any way
        // still counts as seen.
        setDailyTaskDialogShownUseCase()
        val tasks = ViewCompat.requireViewById<TextView>(view, R.id.daily_task_onboarding_tasks)
        // A null list reads as empty; only tasks both available and enabled are kept, one title
        // per line, and the text is rewritten on each emission.
        getAvailableTasksStreamUseCase.availableTasksStream()
            .map { list -> list.orEmpty().filter { it.isAvailable && it.isEnabled } }
            .observeWithLifecycle(this) { available -> tasks.text = available.joinToString("\n") { it.title } }
        ViewCompat.requireViewById<Button>(view, R.id.daily_task_onboarding_ok).setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onOnboardingClosed()
    }

    companion object {
        const val TAG = "DailyTaskOnboardingBottomSheetDialog"

        /** Shows the sheet in [fragmentManager] unless it is open there already. */
        fun show(fragmentManager: FragmentManager, callback: DailyTaskOnboardingCallback?) {
            // A second call while a sheet is still in fragmentManager under TAG returns here, and
            // its callback is dropped.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            DailyTaskOnboardingBottomSheetDialog().also { it.callback = callback }.show(fragmentManager, TAG)
        }
    }
}
