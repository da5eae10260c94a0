/*
 * Hosts a CategoryFragment for the slug passed in the intent, titled with the intent's title, plus
 * a banner ad built from the sticky ad success event. Category errors posted on the bus reveal a
 * no-connection view, and tapping that view hides it and asks the visible fragment to request
 * again. The ad's pause, resume and destroy calls follow the activity lifecycle, except for static
 * ads.
 */
package com.fenverio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.apiservice.AdService;
import com.fenverio.apiservice.CategoryService;
import com.fenverio.fragment.CategoryFragment;
import com.fenverio.model.AdLoader;
import com.fenverio.utils.PrefUtilityNoUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryActivity extends BaseActivity {

    @BindView(R.id.textViewCategoryTitle)TextView textViewCategoryTitle;
    @BindView(R.id.bannerAddContainer)FrameLayout bannerAdsContainer;
    @BindView(R.id.viewNoConnection)View viewNoConnection;
    @BindView(R.id.tvNoInternet)TextView textViewNoInternet;

    /**
     * The same tag is used when the fragment is added and when the retry handler looks it up.
     */
    private static String CATEGORY_FRAGMENT = "categoryFragment";
    private boolean networkConnectivityFirstTime = true;
    private AdLoader adLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        setViewAccordingToLanguage(PrefUtilityNoUser.getInstance().getLanguageMode());
        // Registered after binding, because sticky ad events are delivered on registration and
        // need bannerAdsContainer already bound.
        EventBus.getDefault().register(this);
        String slug = getIntent().getStringExtra("SLUG");
        String title = getIntent().getStringExtra("title");
        textViewCategoryTitle.setText(title);
        // A restored activity gets its fragment back from the fragment manager, so the fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, CategoryFragment.getInstance(slug), CATEGORY_FRAGMENT).commit();
        }
        // Requesting Data on retry
        viewNoConnection.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            // Fragment is "categoryFragment"
            CategoryFragment fragment = (CategoryFragment) getSupportFragmentManager().findFragmentByTag(CATEGORY_FRAGMENT);
            // If the fragment is missing or not visible, the tap only hides the view.
            if (null != fragment && fragment.isVisible()) {
                fragment.callService();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Only non-static ads are destroyed, paused or resumed, and the reference is dropped after
        // destruction.
        if(adLoader!=null && !adLoader.isStaticAd()) {
            adLoader.destroyAdView();
            adLoader = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if(adLoader!=null && !adLoader.isStaticAd()) {
            adLoader.pauseAdView();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(adLoader!=null && !adLoader.isStaticAd()) {
            adLoader.resumeAdView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AdService.AdErrorEvent event) {
        // nothing to do
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AdService.AdSuccessEvent event) {
        AdService.Ads ads = event.getAds();
        if (null != ads) {
            // Each success event builds a new AdLoader in the banner container under the
            // categoryPage label.
            adLoader = new AdLoader(bannerAdsContainer, ads,"categoryPage");
        }
    }
    @OnClick(R.id.buttonBack)
    public void goBack(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_anim_inverse, R.anim.enter_from_right_inverse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CategoryService.CategoryNewsErrorEvent error) {
        if(viewNoConnection != null) {
            viewNoConnection.setVisibility(View.VISIBLE);
        }
    }

    private void setViewAccordingToLanguage(int languageMode){
        // language mode 1 is English
        if(languageMode == Constants.LANGUAGE_MODE_ENGLISH){
            textViewNoInternet.setText(R.string.no_internet_msg_en);
        }else {
            textViewNoInternet.setText(R.string.no_internet_msg);
        }
    }
}
