/*
 * Gives matches screens shared helpers: tag, profile type and screen id hooks, lazily made
 * permission handling, dialogs and toasts for errors, and ways to carry an EventJourney through
 * intents and bundles. Subclasses override getScreenID and getProfileType. The instance
 * getEventJourney builds its journey from those two.
 */
package com.zalvara.android.ui.matches;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalvara.android.tracking.metadata.SCREEN;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;

import fb.PermissionHelper;
import journey.EventJourney;

/** A matches screen: its tag, the profile list it shows, its screen id for tracking and its permission answers. */
public abstract class BaseFragment extends Fragment {

    /**
     * Uses the runtime class, so each subclass gets its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    private PermissionHelper permissionHelper;

    public String getTAG() {
        return TAG;
    }

    public ProfileTypeConstants getProfileType() {
        // Null until a subclass overrides it.
        return null;
    }

    public SCREEN getScreenID() {
        return null;
    }

    /** Receives this screen's permission answers (see onRequestPermissionsResult). */
    public PermissionHelper getPermissionHelper() {
        // Made on first use and then kept, so every permission answer reaches the same helper.
        if (permissionHelper == null) permissionHelper = new PermissionHelper(this);
        return permissionHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super, so the fragment's own handling runs first.
        getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Hands the journey on to the screen that [intent] opens (the matches screens' name for putEventJourney). */
    public static void addEventJourney(Intent intent, EventJourney eventJourney) {
        putEventJourney(intent, eventJourney);
    }

    /** Sets up the views of a screen that does not do it in onViewCreated. */
    public void setUp(android.view.View view) {
    }

    /** Whether an error may be shown as a dialog now: the screen is added and resumed. */
    public boolean canShowErrorDialog() {
        return isAdded() && isResumed();
    }

    public void showAlertPopup(String header, String message) {
        // The OK button has no listener, so it only closes the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(header).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void onError(String message) {
        // By default an error is shown as a short toast, the same way as any other message.
        showMessage(message);
    }

    public void showMessage(String message) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Opens a panel of the app: my matches in MainActivity's MATCHES tabs. */
    public void sentSignalToOpenSelectedPanel(com.zalvara.android.utils.constants.AppConstants.PANEL_ITEMS panel) {
        // Only MY_MATCHES is handled; any other panel does nothing here.
        if (panel == com.zalvara.android.utils.constants.AppConstants.PANEL_ITEMS.MY_MATCHES) {
            com.zalvara.android.utils.RedirectionsKt.goToMyMatches(requireActivity());
        }
    }

    /** Starts [intent] with its transition options; withTransition false starts it without them. */
    public void startActivityForResult(Intent intent, int requestCode, Bundle options, boolean withTransition) {
        // With withTransition false, the options bundle is dropped and null is passed.
        startActivityForResult(intent, requestCode, withTransition ? options : null);
    }

    /** Hands the journey on to the screen that [intent] opens. */
    public static void putEventJourney(Intent intent, EventJourney eventJourney) {
        // The Intent and Bundle versions write the same two keys, source and page_name, so
        // getEventJourney(Bundle) can read back either.
        intent.putExtra("source", eventJourney.getSource()).putExtra("page_name", eventJourney.getPageName());
    }

    public static void putEventJourney(Bundle bundle, EventJourney eventJourney) {
        bundle.putString("source", eventJourney.getSource());
        bundle.putString("page_name", eventJourney.getPageName());
    }

    /** The journey that putEventJourney put in [bundle]. */
    public static EventJourney getEventJourney(Bundle bundle) {
        // A missing key becomes an empty string rather than null.
        return new EventJourney(bundle.getString("source", ""), bundle.getString("page_name", ""));
    }

    /** The journey this screen's actions carry: this screen and its profile list. */
    public EventJourney getEventJourney() {
        // Uses the enum names, so both getScreenID and getProfileType must return non-null values
        // here.
        return new EventJourney(getScreenID().name(), getProfileType().name());
    }
}
