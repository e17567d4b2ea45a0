package org.melvorix.onboarding.impl.presentation;

import dagger.internal.Factory;

import dialogs.DialogManager;

import org.melvorix.analytics.domain.scope.AppIntroductionsAnalytics;
import org.melvorix.ui_common.utils.ErrorHandler;

import resources.ResourceManager;

import router.NavBarRouter;
import router.Router;

import theme.GetThemeUseCase;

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
import tipsusecases.SetAggregatorTipsShownUseCase;
import tipsusecases.SetAuthenticatorTipsShownUseCase;
import tipsusecases.SetBelbeRaTipsShownUseCase;
import tipsusecases.SetCouponTipsShownUseCase;
import tipsusecases.SetCyberTipsShownUseCase;
import tipsusecases.SetExpressTipsShownUseCase;
import tipsusecases.SetFinancialSecurityTipsShownUseCase;
import tipsusecases.SetGameScreenTipsShownUseCase;
import tipsusecases.SetHistoryTipsShownUseCase;
import tipsusecases.SetInsightsTipsShownUseCase;
import tipsusecases.SetPromoTipsShownUseCase;
import tipsusecases.SetSettingsTipsShownUseCase;

import zc.a_2;

/**
 * Builds a TipsDialogViewModel from forty providers. Field names only record argument position;
 * the type parameter tells what each one supplies.
 */
public final class TipsDialogViewModel_Factory implements Factory<TipsDialogViewModel> {
  public final a_2<GetCouponTipsUseCase> firstDependency;

  public final a_2<GetGameScreenTipsUseCase> secondDependency;

  public final a_2<SetCouponTipsShownUseCase> thirdDependency;

  public final a_2<GetBelbeRaTipsUseCase> fourthDependency;

  public final a_2<GetAggregatorTipsUseCase> fifthDependency;

  public final a_2<GetThemeUseCase> sixthDependency;

  public final a_2<GetCyberTipsUseCase> seventhDependency;

  public final a_2<GetSettingsTipsUseCase> eighthDependency;

  public final a_2<SetCyberTipsShownUseCase> ninthDependency;

  public final a_2<GetInsightsTipsUseCase> tenthDependency;

  public final a_2<GetExpressTipsUseCase> eleventhDependency;

  public final a_2<GetAuthenticatorTipsUseCase> twelfthDependency;

  public final a_2<GetFinancialSecurityTipsUseCase> thirteenthDependency;

  public final a_2<SetInsightsTipsShownUseCase> fourteenthDependency;

  public final a_2<SetGameScreenTipsShownUseCase> fifteenthDependency;

  public final a_2<SetBelbeRaTipsShownUseCase> sixteenthDependency;

  public final a_2<SetAggregatorTipsShownUseCase> seventeenthDependency;

  public final a_2<SetSettingsTipsShownUseCase> eighteenthDependency;

  public final a_2<SetExpressTipsShownUseCase> nineteenthDependency;

  public final a_2<SetAuthenticatorTipsShownUseCase> twentiethDependency;

  public final a_2<FromTipsSectionUseCase> twentyFirstDependency;

  public final a_2<TipsConfigProvider> twentySecondDependency;

  public final a_2<TipsShownSetter> twentyThirdDependency;

  public final a_2<TipsShownCountGetter> twentyFourthDependency;

  public final a_2<TipsShownCountDecreaser> twentyFifthDependency;

  public final a_2<ErrorHandler> twentySixthDependency;

  public final a_2<Router> twentySeventhDependency;

  public final a_2<NavBarRouter> twentyEighthDependency;

  public final a_2<TipsScreenFactory> twentyNinthDependency;

  public final a_2<DialogManager> thirtiethDependency;

  public final a_2<AppModule> thirtyFirstDependency;

  public final a_2<SetFinancialSecurityTipsShownUseCase> thirtySecondDependency;

  public final a_2<GetPromoTipsUseCase> thirtyThirdDependency;

  public final a_2<SetPromoTipsShownUseCase> thirtyFourthDependency;

  public final a_2<GetHistoryTipsUseCase> thirtyFifthDependency;

  /**
   * Takes the thirty-sixth slot despite its different name. It must stay between the thirty-fifth
   * and thirty-seventh arguments in every list below.
   */
  public final a_2<AppIntroductionsAnalytics> appIntroductionsAnalyticsProvider;

