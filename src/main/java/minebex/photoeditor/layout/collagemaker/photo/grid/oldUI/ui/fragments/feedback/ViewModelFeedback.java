/*
 * Backs a feedback form. fetchData publishes the option list after a one-second delay, and the
 * shared check listener adds or removes each toggled option's label. onSubmitClick turns device
 * details, the chosen issues and the user's comments into an email Intent handed to the caller.
 * Three observable values drive the screen: whether any option is checked, the option list, and
 * whether the last option is checked. The static Callback methods are entry points for the lambda
 * and listener objects created in the constructor.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.feedback;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.App;
import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.DpFeedbackResources;

public final class ViewModelFeedback extends AndroidViewModel {
    private final Lazy<DpFeedbackResources> dpFeedbackDelegate;
    /**
     * lastItemDelegate is computed from the items held by dpFeedbackDelegate, so both rest on the
     * same resources object.
     */
    private final Lazy<String> lastItemDelegate;

    private final MutableLiveData<Boolean> _submitLiveData;

    private final MutableLiveData<List<String>> _listLiveData;

    private final MutableLiveData<Boolean> _othersLiveData;

    /**
     * Holds option labels in the order they were checked. Unchecking removes the first matching
     * label, as ArrayList.remove(Object) does.
     */
    private final ArrayList<String> _feedbackList;

    private final CompoundButton.OnCheckedChangeListener checkListener;

    private final DpFeedbackResources getDpFeedback() {
        return (DpFeedbackResources)this.dpFeedbackDelegate.getValue();
    }

    private final String getLastItem() {
        return (String)this.lastItemDelegate.getValue();
    }

    public final LiveData<Boolean> getSubmitLiveData() {
        return this._submitLiveData;
    }

    public final LiveData<List<String>> getListLiveData() {
        return this._listLiveData;
    }

    public final LiveData<Boolean> getOthersLiveData() {
        return this._othersLiveData;
    }

    /**
     * Callers use this copy-style view both for the emptiness test behind submit and for the
     * joined issue text.
     */
    private final List<String> getFeedbackList() {
        return CollectionsKt.toList(this._feedbackList);
    }

    public final CompoundButton.OnCheckedChangeListener getCheckListener() {
        return this.checkListener;
    }

    private static final Unit fetchDataInternal(ViewModelFeedback feedback) {
        feedback._listLiveData.setValue(feedback.getDpFeedback().items);

        return Unit.INSTANCE;
    }

    public final void fetchData() {
        // The list is set from the main looper after 1000 ms, so _listLiveData stays unset for
        // that second, and each call queues a separate post.
        new Handler(Looper.getMainLooper()).postDelayed(() -> fetchDataCallback(this), 1000L);
    }

    public final void onSubmitClick( String comments, Function1<Intent, Unit> send) {
        // Joins the selected labels with a comma and space. For example, checked labels Crash then
        // Slow give the issues text "Crash, Slow".
        String issues = String.join(", ", getFeedbackList());
        String model = "Device Model: " + Build.MODEL + " \n";
        String brand = "Device BRAND: " + Build.BRAND + " \n";
        String manufacturer = "Device MANUFACTURER: " + Build.MANUFACTURER + " \n";
        String log = "Device Info \n" + model + brand + manufacturer;
        // The body has a Device Info header, one line each for model, brand and manufacturer, then
        // the Issues block and finally the comments exactly as given.
        log = log + "\n\nIssues: \n" + issues.concat(" \n") + "\n\nComments: \n" + comments;
        Intent email = new Intent("android.intent.action.SEND");
        // The message/rfc822 type asks for apps that handle email messages.
        email.setType("message/rfc822");
        email.putExtra("android.intent.extra.EMAIL", new String[]{((App) getApplication()).getString(R.string.app_email)});
        email.putExtra("android.intent.extra.SUBJECT", ((App) getApplication()).getString(R.string.app_name));
        email.putExtra("android.intent.extra.TEXT", log);
        // The Intent is only built here, and starting it is left to send.
        send.invoke(email);

    }

    private static final DpFeedbackResources dpFeedbackDelegateInternal(Application application) {
        Resources resources = Objects.requireNonNull(application.getResources());
       return new DpFeedbackResources(resources);

    }

   private static final String lastItemDelegateInternal(ViewModelFeedback feedback) {

        // checkListenerInternal compares each toggled label with this last option to decide
        // whether _othersLiveData changes.
        return (String) CollectionsKt.last(feedback.getDpFeedback().items);

    }

    public ViewModelFeedback(Application application) {
        super(application);
        this.dpFeedbackDelegate = LazyKt.lazy(() -> dpFeedbackDelegateCallback(application));
        this.lastItemDelegate = LazyKt.lazy(() -> lastItemCallback(this));
        this._submitLiveData = new MutableLiveData<>();
        this._listLiveData = new MutableLiveData<>();
        this._othersLiveData = new MutableLiveData<>();
        this._feedbackList = new ArrayList();
        // getCheckListener returns this one instance, so every checkbox it is attached to updates
        // the same _feedbackList.
        this.checkListener = (buttonView, isChecked) -> checkListenerCallback(this, buttonView, isChecked);
    }

    public static Unit fetchDataCallback(ViewModelFeedback feedback) {
        return fetchDataInternal(feedback);
    }

    public static String lastItemCallback(ViewModelFeedback feedback) {
        return lastItemDelegateInternal(feedback);
    }

    public static void checkListenerCallback(ViewModelFeedback feedback, CompoundButton buttonView, boolean isChecked) {
        checkListenerInternal(feedback, buttonView, isChecked);
    }

    private static final void checkListenerInternal(ViewModelFeedback feedback, CompoundButton buttonView, boolean isChecked) {
        // Options are identified by their visible text, so two checkboxes with the same label
        // share entries in _feedbackList.
        String text = buttonView.getText().toString();

        if (isChecked) {
            feedback._feedbackList.add(text);
        } else {
            if (!isChecked) {
                feedback._feedbackList.remove(text);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        // After every toggle, submit is enabled exactly when at least one label remains. For
        // example, checking A and then unchecking A sets true, then false.
        feedback._submitLiveData.setValue(!feedback.getFeedbackList().isEmpty());
        // The last option toggles the extra "others" state
        if (StringsKt.equals(feedback.getLastItem(), text, true)) {
            // Only toggling the last option changes this value. Toggling any other option leaves
            // it as it was.
            feedback._othersLiveData.setValue(isChecked);
        }

    }

    public static DpFeedbackResources dpFeedbackDelegateCallback(Application application) {
        return dpFeedbackDelegateInternal(application);
    }
}
