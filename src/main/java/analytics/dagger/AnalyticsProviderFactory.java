package analytics.dagger;

import dagger.internal.Factory;

import org.melvorix.analytics.domain.AnalyticsTracker;

/**
 * Each get() reads the tracker provider again and returns a new AnalyticsHelper; instances are not
 * shared between calls.
 */
public final class AnalyticsProviderFactory implements Factory<AnalyticsHelper> {
    public final zc.a_2<AnalyticsTracker> analyticsProvider;

    public AnalyticsProviderFactory(zc.a_2<AnalyticsTracker> provider) {
        this.analyticsProvider = provider;
    }

    public static AnalyticsProviderFactory create(zc.a_2<AnalyticsTracker> provider) {
        return new AnalyticsProviderFactory(provider);
    }

    /**
     * Builds the helper directly from a tracker, without going through a provider.
     */
    public static AnalyticsHelper newInstance(AnalyticsTracker analyticsTracker) {
        return new AnalyticsHelper(analyticsTracker);
    }

    @Override
    public AnalyticsHelper get() {
        return newInstance(this.analyticsProvider.get());
    }
}
