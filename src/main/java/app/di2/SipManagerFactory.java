/*
 * Produces an Android SipManager from a Context through SipModule's provideSipManager. get()
 * fetches the Context from its provider on each call. It then delegates to the static
 * provideInstance, which null-checks the module's result.
 */
package app.di2;

import android.content.Context;
import android.net.sip.SipManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class SipManagerFactory implements Factory<SipManager> {
    public final InstanceProvider<Context> context;

    public SipManagerFactory(InstanceProvider<Context> context) {
        this.context = context;
    }

    public static SipManagerFactory create(InstanceProvider<Context> context) {
        return new SipManagerFactory(context);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideSipManager returns null, so
     * null never reaches the caller.
     */
    public static SipManager provideInstance(Context context) {
        return Preconditions.checkNotNullFromProvides(SipModule.INSTANCE.provideSipManager(context));
    }

    @Override
    public SipManager get() {
        return provideInstance(this.context.get());
    }
}
