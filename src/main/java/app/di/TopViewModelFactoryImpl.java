package app.di;

import androidx.lifecycle.Q_2;

import dagger.internal.e_2;
import dagger.internal.h_2;

import org.melvorix.top.impl.presentation.TopViewModel;
import org.melvorix.top.impl.presentation.TopViewModelCreator;

/**
 * Creates TopViewModel instances by handing every request to a single TopViewModelCreator.
 */
public final class TopViewModelFactoryImpl implements TopViewModelFactory {
  public final TopViewModelCreator presentationProvider;

  public TopViewModelFactoryImpl(TopViewModelCreator presentationProvider) {
    this.presentationProvider = presentationProvider;
  }

  @Override
  public TopViewModel createViewModel(Q_2 viewModelStoreOwner) {
    // Forwards the owner unchanged on every call.
    return presentationProvider.create(viewModelStoreOwner);
  }

  public static h_2<TopViewModelFactory> create(TopViewModelCreator presentationProvider) {
    // Builds one new implementation per call and returns it through e_2.a.
    return e_2.a(new TopViewModelFactoryImpl(presentationProvider));
  }
}
