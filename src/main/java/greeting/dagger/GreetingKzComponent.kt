package greeting.dagger

import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzDialog
import themeusecase.GetThemeUseCase

/** The greeting dialog's graph: injects the dialog's view-model factory. */
interface GreetingKzComponent {
    fun inject(greetingKzDialog: GreetingKzDialog)

    /** Builds the graph on the app's theme use case. */
    interface Builder {
        fun build(getThemeUseCase: GetThemeUseCase): GreetingKzComponent
    }
}
