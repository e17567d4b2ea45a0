/*
 * Builds a new AnalyticsHelper around the tracker that the stored provider returns, once for every
 * get() call; create() only wraps the provider, and newInstance() builds a helper straight from a
 * tracker already in hand.
 */
package analytics.dagger;

import dagger.internal.Factory;

import org.melvorix.analytics.domain.AnalyticsTracker;

public final class AnalyticsProviderFactory implements Factory<AnalyticsHelper> {
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public AnalyticsProviderFactory(javax.inject.Provider<AnalyticsTracker> provider) {
        this.analyticsProvider = provider;
    }

    public static AnalyticsProviderFactory create(javax.inject.Provider<AnalyticsTracker> provider) {
        return new AnalyticsProviderFactory(provider);
    }

    public static AnalyticsHelper newInstance(AnalyticsTracker analyticsTracker) {
        return new AnalyticsHelper(analyticsTracker);
    }

    @Override
    public AnalyticsHelper get() {
        return newInstance(this.analyticsProvider.get());
    }
}
