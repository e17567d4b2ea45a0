/*
 * Builds TipsDialogViewModel instances from forty javax.inject.Provider fields, one for each
 * argument of the view model's constructor. The providers are given once, through the constructor
 * or the static create method, and kept in final fields. Each call to get resolves every provider
 * in field order and passes the results to the static newInstance. newInstance calls the
 * TipsDialogViewModel constructor with the same forty values in the same positions. The last
 * provider yields a boxed Integer, which get unboxes to the int that the view model takes.
 */
package org.melvorix.onboarding.impl.presentation;

import dagger.internal.Factory;

import dialogs.ActionDialogManager;

import org.melvorix.analytics.domain.scope.AppIntroductionsAnalytics;
import org.melvorix.ui_common.utils.ErrorHandler;

import resources.ResourceManager;

import router.NavBarRouter;
import router.Router;

import themeusecase.GetThemeUseCase;

import tipsconfig.TipsConfigProvider;

import presentation.tips.TipsShownCountDecreaser;
import tipsdomain.TipsShownCountGetter;
import presentation.tips.TipsShownSetter;

import tipsscreens.TipsScreenFactory;

import tipsusecases.AppModule;
import tipsusecases.FromTipsSectionUseCase;
import tipsusecases.GetAggregatorTipsUseCase;
import tipsusecases.GetAuthenticatorTipsUseCase;
import tipsusecases.GetBelbeRaTipsUseCase;
import tipsusecases.GetCouponTipsUseCase;
import tipsusecases.GetCyberTipsUseCase;
import tipsusecases.GetExpressTipsUseCase;
import tipsusecases.GetFinancialSecurityTipsUseCase;
import tipsusecases.GetGameScreenTipsUseCase;
import tipsusecases.GetHistoryTipsUseCase;
import tipsusecases.GetInsightsTipsUseCase;
import tipsusecases.GetPromoTipsUseCase;
import tipsusecases.GetSettingsTipsUseCase;
import tipsusecases.GetTipsSectionsUseCase;
import tipsusecases.SetMyAggregatorTipsShownUseCase;
import tipsusecases.SetAuthenticatorTipsShownUseCase;
import tipsusecases.SetBelbeRaTipsShownUseCase;
import tipsusecases.SetCouponTipsShownUseCase;
import tipsusecases.SetCyberGamesTipsShownUseCase;
import tipsusecases.SetExpressTipsShownUseCase;
import tipsusecases.SetFinancialSecurityTipsShownUseCase;
import tipsusecases.SetGameScreenTipsShownUseCase;
import tipsusecases.SetHistoryTipsShownUseCase;
import tipsusecases.SetInsightsTipsShownUseCase;
import tipsusecases.SetPromoTipsShownUseCase;
import tipsusecases.SetSettingsTipsShownUseCase;

import javax.inject.Provider;

/**
 * An instance can be asked for any number of view models and holds no state besides the forty
 * provider references, so one factory can be reused for every TipsDialogViewModel that is needed.
 */
public final class TipsDialogViewModel_Factory implements Factory<TipsDialogViewModel> {
  /**
   * Supplies the view model's first argument. Each field below likewise backs exactly one
   * argument, and the field order is the argument order used by get and newInstance.
   */
  public final Provider<GetCouponTipsUseCase> firstDependency;

  public final Provider<GetGameScreenTipsUseCase> secondDependency;

  public final Provider<SetCouponTipsShownUseCase> thirdDependency;

  public final Provider<GetBelbeRaTipsUseCase> fourthDependency;

  public final Provider<GetAggregatorTipsUseCase> fifthDependency;

  public final Provider<GetThemeUseCase> sixthDependency;

  public final Provider<GetCyberTipsUseCase> seventhDependency;

  public final Provider<GetSettingsTipsUseCase> eighthDependency;

  public final Provider<SetCyberGamesTipsShownUseCase> ninthDependency;

  public final Provider<GetInsightsTipsUseCase> tenthDependency;

  public final Provider<GetExpressTipsUseCase> eleventhDependency;

  public final Provider<GetAuthenticatorTipsUseCase> twelfthDependency;

  public final Provider<GetFinancialSecurityTipsUseCase> thirteenthDependency;

  public final Provider<SetInsightsTipsShownUseCase> fourteenthDependency;

  public final Provider<SetGameScreenTipsShownUseCase> fifteenthDependency;

