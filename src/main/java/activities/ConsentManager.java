/*
 * Drives the consent information update and the privacy options form over one shared ConsentState.
 * requestConsentInfo marks the update as called, stores its request parameters and runs a
 * RequestTask on the component's background executor, with a ConsentLoader to load the form
 * afterwards. checkPrivacyOptions later reads that state on the main thread to show a form, post
 * an error code, or rerun the update with the stored parameters. For that retry a ConsentManager
 * acts as the failure listener and clears the retry flag.
 */
package activities;

import android.content.Context;
import android.util.Log;

import callbacks.Job;
import androidx.appcompat.app.AppCompatActivity;
import consent.FailureListener;
import consent.FormError;
import consent.RequirementStatus;
import app.core.CallbackDispatcher;
import app.core.ViewCallbackDispatcher;
import di.DelegateProvider;
import jobs.RequestTask;
import ump.BackgroundExecutor;
import ump.Component;
import ump.ConsentState;
import ump.ErrorNotifier;
import ump.Form;
import ump.FormLoader;
import ump.Lazy;
import ump.Threads;

public final class ConsentManager implements FailureListener {
    /**
     * Created lazily by getInstance from the first context passed in; later contexts are ignored.
     */
    public static ConsentManager instance;
    public final ConsentState consentInfo;

    public ConsentManager(ConsentState consentInfo) {
        this.consentInfo = consentInfo;
    }

    public ConsentManager(Context context) {
        consentInfo = (ConsentState) ((Lazy) Component.get(context).consentState).get();
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public void requestConsentInfo(AppCompatActivity activity, ViewCallbackDispatcher callback) {
        CallbackDispatcher dispatcher = new CallbackDispatcher(18);
        ConsentState consentInformation = this.consentInfo;
        ConsentLoader factory = new ConsentLoader(activity, callback);
        ViewCallbackDispatcher dispatcher2 = new ViewCallbackDispatcher(4, callback);
        // The flag is set under updateLock before the task is queued, so a checkPrivacyOptions
        // call made while the request runs already counts the update as called.
        synchronized (consentInformation.updateLock) {
            consentInformation.updateCalled = true;
        }
        consentInformation.requestParameters = dispatcher;
        Component component = consentInformation.component;
        RequestTask request = new RequestTask(component, activity, dispatcher, factory, dispatcher2, 4, false);
        BackgroundExecutor executor = (BackgroundExecutor) component.executor;
        executor.execute(request);
    }

    // Shows the privacy options form when it is available; otherwise reports why and retries the update if allowed.
    public static void checkPrivacyOptions(AppCompatActivity activity, ResultHandler handler) {
        FormLoader formLoader = (FormLoader) ((Lazy) Component.get(activity).formLoader).get();
        Threads.ensureMainThread();
        ConsentState consentInformation = (ConsentState) ((Lazy) Component.get(activity).consentState).get();
        if (consentInformation == null) {
            Threads.mainHandler.post(new ErrorNotifier(handler, 0));
            return;
        }
        Object availableForm = consentInformation.formLoader.formFactory.get();
        int fallbackStatus = 1;
        // Before any update the status falls back to 1, so this branch is taken only when a form
        // factory exists. After an update, the stored privacy_options_requirement_status string
        // (default UNKNOWN) is converted and compared with 2.
        if (availableForm != null
                || (!consentInformation.isUpdateCalled() ? 1 : RequirementStatus.fromString(consentInformation.storage.preferences.getString("privacy_options_requirement_status", "UNKNOWN"))) == 2) {
            // A status of 2 posts error code 2 instead of showing a form, even when a form factory
            // exists.
            if ((consentInformation.isUpdateCalled() ? RequirementStatus.fromString(consentInformation.storage.preferences.getString("privacy_options_requirement_status", "UNKNOWN")) : fallbackStatus) == 2) {
                Threads.mainHandler.post(new ErrorNotifier(handler, 2));
            } else {
                Form form = (Form) formLoader.loadedForm.get();
                if (form == null) {
                    Threads.mainHandler.post(new ErrorNotifier(handler, 3));
                } else {
                    // After the form is shown, Job kind 25 is handed to the form loader's executor
                    // rather than run on this thread.
                    form.show(activity, handler);
                    Job job = new Job(25, formLoader);
                    formLoader.executor.execute(job);
                }
            }
            return;
        }
        // Code 1 is posted before any retry, so the caller learns the form is unavailable whether
        // or not a retry starts.
        Threads.mainHandler.post(new ErrorNotifier(handler, 1));
        if (consentInformation.isUpdateCalled()) {
            boolean isRequestInProgress;
            synchronized (consentInformation.retryLock) {
                isRequestInProgress = consentInformation.retryInProgress;
            }
            if (!isRequestInProgress) {
                // The flag is set before the request is queued; the ConsentManager passed below as
                // FailureListener clears it under retryLock in onConsentDismissed.
                consentInformation.setRetryInProgress(true);
                CallbackDispatcher dispatcher = consentInformation.requestParameters;
                DelegateProvider factory = new DelegateProvider(29, consentInformation);
                ConsentManager manager = new ConsentManager(consentInformation);
                Component component = consentInformation.component;
                RequestTask request = new RequestTask(component, activity, dispatcher, factory, manager, 4, false);
                BackgroundExecutor executor = (BackgroundExecutor) component.executor;
                executor.execute(request);
                return;
            }
        }
        // Reached when no update has run yet or a retry is already in flight; only a warning is
        // logged.
        Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.isUpdateCalled() + ", retryRequestIsInProgress=" + consentInformation.isRetryInProgress());
    }

    @Override
    public void onConsentDismissed(FormError formError) {
        ConsentState consentInformation = this.consentInfo;
        synchronized (consentInformation.retryLock) {
            consentInformation.retryInProgress = false;
        }
    }
}
