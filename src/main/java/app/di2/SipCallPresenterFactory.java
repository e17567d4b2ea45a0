/*
 * Assembles a SipCallPresenter from nine inputs: a Context, the SIP and SIP-time interactors, a
 * SipManager, a PendingIntent, a ConnectionObserver, SipCallSettings, a SipCallRepository and a
 * Router. All nine go to SipModule's provideSipCallPresenter. The factory stores one provider per
 * input. get() resolves all of them at once and passes them in a fixed order.
 */
package app.di2;

import android.app.PendingIntent;
import android.content.Context;
import android.net.sip.SipManager;

import com.onex.domain.info.sip.interactors.SipInteractor;
import com.onex.domain.info.sip.interactors.SipTimeInteractor;

import sipcall.SipCallRepository;
import sipcall.SipCallSettings;
import org.melvorix.sip_call.impl.presentation.SipCallPresenter;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import router.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import providers.InstanceProvider;

public final class SipCallPresenterFactory implements Factory<SipCallPresenter> {
    public final InstanceProvider<Context> context;
    public final InstanceProvider<SipInteractor> sipInteractor;
    public final InstanceProvider<SipTimeInteractor> sipTimeInteractor;
    public final InstanceProvider<SipManager> sipManager;
    public final InstanceProvider<PendingIntent> pendingIntent;
    public final InstanceProvider<ConnectionObserver> connectionObserver;
    public final InstanceProvider<SipCallSettings> sipCallSettings;
    public final InstanceProvider<SipCallRepository> sipCallRepository;
    public final InstanceProvider<Router> router;

    /**
     * Parameter names differ from the fields they fill; the last one, named provider, becomes
     * router. Each assignment matches the declared generic type, so the positions must stay
     * aligned with create().
     */
    public SipCallPresenterFactory(InstanceProvider<Context> context, InstanceProvider<SipInteractor> interactor, InstanceProvider<SipTimeInteractor> timeInteractor, InstanceProvider<SipManager> manager, InstanceProvider<PendingIntent> intent, InstanceProvider<ConnectionObserver> observer, InstanceProvider<SipCallSettings> settings, InstanceProvider<SipCallRepository> repository, InstanceProvider<Router> provider) {
        this.context = context;
        this.sipInteractor = interactor;
        this.sipTimeInteractor = timeInteractor;
        this.sipManager = manager;
        this.pendingIntent = intent;
        this.connectionObserver = observer;
        this.sipCallSettings = settings;
        this.sipCallRepository = repository;
        this.router = provider;
    }

    /**
     * Arguments are positional: provider through provider9 map to context, interactor, time
     * interactor, manager, pending intent, observer, settings, repository and router, in that
     * order, exactly as the constructor expects.
     */
    public static SipCallPresenterFactory create(InstanceProvider<Context> provider, InstanceProvider<SipInteractor> provider2, InstanceProvider<SipTimeInteractor> provider3, InstanceProvider<SipManager> provider4, InstanceProvider<PendingIntent> provider5, InstanceProvider<ConnectionObserver> provider6, InstanceProvider<SipCallSettings> provider7, InstanceProvider<SipCallRepository> provider8, InstanceProvider<Router> provider9) {
        return new SipCallPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Static form for callers that already hold all nine values; the module call receives them in
     * the same order they are declared here, and a null result makes checkNotNullFromProvides
     * throw NullPointerException.
     */
    public static SipCallPresenter provideInstance(Context context, SipInteractor interactor, SipTimeInteractor timeInteractor, SipManager sipManager, PendingIntent pendingIntent, ConnectionObserver connectionObserver, SipCallSettings settings, SipCallRepository repository, Router router) {
        return Preconditions.checkNotNullFromProvides(SipModule.INSTANCE.provideSipCallPresenter(context, interactor, timeInteractor, sipManager, pendingIntent, connectionObserver, settings, repository, router));
    }

    @Override
    public SipCallPresenter get() {
        // Each provider's get() is called once per presenter, left to right, so all nine inputs
        // are fetched eagerly even if the presenter never uses some of them. The argument order
        // must match provideInstance's parameter list.
        return provideInstance(this.context.get(), this.sipInteractor.get(), this.sipTimeInteractor.get(), this.sipManager.get(), this.pendingIntent.get(), this.connectionObserver.get(), this.sipCallSettings.get(), this.sipCallRepository.get(), this.router.get());
    }
}
