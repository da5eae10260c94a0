package com.fenverio;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.adapter.ClassifiedAdapter;
import com.fenverio.apiservice.ClassifiedService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.ClassifiedAdModel;
import com.fenverio.model.ClassifiedAd;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All classified ads, as the Utilities page's "all" link and a tapped ad (its "position" extra,
 * its place in the strip, scrolled into view) open them: the stored ads at once, then the server's.
 */
public class ClassifiedAdActivity extends BaseActivity {
    private final ClassifiedAdapter adapter = new ClassifiedAdapter();
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        setTitle(PrefUtilityNoUser.getInstance().getLanguageMode() == Constants.LANGUAGE_MODE_ENGLISH ? R.string.classified_en : R.string.classified);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setShowLookUpView(false);
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
        showStored();
        ClassifiedService.getAllClassifiedAds();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClassifiedService.ClassifiedRequestSuccess event) {
        showStored();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClassifiedService.ClassifiedRequestError event) {
        Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    private void showStored() {
        new SimpleBackgroundTask<List<ClassifiedAd>>(this) {
            @Override
            protected List<ClassifiedAd> onRun() {
                return ClassifiedAdModel.getInstance().getAll();
            }

            @Override
            protected void onSuccess(List<ClassifiedAd> classifiedAds) {
                adapter.setItemList(classifiedAds);
                // "position" counts the Utilities strip, the first ad of each category: that ad is
                // the first of the (position + 1)th category met here.
                Set<String> categories = new HashSet<>();
                int index = 0;
                while (index < classifiedAds.size() && !(categories.add(classifiedAds.get(index).getCategoryTitle())
                        && categories.size() > getIntent().getIntExtra("position", 0))) index++;
                recyclerView.scrollToPosition(index);
            }
        }.execute();
    }
}
