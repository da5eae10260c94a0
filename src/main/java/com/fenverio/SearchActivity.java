/*
 * Lists either job vacancies or tenders, chosen by an intent extra, and filters them as the user
 * types in the toolbar search box. On create it shows what the local database already holds, then
 * asks the matching service to refresh. Success and failure events arrive over EventBus, and a
 * success event reloads the list from the database. Each load replaces itemList, the unfiltered
 * copy that search text is matched against; the adapter only receives either that list or a
 * filtered subset of it. Tapping an item opens its image full screen.
 */
package com.fenverio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenverio.adapter.MiscAdapter;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.apiservice.TenderService;
import com.fenverio.apiservice.VacancyService;
import com.fenverio.databasemodel.TenderModel;
import com.fenverio.databasemodel.VacancyModel;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.OtherMisc;
import com.fenverio.model.Tender;
import com.fenverio.model.Vacancy;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MiscAdapter miscAdapter;
    private static final String TAG = "SearchActivity";
    public static final int VACANCY = 1;
    public static final int TENDER = 2;
    public static final String ACTIVITY_JOB = "activityJob";
    /**
     * Full unfiltered list from the latest database load. Filtering always starts from this list,
     * never from what the adapter currently shows.
     */
    private List<OtherMisc> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A missing extra defaults to VACANCY, and any value other than VACANCY (1) is treated as
        // tender.
        int type = getIntent().getIntExtra(ACTIVITY_JOB, VACANCY);
        if(type == VACANCY){
            title.setText(getString(R.string.job_vacancy));
        }else{
            title.setText(getString(R.string.tender));
        }
        miscAdapter = new MiscAdapter(Glide.with(this), false);
        miscAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // Takes the item from the adapter's list rather than from itemList, which holds
                // the unfiltered items.
                startImageActivity(((OtherMisc) miscAdapter.getVacancyList().get(position)).getImageUrl());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleItemDecoration(this));
        recyclerView.setAdapter(miscAdapter);

        // Registered before the fetch starts so that a fast response event is not missed;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Shows cached rows first (fromServer false), then starts the network fetch, whose success
        // event triggers a second load with fromServer true.
        if(type == VACANCY) {
            updateListVacancy(false);
            VacancyService.getAllVacancy();
        }else {
            updateListTender(false);
            TenderService.getAllTenders();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tenderEvent(TenderService.TenderSuccessEvent tenderSuccessEvent){
        updateListTender(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tenderEvent(TenderService.TenderFailureEvent tenderFailureEvent){
        // On failure this only shows the message and hides the spinner; the list keeps whatever
        // the database load showed.
        Toast.makeText(this, tenderFailureEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vacancyEvent(VacancyService.VacancySuccessEvent vacancySuccessEvent){
        updateListVacancy(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vacancyEvent(VacancyService.VacancyFailureEvent vacancyFailureEvent){
        Toast.makeText(this, vacancyFailureEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Reads every vacancy from the database in onRun and applies the result to the views in
     * onSuccess.
     */
    private void updateListVacancy(final boolean fromServer) {
        new SimpleBackgroundTask<List<Vacancy>>(this) {
            @Override
            protected List<Vacancy> onRun() {
                return VacancyModel.getInstance().getAll();
            }

            @Override
            protected void onSuccess(List<Vacancy> vacancies) {
                if(fromServer && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);

                // On the initial cache load the spinner stays visible while nothing is cached,
                // because the server fetch is still pending. For example, an empty table keeps the
                // spinner up until a success or failure event hides it.
                if(!fromServer){
                    if(vacancies == null || vacancies.isEmpty()){
                        progressBar.setVisibility(View.VISIBLE);
                    }else{
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // A null result leaves both itemList and the adapter unchanged.
                if(vacancies != null){
                    itemList.clear();
                    itemList.addAll(vacancies);
                    miscAdapter.setItemList(vacancies);
                }
            }
        }.execute();

    }

    private void updateListTender(final boolean fromServer) {
        // Typed as a wildcard list so that TenderModel's List<Tender> can be returned and still be
        // added to the List<OtherMisc> itemList.
        new SimpleBackgroundTask<List<? extends OtherMisc>>(this) {
            @Override
            protected List<Tender> onRun() {
                return TenderModel.getInstance().getAll();
            }

            @Override
            protected void onSuccess(List<? extends OtherMisc> vacancies) {
                if(fromServer && progressBar.isShown())
                    progressBar.setVisibility(View.GONE);

                if(!fromServer) {
                    if (vacancies == null || vacancies.isEmpty()) {
                                progressBar.setVisibility(View.VISIBLE);
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }


                if(vacancies != null){
                    itemList.clear();
                    itemList.addAll(vacancies);
                    miscAdapter.setItemList(vacancies);
                }
            }
        }.execute();

    }

    /**
     * Opens a single-image viewer for the URL, with Glide loading the image into the viewer's
     * ImageView.
     */
    private void startImageActivity(String listUrl) {
        new StfalconImageViewer.Builder<>(this, Collections.singletonList(listUrl),
                (imageView, url) -> Glide.with(imageView).load(url).into(imageView)).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_bar_menu, menu);
        MenuItem mSearchMenuItem = menu.findItem(R.id.searchView);
        SearchView searchView = (SearchView) mSearchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.khojnuhos));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView handle submission itself; filtering already happens
        // on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if(itemList == null)
            return false;

        // Matching ignores case: the query is trimmed and lowercased, then compared against the
        // lowercased title and description.
        String filterText = newText.trim().toLowerCase();
        // Blank or whitespace-only text restores the full list.
        if(filterText.isEmpty()){
            miscAdapter.setItemList(this.itemList);
            return false;
        }

        // A new result list is built on every keystroke, so the itemList field itself is never
        // modified by filtering.
        List<OtherMisc> itemList = new ArrayList<>();
        for(int i=0; i<this.itemList.size(); i++){
            OtherMisc item = this.itemList.get(i);
            // For example, "Engineer " becomes "engineer" and matches a title of "Senior Engineer"
            // or any description that contains that word.
            if(item.getTitle().toLowerCase().contains(filterText) || item.getDescription().toLowerCase().contains(filterText))
                itemList.add(item);
        }
        miscAdapter.setItemList(itemList);
        return false;
    }

    @OnClick(R.id.buttonBack)
    public void goBack(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so that this slide-out animation replaces the default transition.
        overridePendingTransition(R.anim.exit_anim_for_slideup_reverse, R.anim.slide_out_up);
    }
}