  public final Provider<SetBelbeRaTipsShownUseCase> sixteenthDependency;

  public final Provider<SetMyAggregatorTipsShownUseCase> seventeenthDependency;

  public final Provider<SetSettingsTipsShownUseCase> eighteenthDependency;

  public final Provider<SetExpressTipsShownUseCase> nineteenthDependency;

  public final Provider<SetAuthenticatorTipsShownUseCase> twentiethDependency;

  /**
   * The fields from here to the thirty-fifth mix tips use cases with other types such as
   * TipsConfigProvider, Router and ErrorHandler. All forty types differ, so a swapped argument
   * anywhere in this class would not compile.
   */
  public final Provider<FromTipsSectionUseCase> twentyFirstDependency;

  public final Provider<TipsConfigProvider> twentySecondDependency;

  public final Provider<TipsShownSetter> twentyThirdDependency;

  public final Provider<TipsShownCountGetter> twentyFourthDependency;

  public final Provider<TipsShownCountDecreaser> twentyFifthDependency;

  public final Provider<ErrorHandler> twentySixthDependency;

  public final Provider<Router> twentySeventhDependency;

  public final Provider<NavBarRouter> twentyEighthDependency;

  public final Provider<TipsScreenFactory> twentyNinthDependency;

  public final Provider<ActionDialogManager> thirtiethDependency;

  /**
   * Takes the AppModule type from the tipsusecases package as the thirty-first argument. It is
   * resolved and passed exactly like the use-case providers, with no special handling.
   */
  public final Provider<AppModule> thirtyFirstDependency;

  public final Provider<SetFinancialSecurityTipsShownUseCase> thirtySecondDependency;

  public final Provider<GetPromoTipsUseCase> thirtyThirdDependency;

  public final Provider<SetPromoTipsShownUseCase> thirtyFourthDependency;

  public final Provider<GetHistoryTipsUseCase> thirtyFifthDependency;

  /**
   * Fills the thirty-sixth argument position. It is named after its type instead of its ordinal,
   * but it is stored, resolved and passed exactly like the fields around it.
   */
  public final Provider<AppIntroductionsAnalytics> appIntroductionsAnalyticsProvider;

  public final Provider<SetHistoryTipsShownUseCase> thirtySeventhDependency;

  public final Provider<GetTipsSectionsUseCase> thirtyEighthDependency;

  /**
   * ResourceManager is resolved just before the Integer provider, which makes it the last object
   * argument of the view model.
   */
  public final Provider<ResourceManager> thirtyNinthDependency;

  /**
   * Supplies the only primitive argument. The Provider uses the boxed Integer because Java generic
   * type arguments cannot be primitive, and get unboxes the value.
   */
  public final Provider<Integer> fortiethDependency;

