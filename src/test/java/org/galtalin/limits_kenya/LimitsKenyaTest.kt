package org.galtalin.limits_kenya

import android.os.Looper
import org.galtalin.aggregator.CasinoTestSupport
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum
import org.galtalin.limits_kenya.impl.presentation.limits_main_screen.LimitsKenyaViewModel
import org.galtalin.limits_kenya.impl.presentation.self_exclude.LimitSelfExcludeKenyaViewModel
import org.galtalin.limits_kenya.impl.presentation.lock_screens.LimitsKenyaLockScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LimitsKenyaTest {

    @Test
    fun aLimitSetIsShownAndTheLockScreenFollowsIt() {
        val limits = CasinoTestSupport.startProgram().limitsKenyaComponent
        CasinoTestSupport.signIn(7021)
        val viewModel = limits.getViewModelFactory().create(LimitsKenyaViewModel::class.java)
        CasinoTestSupport.idleUntil { viewModel.getState().value is LimitsKenyaViewModel.State.Content }

        // 120 of the day's deposits are spent: a limit of 100 is used up at once
        viewModel.onLimitSet(LimitGroupEnum.DEPOSIT, 100.0)
        CasinoTestSupport.idleUntil { content(viewModel).first { it.limit.group == LimitGroupEnum.DEPOSIT }.limit.limit == 100.0 }
        val deposit = content(viewModel).first { it.limit.group == LimitGroupEnum.DEPOSIT }
        assertEquals("100.00 a day, 120.00 used", deposit.text)
        assertTrue(deposit.limit.isReached)

        // the lock screen of the group opens from the program's router and shows the lock
        viewModel.onLockedLimitClick(LimitGroupEnum.DEPOSIT)
        shadowOf(Looper.getMainLooper()).idle()
        val lockViewModel = limits.getLockScreenViewModelFactory(LimitGroupEnum.DEPOSIT).create(LimitsKenyaLockScreenViewModel::class.java)
        CasinoTestSupport.idleUntil { lockViewModel.getState().value !is LimitsKenyaLockScreenViewModel.State.Loading }
        assertEquals(LimitsKenyaLockScreenViewModel.State.Locked("The daily limit of 100.00 is used up"), lockViewModel.getState().value)

        // a used-up limit can't be raised: the back end's refusal reaches the screen's error handler
        // (which logs it), and the limit stays in force
        viewModel.onLimitSet(LimitGroupEnum.DEPOSIT, 500.0)
        CasinoTestSupport.idleUntil {
            ShadowLog.getLogsForTag("LogManager").any { it.msg == "A used-up limit can't be raised today" }
        }
        shadowOf(Looper.getMainLooper()).idle() // the refusal's message, posted to the screen, is shown here as before
        assertEquals(100.0, content(viewModel).first { it.limit.group == LimitGroupEnum.DEPOSIT }.limit.limit)
    }

    @Test
    fun aSelfExclusionLastsThePeriodChosen() {
        val limits = CasinoTestSupport.startProgram().limitsKenyaComponent
        CasinoTestSupport.signIn(7022)
        val viewModel = limits.getViewModelFactory().create(LimitSelfExcludeKenyaViewModel::class.java)

        viewModel.onPeriodSelected(7)
        viewModel.onConfirm()
        CasinoTestSupport.idleUntil { viewModel.getState().value.excludedUntil > 0 }
        val days = (viewModel.getState().value.excludedUntil - System.currentTimeMillis() / 1000) / 86_400.0
        assertEquals(7.0, days, 0.01)
    }

    private fun content(viewModel: LimitsKenyaViewModel) = (viewModel.getState().value as LimitsKenyaViewModel.State.Content).limits
}
