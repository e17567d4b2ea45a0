/*
 * Adapts a BindPhoneNumberViewModel_Factory to the BindPhoneViewModelFactory interface, so callers
 * pass only a SavedStateHandle and get back a BindPhoneNumberViewModel.
 */
package app.factory2;

import androidx.lifecycle.SavedStateHandle;
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberViewModel;
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberViewModel_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BindPhoneViewModelFactoryImpl implements BindPhoneViewModelFactory {
  public final BindPhoneNumberViewModel_Factory phoneBindingComponent;

  public BindPhoneViewModelFactoryImpl(
      BindPhoneNumberViewModel_Factory phoneBindingComponent) {
    this.phoneBindingComponent = phoneBindingComponent;
  }

  @Override
  public BindPhoneNumberViewModel createViewModel(
      SavedStateHandle savedStateHandle) {
    // Delegates directly, so the view model is whatever the wrapped factory builds for this
    // handle.
    return phoneBindingComponent.get(savedStateHandle);
  }

  public static Provider<BindPhoneViewModelFactory> create(
      BindPhoneNumberViewModel_Factory phoneBindingComponent) {
    // InstanceFactory returns this single adapter on every get().
    return InstanceFactory.create(new BindPhoneViewModelFactoryImpl(phoneBindingComponent));
  }
}