  /**
   * Stores the forty providers without checking them or calling get on any of them, so nothing is
   * resolved at construction. A null provider only shows up as a NullPointerException on the first
   * call to get.
   */
  public TipsDialogViewModel_Factory(Provider<GetCouponTipsUseCase> firstDependency,
      Provider<GetGameScreenTipsUseCase> secondDependency, Provider<SetCouponTipsShownUseCase> thirdDependency,
      Provider<GetBelbeRaTipsUseCase> fourthDependency, Provider<GetAggregatorTipsUseCase> fifthDependency,
      Provider<GetThemeUseCase> sixthDependency, Provider<GetCyberTipsUseCase> seventhDependency,
      Provider<GetSettingsTipsUseCase> eighthDependency, Provider<SetCyberGamesTipsShownUseCase> ninthDependency,
      Provider<GetInsightsTipsUseCase> tenthDependency, Provider<GetExpressTipsUseCase> eleventhDependency,
      Provider<GetAuthenticatorTipsUseCase> twelfthDependency, Provider<GetFinancialSecurityTipsUseCase> thirteenthDependency,
      Provider<SetInsightsTipsShownUseCase> fourteenthDependency,
      Provider<SetGameScreenTipsShownUseCase> fifteenthDependency, Provider<SetBelbeRaTipsShownUseCase> sixteenthDependency,
      Provider<SetMyAggregatorTipsShownUseCase> seventeenthDependency, Provider<SetSettingsTipsShownUseCase> eighteenthDependency,
      Provider<SetExpressTipsShownUseCase> nineteenthDependency, Provider<SetAuthenticatorTipsShownUseCase> twentiethDependency,
      Provider<FromTipsSectionUseCase> twentyFirstDependency,
      Provider<TipsConfigProvider> twentySecondDependency, Provider<TipsShownSetter> twentyThirdDependency,
      Provider<TipsShownCountGetter> twentyFourthDependency, Provider<TipsShownCountDecreaser> twentyFifthDependency,
      Provider<ErrorHandler> twentySixthDependency, Provider<Router> twentySeventhDependency,
      Provider<NavBarRouter> twentyEighthDependency, Provider<TipsScreenFactory> twentyNinthDependency,
      Provider<ActionDialogManager> thirtiethDependency, Provider<AppModule> thirtyFirstDependency,
      Provider<SetFinancialSecurityTipsShownUseCase> thirtySecondDependency, Provider<GetPromoTipsUseCase> thirtyThirdDependency,
      Provider<SetPromoTipsShownUseCase> thirtyFourthDependency, Provider<GetHistoryTipsUseCase> thirtyFifthDependency,
      Provider<AppIntroductionsAnalytics> appIntroductionsAnalyticsProvider,
      Provider<SetHistoryTipsShownUseCase> thirtySeventhDependency, Provider<GetTipsSectionsUseCase> thirtyEighthDependency,
      Provider<ResourceManager> thirtyNinthDependency, Provider<Integer> fortiethDependency) {
    // Each assignment copies one parameter into the field of the same name. Because the fields are
    // final, a factory's providers are fixed for its whole lifetime.
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    this.fourthDependency = fourthDependency;
    this.fifthDependency = fifthDependency;
    this.sixthDependency = sixthDependency;
    this.seventhDependency = seventhDependency;
    this.eighthDependency = eighthDependency;
    this.ninthDependency = ninthDependency;
    this.tenthDependency = tenthDependency;
    this.eleventhDependency = eleventhDependency;
    this.twelfthDependency = twelfthDependency;
    this.thirteenthDependency = thirteenthDependency;
    this.fourteenthDependency = fourteenthDependency;
    this.fifteenthDependency = fifteenthDependency;
    this.sixteenthDependency = sixteenthDependency;
    this.seventeenthDependency = seventeenthDependency;
    this.eighteenthDependency = eighteenthDependency;
    this.nineteenthDependency = nineteenthDependency;
    this.twentiethDependency = twentiethDependency;
    this.twentyFirstDependency = twentyFirstDependency;
    this.twentySecondDependency = twentySecondDependency;
    this.twentyThirdDependency = twentyThirdDependency;
    this.twentyFourthDependency = twentyFourthDependency;
    this.twentyFifthDependency = twentyFifthDependency;
    this.twentySixthDependency = twentySixthDependency;
    this.twentySeventhDependency = twentySeventhDependency;
    this.twentyEighthDependency = twentyEighthDependency;
    this.twentyNinthDependency = twentyNinthDependency;
    this.thirtiethDependency = thirtiethDependency;
    this.thirtyFirstDependency = thirtyFirstDependency;
    this.thirtySecondDependency = thirtySecondDependency;
    this.thirtyThirdDependency = thirtyThirdDependency;
    this.thirtyFourthDependency = thirtyFourthDependency;
    this.thirtyFifthDependency = thirtyFifthDependency;
    this.appIntroductionsAnalyticsProvider = appIntroductionsAnalyticsProvider;
    this.thirtySeventhDependency = thirtySeventhDependency;
    this.thirtyEighthDependency = thirtyEighthDependency;
    this.thirtyNinthDependency = thirtyNinthDependency;
    // The Integer provider is kept boxed, and unboxing waits until get. This means the provider is
    // asked for its value again on every call.
    this.fortiethDependency = fortiethDependency;
  }

