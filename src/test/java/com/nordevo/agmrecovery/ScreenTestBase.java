package com.nordevo.agmrecovery;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.agmrecovery.customDialog.interfaces.BaseSearchDialogCompat;
import com.nordevo.agmrecovery.manager.NetworkConnectionManager;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.customer.Customer;
import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.RecoveryBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the backend stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    protected RecoveryBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Retrofit picks its platform from java.vm.name once: as on a device, its callbacks then
        // run on the main looper. OkHttp keeps the host's platform.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // The receiver singleton outlives each test's application: register it on this one.
        Field instance = NetworkConnectionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        NetworkConnectionManager.initInstance(RuntimeEnvironment.getApplication());

        backend = RecoveryBackend.start(0);
        RestClient.baseUrl = backend.baseUrl();
        RestClient.apiInterface = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Logs the seed agent in through the app's own call and stores the profile, as the login screen does. */
    protected void login() throws Exception {
        ProfileManager.saveUserProfile(RestClient.getClient().doLogin("agent@agm.example", "agent123").execute().body().getResponse());
    }

    /** Adds a customer for the seed agent through the app's own call; returns the agent's customers. */
    protected List<Customer> addCustomer(String name, String amount, String followupDate) throws Exception {
        return RestClient.getClient().addCustomer(name, "9876500000", "Main Road", followupDate, "1", amount, "Cash", "add")
                .execute().body().getResponse();
    }

    /** Runs the main looper until the condition holds, so Retrofit's replies reach the screen. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps submit with the backend gone: the button stays off while the request runs, then allows a retry. */
    protected void submitOffline(View button) throws InterruptedException {
        backend.stop();
        button.performClick();
        assertFalse(button.isEnabled());
        awaitToast("Please try again");
        assertTrue(button.isEnabled());
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Taps the view that opens the customer search dialog and returns the dialog. */
    protected static BaseSearchDialogCompat<?> openSearch(Activity screen, int id) {
        click(screen, id);
        return (BaseSearchDialogCompat<?>) ShadowDialog.getLatestDialog();
    }

    /** Taps the row with this title in the search dialog. */
    protected static void choose(BaseSearchDialogCompat<?> dialog, String title) throws InterruptedException {
        RecyclerView list = dialog.findViewById(R.id.rvSearch);
        await(() -> texts(list).contains(title));
        list.getChildAt(texts(list).indexOf(title)).performClick();
    }

    /** Taps the field that opens a date picker and picks this day. */
    protected static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under this view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