  public final a_2<SetHistoryTipsShownUseCase> thirtySeventhDependency;

  public final a_2<GetTipsSectionsUseCase> thirtyEighthDependency;

  public final a_2<ResourceManager> thirtyNinthDependency;

  /**
   * Supplies a boxed Integer that get() unboxes for the view model's int parameter. A provider
   * yielding null therefore fails with a NullPointerException when get() runs, not at
   * construction.
   */
  public final a_2<Integer> fortiethDependency;

  /**
   * Only stores the providers and resolves none of them. Nothing is checked for null here, so a
   * missing provider shows up only when get() calls it.
   */
  public TipsDialogViewModel_Factory(a_2<GetCouponTipsUseCase> firstDependency,
      a_2<GetGameScreenTipsUseCase> secondDependency, a_2<SetCouponTipsShownUseCase> thirdDependency,
      a_2<GetBelbeRaTipsUseCase> fourthDependency, a_2<GetAggregatorTipsUseCase> fifthDependency,
      a_2<GetThemeUseCase> sixthDependency, a_2<GetCyberTipsUseCase> seventhDependency,
      a_2<GetSettingsTipsUseCase> eighthDependency, a_2<SetCyberTipsShownUseCase> ninthDependency,
      a_2<GetInsightsTipsUseCase> tenthDependency, a_2<GetExpressTipsUseCase> eleventhDependency,
      a_2<GetAuthenticatorTipsUseCase> twelfthDependency, a_2<GetFinancialSecurityTipsUseCase> thirteenthDependency,
      a_2<SetInsightsTipsShownUseCase> fourteenthDependency,
      a_2<SetGameScreenTipsShownUseCase> fifteenthDependency, a_2<SetBelbeRaTipsShownUseCase> sixteenthDependency,
      a_2<SetAggregatorTipsShownUseCase> seventeenthDependency, a_2<SetSettingsTipsShownUseCase> eighteenthDependency,
      a_2<SetExpressTipsShownUseCase> nineteenthDependency, a_2<SetAuthenticatorTipsShownUseCase> twentiethDependency,
      a_2<FromTipsSectionUseCase> twentyFirstDependency,
      a_2<TipsConfigProvider> twentySecondDependency, a_2<TipsShownSetter> twentyThirdDependency,
      a_2<TipsShownCountGetter> twentyFourthDependency, a_2<TipsShownCountDecreaser> twentyFifthDependency,
      a_2<ErrorHandler> twentySixthDependency, a_2<Router> twentySeventhDependency,
      a_2<NavBarRouter> twentyEighthDependency, a_2<TipsScreenFactory> twentyNinthDependency,
      a_2<DialogManager> thirtiethDependency, a_2<AppModule> thirtyFirstDependency,
      a_2<SetFinancialSecurityTipsShownUseCase> thirtySecondDependency, a_2<GetPromoTipsUseCase> thirtyThirdDependency,
      a_2<SetPromoTipsShownUseCase> thirtyFourthDependency, a_2<GetHistoryTipsUseCase> thirtyFifthDependency,
      a_2<AppIntroductionsAnalytics> appIntroductionsAnalyticsProvider,
      a_2<SetHistoryTipsShownUseCase> thirtySeventhDependency, a_2<GetTipsSectionsUseCase> thirtyEighthDependency,
      a_2<ResourceManager> thirtyNinthDependency, a_2<Integer> fortiethDependency) {
    // Assignment order has no effect, since every field is final and read only after construction.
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
    this.fortiethDependency = fortiethDependency;
  }

