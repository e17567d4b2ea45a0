package org.melvorix.ui_common.utils

import coroutines.CoroutineDispatchers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.ui_common.utils.flows.MutableSharedStateFlow
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow

/**
 * The coroutine helpers the view models start their work with, and the event flows they send
 * one-off actions through.
 */
class CoroutineHelpersTest {

    @Test
    fun launchCatchingSendsTheFailureToOnErrorAndKeepsTheScope() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val errors = mutableListOf<Throwable>()
        scope.launchCatching(onError = { errors += it }) { error("load failed") }.join()
        assertEquals("load failed", errors.single().message)
        assertTrue(scope.coroutineContext[kotlinx.coroutines.Job]!!.isActive)
        scope.cancel()
    }

    @Test
    fun launchSafeRunsOnFinallyAfterAFailure() = runBlocking {
        val calls = mutableListOf<String>()
        launchSafe({ calls += "error" }, { calls += "finally" }) { error("no") }.join()
        assertEquals(listOf("error", "finally"), calls)
    }

    @Test
    fun launchJobRunsOnCompleteOnlyAfterSuccess() = runBlocking {
        val calls = mutableListOf<String>()
        launchJob(onError = { calls += "error" }, onComplete = { calls += "complete" }) { calls += "ok" }.join()
        launchJob(onError = { calls += "error" }, onComplete = { calls += "complete" }) { error("no") }.join()
        assertEquals(listOf("ok", "complete", "error"), calls)
    }

    @Test
    fun launchWithDelayRunsTheBlockAfterTheDelay() = runBlocking {
        var ran = false
        val started = System.nanoTime()
        launchWithDelay(30L, TimeUnit.MILLISECONDS, Dispatchers.Default, { throw it }) { ran = true }.join()
        assertTrue(ran)
        assertTrue(System.nanoTime() - started >= TimeUnit.MILLISECONDS.toNanos(30))
    }

    @Test
    fun launchRetryRetriesUpToRetriesAndNotIgnoredFailures() = runBlocking {
        var attempts = 0
        var failure: Throwable? = null
        launchRetry("test", retries = 2, delayMillis = 1L, action = { attempts++; error("down") }, onError = { failure = it }).join()
        assertEquals(3, attempts)
        assertEquals("down", failure?.message)

        attempts = 0
        launchRetry(
            "test", retries = 5, delayMillis = 1L, ignored = setOf(IllegalArgumentException::class.java),
            action = { attempts++; throw IllegalArgumentException("auth") }, onError = { failure = it },
        ).join()
        assertEquals(1, attempts)
        assertEquals("auth", failure?.message)
    }

    @Test
    fun flowLaunchersCollectAndReportUpstreamFailures() = runBlocking {
        val seen = mutableListOf<Int>()
        var failure: Throwable? = null
        flow {
            emit(1)
            emit(2)
            error("upstream")
        }.collectIn(this) { failure = it }.join()
        flow { emit(3) }.launchCatching(this) { failure = it }.join()
        assertEquals("upstream", failure?.message)
        flow { emit(4); seen += 4 }.collectSafe(this) { }.join()
        assertEquals(listOf(4), seen)
    }

    @Test
    fun oneExecuteActionWaitsForOneCollectorAndIsNotRepeated() = runBlocking {
        val actions = OneExecuteActionFlow<String>()
        actions.send("open")
        actions.send("close")
        assertEquals(listOf("open", "close"), withTimeout(1_000) { actions.take(2).toList() })
        assertNull(withTimeoutOrNull(100) { actions.first() })
    }

    @Test
    fun oneExecuteActionDropsTheOlderWaitingAction() = runBlocking {
        val actions = OneExecuteActionFlow<Int>(1, BufferOverflow.DROP_OLDEST)
        actions.send(1)
        assertTrue(actions.tryEmit(2))
        assertEquals(2, withTimeout(1_000) { actions.first() })
    }

    @Test
    fun sharedStateFlowKeepsAnEventUntilSomeoneCollects() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val events = MutableSharedStateFlow<String>(scope = scope, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        events.emit("old")
        events.emit("error")
        assertEquals("error", withTimeout(1_000) { events.first() })
        scope.cancel()
    }
}
