/*
 * Creates a PendingIntent from a Context through SipModule's providePendingIntent. get() fetches
 * the Context from its provider on every call. The module's result is null-checked before it is
 * returned.
 */
package app.di2;

import android.app.PendingIntent;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class PendingIntentFactory implements Factory<PendingIntent> {
    public final InstanceProvider<Context> context;

    public PendingIntentFactory(InstanceProvider<Context> context) {
        this.context = context;
    }

    public static PendingIntentFactory create(InstanceProvider<Context> context) {
        return new PendingIntentFactory(context);
    }

    /**
     * Static so code already holding a Context can call it directly; checkNotNullFromProvides
     * throws on null.
     */
    public static PendingIntent provideInstance(Context context) {
        return Preconditions.checkNotNullFromProvides(SipModule.INSTANCE.providePendingIntent(context));
    }

    @Override
    public PendingIntent get() {
        return provideInstance(this.context.get());
    }
}
