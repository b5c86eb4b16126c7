/*
 * Shows a splash screen that asks a backend for a boolean flag over HTTP with Volley while loading
 * a full-screen ad, then opens MenuActivityMenu when the flag is true and MainActivityMain
 * otherwise. The two asynchronous results meet in startApplication. The ad path calls it when the
 * ad closes or fails to load, and the request path calls onFlagAnswered on success, on an
 * unparsable reply or on error. Whichever finishes first records that in flagAnswered or adDone,
 * and the second one starts the next activity and finishes the splash.
 */
package test.chema.com.testapplication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivitySplash extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Set once the flag request has ended, whatever the outcome. startApplication waits for it.
     */
    private boolean flagAnswered;
    /**
     * Set when the ad closed or failed before the flag answer arrived. onFlagAnswered then starts
     * the application.
     */
    private boolean adDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The request is asynchronous. startApplication waits for its answer or error before it
        // reads the flag.
        sendRequestForFlag();


        // The initialization result is ignored, and the interstitial below is loaded without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads, so the splash normally moves on only once
                // the user closes it.
                Log.d("TAG", "onAdLoaded: Interstitial loaded");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
                Log.d("TAG", "Splash AD closed. We start application");
                startApplication();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed ad counts as done, so the application still starts once the flag answer
                // arrives.
                Log.d("TAG", "Splash AD failed to load. We start application");
                startApplication();
            }
        });

    }

    private void sendRequestForFlag(){
        String url = System.getProperty("flagServiceUrl", "https://www.flag-service.example/") + "?packageName=com.example.testapplication";

        RequestQueue queue = Volley.newRequestQueue(SplashActivitySplash.this);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The reply must be a JSON object whose "flag" value is a JSON boolean. A non-JSON
                // reply or a missing key throws JSONException, which is logged, and the stored
                // flag keeps its previous value.
                try {
                    JSONObject obj = new JSONObject(response);
                    BackendServiceBackend.setFlag((Boolean) obj.get("flag"));
                    Log.d("SRV", "Obj response: " + obj);
                    Log.d("SRV", "Flag value: " + BackendServiceBackend.getFlag());
                } catch (JSONException e) {
                    e.printStackTrace();

                    Log.d("SRV", "Response is not a json");

                }
                // Called after success and after a parse failure alike, so a bad reply still lets
                // the splash move on.
                onFlagAnswered();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("SRV", "Error Response: " + error);
                // Network and HTTP errors also count as an answer. The flag keeps whatever value
                // BackendServiceBackend already held.
                onFlagAnswered();
            }

        });

        queue.add(request);


    }




    private void onFlagAnswered(){
        flagAnswered = true;
        if(adDone){
            startApplication();
        }
    }

    protected void startApplication(){
        if(!flagAnswered){
            // The ad is done first; the answer starts the application when it comes.
            adDone = true;
            // Returning here leaves the start to onFlagAnswered, which calls this method again
            // once flagAnswered is true.
            return;
        }
        // The flag is read only now, after the answer, so the choice of screen sees the backend's
        // value.
        boolean activatedAppVariant = BackendServiceBackend.getFlag();
        Log.d("TAG", "Initializing app with flag: " + activatedAppVariant);
        if(activatedAppVariant){
            Intent startAppIntent = new Intent(getApplicationContext(), MenuActivityMenu.class);
            startActivity(startAppIntent);
        } else {

            Intent startAppIntent = new Intent(getApplicationContext(), MainActivityMain.class);
            startActivity(startAppIntent);
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return to it.
        finish();

    }

}
