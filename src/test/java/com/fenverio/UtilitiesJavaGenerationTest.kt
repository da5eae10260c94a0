/*
 * Robolectric tests of UtilitiesFragment, which is hosted in a bare AppCompatActivity, and of the
 * activities it starts, with every list checked against row counts served by NewsApiServer.
 * utilities() starts the server, logs a reader into the User singleton and attaches the fragment
 * synchronously. It returns only once the forex strip holds three rows and the data container is
 * shown. tapRow, tap and reach scroll the enclosing ScrollView, and for rows the RecyclerView too,
 * before each tap. dialog reaches sheets through the fragment's child fragment manager by tag.
 * end() runs after each test and undoes the User login, the spinner property and the server, so no
 * test inherits another's state.
 */
package com.fenverio

import android.app.Dialog
import android.graphics.Rect
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.calendar.nepalicalendar.Data
import com.fenverio.customview.NormalTabLayout
import com.fenverio.databasemodel.CalendarModel
import com.fenverio.fragment.MovieDetailBottomSheetFragment
import com.fenverio.fragment.SelectHoroscopeBottomSheetFragment
import com.fenverio.fragment.UtilitiesFragment
import com.fenverio.model.CalendarDay
import com.fenverio.stubs.NewsApiServer
import com.fenverio.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The Java generation's utilities page (UtilitiesFragment, in a plain activity: the activity that
 * hosted it is no part of the tree) and the screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class UtilitiesJavaGenerationTest {

    /**
     * Runs after every test, including those that start the server themselves without calling
     * utilities().
     */
    @After
    fun end() {
        // Only forexRatesAndTheirConverter sets this property; clearing it gives the other tests
        // Robolectric's default spinner behaviour again.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        // utilities() logs in on this process-wide singleton, so without this a later test would
        // start logged in.
        User.getUser().destroy()
        NewsApiServer.stop()
    }

    /** The utilities page of a logged-in reader, once the server's sections are shown. */
    private fun utilities(): AppCompatActivity {
        StartApp.server()
        // A token, an id and USER_NORMAL are all set here. aLoggedOutReaderIsAskedToLogIn shows
        // that without a login the fragment shows fragmentContainer instead of dataContainer.
        User.getUser().setAccessToken("reader-token").setId("501").setUserType(User.USER_NORMAL)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment before returning, so its views can be found straight
        // after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, UtilitiesFragment()).commitNow()
        // Both conditions are needed: the forex rows arriving does not by itself show that
        // dataContainer has become visible.
        StartApp.until { rows(host, R.id.recyclerViewForex) == 3 && host.findViewById<View>(R.id.dataContainer).isShown }
        return host
    }

    /**
     * Gives -1 while the list has no adapter yet, so a wait such as rows(...) == 3 keeps failing
     * instead of throwing a NullPointerException.
     */
    private fun rows(host: AppCompatActivity, list: Int) = host.findViewById<RecyclerView>(list).adapter?.itemCount ?: -1

    /** Scrolls the page that holds [view] (its scroll view) until the view shows, as a reader's swipe does. */
    private fun reach(view: View) {
        // Walks up the parent chain and keeps the nearest ScrollView ancestor. It is null when the
        // view sits in no scroll view, and then the method only idles.
        val page = generateSequence(view.parent as? View) { it.parent as? View }.filterIsInstance<ScrollView>().firstOrNull()
        if (page != null) {
            // The view's drawing rect is in its own coordinates; offsetDescendantRectToMyCoords
            // turns it into the page's coordinates.
            val at = Rect().also { view.getDrawingRect(it) }
            page.offsetDescendantRectToMyCoords(view, at)
            // Puts the view's top a third of the way down the page; for example, a top at 900 in a
            // page 600 high gives scrollTo(0, 700).
            page.scrollTo(0, at.top - page.height / 3)
        }
        StartApp.idle(1)
    }

    /** Taps the control [id] of the row at [position] of a list, scrolled (page and strip) into view. */
    private fun tapRow(host: AppCompatActivity, list: Int, position: Int, id: Int) {
        val recycler = host.findViewById<RecyclerView>(list)
        // The page is scrolled first so the whole strip is on screen; otherwise the row could be
        // bound yet lie outside the visible area.
        reach(recycler)
        recycler.scrollToPosition(position)
        // findViewHolderForAdapterPosition stays null until the scrolled strip has laid that row
        // out; after this wait the !! below cannot fail.
        StartApp.until { recycler.findViewHolderForAdapterPosition(position) != null }
        StartApp.tap(recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id))
    }

    /**
     * Same as StartApp.tap, but the page is scrolled to the view first.
     */
    private fun tap(view: View): Unit { reach(view); StartApp.tap(view) }

    /** Types [text] into the screen's search box in its toolbar, opened by a tap on its icon when closed. */
    private fun search(screen: SearchActivity, text: String) {
        // Depth-first search of the view tree that returns the first SearchView found, or null if
        // there is none.
        fun find(view: View): SearchView? = view as? SearchView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val box = find(screen.window.decorView)!!
        // An iconified SearchView is collapsed to its icon; tapping its search button opens the
        // box before text is put in.
        if (box.isIconified) StartApp.tap(box.findViewById(androidx.appcompat.R.id.search_button))
        // false sets the query without submitting it, so only the app's reaction to the text
        // changing is exercised.
        box.setQuery(text, false)
        StartApp.idle(1)
    }

    /** The text of a field or label that shows with an area on screen. */
    private fun shown(label: TextView): String {
        // Fails with the label's description when it has no area on screen, instead of quietly
        // reading the text of a hidden view.
        assertTrue("not on screen: $label", StartApp.onScreen(label))
        return label.text.toString()
    }

    /**
     * fragments[0] is the UtilitiesFragment added by utilities(). The cast throws if no fragment
     * has that tag, and requireDialog throws if the sheet has no dialog yet.
     */
    private fun dialog(host: AppCompatActivity, tag: String): Dialog =
        (host.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()

    @Test
    fun forexRatesAndTheirConverter() {
        // A spinner tells its listener of a selection on its next layout, as on a device, not at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val host = utilities()
        assertNotNull(StartApp.findText(host.window.decorView, "अमेरिकी डलर"))
        assertEquals("विदेशी मुद्रा", shown(host.findViewById(R.id.forexDate)))

        tapRow(host, R.id.recyclerViewForex, 0, R.id.container)
        // The forex sheet opened by tapping the first row, found by its tag.
        val sheet = dialog(host, "tagForexDialogFragment")
        // One US dollar in rupees at the buying rate, then at the selling rate.
        assertEquals("134.5", shown(sheet.findViewById<EditText>(R.id.editText4)))
        val tabs = sheet.findViewById<NormalTabLayout>(R.id.slidingTabLayout)
        // The second tab switches the conversion to the selling rate.
        StartApp.tap(tabs.getChildAt(1))
        assertEquals("135.1", shown(sheet.findViewById<EditText>(R.id.editText4)))
        sheet.findViewById<EditText>(R.id.editText3).setText("10")
        // Ten units at the selling rate of 135.1 give 1351, shown without a decimal part.
        assertEquals("1351", shown(sheet.findViewById<EditText>(R.id.editText4)))
        // Not a number: the other field keeps its value.
        sheet.findViewById<EditText>(R.id.editText3).setText("1x")
        assertEquals("1351", shown(sheet.findViewById<EditText>(R.id.editText4)))
    }

    @Test
    fun moviesShowTheirShowTimes() {
        val host = utilities()
        // The server lists two movies, and the first one tapped has three show times.
        assertEquals(2, rows(host, R.id.recyclerViewMovies))
        tapRow(host, R.id.recyclerViewMovies, 0, R.id.card_view_movies)
        val sheet = dialog(host, "tagMovieDialogFragment")
        val times = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, times.adapter!!.itemCount)
        // The theatre name appears only once the sheet's rows are bound, so the checks below wait
        // for it.
        StartApp.until { StartApp.findText(sheet.window!!.decorView, "नदी सिनेमा") != null }
        assertNotNull(StartApp.findText(sheet.window!!.decorView, "पहाडको गीत"))
        assertNotNull(StartApp.findText(sheet.window!!.decorView, "11:00, 14:00"))

        // A theatre's number opens the dialer with it.
        val dialer = ComponentName("com.example.dialer", "Dialer")
        // Registers an activity that answers ACTION_DIAL with a tel: scheme, so the dial intent
        // resolves in Robolectric's package manager.
        shadowOf(host.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(host.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        // The call control of the second show-time row, whose theatre number is checked below.
        StartApp.tap(times.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.viewCallNumber))
        assertEquals("tel:01-4000001", shadowOf(host).nextStartedActivity.data.toString())
    }

    /**
     * Starts both activities directly, with no login, to check that they load their lists on their
     * own.
     */
    @Test
    fun forexAndMoviesScreensListTheirOwnRoutes() {
        StartApp.server()
        val forex = Robolectric.buildActivity(ForexActivity::class.java).setup().get()
        StartApp.until { forex.findViewById<RecyclerView>(R.id.recyclerViewForex).adapter!!.itemCount == 3 }
        val movies = Robolectric.buildActivity(MoviesActivity::class.java).setup().get()
        val list = movies.findViewById<RecyclerView>(R.id.recyclerViewMovies)
        StartApp.until { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // The second movie is tapped here, and its sheet lists two show times where the first
        // movie's lists three.
        StartApp.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.card_view_movies))
        // These activities hold the sheet in their own fragment manager, not in a fragment's child
        // manager as utilities() does.
        val sheet = (movies.supportFragmentManager.findFragmentByTag("tagMovieDialogFragment") as DialogFragment).requireDialog()
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun horoscopeSignIsChosenInItsSheet() {
        val host = utilities()
        assertEquals(3, rows(host, R.id.recyclerViewHoroscope))
        tap(host.findViewById(R.id.viewShowHoroscope))
        val sheet = dialog(host, "tagHoroscopeDialogFragment")
        // Tapping imageView3 stores 2 as the User's horoscope index.
        StartApp.tap(sheet.findViewById(R.id.imageView3))
        assertEquals(2, User.getUser().horoscopeIndex)
        // Dismissing is followed by an idle before the check, so the dismissal has been processed
        // when isShowing is read.
        sheet.dismiss()
        StartApp.idle(1)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun noticesClassifiedsAndCalendarStripOpenTheirScreens() {
        // Today's Bikram Sambat date; month counts from 1, which is why NEPALI_MONTH is indexed
        // with month - 1 below.
        val (year, month, day) = CalendarActivityTest.todayInBs()
        StartApp.server()
        // The table is emptied first, so today's event shown on the strip can only come from the
        // single row inserted next.
        CalendarModel.getInstance().deleteAll()
        CalendarModel.getInstance().insertAll(listOf(CalendarDay(99L, "$year-$month-$day", "अष्टमी", "घोडेजात्रा", true)))
        val host = utilities()
        // The day number is shown in Nepali digits, as DateUtility.convertToNepali gives it.
        assertEquals(DateUtility.convertToNepali(day.toString()), shown(host.findViewById(R.id.textViewDate)))
        assertTrue(shown(host.findViewById(R.id.textViewDateDetail)).startsWith(Data.NEPALI_MONTH[month - 1]))
        // The inserted day's two names are shown on two lines, the tithi first and the event
        // second.
        StartApp.until { shown(host.findViewById(R.id.textViewEventName)) == "अष्टमी\nघोडेजात्रा" }
        assertEquals(2, rows(host, R.id.recyclerViewVacancy))
        assertEquals(1, rows(host, R.id.recyclerViewTender))
        // A vacancy opens its notice in the image viewer.
        tapRow(host, R.id.recyclerViewVacancy, 0, R.id.container)
        // The image viewer opens as a dialog; it is dismissed so that later taps reach the page
        // beneath it.
        ShadowDialog.getLatestDialog().let { assertTrue(it.isShowing); it.dismiss() }
        // The first classified of each category.
        assertEquals(2, rows(host, R.id.recyclerClassifiedAdd))

        val app = shadowOf(host)
        // Each call takes the next started intent from the shadow's queue, so each tap must be
        // followed by exactly one call in this order.
        fun opened(id: Int): Intent {
            tap(host.findViewById(id))
            return app.nextStartedActivity
        }
        // A missing extra would read as 0, which fails unless the constant itself is 0.
        assertEquals(SearchActivity.VACANCY, opened(R.id.tvAllVacancy).getIntExtra(SearchActivity.ACTIVITY_JOB, 0))
        assertEquals(SearchActivity.TENDER, opened(R.id.tvAllTender).getIntExtra(SearchActivity.ACTIVITY_JOB, 0))
        assertEquals(ClassifiedAdActivity::class.java.name, opened(R.id.tvAllClassified).component!!.className)
        assertEquals(CalendarActivity::class.java.name, opened(R.id.tvFullCalendar).component!!.className)
    }

    @Test
    fun aClassifiedTappedOnTheStripOpensTheListAtIt() {
        val host = utilities()
        // The strip holds the first ad of each category; the second one's category comes last in the full list.
        tapRow(host, R.id.recyclerClassifiedAdd, 1, R.id.classifiedContainer)
        val all = Robolectric.buildActivity(ClassifiedAdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // ClassifiedAdActivity's content view is the RecyclerView itself, so it is reached as the
        // content's first child.
        val list = all.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        StartApp.until { list.adapter!!.itemCount == 22 && StartApp.findText(list, "पुरानो मोटरसाइकल बिक्रीमा") != null }
        // findText searches only the list's bound rows, so null means the first category's ad is
        // not laid out: the list opened away from the top.
        assertNull(StartApp.findText(list, "घर भाडामा"))
    }

    @Test
    fun aLoggedOutReaderIsAskedToLogIn() {
        StartApp.server()
        // Clears any login before the fragment is added.
        User.getUser().destroy()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, UtilitiesFragment()).commitNow()
        // Nothing loads for a logged-out reader, so one idle is enough before checking which
        // container shows.
        StartApp.idle(1)
        assertTrue(host.findViewById<View>(R.id.fragmentContainer).isShown)
        assertFalse(host.findViewById<View>(R.id.dataContainer).isShown)
    }

    @Test
    fun vacanciesAndTendersAreFilteredAsTyped() {
        StartApp.server()
        val vacancies = Robolectric.buildActivity(SearchActivity::class.java,
            Intent().putExtra(SearchActivity.ACTIVITY_JOB, SearchActivity.VACANCY)).setup().get()
        val list = vacancies.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both the two vacancies and the progress bar to be hidden, so the filtering
        // below acts on the full list.
        StartApp.until { list.adapter!!.itemCount == 2 && !vacancies.findViewById<View>(R.id.progressBar).isShown }
        // Spaces around the word still leave one match.
        search(vacancies, " शिक्षक ")
        assertEquals(1, list.adapter!!.itemCount)
        search(vacancies, "GANIT")
        assertEquals(0, list.adapter!!.itemCount)
        // A blank query brings back both vacancies.
        search(vacancies, " ")
        assertEquals(2, list.adapter!!.itemCount)

        val tenders = Robolectric.buildActivity(SearchActivity::class.java,
            Intent().putExtra(SearchActivity.ACTIVITY_JOB, SearchActivity.TENDER)).setup().get()
        StartApp.until { tenders.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        // The title comes from the tender string resource; both activities share the app's
        // resources, so either one can read it.
        assertEquals(vacancies.getString(R.string.tender), shown(tenders.findViewById(R.id.title)))
        // A tender opens its notice in the image viewer.
        tapRow(tenders, R.id.recyclerView, 0, R.id.container)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun allClassifiedsAreListedAndAFailedRequestIsTold() {
        // The server is first needed for the classifieds list and is stopped halfway through.
        StartApp.server()
        val classifieds = Robolectric.buildActivity(ClassifiedAdActivity::class.java).setup().get()
        val list = classifieds.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // All 22 classifieds, across every category, are listed.
        StartApp.until { list.adapter!!.itemCount == 22 }
        assertNotNull(StartApp.findText(list, "जग्गा बिक्रीमा"))

        NewsApiServer.stop()
        // With the server stopped, a SearchActivity started without a job extra fails its request,
        // and the failure is told as RetrofitCallback's unknown-server-error toast.
        Robolectric.buildActivity(SearchActivity::class.java).setup()
        StartApp.until { ShadowToast.getTextOfLatestToast() == RetrofitCallback.ERROR_SERVER_UNKONWERR_MSG }
    }
}
