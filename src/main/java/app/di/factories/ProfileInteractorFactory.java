/*
 * Builds a FatmanFeatureDependency from seven collaborators through
 * FatmanLoggerModule.Companion.createFatmanLogger. The constructor and create only store the seven
 * providers, and nothing is resolved until get. get pulls one value from each provider and
 * forwards them to the static provideInstance. provideInstance can also be called directly with
 * ready values, and it throws NullPointerException if the module returns null.
 */
package app.di.factories;

import authorization.GetAuthorizationStateUseCase;
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.onexuser.domain.user.UserInteractor;
import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatmanlogger.FatmanFeatureDependency;
import javax.inject.Provider;
import fatmanlog.FatmanLogUseCase;
import resources.ResourceManager;
import time.TokenStorage;

public final class ProfileInteractorFactory implements Factory<FatmanFeatureDependency> {
  /**
   * The types of these fields, not their names, tell which collaborator each one holds; for
   * example, tokenSettings supplies the FatmanLogUseCase.
   */
  public final Provider<FatmanLogUseCase> tokenSettings;

  public final Provider<UserInteractor> userManager;

  public final Provider<GetAuthorizationStateUseCase> profileRepository;

  public final Provider<GetProfileUseCase> getProfileUseCase;

  public final Provider<ResourceManager> configRepository;

  public final Provider<TokenStorage> tokenStorage;

  public final Provider<CoroutineDispatchers> analyticsTracker;

  public ProfileInteractorFactory(Provider<FatmanLogUseCase> tokenSettings,
      Provider<UserInteractor> userManager,
      Provider<GetAuthorizationStateUseCase> profileRepository,
      Provider<GetProfileUseCase> getProfileUseCase,
      Provider<ResourceManager> configRepository,
      Provider<TokenStorage> tokenStorage,
      Provider<CoroutineDispatchers> analyticsTracker) {
    this.tokenSettings = tokenSettings;
    this.userManager = userManager;
    this.profileRepository = profileRepository;
    this.getProfileUseCase = getProfileUseCase;
    this.configRepository = configRepository;
    this.tokenStorage = tokenStorage;
    this.analyticsTracker = analyticsTracker;
  }

  public static FatmanFeatureDependency provideInstance(FatmanLogUseCase tokenSettings,
      UserInteractor userManager, GetAuthorizationStateUseCase profileRepository,
      GetProfileUseCase getProfileUseCase, ResourceManager configRepository,
      TokenStorage tokenStorage, CoroutineDispatchers analyticsTracker) {
    // The arguments go to createFatmanLogger in the order they arrive: log use case, user
    // interactor, authorization state, profile use case, resources, token storage, then
    // dispatchers.
    return Preconditions.checkNotNullFromProvides(FatmanLoggerModule.Companion.createFatmanLogger(tokenSettings, userManager, profileRepository, getProfileUseCase, configRepository, tokenStorage, analyticsTracker));
  }

  public static ProfileInteractorFactory create(Provider<FatmanLogUseCase> tokenSettings,
      Provider<UserInteractor> userManager, Provider<GetAuthorizationStateUseCase> profileRepository,
      Provider<GetProfileUseCase> getProfileUseCase, Provider<ResourceManager> configRepository,
      Provider<TokenStorage> tokenStorage, Provider<CoroutineDispatchers> analyticsTracker) {
    return new ProfileInteractorFactory(tokenSettings, userManager, profileRepository, getProfileUseCase, configRepository, tokenStorage, analyticsTracker);
  }

  @Override
  public FatmanFeatureDependency get() {
    // All seven providers are resolved on every call, in argument order, so createFatmanLogger
    // runs once per get.
    return provideInstance(tokenSettings.get(), userManager.get(), profileRepository.get(), getProfileUseCase.get(), configRepository.get(), tokenStorage.get(), analyticsTracker.get());
  }
}
