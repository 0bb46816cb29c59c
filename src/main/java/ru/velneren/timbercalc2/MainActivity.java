/*
 * Start screen that opens the five calculator screens, shows an interstitial ad before each one
 * opens, and asks once for a store rating. onCreate reads a counter that onDestroy increments in
 * the activity's private preferences. It builds a default ad request and asks the consent library
 * for the user's status; the consent callbacks may later replace that shared request with a
 * non-personalized one. The interstitial is first loaded with a fresh default request and reloaded
 * with the shared request each time it closes. Each click handler stores its target in the intent
 * field and then calls startActiv, which reads it.
 */
package ru.velneren.timbercalc2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {
    /**
     * Created once in onCreate; startActiv shows it when it has loaded, and its close listener
     * loads the next ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set by a click handler just before startActiv reads it, so startActiv must not be called
     * before a target is set.
     */
    Intent intent;
    private SharedPreferences mPref;
    /**
     * Request used to reload the interstitial after it closes; the consent callbacks may overwrite
     * it, and each later reload uses whatever value it holds at that moment.
     */
    AdRequest request;
    /**
     * Kept in a field so the load callback can call show() on the same form that load() was called
     * on.
     */
    private ConsentForm form;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Preferences private to this activity; onDestroy writes the same key.
        mPref = getPreferences(MODE_PRIVATE);
        int numRun =mPref.getInt("numRun", 0);
        // This is an equality check, not at-least: onDestroy keeps raising the counter, so the
        // rating prompt appears only on the start where the stored count is exactly 10.
        if(numRun==10) {
            Dialog();


        }
        // Default request; it stays in use when the location is outside the EEA, when consent is
        // personalized, when the form returns a choice other than non-personalized, or when the
        // update fails.
        request = new AdRequest.Builder().build();

        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = { "pub-0000000000000000" };
        // The result arrives in a callback, so the ad setup below runs without waiting for it.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                // Only users in the EEA or at an unknown location change the request or see a
                // form; for everyone else the default request is kept.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    Toast.makeText(MainActivity.this, consentStatus.toString(), Toast.LENGTH_SHORT).show();
                    if (consentStatus == ConsentStatus.PERSONALIZED)
                    {
                        // Personalized ads keep the default request.
                    }
                    else if (consentStatus == ConsentStatus.NON_PERSONALIZED)
                    {
                        Bundle extras = new Bundle();
                        // The AdMob network extra npa=1 asks for non-personalized ads.
                        extras.putString("npa", "1");

                        request = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                    }
                    else
                    {
                        // If the URL cannot be parsed, the stack trace is printed and null is
                        // passed on to the form builder.
                        URL privacyUrl = null;
                        try {
                            privacyUrl = new URL("https://policy-host.example/privacy-policy");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // Reached for any other status, such as unknown: a form offering both
                        // personalized and non-personalized ads is built, loaded, and shown from
                        // its load callback.
                        form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                .withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        // Consent form loaded successfully.
                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {
                                        // Consent form was displayed.
                                    }

                                    @Override
                                    public void onConsentFormClosed(
                                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                        // Only a non-personalized choice rebuilds the request; any
                                        // other result leaves the current request in place.
                                        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
                                        {
                                            Bundle extras = new Bundle();

                                            extras.putString("npa", "1");

                                            request = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();

                                        }
                                        // Consent form was closed.
                                    }

                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                        // Consent form error.
                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();

                        // Loading finishes in a callback; show() is called from
                        // onConsentFormLoaded only after that.
                        form.load();

                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        // The initialization result is ignored, and the interstitial below is created and loaded
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first load uses a fresh default request, not the shared field, so a consent choice
        // affects only the reloads that follow a closed ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener is attached after the first loadAd; each close starts loading the next ad,
        // so one can be ready for the next screen launch.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(request);
            }
        });



    }
    /**
     * The click handlers differ only in the activity class they put into intent before calling
     * startActiv.
     */
    public void onClickPilomaterial(View view){
        intent = new Intent(this, PilomaterialiActivity.class);
        startActiv();
    }
    public void onClickGost2708(View view){
        intent = new Intent(this, Gost2708Activity.class);
        startActiv();
    }
    public void onClickGost2708Big(View view){
        intent = new Intent(this, Gost2708BigActivity.class);
        startActiv();
    }
    public void onClickISO(View view){
        intent = new Intent(this, ISOActivity.class);
        startActiv();
    }
    public void onClickOcilindr(View view){
        intent = new Intent(this, OcilindrActivity.class);
        startActiv();
    }
    /**
     * The target activity starts in every case; when an ad has loaded, show() is called first and
     * startActivity follows immediately.
     */
    public void startActiv(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        startActivity(intent);
    }
    /**
     * Rating prompt: OK opens this app's store page, while Cancel or the back key closes the
     * dialog with no further action.
     */
    protected void Dialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // оставляем комментарии
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=ru.velneren.timbercalc2"));
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Без магазина приложений оценить негде, диалог просто закрывается.
                }
            }
        });
        adb.setCancelable(true);
        // A null listener still lets the button dismiss the dialog.
        adb.setNegativeButton(android.R.string.cancel, null);
        adb.setMessage(R.string.ocenite);
        AlertDialog ad = adb.create();
        ad.show();
    }
    @Override
    protected void onDestroy() {
        // Reads the current count and stores it plus one on every destroy of this activity.
        mPref = getPreferences(MODE_PRIVATE);
        int numRun = mPref.getInt("numRun", 0);
        numRun++;
        // commit() writes synchronously, so the new count is saved before super.onDestroy runs.
        mPref.edit().putInt("numRun", numRun).commit();
        super.onDestroy();

    }



}
