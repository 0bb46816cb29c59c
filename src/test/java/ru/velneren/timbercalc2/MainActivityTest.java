/*
 * Checks the launcher screen: its buttons start each calculator, the rating prompt appears on one
 * launch only and opens the market link, and the stored consent status decides the ad request. The
 * consent object is the shared instance from ConsentInformation.getInstance, which answers update
 * requests at once with its public fields. Setting those fields before setup therefore decides
 * what MainActivity sees during its start-up.
 */
package ru.velneren.timbercalc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * getInstance returns one static instance, so changes made here outlive a test unless they are
     * reset.
     */
    private final ConsentInformation consent = ConsentInformation.getInstance(null);

    @After
    public void resetConsent() {
        // Puts back the default of unknown status outside the EEA for the next test.
        consent.consentStatus = ConsentStatus.UNKNOWN;
        consent.inEea = false;
    }

    @Test
    public void menuButtonsOpenCalculators() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] labels = {R.string.pilomateriali, R.string.gost2708, R.string.gost2708_big, R.string.iso,
                R.string.ocilindr};
        Class<?>[] screens = {PilomaterialiActivity.class, Gost2708Activity.class,
                Gost2708BigActivity.class, ISOActivity.class, OcilindrActivity.class};
        for (int i = 0; i < labels.length; i++) {
            CalculatorsTest.click(a, a.getString(labels[i]));
            // Each click must have started the matching screen; getNextStartedActivity also
            // consumes that intent, so the next loop pass sees only its own.
            assertEquals(screens[i].getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void ratingPromptOnlyOnTenthLaunchAndOkOpensMarket() {
        // commit writes synchronously, so the count is in place before the next launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
                .edit().putInt("numRun", 9).commit();
        // With 9 stored, this launch shows no dialog; the following launch shows the rating
        // prompt.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ActivityController<MainActivity> tenth = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tenth.get().getString(R.string.ocenite), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=ru.velneren.timbercalc2",
                shadowOf(tenth.get()).getNextStartedActivity().getDataString());
        // From here Robolectric fails startActivity for intents no activity resolves, so the OK
        // press below meets a missing market app and must not throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app store client
        // Reopens the prompt by calling Dialog on the live activity.
        tenth.get().Dialog();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tenth.destroy();

        Robolectric.buildActivity(MainActivity.class).setup();
        // A later launch leaves the last dialog unchanged, so no new prompt is shown.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void consentStatusPicksAdRequest() {
        // In the EEA with a stored non-personalized choice, the activity toasts the status name
        // and sets npa to 1 in the AdMob extras.
        consent.inEea = true;
        consent.consentStatus = ConsentStatus.NON_PERSONALIZED;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("NON_PERSONALIZED", ShadowToast.getTextOfLatestToast());
        assertEquals("1", a.request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // An unknown status in the EEA shows the consent form and builds the request without
        // extras.
        consent.consentStatus = ConsentStatus.UNKNOWN;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ReflectionHelpers.<ConsentForm>getField(a, "form").isShowing());
        assertNull(a.request.getNetworkExtrasBundle(AdMobAdapter.class));

        consent.inEea = false;
        consent.consentStatus = ConsentStatus.NON_PERSONALIZED;
        // Outside the EEA no toast is added and the request carries no extras.
        int toasts = ShadowToast.shownToastCount();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(a.request.getNetworkExtrasBundle(AdMobAdapter.class));
    }
}
