/*
 * Wires the greeting dialog: the builder null-checks a GetThemeUseCase, and the component wraps it
 * in an InstanceFactory and feeds it to GreetingKzViewModelFactory.create to get the view model
 * provider. Injecting a GreetingKzDialog builds a new ViewModelFactory over a one-entry map from
 * GreetingKzViewModel.class to that provider and hands it to the dialog.
 */
package greeting.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzDialog;
import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzDialogInjector;
import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzViewModel;
import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzViewModelFactory;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

import themeusecase.GetThemeUseCase;

public final class DaggerGreetingKzComponent {
    private DaggerGreetingKzComponent() {
    }

    public static GreetingKzComponent.Builder builder() {
        return new GreetingKzComponentBuilder();
    }

    public static final class GreetingKzComponentBuilder implements GreetingKzComponent.Builder {
        private GreetingKzComponentBuilder() {
        }

        /**
         * A null use case makes checkNotNull throw a NullPointerException before any component is
         * created.
         */
        @Override
        public GreetingKzComponent build(GetThemeUseCase getThemeUseCase) {
            Preconditions.checkNotNull(getThemeUseCase);
            return new GreetingKzComponentImpl(getThemeUseCase);
        }
    }

    public static final class GreetingKzComponentImpl implements GreetingKzComponent {
        public Provider<GreetingKzViewModel> viewModelProvider;
        public final GreetingKzComponentImpl self = this;
        public Provider<GetThemeUseCase> serviceProvider;

        public GreetingKzComponentImpl(GetThemeUseCase getThemeUseCase) {
            initialize(getThemeUseCase);
        }

        public final void initialize(GetThemeUseCase getThemeUseCase) {
            Provider<GetThemeUseCase> themeProvider = InstanceFactory.create(getThemeUseCase);
            this.serviceProvider = themeProvider;
            this.viewModelProvider = GreetingKzViewModelFactory.create(themeProvider);
        }

        @Override
        public void inject(GreetingKzDialog greetingKzDialog) {
            injectDialog(greetingKzDialog);
        }

        /**
         * Creates a new ViewModelFactory, with a new map, on every call; nothing is cached in the
         * component.
         */
        public final ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            // The raw cast lets the Provider<GreetingKzViewModel> stand as a Provider<ViewModel>,
            // which generic invariance would otherwise reject; singletonMap returns an immutable
            // map whose only key is GreetingKzViewModel.class.
            return Collections.singletonMap(GreetingKzViewModel.class, (javax.inject.Provider) this.viewModelProvider);
        }

        public final GreetingKzDialog injectDialog(GreetingKzDialog greetingKzDialog) {
            GreetingKzDialogInjector.inject(greetingKzDialog, viewModelFactory());
            return greetingKzDialog;
        }
    }
}