  /**
   * Implements Provider.get, inherited through dagger.internal.Factory. Every call resolves all
   * forty providers again and builds a new TipsDialogViewModel. Whether dependencies are shared
   * between view models therefore depends entirely on the providers passed in.
   */
  @Override
  public TipsDialogViewModel get() {
    // Java evaluates these arguments left to right, so providers are called in field order, and an
    // exception from one stops the later ones from being called. Calling intValue on a null
    // Integer throws NullPointerException before newInstance runs.
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get(), fourthDependency.get(), fifthDependency.get(), sixthDependency.get(), seventhDependency.get(), eighthDependency.get(), ninthDependency.get(), tenthDependency.get(), eleventhDependency.get(), twelfthDependency.get(), thirteenthDependency.get(), fourteenthDependency.get(), fifteenthDependency.get(), sixteenthDependency.get(), seventeenthDependency.get(), eighteenthDependency.get(), nineteenthDependency.get(), twentiethDependency.get(), twentyFirstDependency.get(), twentySecondDependency.get(), twentyThirdDependency.get(), twentyFourthDependency.get(), twentyFifthDependency.get(), twentySixthDependency.get(), twentySeventhDependency.get(), twentyEighthDependency.get(), twentyNinthDependency.get(), thirtiethDependency.get(), thirtyFirstDependency.get(), thirtySecondDependency.get(), thirtyThirdDependency.get(), thirtyFourthDependency.get(), thirtyFifthDependency.get(), appIntroductionsAnalyticsProvider.get(), thirtySeventhDependency.get(), thirtyEighthDependency.get(), thirtyNinthDependency.get(), fortiethDependency.get().intValue());
  }

  /**
   * Static counterpart of the constructor with the same parameter list. It adds no logic, so
   * building the factory directly and calling create give equivalent factories.
   */
  public static TipsDialogViewModel_Factory create(Provider<GetCouponTipsUseCase> firstDependency,
      Provider<GetGameScreenTipsUseCase> secondDependency, Provider<SetCouponTipsShownUseCase> thirdDependency,
      Provider<GetBelbeRaTipsUseCase> fourthDependency, Provider<GetAggregatorTipsUseCase> fifthDependency,
      Provider<GetThemeUseCase> sixthDependency, Provider<GetCyberTipsUseCase> seventhDependency,
      Provider<GetSettingsTipsUseCase> eighthDependency, Provider<SetCyberGamesTipsShownUseCase> ninthDependency,
      Provider<GetInsightsTipsUseCase> tenthDependency, Provider<GetExpressTipsUseCase> eleventhDependency,
      Provider<GetAuthenticatorTipsUseCase> twelfthDependency, Provider<GetFinancialSecurityTipsUseCase> thirteenthDependency,
      Provider<SetInsightsTipsShownUseCase> fourteenthDependency,
      Provider<SetGameScreenTipsShownUseCase> fifteenthDependency, Provider<SetBelbeRaTipsShownUseCase> sixteenthDependency,
      Provider<SetMyAggregatorTipsShownUseCase> seventeenthDependency, Provider<SetSettingsTipsShownUseCase> eighteenthDependency,
      Provider<SetExpressTipsShownUseCase> nineteenthDependency, Provider<SetAuthenticatorTipsShownUseCase> twentiethDependency,
      Provider<FromTipsSectionUseCase> twentyFirstDependency,
      Provider<TipsConfigProvider> twentySecondDependency, Provider<TipsShownSetter> twentyThirdDependency,
      Provider<TipsShownCountGetter> twentyFourthDependency, Provider<TipsShownCountDecreaser> twentyFifthDependency,
      Provider<ErrorHandler> twentySixthDependency, Provider<Router> twentySeventhDependency,
      Provider<NavBarRouter> twentyEighthDependency, Provider<TipsScreenFactory> twentyNinthDependency,
      Provider<ActionDialogManager> thirtiethDependency, Provider<AppModule> thirtyFirstDependency,
      Provider<SetFinancialSecurityTipsShownUseCase> thirtySecondDependency, Provider<GetPromoTipsUseCase> thirtyThirdDependency,
      Provider<SetPromoTipsShownUseCase> thirtyFourthDependency, Provider<GetHistoryTipsUseCase> thirtyFifthDependency,
      Provider<AppIntroductionsAnalytics> appIntroductionsAnalyticsProvider,
      Provider<SetHistoryTipsShownUseCase> thirtySeventhDependency, Provider<GetTipsSectionsUseCase> thirtyEighthDependency,
      Provider<ResourceManager> thirtyNinthDependency, Provider<Integer> fortiethDependency) {
    // Passes the providers on unresolved. The parameters are forwarded in declaration order, which
    // has to stay aligned with the constructor's order.
    return new TipsDialogViewModel_Factory(firstDependency, secondDependency, thirdDependency, fourthDependency, fifthDependency, sixthDependency, seventhDependency, eighthDependency, ninthDependency, tenthDependency, eleventhDependency, twelfthDependency, thirteenthDependency, fourteenthDependency, fifteenthDependency, sixteenthDependency, seventeenthDependency, eighteenthDependency, nineteenthDependency, twentiethDependency, twentyFirstDependency, twentySecondDependency, twentyThirdDependency, twentyFourthDependency, twentyFifthDependency, twentySixthDependency, twentySeventhDependency, twentyEighthDependency, twentyNinthDependency, thirtiethDependency, thirtyFirstDependency, thirtySecondDependency, thirtyThirdDependency, thirtyFourthDependency, thirtyFifthDependency, appIntroductionsAnalyticsProvider, thirtySeventhDependency, thirtyEighthDependency, thirtyNinthDependency, fortiethDependency);
  }

  /**
   * Builds a view model from values that are already resolved, without any Provider. get delegates
   * here, so this is the only place in this class that calls the TipsDialogViewModel constructor.
   * The last parameter is a primitive int, so a caller can pass a literal such as 3 directly.
   */
  public static TipsDialogViewModel newInstance(GetCouponTipsUseCase firstDependency,
      GetGameScreenTipsUseCase secondDependency, SetCouponTipsShownUseCase thirdDependency,
      GetBelbeRaTipsUseCase fourthDependency, GetAggregatorTipsUseCase fifthDependency,
      GetThemeUseCase sixthDependency, GetCyberTipsUseCase seventhDependency,
      GetSettingsTipsUseCase eighthDependency, SetCyberGamesTipsShownUseCase ninthDependency,
      GetInsightsTipsUseCase tenthDependency, GetExpressTipsUseCase eleventhDependency,
      GetAuthenticatorTipsUseCase twelfthDependency, GetFinancialSecurityTipsUseCase thirteenthDependency,
      SetInsightsTipsShownUseCase fourteenthDependency, SetGameScreenTipsShownUseCase fifteenthDependency,
      SetBelbeRaTipsShownUseCase sixteenthDependency, SetMyAggregatorTipsShownUseCase seventeenthDependency,
      SetSettingsTipsShownUseCase eighteenthDependency,
      SetExpressTipsShownUseCase nineteenthDependency, SetAuthenticatorTipsShownUseCase twentiethDependency,
      FromTipsSectionUseCase twentyFirstDependency, TipsConfigProvider twentySecondDependency,
      TipsShownSetter twentyThirdDependency, TipsShownCountGetter twentyFourthDependency,
      TipsShownCountDecreaser twentyFifthDependency, ErrorHandler twentySixthDependency,
      Router twentySeventhDependency, NavBarRouter twentyEighthDependency,
      TipsScreenFactory twentyNinthDependency, ActionDialogManager thirtiethDependency,
      AppModule thirtyFirstDependency, SetFinancialSecurityTipsShownUseCase thirtySecondDependency,
      GetPromoTipsUseCase thirtyThirdDependency, SetPromoTipsShownUseCase thirtyFourthDependency,
      GetHistoryTipsUseCase thirtyFifthDependency,
      AppIntroductionsAnalytics appIntroductionsAnalyticsProvider,
      SetHistoryTipsShownUseCase thirtySeventhDependency, GetTipsSectionsUseCase thirtyEighthDependency,
      ResourceManager thirtyNinthDependency, int fortiethDependency) {
    // Arguments reach the TipsDialogViewModel constructor in the same positions as the parameters
    // here. Since each of the forty has a different type, reordering them here or in that
    // constructor would cause a compile error instead of a silent mix-up.
    return new TipsDialogViewModel(firstDependency, secondDependency, thirdDependency, fourthDependency, fifthDependency, sixthDependency, seventhDependency, eighthDependency, ninthDependency, tenthDependency, eleventhDependency, twelfthDependency, thirteenthDependency, fourteenthDependency, fifteenthDependency, sixteenthDependency, seventeenthDependency, eighteenthDependency, nineteenthDependency, twentiethDependency, twentyFirstDependency, twentySecondDependency, twentyThirdDependency, twentyFourthDependency, twentyFifthDependency, twentySixthDependency, twentySeventhDependency, twentyEighthDependency, twentyNinthDependency, thirtiethDependency, thirtyFirstDependency, thirtySecondDependency, thirtyThirdDependency, thirtyFourthDependency, thirtyFifthDependency, appIntroductionsAnalyticsProvider, thirtySeventhDependency, thirtyEighthDependency, thirtyNinthDependency, fortiethDependency);
  }
}