  /**
   * Each call resolves all forty providers and returns a fresh view model. Whether the
   * dependencies themselves are shared depends on each provider, not on this class.
   */
  @Override
  public TipsDialogViewModel get() {
    // Providers are queried left to right in constructor order. The order must match newInstance
    // exactly: the forty types are all distinct, and a swap is caught only where two neighbours
    // happen to be type-compatible. The last value is unboxed with intValue().
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get(), fourthDependency.get(), fifthDependency.get(), sixthDependency.get(), seventhDependency.get(), eighthDependency.get(), ninthDependency.get(), tenthDependency.get(), eleventhDependency.get(), twelfthDependency.get(), thirteenthDependency.get(), fourteenthDependency.get(), fifteenthDependency.get(), sixteenthDependency.get(), seventeenthDependency.get(), eighteenthDependency.get(), nineteenthDependency.get(), twentiethDependency.get(), twentyFirstDependency.get(), twentySecondDependency.get(), twentyThirdDependency.get(), twentyFourthDependency.get(), twentyFifthDependency.get(), twentySixthDependency.get(), twentySeventhDependency.get(), twentyEighthDependency.get(), twentyNinthDependency.get(), thirtiethDependency.get(), thirtyFirstDependency.get(), thirtySecondDependency.get(), thirtyThirdDependency.get(), thirtyFourthDependency.get(), thirtyFifthDependency.get(), appIntroductionsAnalyticsProvider.get(), thirtySeventhDependency.get(), thirtyEighthDependency.get(), thirtyNinthDependency.get(), fortiethDependency.get().intValue());
  }

  /**
   * Static alternative to the constructor with the same forty providers in the same order. Keep
   * both signatures in step when a dependency is added or removed.
   */
  public static TipsDialogViewModel_Factory create(a_2<GetCouponTipsUseCase> firstDependency,
      a_2<GetGameScreenTipsUseCase> secondDependency, a_2<SetCouponTipsShownUseCase> thirdDependency,
      a_2<GetBelbeRaTipsUseCase> fourthDependency, a_2<GetAggregatorTipsUseCase> fifthDependency,
      a_2<GetThemeUseCase> sixthDependency, a_2<GetCyberTipsUseCase> seventhDependency,
      a_2<GetSettingsTipsUseCase> eighthDependency, a_2<SetCyberTipsShownUseCase> ninthDependency,
      a_2<GetInsightsTipsUseCase> tenthDependency, a_2<GetExpressTipsUseCase> eleventhDependency,
      a_2<GetAuthenticatorTipsUseCase> twelfthDependency, a_2<GetFinancialSecurityTipsUseCase> thirteenthDependency,
      a_2<SetInsightsTipsShownUseCase> fourteenthDependency,
      a_2<SetGameScreenTipsShownUseCase> fifteenthDependency, a_2<SetBelbeRaTipsShownUseCase> sixteenthDependency,
      a_2<SetAggregatorTipsShownUseCase> seventeenthDependency, a_2<SetSettingsTipsShownUseCase> eighteenthDependency,
      a_2<SetExpressTipsShownUseCase> nineteenthDependency, a_2<SetAuthenticatorTipsShownUseCase> twentiethDependency,
      a_2<FromTipsSectionUseCase> twentyFirstDependency,
      a_2<TipsConfigProvider> twentySecondDependency, a_2<TipsShownSetter> twentyThirdDependency,
      a_2<TipsShownCountGetter> twentyFourthDependency, a_2<TipsShownCountDecreaser> twentyFifthDependency,
      a_2<ErrorHandler> twentySixthDependency, a_2<Router> twentySeventhDependency,
      a_2<NavBarRouter> twentyEighthDependency, a_2<TipsScreenFactory> twentyNinthDependency,
      a_2<DialogManager> thirtiethDependency, a_2<AppModule> thirtyFirstDependency,
      a_2<SetFinancialSecurityTipsShownUseCase> thirtySecondDependency, a_2<GetPromoTipsUseCase> thirtyThirdDependency,
      a_2<SetPromoTipsShownUseCase> thirtyFourthDependency, a_2<GetHistoryTipsUseCase> thirtyFifthDependency,
      a_2<AppIntroductionsAnalytics> appIntroductionsAnalyticsProvider,
      a_2<SetHistoryTipsShownUseCase> thirtySeventhDependency, a_2<GetTipsSectionsUseCase> thirtyEighthDependency,
      a_2<ResourceManager> thirtyNinthDependency, a_2<Integer> fortiethDependency) {
    return new TipsDialogViewModel_Factory(firstDependency, secondDependency, thirdDependency, fourthDependency, fifthDependency, sixthDependency, seventhDependency, eighthDependency, ninthDependency, tenthDependency, eleventhDependency, twelfthDependency, thirteenthDependency, fourteenthDependency, fifteenthDependency, sixteenthDependency, seventeenthDependency, eighteenthDependency, nineteenthDependency, twentiethDependency, twentyFirstDependency, twentySecondDependency, twentyThirdDependency, twentyFourthDependency, twentyFifthDependency, twentySixthDependency, twentySeventhDependency, twentyEighthDependency, twentyNinthDependency, thirtiethDependency, thirtyFirstDependency, thirtySecondDependency, thirtyThirdDependency, thirtyFourthDependency, thirtyFifthDependency, appIntroductionsAnalyticsProvider, thirtySeventhDependency, thirtyEighthDependency, thirtyNinthDependency, fortiethDependency);
  }

  /**
   * Builds the view model from already resolved values, without providers. The last parameter is a
   * primitive int, so callers here cannot pass null for it.
   */
  public static TipsDialogViewModel newInstance(GetCouponTipsUseCase firstDependency,
      GetGameScreenTipsUseCase secondDependency, SetCouponTipsShownUseCase thirdDependency,
      GetBelbeRaTipsUseCase fourthDependency, GetAggregatorTipsUseCase fifthDependency,
      GetThemeUseCase sixthDependency, GetCyberTipsUseCase seventhDependency,
      GetSettingsTipsUseCase eighthDependency, SetCyberTipsShownUseCase ninthDependency,
      GetInsightsTipsUseCase tenthDependency, GetExpressTipsUseCase eleventhDependency,
      GetAuthenticatorTipsUseCase twelfthDependency, GetFinancialSecurityTipsUseCase thirteenthDependency,
      SetInsightsTipsShownUseCase fourteenthDependency, SetGameScreenTipsShownUseCase fifteenthDependency,
      SetBelbeRaTipsShownUseCase sixteenthDependency, SetAggregatorTipsShownUseCase seventeenthDependency,
      SetSettingsTipsShownUseCase eighteenthDependency,
      SetExpressTipsShownUseCase nineteenthDependency, SetAuthenticatorTipsShownUseCase twentiethDependency,
      FromTipsSectionUseCase twentyFirstDependency, TipsConfigProvider twentySecondDependency,
      TipsShownSetter twentyThirdDependency, TipsShownCountGetter twentyFourthDependency,
      TipsShownCountDecreaser twentyFifthDependency, ErrorHandler twentySixthDependency,
      Router twentySeventhDependency, NavBarRouter twentyEighthDependency,
      TipsScreenFactory twentyNinthDependency, DialogManager thirtiethDependency,
      AppModule thirtyFirstDependency, SetFinancialSecurityTipsShownUseCase thirtySecondDependency,
      GetPromoTipsUseCase thirtyThirdDependency, SetPromoTipsShownUseCase thirtyFourthDependency,
      GetHistoryTipsUseCase thirtyFifthDependency,
      AppIntroductionsAnalytics appIntroductionsAnalyticsProvider,
      SetHistoryTipsShownUseCase thirtySeventhDependency, GetTipsSectionsUseCase thirtyEighthDependency,
      ResourceManager thirtyNinthDependency, int fortiethDependency) {
    // Passes every value through unchanged and in position. This list must mirror the
    // TipsDialogViewModel constructor, including the thirty-sixth analytics argument and the
    // trailing int.
    return new TipsDialogViewModel(firstDependency, secondDependency, thirdDependency, fourthDependency, fifthDependency, sixthDependency, seventhDependency, eighthDependency, ninthDependency, tenthDependency, eleventhDependency, twelfthDependency, thirteenthDependency, fourteenthDependency, fifteenthDependency, sixteenthDependency, seventeenthDependency, eighteenthDependency, nineteenthDependency, twentiethDependency, twentyFirstDependency, twentySecondDependency, twentyThirdDependency, twentyFourthDependency, twentyFifthDependency, twentySixthDependency, twentySeventhDependency, twentyEighthDependency, twentyNinthDependency, thirtiethDependency, thirtyFirstDependency, thirtySecondDependency, thirtyThirdDependency, thirtyFourthDependency, thirtyFifthDependency, appIntroductionsAnalyticsProvider, thirtySeventhDependency, thirtyEighthDependency, thirtyNinthDependency, fortiethDependency);
  }
}
