/*
 * Adapts a TopViewModelCreator to TopViewModelFactory: createViewModel forwards its
 * SavedStateHandle to the creator's create, and create wraps one adapter in an InstanceFactory
 * whose get() returns that same adapter.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import org.melvorix.top.impl.presentation.TopViewModel;
import org.melvorix.top.impl.presentation.TopViewModelCreator;

public final class TopViewModelFactoryImpl implements TopViewModelFactory {
  public final TopViewModelCreator presentationProvider;

  public TopViewModelFactoryImpl(TopViewModelCreator presentationProvider) {
    this.presentationProvider = presentationProvider;
  }

  @Override
  public TopViewModel createViewModel(SavedStateHandle viewModelStoreOwner) {
    // Returns what the creator builds, with no caching here; two calls make two create calls.
    return presentationProvider.create(viewModelStoreOwner);
  }

  public static Provider<TopViewModelFactory> create(TopViewModelCreator presentationProvider) {
    // Builds one new implementation per call and returns it through InstanceFactory.create.
    return InstanceFactory.create(new TopViewModelFactoryImpl(presentationProvider));
  }
}
