package com.fenverio;

/**
 * Base of the news detail screens; it shows no interstitial ad (the app has no ads).
 */
public class InterstitialBaseActivity extends BaseActivity {
}
