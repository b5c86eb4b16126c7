/*
 * Shows an 18-page reader split into three tutorials of six pages each, opened at the first page
 * of the tutorial chosen by the BUTTON_ID extra. Pages change through goNext, onBackPressed and
 * swipes, and each change refreshes a per-tutorial counter such as "2/6". When
 * BackendServiceBackend.getFlag() is true, a banner is loaded and interstitials are shown at fixed
 * pages: one before certain Next steps and one before leaving for the menu from a tutorial's last
 * page. Reaching the end of tutorial 1 or 2 raises ApplicationStateApplication.userState and hides
 * the Next button.
 */
package test.chema.com.testapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment1;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment10;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment11;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment12;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment13;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment14;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment15;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment16;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment17;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment18;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment2;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment3;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment4;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment5;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment6;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment7;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment8;
import test.chema.com.testapplication.ScreenSlidePageFragments.ScreenSlidePageFragment9;

public class ReadActivityRead extends FragmentActivity {
    /**
     * The number of pages to show.
     */
    private static final int NUM_PAGES = 18;
    /**
     * Pages per tutorial: 18 pages divided by 6 gives three tutorials starting at indexes 0, 6 and
     * 12, and the fixed page numbers in goNext, goHome and the ad checks rely on this split.
     */
    private static final int NUMBER_OF_PAGES_PER_TUTORIAL = 6;

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Parsed from the BUTTON_ID extra: 1, 2 and 3 select the tutorials starting at pages 0, 6 and
     * 12, and the value also decides how goNext advances.
     */
    private Integer buttonId;
    /**
     * Filled by createScreenSlidePageFragments in page order, with one instance per page class.
     */
    private List<Fragment> listFragments = new ArrayList<>();
    /**
     * Interstitial shown before some Next steps. It is reloaded each time it closes, so a later
     * show finds a loaded ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Interstitial shown when leaving for the menu from a tutorial's last page. Closing it
     * continues to the menu.
     */
    private InterstitialAd mInterstitialAdToHome;
    private AdView mAdViewBanner;
    FloatingActionButton btnNext;
    TextView textViewPageCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);

        btnNext = findViewById(R.id.fab_next);

        mAdViewBanner = findViewById(R.id.adViewRead);
        // The banner is requested only when the backend flag is true at the moment this activity
        // is created.
        if(BackendServiceBackend.getFlag()){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewBanner.loadAd(adRequest);
        }

        // Loaded at once even when the flag is false, so it can be ready when
        // adIsNeededFromNextBtn asks for it. Whether it is shown still depends on the flag.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("TAG", "Read Activity Interstitial AD closed.");
            }
        });

        mInterstitialAdToHome = new InterstitialAd(this);
        mInterstitialAdToHome.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAdToHome.loadAd(new AdRequest.Builder().build());
        mInterstitialAdToHome.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAdToHome.loadAd(new AdRequest.Builder().build());
                Log.d("TAG", "Read Activity To Home Interstitial AD closed.");
                // The menu opens only after this ad is closed, so the ad is seen before the screen
                // changes.
                goToMainMenu();
            }
        });

        // The BUTTON_ID extra read below must be a numeric string: getStringExtra returns null
        // when the extra is absent, and Integer.parseInt throws NumberFormatException on null or
        // on non-digits.
        createScreenSlidePageFragments();
        // Instantiate a ViewPager and a PagerAdapter.
        // Get the id of the button that started this activity
        buttonId =  Integer.parseInt(getIntent().getStringExtra("BUTTON_ID"));
        mPager = findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // The adapter is set before setCurrentItem, because ViewPager ignores a page change while
        // it has no adapter or no pages.
        mPager.setAdapter(mPagerAdapter);
        //Evaluate what button was pressed
        if(buttonId == 2){
            // Button 2 opens the second tutorial at index 6 and button 3 opens the third at index
            // 12. Button 1 and any other value stay on page 0.
            mPager.setCurrentItem(6);
        }
            else if(buttonId == 3) {
            mPager.setCurrentItem(12);
        }

        textViewPageCounter = findViewById(R.id.textViewPageCounter);
        // Called once here because setCurrentItem above ran before the listener was attached, so
        // no page-change callback covered the starting page.
        setPageCounterTextView();
        // Back and swipes change the page too, so the counter follows every page change.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageCounterTextView();
            }
        });

    }

    /**
     * Starts the menu activity without finishing this one, so the reader stays in the back stack
     * under it.
     */
    private void goToMainMenu(){
        Intent menuStartActivityIntent = new Intent(
                getApplicationContext(), MenuActivityMenu.class);
        startActivity(menuStartActivityIntent);
    }
    /**
     * Creates one instance of each page class and appends them so that list index matches page
     * index 0 to 17.
     */
    private void createScreenSlidePageFragments(){
        ScreenSlidePageFragment1 screenSlidePageFragment1 = new ScreenSlidePageFragment1();
        ScreenSlidePageFragment2 screenSlidePageFragment2 = new ScreenSlidePageFragment2();
        ScreenSlidePageFragment3 screenSlidePageFragment3 = new ScreenSlidePageFragment3();
        ScreenSlidePageFragment4 screenSlidePageFragment4 = new ScreenSlidePageFragment4();
        ScreenSlidePageFragment5 screenSlidePageFragment5 = new ScreenSlidePageFragment5();
        ScreenSlidePageFragment6 screenSlidePageFragment6 = new ScreenSlidePageFragment6();
        ScreenSlidePageFragment7 screenSlidePageFragment7 = new ScreenSlidePageFragment7();
        ScreenSlidePageFragment8 screenSlidePageFragment8 = new ScreenSlidePageFragment8();
        ScreenSlidePageFragment9 screenSlidePageFragment9 = new ScreenSlidePageFragment9();
        ScreenSlidePageFragment10 screenSlidePageFragment10 = new ScreenSlidePageFragment10();
        ScreenSlidePageFragment11 screenSlidePageFragment11 = new ScreenSlidePageFragment11();
        ScreenSlidePageFragment12 screenSlidePageFragment12 = new ScreenSlidePageFragment12();
        ScreenSlidePageFragment13 screenSlidePageFragment13 = new ScreenSlidePageFragment13();
        ScreenSlidePageFragment14 screenSlidePageFragment14 = new ScreenSlidePageFragment14();
        ScreenSlidePageFragment15 screenSlidePageFragment15 = new ScreenSlidePageFragment15();
        ScreenSlidePageFragment16 screenSlidePageFragment16 = new ScreenSlidePageFragment16();
        ScreenSlidePageFragment17 screenSlidePageFragment17 = new ScreenSlidePageFragment17();
        ScreenSlidePageFragment18 screenSlidePageFragment18 = new ScreenSlidePageFragment18();

        listFragments.add(screenSlidePageFragment1);
        listFragments.add(screenSlidePageFragment2);
        listFragments.add(screenSlidePageFragment3);
        listFragments.add(screenSlidePageFragment4);
        listFragments.add(screenSlidePageFragment5);
        listFragments.add(screenSlidePageFragment6);
        listFragments.add(screenSlidePageFragment7);
        listFragments.add(screenSlidePageFragment8);
        listFragments.add(screenSlidePageFragment9);
        listFragments.add(screenSlidePageFragment10);
        listFragments.add(screenSlidePageFragment11);
        listFragments.add(screenSlidePageFragment12);
        listFragments.add(screenSlidePageFragment13);
        listFragments.add(screenSlidePageFragment14);
        listFragments.add(screenSlidePageFragment15);
        listFragments.add(screenSlidePageFragment16);
        listFragments.add(screenSlidePageFragment17);
        listFragments.add(screenSlidePageFragment18);
    }

    @Override
    public void onBackPressed() {
        if (mPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Back steps one page left, even across tutorials: from page 6 it goes to page 5, the
            // last page of tutorial 1, which the counter shows as 6/6.
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        }
    }

    /**
     * Bound to the Home button, this always ends in the menu: directly, or through the home
     * interstitial's onAdClosed, or directly again when that ad has not loaded.
     */
    public void goHome(View view){
        int currentItem = mPager.getCurrentItem();

        Log.d("TAG", "HOME button pressed. Current page: " + currentItem);


        if (adIsNeededFromHomeBtn(currentItem)) {
            Log.d("TAG", "HOME button pressed. AD is needed from Home Button");
            showInterstitialToHomeAdd();
        } else {
            goToMainMenu();
        }
    }

    /**
     * True only when the backend flag is set and the page is the last of a tutorial. For example,
     * with the flag true, page 11 gives true and page 10 gives false.
     */
    private boolean adIsNeededFromHomeBtn(int page){
        boolean adIsNeeded = false;
        boolean obtainedFlagValue = BackendServiceBackend.getFlag();
        if(obtainedFlagValue){
            if(page == 5 || page == 11 || page == 17){
                adIsNeeded = true;
            }
        }

        return adIsNeeded;
    }

    /**
     * Bound to the Next button. On pages 5 and 11, the last pages of tutorials 1 and 2, it does
     * nothing; elsewhere it may show an interstitial and then moves one page right.
     */
    public void goNext(View view){
        int currentItem = mPager.getCurrentItem();

        Log.d("TAG", "Next button pressed. Current page: " + currentItem);


        if(currentItem == 5 || currentItem == 11){
            //At the last page of a tutorial, do nothing
        } else {


            // The ad check uses the page before moving. For example, at page 3 with the flag set
            // the ad is shown, and the pager then moves to page 4.
            if (adIsNeededFromNextBtn(currentItem)) {
                showInterstitialAdd();
            }

            // Tutorial 1: leaving page 4 for its last page 5 raises userState to 2 when it was
            // lower, kept in memory only, and hides Next.
            if (buttonId == 1) {
                if (mPager.getCurrentItem() == 4 &&
                        ApplicationStateApplication.userState < 2) {

                    ApplicationStateApplication.userState = 2;
                    btnNext.hide();
                }
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);


            } else if (buttonId == 2) {
                // Tutorial 2: leaving page 10 for its last page 11 sets userState to 3, stores it
                // under userStateStored in the default SharedPreferences with apply(), which
                // writes in the background, and hides Next.
                if (mPager.getCurrentItem() == 10) {
                    ApplicationStateApplication.userState = 3;
                    SharedPreferences myPreferences
                            = PreferenceManager.getDefaultSharedPreferences(this);
                    myPreferences.edit().putInt("userStateStored", 3).apply();
                    btnNext.hide();
                }
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            } else if (buttonId == 3) {
                // Tutorial 3 has no state step. On its last page, 17, this asks for index 18,
                // which ViewPager clamps to the last page, so the pager stays where it is.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            }

            // The page-change listener also updates the counter after a move, so this call repeats
            // the same text. It still sets the text when the page did not move.
            setPageCounterTextView();
        }
    }

    /*
    Take the page number from viewpager and remove the previous number of page
    */
    private void setPageCounterTextView(){
        // Maps the global index to a position inside its tutorial. For example, page 7 gives 7 % 6
        // + 1 = 2, shown as "2/6", and page 17 gives 5 + 1 = 6, shown as "6/6".
        int positionForTextCounter = (mPager.getCurrentItem() % NUMBER_OF_PAGES_PER_TUTORIAL) + 1;
        textViewPageCounter.setText(positionForTextCounter + "/" + NUMBER_OF_PAGES_PER_TUTORIAL);

    }

    /**
     * True only with the backend flag set and the second or fourth page of a tutorial (indexes 1,
     * 3, 7, 9, 13 and 15). For example, page 9 is 9 % 6 = 3 inside tutorial 2.
     */
    private boolean adIsNeededFromNextBtn(int page){
        boolean adIsNeeded = false;

        boolean obtainedFlagValue = BackendServiceBackend.getFlag();
        if(obtainedFlagValue){
            if(page == 1 || page == 3 || page == 7 || page == 9 || page == 13 || page == 15){
                adIsNeeded = true;
            }
        }
        return  adIsNeeded;
    }

    /**
     * Builds each page fresh in getItem. FragmentStatePagerAdapter saves the state of pages it
     * drops and calls getItem again when they come back into range.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps indexes 0 to 17 to page classes 1 to 18. The default case, reached only for
         * positions outside getCount, returns the first page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ScreenSlidePageFragment1();
                case 1:
                    return new ScreenSlidePageFragment2();
                case 2:
                    return new ScreenSlidePageFragment3();
                case 3:
                    return new ScreenSlidePageFragment4();
                case 4:
                    return new ScreenSlidePageFragment5();
                case 5:
                    return new ScreenSlidePageFragment6();
                case 6:
                    return new ScreenSlidePageFragment7();
                case 7:
                    return new ScreenSlidePageFragment8();
                case 8:
                    return new ScreenSlidePageFragment9();
                case 9:
                    return new ScreenSlidePageFragment10();
                case 10:
                    return new ScreenSlidePageFragment11();
                case 11:
                    return new ScreenSlidePageFragment12();
                case 12:
                    return new ScreenSlidePageFragment13();
                case 13:
                    return new ScreenSlidePageFragment14();
                case 14:
                    return new ScreenSlidePageFragment15();
                case 15:
                    return new ScreenSlidePageFragment16();
                case 16:
                    return new ScreenSlidePageFragment17();
                case 17:
                    return new ScreenSlidePageFragment18();

                default:
                    return new ScreenSlidePageFragment1();
            }

        }

        @Override
        public int getCount() {
            // Eighteen pages, that is three tutorials of NUMBER_OF_PAGES_PER_TUTORIAL pages each.
            return NUM_PAGES;
        }
    }
    /**
     * Shows the Next interstitial only when it has loaded. Otherwise goNext moves on without an
     * ad.
     */
    private void showInterstitialAdd(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
    private void showInterstitialToHomeAdd(){
        if(mInterstitialAdToHome.isLoaded()){
            Log.d("TAG", "The interstitial to Home is loaded. Showing...");
            mInterstitialAdToHome.show();
        } else{
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            // No onAdClosed will come when no ad was shown, so the menu is opened here instead.
            goToMainMenu();
        }
    }
}
