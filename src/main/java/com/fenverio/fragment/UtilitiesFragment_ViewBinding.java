/*
 * Binds the utilities screen's layout to a UtilitiesFragment: the constructor looks up each view
 * by id from the inflated source, stores it in the matching fragment field, and attaches click
 * listeners that call fragment methods. The calendar, vacancy, tender and classified links are
 * both stored in a field and given a listener, while the horoscope view only gets a listener. The
 * views that carry listeners are also kept here, so unbind can detach them after nulling every
 * fragment field. unbind may be called only once per instance, and the fragment must not touch its
 * bound views afterwards.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverio.R;

public class UtilitiesFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and a null value means the
     * bindings are already cleared.
     */
    private UtilitiesFragment target;

    /**
     * These five views keep their click listeners until unbind, so references to them are held
     * here; viewShowHoroscope has no matching fragment field, so this class holds its only
     * reference.
     */
    private View viewFullCalendar;

    private View viewAllVacancy;

    private View viewAllTender;

    private View viewAllClassified;

    private View viewShowHoroscope;

    /**
     * The source must contain every listed id: each ButterKnife lookup throws an exception naming
     * the field if the id is missing or the view has the wrong type, so removing an id from the
     * layout fails here at bind time rather than later as a null view.
     */
    public UtilitiesFragment_ViewBinding(final UtilitiesFragment target, View source) {
        this.target = target;

        View view;
        target.tvTenderDesc = Utils.findRequiredViewAsType(source, R.id.tvTenderDesc, "field 'tvTenderDesc'", TextView.class);
        target.tvVacancyDesc = Utils.findRequiredViewAsType(source, R.id.tvVacancyDesc, "field 'tvVacancyDesc'", TextView.class);
        target.tvClassifiedDesc = Utils.findRequiredViewAsType(source, R.id.tvClassifiedDesc, "field 'tvClassifiedDesc'", TextView.class);
        target.recyclerViewHoroscope = Utils.findRequiredViewAsType(source, R.id.recyclerViewHoroscope, "field 'recyclerViewHoroscope'", RecyclerView.class);
        target.recyclerViewMovies = Utils.findRequiredViewAsType(source, R.id.recyclerViewMovies, "field 'recyclerViewMovies'", RecyclerView.class);
        // dataContainer, frameContainer, progressBar, calendarLine, dividerAd and infoContainer
        // are bound as plain View with no cast, so any view type in the layout works for them.
        target.dataContainer = Utils.findRequiredView(source, R.id.dataContainer, "field 'dataContainer'");
        target.recyclerViewForex = Utils.findRequiredViewAsType(source, R.id.recyclerViewForex, "field 'recyclerViewForex'", RecyclerView.class);
        target.frameContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'frameContainer'");
        target.recyclerViewTender = Utils.findRequiredViewAsType(source, R.id.recyclerViewTender, "field 'recyclerViewTender'", RecyclerView.class);
        target.recyclerViewVacancy = Utils.findRequiredViewAsType(source, R.id.recyclerViewVacancy, "field 'recyclerViewVacancy'", RecyclerView.class);
        target.tvMovieDate = Utils.findRequiredViewAsType(source, R.id.moviesDate, "field 'tvMovieDate'", TextView.class);
        target.tvZodiacDate = Utils.findRequiredViewAsType(source, R.id.rashiDate, "field 'tvZodiacDate'", TextView.class);
        target.tvForexDate = Utils.findRequiredViewAsType(source, R.id.forexDate, "field 'tvForexDate'", TextView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewDateDetail = Utils.findRequiredViewAsType(source, R.id.textViewDateDetail, "field 'textViewDateDetail'", TextView.class);
        // Several fields take ids with different names, for example textViewEventDescription from
        // textViewEventName and calendarLine from view5, so look up the id shown here, not the
        // field name, when editing the layout.
        target.textViewEventDescription = Utils.findRequiredViewAsType(source, R.id.textViewEventName, "field 'textViewEventDescription'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.recyclerViewClassifiedAdd = Utils.findRequiredViewAsType(source, R.id.recyclerClassifiedAdd, "field 'recyclerViewClassifiedAdd'", RecyclerView.class);
        target.calendarLine = Utils.findRequiredView(source, R.id.view5, "field 'calendarLine'");
        target.dividerAd = Utils.findRequiredView(source, R.id.divider9, "field 'dividerAd'");
        target.infoContainer = Utils.findRequiredView(source, R.id.infoContainer, "field 'infoContainer'");
        target.tvUtilityInfo = Utils.findRequiredViewAsType(source, R.id.tvUtilityInfo, "field 'tvUtilityInfo'", TextView.class);
        target.tvZodiacLabel = Utils.findRequiredViewAsType(source, R.id.zodiacLevel, "field 'tvZodiacLabel'", TextView.class);
        target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.dateLabel, "field 'tvDateLabel'", TextView.class);
        // Each clickable link follows the same order: look up the view once, cast it into the
        // fragment field, keep the raw view for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.tvFullCalendar, "field 'tvFullCalendar' and method 'openCalendarActivity'");
        target.tvFullCalendar = Utils.castView(view, R.id.tvFullCalendar, "field 'tvFullCalendar'", TextView.class);
        viewFullCalendar = view;
        // ButterKnife's debouncing listener ignores further clicks on any debouncing listener
        // until a posted re-enable runs on the main thread, so a quick double tap opens the
        // calendar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the constructor's final target, not this.target, so it
                // keeps calling the fragment until unbind removes it.
                target.openCalendarActivity();
            }
        });
        target.tvMovieLabel = Utils.findRequiredViewAsType(source, R.id.movieLabel, "field 'tvMovieLabel'", TextView.class);
        target.tvForexLabel = Utils.findRequiredViewAsType(source, R.id.forexLevel, "field 'tvForexLabel'", TextView.class);
        target.tvVacancyLabel = Utils.findRequiredViewAsType(source, R.id.vacancyLabel, "field 'tvVacancyLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAllVacancy, "field 'tvAllVacancy' and method 'showAllVacancy'");
        target.tvAllVacancy = Utils.castView(view, R.id.tvAllVacancy, "field 'tvAllVacancy'", TextView.class);
        viewAllVacancy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllVacancy();
            }
        });
        target.tvTenderLabel = Utils.findRequiredViewAsType(source, R.id.tenderLabel, "field 'tvTenderLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAllTender, "field 'tvAllTender' and method 'showAllTender'");
        target.tvAllTender = Utils.castView(view, R.id.tvAllTender, "field 'tvAllTender'", TextView.class);
        viewAllTender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllTender();
            }
        });
        target.tvClassifiedLabel = Utils.findRequiredViewAsType(source, R.id.classifiedLabel, "field 'tvClassifiedLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAllClassified, "field 'tvAllClassified' and method 'showAllClassified'");
        target.tvAllClassified = Utils.castView(view, R.id.tvAllClassified, "field 'tvAllClassified'", TextView.class);
        viewAllClassified = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllClassified();
            }
        });
        // The horoscope view is bound only for its click; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.viewShowHoroscope, "method 'showHoroscopeFragment'");
        viewShowHoroscope = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHoroscopeFragment();
            }
        });
    }

    @Override
    public void unbind() {
        UtilitiesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTenderDesc = null;
        target.tvVacancyDesc = null;
        target.tvClassifiedDesc = null;
        target.recyclerViewHoroscope = null;
        target.recyclerViewMovies = null;
        target.dataContainer = null;
        target.recyclerViewForex = null;
        target.frameContainer = null;
        target.recyclerViewTender = null;
        target.recyclerViewVacancy = null;
        target.tvMovieDate = null;
        target.tvZodiacDate = null;
        target.tvForexDate = null;
        target.progressBar = null;
        target.textViewDate = null;
        target.textViewDateDetail = null;
        target.textViewEventDescription = null;
        target.scrollView = null;
        target.recyclerViewClassifiedAdd = null;
        target.calendarLine = null;
        target.dividerAd = null;
        target.infoContainer = null;
        target.tvUtilityInfo = null;
        target.tvZodiacLabel = null;
        target.tvDateLabel = null;
        target.tvFullCalendar = null;
        target.tvMovieLabel = null;
        target.tvForexLabel = null;
        target.tvVacancyLabel = null;
        target.tvAllVacancy = null;
        target.tvTenderLabel = null;
        target.tvAllTender = null;
        target.tvClassifiedLabel = null;
        target.tvAllClassified = null;

        // Removing the listeners matters because each one holds the fragment; without this the
        // views could still call fragment methods whose bound fields are now null.
        viewFullCalendar.setOnClickListener(null);
        viewFullCalendar = null;
        viewAllVacancy.setOnClickListener(null);
        viewAllVacancy = null;
        viewAllTender.setOnClickListener(null);
        viewAllTender = null;
        viewAllClassified.setOnClickListener(null);
        viewAllClassified = null;
        viewShowHoroscope.setOnClickListener(null);
        viewShowHoroscope = null;
    }
}
