/*
 * Builds LineUpTeamViewModel around a supplier function: get() resolves a Function0 that returns a
 * Flow of LineUpItem and passes it to newInstance, which calls the constructor.
 */
package org.melvorix.statistic.lineup.presentation;

import dagger.internal.Factory;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import lineupmodel.LineUpItem;
import javax.inject.Provider;

public final class LineUpTeamViewModelFactory implements Factory<LineUpTeamViewModel> {
  /**
   * Holds a provider of the function, not of a Flow, and this factory never calls the function
   * itself.
   */
  public final Provider<Function0<? extends Flow<LineUpItem>>> viewModelFunctionProvider;

  public LineUpTeamViewModelFactory(
      Provider<Function0<? extends Flow<LineUpItem>>> viewModelFunctionProvider) {
    this.viewModelFunctionProvider = viewModelFunctionProvider;
  }

  @Override
  public LineUpTeamViewModel get() {
    // Each call resolves the provider again and yields a new view model.
    return newInstance(viewModelFunctionProvider.get());
  }

  public static LineUpTeamViewModelFactory create(
      Provider<Function0<? extends Flow<LineUpItem>>> viewModelFunctionProvider) {
    return new LineUpTeamViewModelFactory(viewModelFunctionProvider);
  }

  public static LineUpTeamViewModel newInstance(
      Function0<? extends Flow<LineUpItem>> viewModelFunction) {
    return new LineUpTeamViewModel(viewModelFunction);
  }
}
