/*
 * Base activity that hosts the fragment containers and owns the interstitial and rewarded video
 * ads for its subclasses. onCreate sets the layout and starts an asynchronous consent check that
 * may swap the shared ad request for a non-personalized one. It then shows the main menu and
 * creates and loads the rewarded ad with this activity as its listener, so subclasses supply the
 * callbacks. onStart builds a fresh interstitial each time and reloads it whenever it closes.
 * showInterstitial and showRewardedVideo show a ready ad or else start a load, and the lifecycle
 * methods forward pause, resume and destroy to the rewarded ad.
 */
package who.are.you.UFC;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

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
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import who.are.you.UFC.Notifications.TimeNotification;
import who.are.you.UFC.fragments.MainMenuFragment;
import who.are.you.khabibvsconor.R;

public abstract class BaseAdActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Subclasses may override this to use another layout; onCreate inflates whatever it returns,
     * and that layout must contain the fragment container ids used below.
     */
    public int getLayoutId(){
        return R.layout.activity_main;
    }

    private ConsentForm consentForm;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Replaced on every onStart, so it is null only before the first onStart; the load and show
     * helpers check for that.
     */
    private InterstitialAd interstitialAd;
    // Every ad load uses this request; it asks for non-personalized ads once consent says so.
    private AdRequest adRequest = new AdRequest.Builder().build();

    /**
     * Adds the fragment when the main container is empty and replaces its content otherwise; both
     * go on the back stack so Back returns to the previous screen.
     */
    public void showFragment (Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager.findFragmentById(R.id.container_for_fragments)==null)
            fragmentManager.beginTransaction().add(R.id.container_for_fragments, fragment).addToBackStack(null).commit();
        else
            fragmentManager.beginTransaction().replace(R.id.container_for_fragments,fragment).addToBackStack(null).commit();
    }

    /**
     * Same add-or-replace choice for the container inside the navigation fragment, but without the
     * back stack, so Back does not undo these swaps.
     */
    public void showNavigationFragment (Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager.findFragmentById(R.id.container_in_nav_fragment)==null)
            fragmentManager.beginTransaction().add(R.id.container_in_nav_fragment, fragment).commit();
        else
            fragmentManager.beginTransaction().replace(R.id.container_in_nav_fragment,fragment).commit();
    }


    /**
     * Schedules a single wake-up alarm for 20:00 tomorrow that broadcasts to TimeNotification.
     * Example: called at 14:30 or at 21:10, the hour and minute become 20:00 and one day is added,
     * so it fires at 20:00 the next day either way; seconds and milliseconds keep their current
     * values.
     */
    private void scheduleNotification(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 20);
        cal.set(Calendar.MINUTE, 0);
        cal.add(Calendar.DATE,1);

        Intent intent1 = new Intent(this, TimeNotification.class);
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // Request code 1 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // the alarm manager replaces the earlier alarm instead of stacking one per launch.
        am.set(AlarmManager.RTC_WAKEUP,cal.getTime().getTime(), PendingIntent.getBroadcast(this,1,intent1,PendingIntent.FLAG_UPDATE_CURRENT));
    }


    /**
     * Shows the interstitial only when one is loaded; otherwise the call only starts a load, and a
     * later call can show it.
     */
    public void showInterstitial() {
        if(interstitialAd!=null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else{
            loadInterstitial();
        }
    }

    private void loadInterstitial(){
        if(interstitialAd != null) {
            // Skips the request while a load is in flight or an ad is already waiting, so repeated
            // calls do not start duplicate loads.
            if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    protected void loadRewardedVideo() {

        // Unlike the interstitial helper this checks only isLoaded, so a call during an ongoing
        // load issues another loadAd.
        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // getSupportActionBar is used without a null check, so the theme must provide an action
        // bar.
        getSupportActionBar().hide();

        String publisherId = "YOUR_PUBLISHER_ID";
        String [] publisherIdsArray = {publisherId};
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The consent update is asynchronous: the rewarded load further down can start with the
        // default request before this callback runs, and only loads issued after adRequest is
        // swapped use the non-personalized request.
        consentInformation.requestConsentInfoUpdate(publisherIdsArray, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // The request is adjusted only when the location is in the EEA or unknown;
                // elsewhere the default request stays. PERSONALIZED keeps the default,
                // NON_PERSONALIZED switches at once, and any other status loads a consent form.
                if(ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()){
                    if(consentStatus == ConsentStatus.PERSONALIZED){
                    }
                    else if(consentStatus == ConsentStatus.NON_PERSONALIZED){
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");

                        adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                    }
                    else {
                        URL privacyUrl = null;
                        try {
                            // If this URL cannot be parsed, privacyUrl stays null and is still
                            // passed to the form builder.
                            privacyUrl = new URL("https://www.your.com/privacyurl");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        consentForm = new ConsentForm.Builder(BaseAdActivity.this, privacyUrl).withListener(new ConsentFormListener() {
                            @Override
                            public void onConsentFormLoaded() {
                                // The form is shown only once it has loaded; consentForm.load
                                // below starts that, so showing must wait for this callback.
                                consentForm.show();

                            }

                            @Override
                            public void onConsentFormError(String s) {
                            }

                            @Override
                            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                // Only a non-personalized choice changes the request; a
                                // personalized choice or an ad-free preference leaves the default
                                // request in place.
                                if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");

                                    adRequest = new AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                            .build();
                                }
                            }

                            @Override
                            public void onConsentFormOpened() {
                            }
                        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
                        consentForm.load();
                    }
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });



        // setContentView above must already have run so the container exists when the main menu is
        // added.
        showFragment(MainMenuFragment.newInstance());
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The activity itself is the listener, so the concrete subclass receives the load, reward
        // and close callbacks.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();
        scheduleNotification();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        rewardedVideoAd.destroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the rewarded ad follows the activity's foreground
        // state.
        rewardedVideoAd.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedVideoAd.resume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Создаем объект InterstitialAd.
        interstitialAd = new InterstitialAd(this);

        // Задаем идентификатор блока рекламы.
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Создаем новый запрос на объявление и загружаем рекламу.
                loadInterstitial();
            }
        });

        // Starts the first load for this new instance; the listener above reloads it after each
        // close.
        loadInterstitial();


    }

    /**
     * Same pattern as showInterstitial for the rewarded ad: shows it when loaded, otherwise starts
     * a load; the reward itself arrives later through onRewarded.
     */
    public void showRewardedVideo() {
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()){
            rewardedVideoAd.show();
        }
        else{
            loadRewardedVideo();
        }
    }

}
