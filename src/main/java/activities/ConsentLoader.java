/*
 * Runs after a consent information update succeeds. If ads may already be requested it reports
 * success at once; otherwise it builds the consent form through a chain of lazy providers and
 * loads it. Every outcome ends in a ResultHandler of kind 0, which forwards the FormError, or null
 * on success, to the ViewCallbackDispatcher given at construction.
 */
package activities;

import callbacks.Relay;
import androidx.appcompat.app.AppCompatActivity;
import consent.SuccessListener;
import app.core.ViewCallbackDispatcher;
import deps.Composite;
import deps.Dependency;
import deps.FormSuccessHandler;
import di.DelegateProvider;
import factories.ProviderFactory;
import ump.Component;
import ump.ConsentState;
import ump.Form;
import ump.FormComponent;
import ump.FormFactory;
import ump.FormLoader;
import ump.Lazy;
import ump.RelayProvider;
import ump.SdkError;
import ump.Threads;

public final class ConsentLoader implements SuccessListener {
    public final AppCompatActivity activity;
    public final ViewCallbackDispatcher callback;

    public ConsentLoader(AppCompatActivity activity, ViewCallbackDispatcher callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void load() {
        // Kind 0 makes the handler pass any result straight to callback.handleResult, so null here
        // means no error.
        ResultHandler handler = new ResultHandler(0, callback);
        AppCompatActivity activity = this.activity;
        ConsentState consentInformation = (ConsentState) ((Lazy) Component.get(activity).consentState).get();
        if (consentInformation.canRequestAds()) {
            handler.handle(null);
        } else {
            FormLoader formLoader = (FormLoader) ((Lazy) Component.get(activity).formLoader).get();
            Threads.ensureMainThread();
            FormSuccessHandler onSuccess = new FormSuccessHandler(activity, handler, 9);
            Relay onFailure = new Relay(27, handler);
            Threads.ensureMainThread();
            FormFactory requestFactory = (FormFactory) formLoader.formFactory.get();
            // A missing form factory is reported through the same failure relay the form would
            // use, as an SdkError of code 3 converted to a FormError.
            if (requestFactory == null) {
                onFailure.onFailure(new SdkError(3, "No available form can be built.").toFormError());
            } else {
                // Wire up the form's providers on demand, then load the form.
                FormComponent depGraph = (FormComponent) formLoader.componentProvider.get();
                Component dependencies = depGraph.component;
                Relay requestFactoryProvider = (Relay) dependencies.relay;
                Lazy requester = Lazy.of(new RelayProvider(requestFactoryProvider, 1));
                Relay createFormModel = new Relay(28, requestFactory);
                DelegateProvider formModelCache = new DelegateProvider(28, false);
                // formModelCache is handed to this factory while still empty and only receives its
                // delegate below, so the providers form a cycle that closes at that assignment.
                ProviderFactory formModelFactory = new ProviderFactory((Relay) dependencies.relay, requester, (Lazy) dependencies.infoProvider, (Dependency) dependencies.dependency, formModelCache, (Lazy) dependencies.executor, 4);
                Composite formModelProvider = new Composite(requester, formModelFactory, 10);
                Lazy formProvider = Lazy.of(new ProviderFactory((Relay) dependencies.relay, (Lazy) dependencies.sourceProvider, requester, (Lazy) dependencies.executor, createFormModel, formModelProvider, 3));
                // The cache may be bound only once; a delegate already present aborts with
                // IllegalStateException instead of being replaced.
                if (formModelCache.delegate != null) {
                    throw new IllegalStateException();
                }
                formModelCache.delegate = formProvider;
                // The form is read only after the delegate is set, which closes the provider cycle
                // built above; load then reports to onSuccess or onFailure.
                Form form = (Form) formModelCache.get();
                form.load(onSuccess, onFailure);
            }
        }
    }
}
