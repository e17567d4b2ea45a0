/*
 * Builds FeatureViewModel instances from eight providers, one of which supplies a
 * FeatureComponent. The constructor or create stores the providers; get() resolves each one and
 * passes the values to newInstance, which calls the FeatureViewModel constructor. The providers
 * here are of the imported provider.Provider type, and only their get() is used. No view model is
 * cached, so every get() constructs a new one.
 */
package app.factory2;

import dagger.internal.Factory;
import datasource.DataSource;
import dialogs.ActionDialogManager;
import featureconfig.FeatureConfigProvider;
import featureresources.FeatureResourceProvider;
import navigation.FeatureNavigator;
import provider.Provider;
import repository.FeatureRepository;
import snackbar.SnackbarManager;

public final class FeatureViewModelProviderFactory implements Factory<FeatureViewModel> {
  public final Provider<DataSource> dataSource;

  public final Provider<FeatureRepository> featureRepository;

  public final Provider<FeatureNavigator> featureNavigator;

  public final Provider<ActionDialogManager> actionDialogManager;

  public final Provider<FeatureComponent> component;

  public final Provider<SnackbarManager> snackbarManager;

  public final Provider<FeatureResourceProvider> featureResourceProvider;

  public final Provider<FeatureConfigProvider> featureConfigProvider;

  /**
   * Only stores the providers, so no dependency, including the component, is created until get()
   * runs.
   */
  public FeatureViewModelProviderFactory(Provider<DataSource> dataSource,
      Provider<FeatureRepository> featureRepository, Provider<FeatureNavigator> featureNavigator,
      Provider<ActionDialogManager> actionDialogManager, Provider<FeatureComponent> component,
      Provider<SnackbarManager> snackbarManager,
      Provider<FeatureResourceProvider> featureResourceProvider,
      Provider<FeatureConfigProvider> featureConfigProvider) {
    this.dataSource = dataSource;
    this.featureRepository = featureRepository;
    this.featureNavigator = featureNavigator;
    this.actionDialogManager = actionDialogManager;
    this.component = component;
    this.snackbarManager = snackbarManager;
    this.featureResourceProvider = featureResourceProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public FeatureViewModel get() {
    // Providers are asked left to right, dataSource first and featureConfigProvider last; if
    // component.get() throws, the three providers after it are never asked and no view model is
    // built.
    return newInstance(dataSource.get(), featureRepository.get(), featureNavigator.get(), actionDialogManager.get(), component.get(), snackbarManager.get(), featureResourceProvider.get(), featureConfigProvider.get());
  }

  public static FeatureViewModelProviderFactory create(Provider<DataSource> dataSource,
      Provider<FeatureRepository> featureRepository, Provider<FeatureNavigator> featureNavigator,
      Provider<ActionDialogManager> actionDialogManager, Provider<FeatureComponent> component,
      Provider<SnackbarManager> snackbarManager,
      Provider<FeatureResourceProvider> featureResourceProvider,
      Provider<FeatureConfigProvider> featureConfigProvider) {
    return new FeatureViewModelProviderFactory(dataSource, featureRepository, featureNavigator, actionDialogManager, component, snackbarManager, featureResourceProvider, featureConfigProvider);
  }

  /**
   * Lets a caller that already holds all eight values build a view model without providers; get()
   * relies on it, so this order must match the FeatureViewModel constructor.
   */
  public static FeatureViewModel newInstance(DataSource dataSource,
      FeatureRepository featureRepository, FeatureNavigator featureNavigator,
      ActionDialogManager actionDialogManager, FeatureComponent component,
      SnackbarManager snackbarManager, FeatureResourceProvider featureResourceProvider,
      FeatureConfigProvider featureConfigProvider) {
    return new FeatureViewModel(dataSource, featureRepository, featureNavigator, actionDialogManager, component, snackbarManager, featureResourceProvider, featureConfigProvider);
  }
}
