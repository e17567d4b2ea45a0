package eP

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies the demo (signed-out) remote config without waiting for it: [loadDemoConfig] runs on
 * [scope], which outlives the screen that asked; a failed load leaves the default config.
 */
class ApplyDemoConfigScenario(
    private val loadDemoConfig: democonfig.ApplyDemoConfigScenario,
    private val scope: CoroutineScope,
) {
    operator fun invoke() {
        scope.launch(CoroutineExceptionHandler { _, _ -> }) { loadDemoConfig() }
    }
}
