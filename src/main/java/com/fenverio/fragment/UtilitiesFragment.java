/*
 * Shows a utilities screen: horoscope, forex, movies, tenders, vacancies, classified ads and
 * today's calendar date for logged-in users, and an empty-state child fragment with a login button
 * for everyone else. onViewCreated binds views, registers with EventBus and sets the language
 * labels. For logged-in users it then calls doActionForLoggedInUser, which builds the adapters,
 * renders stored utility data through updateList, starts a UtilitiesService request unless
 * restored state says one already finished, and fills the calendar. The service answers through
 * EventBus; a success event reruns updateList, which parses the stored JSON from MiscModel in a
 * SimpleBackgroundTask and fills the adapters in onSuccess. networkRequestStatus and the scroll
 * offset survive recreation through the saved-state bundle.
 */
package com.fenverio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.fenverio.CalendarActivity;
import com.fenverio.ClassifiedAdActivity;
import com.fenverio.Constants;
import com.fenverio.DateUtility;
import com.fenverio.LoginActivity;
import com.fenverio.MiscType;
import com.fenverio.MyLog;
import com.fenverio.R;
import com.fenverio.SearchActivity;
import com.fenverio.Utility;
import com.fenverio.adapter.ForexAdapter;
import com.fenverio.adapter.HoroscopeAdapter;
import com.fenverio.adapter.MiscAdapter;
import com.fenverio.adapter.MoviesAdapter;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.apiservice.UtilitiesService;
import com.fenverio.calendar.nepalicalendar.Data;
import com.fenverio.calendar.nepalicalendar.DateConverter;
import com.fenverio.databasemodel.CalendarModel;
import com.fenverio.databasemodel.MiscModel;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.CalendarDay;
import com.fenverio.model.ClassifiedAd;
import com.fenverio.model.Forex;
import com.fenverio.model.Horoscope;
import com.fenverio.model.Misc;
import com.fenverio.model.Movies;
import com.fenverio.model.OtherMisc;
import com.fenverio.model.Tender;
import com.fenverio.model.Vacancy;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UtilitiesFragment extends Fragment
        implements EmptyStateFragment.LoginClickListener, SelectHoroscopeBottomSheetFragment.DialogDismissListener {

    /**
     * Each show method looks up its sheet by one of these tags and removes any earlier instance in
     * the same transaction, so at most one sheet of each kind sits in the child fragment manager.
     */
    private static final String TAG_MOVIE_DIALOG_FRAGMENT = "tagMovieDialogFragment";
    private static final String TAG_HOROSCOPE_DIALOG_FRAGMENT = "tagHoroscopeDialogFragment";
    private static final String TAG_FOREX_DIALOG_FRAGMENT = "tagForexDialogFragment";

    @BindView(R.id.fragmentContainer)
    View frameContainer;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.dataContainer)
    View dataContainer;
    @BindView(R.id.infoContainer)
    View infoContainer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tvUtilityInfo)
    TextView tvUtilityInfo;
    @BindView(R.id.movieLabel)
    TextView tvMovieLabel;
    @BindView(R.id.forexLevel)
    TextView tvForexLabel;
    @BindView(R.id.tenderLabel)
    TextView tvTenderLabel;
    @BindView(R.id.classifiedLabel)
    TextView tvClassifiedLabel;
    @BindView(R.id.vacancyLabel)
    TextView tvVacancyLabel;

    @BindView(R.id.tvClassifiedDesc)
    TextView tvClassifiedDesc;
    @BindView(R.id.tvVacancyDesc)
    TextView tvVacancyDesc;
    @BindView(R.id.tvTenderDesc)
    TextView tvTenderDesc;
    @BindView(R.id.forexDate)
    TextView tvForexDate;
    @BindView(R.id.moviesDate)
    TextView tvMovieDate;
    @BindView(R.id.rashiDate)
    TextView tvZodiacDate;
    @BindView(R.id.dateLabel)
    TextView tvDateLabel;
    @BindView(R.id.zodiacLevel)
    TextView tvZodiacLabel;
    @BindView(R.id.tvFullCalendar)
    TextView tvFullCalendar;
    @BindView(R.id.tvAllClassified)
    TextView tvAllClassified;
    @BindView(R.id.tvAllTender)
    TextView tvAllTender;
    @BindView(R.id.tvAllVacancy)
    TextView tvAllVacancy;

    /**
     * Created in doActionForLoggedInUser and filled in updateList's onSuccess; it stays null for
     * logged-out users because that method never runs for them.
     */
    private MiscAdapter tenderAdapter;

    @BindView(R.id.recyclerClassifiedAdd)
    RecyclerView recyclerViewClassifiedAdd;
    @BindView(R.id.recyclerViewForex)
    RecyclerView recyclerViewForex;
    @BindView(R.id.recyclerViewHoroscope)
    RecyclerView recyclerViewHoroscope;
    @BindView(R.id.recyclerViewTender)
    RecyclerView recyclerViewTender;
    @BindView(R.id.view5)
    View calendarLine;
    @BindView(R.id.divider9)
    View dividerAd;
    @BindView(R.id.recyclerViewVacancy)
    RecyclerView recyclerViewVacancy;
    @BindView(R.id.recyclerViewMovies)
    RecyclerView recyclerViewMovies;
    private HoroscopeAdapter horoscopeAdapter;
    private MiscAdapter vacancyAdapter;
    private ClassifiedAdAdapter classifiedAdapter;
    private MoviesAdapter moviesadapter;
    private ForexAdapter forexAdapter;
    /**
     * Holds the last list handed to setForex, which the converter sheet receives with the tapped
     * index; it is null until an updateList result has been shown.
     */
    private List<Forex> forexList;
    private static final String TAG = "UtilitiesFragment";
    /**
     * Written to the saved state under "networkCallStatus" and read back in onViewCreated; the
     * meaning of each value is given where doActionForLoggedInUser checks it.
     */
    int networkRequestStatus = 0;
    /**
     * Read once in onViewCreated; only Constants.LANGUAGE_MODE_ENGLISH selects the _en strings,
     * and every other value gets the non-English ones.
     */
    private int language;
    /**
     * -1 means no scroll offset is waiting to be restored; a saved offset is applied once by
     * updateList's onSuccess, which then sets this back to -1.
     */
    private int scrollPosition = -1;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewDateDetail)
    TextView textViewDateDetail;
    @BindView(R.id.textViewEventName)
    TextView textViewEventDescription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_utilities, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must happen before any @BindView field is touched, and
        // setViewAccordingToLanguage and the visibility calls below all use bound views.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the subscribers, which touch views, run
        // only while the view exists.
        EventBus.getDefault().register(this);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        // dataContainer stays hidden until updateList's onSuccess has a parsed result to show.
        dataContainer.setVisibility(View.GONE);
        setViewAccordingToLanguage(language);
        if (User.getUser().isLoggedIn()) {
            infoContainer.setVisibility(View.VISIBLE);
            frameContainer.setVisibility(View.GONE);
            // Restored values are read only in the logged-in branch, the only path that uses them;
            // for example, a restored status of 2 means doActionForLoggedInUser will not send a
            // new request.
            if (savedInstanceState != null) {
                scrollPosition = savedInstanceState.getInt("position", -1);
                networkRequestStatus = savedInstanceState.getInt("networkCallStatus", 0);
            }
            doActionForLoggedInUser();
        } else {
            infoContainer.setVisibility(View.GONE);
            frameContainer.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // The empty-state fragment's login button reaches onButtonClicked through
            // LoginClickListener, and replace keeps a single fragment in the container when the
            // view is created again.
            EmptyStateFragment emptyStateFragment = (EmptyStateFragment) EmptyStateFragment.getInstance(R.drawable.ic_misc,
                    language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.utility_msg_en : R.string.utility_msg);
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, emptyStateFragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys here must match the ones onViewCreated reads; the scroll offset is the current
        // getScrollY, which updateList later restores.
        outState.putInt("networkCallStatus", networkRequestStatus);
        outState.putInt("position", scrollView.getScrollY());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView means no event handler can reach views that are
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * SearchActivity is told which listing to show through ACTIVITY_JOB: VACANCY here and TENDER
     * for tenders.
     */
    @OnClick(R.id.tvAllVacancy)
    public void showAllVacancy(){
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra(SearchActivity.ACTIVITY_JOB, SearchActivity.VACANCY);
        startActivity(intent);
        // Called straight after startActivity so the slide-up pair replaces the default transition
        // for this launch.
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
    }

    @OnClick(R.id.tvAllTender)
    public void showAllTender(){
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra(SearchActivity.ACTIVITY_JOB, SearchActivity.TENDER);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
    }

    @OnClick(R.id.tvAllClassified)
    public void showAllClassified(){
        // Opens the full classified list with no extras, while a tapped ad in the row below passes
        // its "position" to the same activity.
        Intent intent = new Intent(getContext(), ClassifiedAdActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
    }

    @OnClick(R.id.tvFullCalendar)
    public void openCalendarActivity() {
        startActivity(new Intent(getContext(), CalendarActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
    }

    @OnClick(2131297143)
    public void showHoroscopeFragment() {
        // Opens the horoscope selection sheet; its dismissal comes back through setOnDismiss.
        showHoroscopeFragmentInternal();
    }

    @Override
    public void onButtonClicked() {
        MyLog.d("TAG", "Login clicked");
        // Runs when the login button of the empty-state fragment is pressed.
        LoginActivity.startLoginActivity(getContext(), 2);
    }

    @Override
    public void setOnDismiss() {
        // After the horoscope sheet closes, scrolls the horoscope row to the index User currently
        // holds, so that sign comes into view.
        recyclerViewHoroscope.smoothScrollToPosition(User.getUser().getHoroscopeIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilitiesService.UtilitiesMessageEvent event) {
        // Status 2 is saved so a recreated fragment skips refetching; updateList then rereads the
        // stored utility data and redraws every section.
        networkRequestStatus = 2;
        updateList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilitiesService.UtilitiesErrorEvent event) {
        // Status 3 also prevents a refetch after recreation; only the progress bar is hidden, so
        // any data already on screen stays.
        networkRequestStatus = 3;
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getContext(), event.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows today's Bikram Sambat date. For a converted value of 15/03/2080, split gives the day
     * "15" for textViewDate, month index 3 − 1 = 2 for NEPALI_MONTH, and the year, and setDate
     * receives "2080-03-15".
     */
    private void setCalendar (){
        try {
            Calendar todayCal = Calendar.getInstance();
            Date today = todayCal.getTime();

            String strFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            String format = sdf.format(today);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a 0–6 index
            // into WEEK_NAME.
            int todayDayOfWeek = todayCal.get(Calendar.DAY_OF_WEEK);
            String convertedDate = DateConverter.convertADtoBS(format);
            String splitString[] = convertedDate.split("/");
            textViewDate.setText(DateUtility.convertToNepali(splitString[0]));
            // The converted month is 1-based, and the NEPALI_MONTH array is indexed from 0.
            int monthNumeric =  Integer.valueOf(splitString[1])  - 1;
            String date = Data.NEPALI_MONTH[monthNumeric] + " " + DateUtility.convertToNepali(splitString[2] + "\n" + Data.WEEK_NAME[todayDayOfWeek - 1]);
            textViewDateDetail.setText(date);
            // Reorders the parts to year-month-day, the key format passed to CalendarModel.getDay.
            setDate(splitString[2] + "-" + splitString[1] + "-"+ splitString[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the day's tithi and festival off the main thread and shows them under the date.
     */
    private void setDate(String date){
        new SimpleBackgroundTask<String>(getActivity()) {
            @Override
            protected String onRun() {
                CalendarDay calendarDay = CalendarModel.getInstance().getDay(date);
                // With no stored row for that date the task returns null, and onSuccess then hides
                // both the event text and its divider line.
                if (calendarDay == null){
                    return null;
                }
                String calendarEvent = calendarDay.getTithi();
                // The festival is appended on its own line only when present and non-empty;
                // otherwise only the tithi is shown.
                if (calendarDay.getFestival() != null && !calendarDay.getFestival().isEmpty()){
                    calendarEvent = calendarEvent + "\n" + calendarDay.getFestival();
                }
                return calendarEvent;
            }

            @Override
            protected void onSuccess(String result) {
                // isAdded guards against the task finishing after the fragment has been detached,
                // when its views should no longer be updated.
                if (result!= null && isAdded()){
                    textViewEventDescription.setText(result);
                }
                if (result== null && isAdded()){
                    textViewEventDescription.setVisibility(View.GONE);
                    calendarLine.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Opens the app's full-screen image viewer on the one image.
     */
    private void startImageActivity(String imageUrl){
        new StfalconImageViewer.Builder<>(getContext(), Collections.singletonList(imageUrl),
                (imageView, url) -> Glide.with(imageView).load(url).into(imageView)).show();
    }

    /**
     * Builds every adapter that updateList's onSuccess fills. It then shows stored data, sends the
     * network request if needed, and sets up the classified row and the calendar.
     */
    private void doActionForLoggedInUser() {
        vacancyAdapter = new MiscAdapter(Glide.with(this));
        vacancyAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // position indexes the adapter's current list, and the tapped item's image opens
                // full screen.
                startImageActivity(vacancyAdapter.getVacancyList().get(position).getImageUrl());
            }
        });

        tenderAdapter = new MiscAdapter(Glide.with(this));
        tenderAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                startImageActivity(tenderAdapter.getVacancyList().get(position).getImageUrl());
            }
        });

        recyclerViewTender.setAdapter(tenderAdapter);
        recyclerViewTender.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewVacancy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewVacancy.setAdapter(vacancyAdapter);

        // The horoscope row's item texts come from the R.array.horoscope resource; the sign data
        // is added later with setList.
        horoscopeAdapter = new HoroscopeAdapter(getResources().getStringArray(R.array.horoscope));
        recyclerViewHoroscope.setAdapter(horoscopeAdapter);
        recyclerViewHoroscope.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        moviesadapter = new MoviesAdapter(Glide.with(this));
        moviesadapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // A tapped movie opens its detail bottom sheet.
                showMovieDetail(moviesadapter.getMoviesList().get(position));
            }
        });
        recyclerViewMovies.setAdapter(moviesadapter);
        recyclerViewMovies.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        forexAdapter = new ForexAdapter(Glide.with(this));
        forexAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // Passes the tapped index so the converter sheet opens on that currency.
                showConverter(position);
            }
        });
        recyclerViewForex.setAdapter(forexAdapter);
        recyclerViewForex.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Shows whatever utility data is already stored before the network result arrives; if
        // nothing is stored, onRun returns null and the screen stays as it is.
        updateList();
        // Status values are 0 = not requested, 1 = request sent, 2 = success event received, 3 =
        // error event received. 0 and 1 start a request, as a request sent before recreation may
        // have been lost; 2 or 3 restored from saved state skips the network call.
        if (networkRequestStatus == 0 || networkRequestStatus == 1) {
            networkRequestStatus = 1;
            UtilitiesService.getUtilities();
        }

        recyclerViewClassifiedAdd.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // position is an index into the one-ad-per-category list built in updateList, not into the
        // full ad list from the response.
        classifiedAdapter = new ClassifiedAdAdapter(new RecyclerViewItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                Intent intent = new Intent(getContext(), ClassifiedAdActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
            }
        });
        recyclerViewClassifiedAdd.setAdapter(classifiedAdapter);

        // The calendar does not depend on the utilities response, so it is filled last and on its
        // own task.
        setCalendar();
    }

    /**
     * Removes any open converter sheet, adds the transaction to the back stack so Back dismisses
     * the new one, and hands over the whole forex list with the starting index.
     */
    private void showConverter(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_FOREX_DIALOG_FRAGMENT);
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        ForexBottomSheetDialogFragment.getInstance(position, (ArrayList) forexList).show(ft, TAG_FOREX_DIALOG_FRAGMENT);
    }

    /**
     * Same remove-then-show pattern as showConverter; registering this fragment as the dismiss
     * listener is what makes setOnDismiss run.
     */
    private void showHoroscopeFragmentInternal() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_HOROSCOPE_DIALOG_FRAGMENT);
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        SelectHoroscopeBottomSheetFragment selectHoroscopeBottomSheetFragment = new SelectHoroscopeBottomSheetFragment();
        selectHoroscopeBottomSheetFragment.setDialogDismissListener(this);
        selectHoroscopeBottomSheetFragment.show(ft, TAG_HOROSCOPE_DIALOG_FRAGMENT);
    }

    /**
     * Same pattern again, for a movie detail sheet built from the tapped Movies item.
     */
    private void showMovieDetail(Movies movie) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_MOVIE_DIALOG_FRAGMENT);
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        MovieDetailBottomSheetFragment movieDetailFragment = MovieDetailBottomSheetFragment.createInstance(movie);
        movieDetailFragment.show(ft, TAG_MOVIE_DIALOG_FRAGMENT);
    }

    /**
     * Keeps forexList and the adapter's contents in step; when forexAdapter is null, neither is
     * updated.
     */
    private void setForex(final List<Forex> list) {
        if (forexAdapter != null) {
            forexList = list;
            forexAdapter.setList(list);
        }
    }

    /**
     * Carries everything onRun parsed off the main thread, so onSuccess only has to assign values
     * to views and adapters.
     */
    private class UtilityResult {
        String horsocopTitle;
        List<Horoscope> horoscopeList;
        String forexTitle;
        List<Forex> forexList;
        String movieTitle;
        List<Movies> moviesList;
        List<? extends OtherMisc> tenderList;
        List<? extends OtherMisc> vacancyList;
        List<ClassifiedAd> classifiedAdList;
        String tenderTitle;
        String vacancyTitle;
        String classifiedTitle;

        public String getTenderTitle() {
            return tenderTitle;
        }

        public String getVacancyTitle() {
            return vacancyTitle;
        }

        public String getClassifiedTitle() {
            return classifiedTitle;
        }

        public UtilityResult(String horsocopTitle, List<Horoscope> horoscopeList,
                             String forexTitle, List<Forex> forexList,
                             String movieTitle, List<Movies> moviesList,
                             List<? extends OtherMisc> tenderList,
                             List<? extends OtherMisc> vacancyList,
                             List<ClassifiedAd> classifiedAdList, String tenderTitle, String vacancyTitle, String classifiedTitle) {
            this.horsocopTitle = horsocopTitle;
            this.horoscopeList = horoscopeList;
            this.forexTitle = forexTitle;
            this.forexList = forexList;
            this.movieTitle = movieTitle;
            this.moviesList = moviesList;
            this.tenderList = tenderList;
            this.vacancyList = vacancyList;
            this.classifiedAdList = classifiedAdList;
            this.tenderTitle = tenderTitle;
            this.vacancyTitle = vacancyTitle;
            this.classifiedTitle = classifiedTitle;
        }

        public String getHorsocopTitle() {
            return horsocopTitle;
        }

        public List<Horoscope> getHoroscopeList() {
            return horoscopeList;
        }

        public String getForexTitle() {
            return forexTitle;
        }

        public List<Forex> getForexList() {
            return forexList;
        }

        public String getMovieTitle() {
            return movieTitle;
        }

        public List<Movies> getMoviesList() {
            return moviesList;
        }

        public List<? extends OtherMisc> getTenderList() {
            return tenderList;
        }

        public List<? extends OtherMisc> getVacancyList() {
            return vacancyList;
        }

        public List<ClassifiedAd> getClassifiedAdList() {
            return classifiedAdList;
        }
    }

    /**
     * Rebuilds every section from the stored utility JSON. It is called once from
     * doActionForLoggedInUser and again on each success event.
     */
    private void updateList() {
        new SimpleBackgroundTask<UtilityResult>(getActivity()) {

            @Override
            protected UtilityResult onRun() {
                try {
                    // A null row (nothing stored yet) makes the task return null, and onSuccess
                    // then leaves the views untouched.
                    Misc misc = MiscModel.getInstance().getItems(MiscType.MISC_TYPE_UTILITY);
                    if (misc == null) {
                        return null;
                    }
                    String jsonString = misc.getJsonString();
                    Gson gson = new Gson();
                    // Gson leaves missing JSON sections null, so a missing section makes one of
                    // the getter chains below throw; the catch turns that into a null result.
                    UtilitiesService.UtilitiesResponse response = gson.fromJson(jsonString, UtilitiesService.UtilitiesResponse.class);
                    String horsopTitle = response.getHoroscope().getTitle();
                    List<Horoscope> horoscopeList = response.getHoroscope().getData();
                    String forexTitle = response.getForex().getTitle();
                    List<Forex> forexList = response.getForex().getData();
                    String movieTitle = response.getMovies().getTitle();
                    List<Movies> moviesList = response.getMovies().getData();
                    List<Vacancy> vacancyList = response.getVacancy().getData();
                    List<Tender> tenderList = response.getTender().getData();

                    // keep only the first ad of each category, in original order
                    LinkedHashMap<String, ClassifiedAd> firstAdByCategory = new LinkedHashMap<>();
                    List<ClassifiedAd> classifiedAdList = new ArrayList<>();
                    for (int i = 0; i < response.getClassifiedResponse().getData().size(); i++) {
                        ClassifiedAd classifiedAd = response.getClassifiedResponse().getData().get(i);
                        // Ads with categories A, B, A, C give the list [first A, B, C]; ads whose
                        // category title is null share one null key, so only the first of them is
                        // kept.
                        ClassifiedAd firstAdOfCategory = firstAdByCategory.get(classifiedAd.getCategoryTitle());
                        if (firstAdOfCategory == null){
                            firstAdByCategory.put(classifiedAd.getCategoryTitle(), classifiedAd);
                        }
                    }
                    for (ClassifiedAd classifiedAd : firstAdByCategory.values()) {
                        classifiedAdList.add(classifiedAd);
                    }
                    return new UtilityResult(horsopTitle, horoscopeList, forexTitle, forexList, movieTitle, moviesList, tenderList, vacancyList, classifiedAdList, response.getTender().getTitle(), response.getVacancy().getTitle(), response.getClassifiedResponse().getTitle());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onSuccess(UtilityResult result) {
                // Skips work if the fragment has been detached or nothing could be parsed.
                if (!isAdded() || result == null) {
                    return;
                }
                // INVISIBLE keeps the scroll view's layout while hiding it, so the content can be
                // filled and a saved offset applied before it is shown again.
                scrollView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);
                dataContainer.setVisibility(View.VISIBLE);
                setHtmlText(tvZodiacDate, result.getHorsocopTitle());
                setHtmlText(tvForexDate, result.getForexTitle());
                setHtmlText(tvMovieDate, result.getMovieTitle());
                setHtmlText(tvTenderDesc, result.getTenderTitle());
                setHtmlText(tvClassifiedDesc, result.getClassifiedTitle());
                setHtmlText(tvVacancyDesc, result.getVacancyTitle());

                if (moviesadapter == null) {
                    moviesadapter = new MoviesAdapter(Glide.with(UtilitiesFragment.this));
                }
                moviesadapter.setList(result.getMoviesList());
                setForex(result.getForexList());
                horoscopeAdapter.setList(result.getHoroscopeList());
                // Scrolls to the stored sign only when its index is non-negative, not above the
                // list size, and the row's first visible item is not position 0.
                if (result.getHoroscopeList().size() >= User.getUser().getHoroscopeIndex()
                        && User.getUser().getHoroscopeIndex() >= 0
                        && ((LinearLayoutManager) recyclerViewHoroscope.getLayoutManager()).findFirstVisibleItemPosition() != 0) {
                    recyclerViewHoroscope.scrollToPosition(User.getUser().getHoroscopeIndex());
                }
                vacancyAdapter.setItemList(result.getVacancyList());
                tenderAdapter.setItemList(result.getTenderList());
                classifiedAdapter.setItemList(result.getClassifiedAdList());
                // The restore is posted so it runs after the current message, which gives the
                // newly filled rows a chance to be laid out before scrollTo uses the content
                // height.
                if (scrollPosition != -1) {
                    final int position = scrollPosition;
                    // Cleared at once so later updateList calls, such as the one after the success
                    // event, leave the user's scroll position alone.
                    scrollPosition = -1;
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, position);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    private void setHtmlText(TextView textView, final String title) {
        // Every section title from the response is shown through Utility.getHtmlString rather than
        // as plain text.
        textView.setText(Utility.getHtmlString(title));
    }

    /**
     * Called before the login check in onViewCreated, so labels are set whether or not the user is
     * logged in; all three "see all" links share the same string.
     */
    private void setViewAccordingToLanguage(int language) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            tvUtilityInfo.setText(R.string.utility_info_en);
            tvZodiacLabel.setText(R.string.horoscope_en);
            tvDateLabel.setText(R.string.patro_en);
            tvFullCalendar.setText(R.string.full_cal_en);
            tvMovieLabel.setText(R.string.movies_en);
            tvForexLabel.setText(R.string.forex_en);
            tvAllTender.setText(R.string.sabai_hernuhos_en);
            tvAllClassified.setText(R.string.sabai_hernuhos_en);
            tvAllVacancy.setText(R.string.sabai_hernuhos_en);
            tvVacancyLabel.setText(R.string.job_vacancy_en);
            tvTenderLabel.setText(R.string.tender_en);
            tvClassifiedLabel.setText(R.string.classified_en);
        } else {
            tvUtilityInfo.setText(R.string.utility_info);
            tvZodiacLabel.setText(R.string.horoscope);
            tvDateLabel.setText(R.string.patro);
            tvFullCalendar.setText(R.string.full_cal);
            tvMovieLabel.setText(R.string.movies);
            tvForexLabel.setText(R.string.forex);
            tvAllTender.setText(R.string.sabai_hernuhos);
            tvAllClassified.setText(R.string.sabai_hernuhos);
            tvAllVacancy.setText(R.string.sabai_hernuhos);
            tvVacancyLabel.setText(R.string.job_vacancy);
            tvTenderLabel.setText(R.string.tender);
            tvClassifiedLabel.setText(R.string.classified);
        }
    }
}
