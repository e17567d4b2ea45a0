/*
 * Adapts an EditEventPresenterFactory to ViewModelCreator: createViewModel passes the
 * SavedStateHandle and Router straight to the presenter factory's get(), and create() wraps one
 * adapter in an InstanceFactory, so every get() on that provider returns the same adapter.
 */
package dravenor.editevent.dagger;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import router.Router;

import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventPresenterFactory;
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventViewModel;

public final class EditEventViewModelFactory implements ViewModelCreator {
    public final EditEventPresenterFactory presenterFactory;

    public EditEventViewModelFactory(EditEventPresenterFactory editEventPresenterFactory) {
        this.presenterFactory = editEventPresenterFactory;
    }

    public static Provider<ViewModelCreator> create(EditEventPresenterFactory editEventPresenterFactory) {
        return InstanceFactory.create(new EditEventViewModelFactory(editEventPresenterFactory));
    }

    @Override
    public EditEventViewModel createViewModel(SavedStateHandle handle, Router router) {
        return this.presenterFactory.get(handle, router);
    }
}
