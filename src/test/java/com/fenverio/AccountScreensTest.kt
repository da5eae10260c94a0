/*
 * Signs in through the real login form and then drives account screens against a local server that
 * StartApp.server() starts and logOut stops after every test. Each test builds real activities, or
 * hosts a fragment in a plain AppCompatActivity, and acts through dispatched taps, long presses
 * and popup-menu items. It waits with StartApp.until for the asynchronous replies and only then
 * reads text that is actually on screen. signIn has to come first in any test that needs a reader,
 * because it fills the shared User that later screens and the direct Api.getService() checks read.
 * Deletes are checked twice: in the adapter at once, then on the server by querying it again until
 * the reply matches.
 */
package com.fenverio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.fenverio.apiservice.Api
import com.fenverio.databasemodel.ArticleModel
import com.fenverio.databasemodel.BookmarkModel
import com.fenverio.adapter.ArticleAdapter
import com.fenverio.fragment.ArticleFragment
import com.fenverio.fragment.ProfileFragment
import com.fenverio.fragment.TwoButtonBottomSheetFragment
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.user.User
import com.yalantis.ucrop.UCropActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * The Java generation's account screens for a user logged in through its login screen, against the
 * stand-in server: the profile tab's figures and the lists they open, its menu and log-out after the confirm sheet; a new
 * name and photo (picked, then handed back by the crop screen) sent from edit profile; my articles
 * (with the filter, one opened and one deleted), saved news and my comments, each listed from the
 * server with one deleted, and each offering to try again offline; feedback sent with its department;
 * the login screen's info sheet.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * JUnit runs this even when a test throws, so the next test always starts with no reader and
     * no server.
     */
    @After
    fun logOut() {
        // User.getUser() carries the signed-in state from the login screen to every later screen,
        // so it has to be cleared here or one test's session would leak into the next.
        User.getUser().destroy()
        // offlineListsOfferToTryAgain stops the server and starts it again partway through, so the
        // second start is the one stopped here.
        NewsApiServer.stop()
    }

    /** The login screen, with the Facebook SDK that its button needs started as the app starts it. */
    private fun loginScreen(): LoginActivity {
        // The provider is registered under the package name followed by ".FacebookInitProvider",
        // as the app declares it, so the SDK is started before the activity is built.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and can be tapped at once.
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * Logs in through the login screen rather than by setting User directly, so the session is
     * whatever that screen stores from the server's reply.
     */
    private fun signIn() {
        // The server must run before the button is tapped, because the tap posts the login
        // straight away.
        StartApp.server()
        val login = loginScreen()
        login.findViewById<EditText>(R.id.editTextEmail).setText("reader@example.com")
        login.findViewById<EditText>(R.id.editTextPassword).setText("secret123")
        StartApp.tap(login.findViewById(R.id.loginRegister))
        // The login screen finishes itself once the reply has been handled, so its finishing is
        // the sign that User now holds the session.
        StartApp.until { login.isFinishing }
    }

    /** Signs in, opens [screen] and waits until its list shows the stand-in server's two rows. */
    private fun <T : Activity> signedInList(screen: Class<T>): Pair<T, RecyclerView> {
        signIn()
        // Built after signIn so the screen's first request already carries the reader's session.
        val activity = Robolectric.buildActivity(screen).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Callers index rows 0 and 1, so the server's two rows for each of these lists must both
        // be bound before this returns.
        StartApp.until { list.adapter?.itemCount == 2 }
        return activity to list
    }

    private fun row(list: RecyclerView, position: Int, id: Int): View {
        // One idle lets a change just made, such as a delete or a long press, be laid out before
        // the holder is looked up. The !! fails the test if that position has no bound row.
        StartApp.idle(1)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The text of a label that shows with an area on screen. */
    private fun shown(label: TextView): String {
        // A label that is hidden or has no area fails here with its toString, so a value set on an
        // invisible view cannot pass an equality check.
        assertTrue("not on screen: $label", StartApp.onScreen(label))
        return label.text.toString()
    }

    /** A finger's long press: a touch down at the view's centre in its window, held past the long-press time, then up. */
    private fun longPress(view: View) {
        assertTrue("not on screen: $view", StartApp.onScreen(view))
        // Window coordinates match what the root view's dispatchTouchEvent expects. For example, a
        // view at (40, 300) that is 200 by 80 is pressed at (140, 340).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down and up share this down time, as the events of one gesture must.
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The idle between the two events lets the long-press callback posted on the down fire
        // before the up arrives; an up sent at once would count as a plain tap.
        StartApp.idle(1)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        StartApp.idle(1)
    }

    /** Taps [title] in the popup menu on screen (a window of its own). */
    private fun tapMenuItem(title: String) {
        // The popup is a separate window and is not under the activity's decor view. The root
        // views of all windows are therefore read by reflection from WindowManagerGlobal's private
        // mViews list.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // Reversed so that the newest window, the open popup, is searched first. firstNotNullOf
        // throws NoSuchElementException when no window holds a view with that title.
        StartApp.tap(windows.filterIsInstance<View>().reversed().firstNotNullOf { StartApp.findText(it, title) })
    }

    @Test
    fun profileShowsTheUsersFiguresAndLogsOutAfterTheConfirm() {
        signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val profile = ProfileFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        val view = profile.requireView()
        fun text(id: Int) = shown(view.findViewById(id))
        // The figures arrive from the server after the view is built, so the bookmark figure is
        // awaited before any of the five labels are read.
        StartApp.until { view.findViewById<TextView>(R.id.textViewBookmarkCount).text.toString() == "२" }
        // The order is name, e-mail, bookmark count, comment count and article count, with the
        // counts written in the digits the screen renders.
        assertEquals(listOf("Test Reader", "reader@example.com", "२", "१", "१"),
            listOf(text(R.id.textViewName), text(R.id.textViewEmail), text(R.id.textViewBookmarkCount),
                text(R.id.textViewComment), text(R.id.textViewArticleCount)))

        // Each figure opens its list, and the feedback link its form.
        fun opens(id: Int): String {
            // nextStartedActivity removes the intent it returns, so each call to opens sees only
            // the start caused by its own tap.
            StartApp.tap(view.findViewById(id))
            return shadowOf(host).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(BookmarkActivity::class.java.name, UserCommentListActivity::class.java.name,
            ArticleActivity::class.java.name, FeedbackActivity::class.java.name),
            listOf(opens(R.id.containerBookmark), opens(R.id.containerComment), opens(R.id.containerArticle), opens(R.id.feedBack)))

        // textView8 is the profile's menu anchor, and its popup items are found by title through
        // tapMenuItem.
        StartApp.tap(view.findViewById(R.id.textView8))
        tapMenuItem(host.getString(R.string.change_pass))
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        StartApp.tap(view.findViewById(R.id.textView8))
        tapMenuItem(host.getString(R.string.logout))
        // The confirm sheet is added through the child fragment manager, and running the pending
        // transactions makes it findable by its tag straight away.
        profile.childFragmentManager.executePendingTransactions()
        val confirm = profile.childFragmentManager.findFragmentByTag("logoutDialogFragment") as TwoButtonBottomSheetFragment
        // The reader is still logged in while the sheet is open, so the log-out only happens on
        // confirm.
        assertTrue(User.getUser().isLoggedIn)
        // secondButton confirms the log-out; the rotation test taps firstButton to cancel it.
        StartApp.tap(confirm.requireDialog().findViewById(R.id.secondButton))
        // peekNextStartedActivity looks without removing the intent, and waiting for
        // MainActivity's start covers a log-out that completes asynchronously.
        StartApp.until { shadowOf(host).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertTrue(!User.getUser().isLoggedIn)
    }

    @Test
    fun loggingOutCanStillBeCancelledAfterTheScreenTurns() {
        signIn()
        // The controller is kept, not only the activity, because recreate() is called on the
        // controller.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val profile = ProfileFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        StartApp.idle(1)
        StartApp.tap(profile.requireView().findViewById(R.id.textView8))
        tapMenuItem(host.get().getString(R.string.logout))

        host.recreate() // as a rotation does, with the confirm sheet open
        StartApp.idle(1)
        // recreate() builds a new activity and restores its fragments from saved state, so the
        // profile and its sheet are looked up again; the earlier references belong to the
        // destroyed instance.
        val restored = host.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        val sheet = (restored.childFragmentManager.findFragmentByTag("logoutDialogFragment") as TwoButtonBottomSheetFragment).requireDialog()
        // firstButton cancels, so the restored sheet must close and the reader must stay logged
        // in.
        StartApp.tap(sheet.findViewById(R.id.firstButton))
        assertTrue(!sheet.isShowing && User.getUser().isLoggedIn)
    }

    @Test
    fun logInInfoOpensItsSheet() {
        // No sign-in is needed, because the info sheet is reachable before logging in.
        val login = loginScreen()
        StartApp.tap(login.findViewById(R.id.buttonInfo))
        // getLatestDialog returns the dialog most recently shown, which here is the info sheet.
        val sheet = ShadowDialog.getLatestDialog()
        StartApp.idle(1)
        assertTrue(sheet.isShowing)
        assertEquals(login.getString(R.string.details), shown(sheet.findViewById(R.id.tv_loginInfo)))
    }

    @Test
    fun offlineListsOfferToTryAgain() {
        signIn()
        // Nothing kept on this device (the stores outlive a test in this JVM).
        BookmarkModel.getInstance().deleteAll()
        ArticleModel.getInstance().deleteAll()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The network is kept so that it can be restored for the retry half of the test.
        val network = connectivity.activeNetworkInfo
        // With the server stopped and no active network, neither a request nor a connectivity
        // check can succeed on any of the three screens.
        NewsApiServer.stop()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // All three screens are built while offline, and each must end up showing its
        // viewNoConnection view.
        val screens = listOf(BookmarkActivity::class.java, UserCommentListActivity::class.java, ArticleActivity::class.java)
            .map { Robolectric.buildActivity(it).setup().get() }
        val retries = screens.map { it.findViewById<View>(R.id.viewNoConnection) }
        StartApp.until { retries.all { StartApp.onScreen(it) } }

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The network and server come back before the retries are tapped, so that each retry's
        // request reaches the server.
        StartApp.server()
        retries.forEach { StartApp.tap(it) }
        StartApp.until { screens.all { it.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 } }
        // Once the lists are filled, none of the retry views may still be shown.
        assertTrue(retries.none { it.isShown })
    }

    @Test
    fun savedNewsListsTheServersAndDeletesOne() {
        val (_, list) = signedInList(BookmarkActivity::class.java)

        // The long press reveals the row's delete action, and row() then finds tvDelete again
        // after the layout it causes.
        longPress(row(list, 0, R.id.bookMarkContainer))
        StartApp.tap(row(list, 0, R.id.tvDelete))
        // The adapter drops the row at once, before the server has answered.
        assertEquals(1, list.adapter!!.itemCount)
        val left = shown(row(list, 0, R.id.tvTitle) as TextView)
        // The server's remaining bookmark titles must equal just the title still on screen. until
        // keeps asking because the delete request is asynchronous.
        StartApp.until { Api.getService().getBookmark(User.getUser().id).execute().body()!!.newsdata.map { it.title } == listOf(left) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out in lines as a device does, for "more"
    fun myCommentsListsThemAndDeletesOnlyARejectedOne() {
        val (activity, list) = signedInList(UserCommentListActivity::class.java)

        // The long rejected comment shows its first lines and "more", which shows the rest.
        val long = row(list, 1, R.id.tvComment) as TextView
        // An ellipsis count above zero on the last line means the text was cut short.
        assertTrue(long.layout.getEllipsisCount(long.lineCount - 1) > 0)
        StartApp.tap(row(list, 1, R.id.tvMore))
        StartApp.idle(1)
        // After the tap on "more", the text must run past four lines with nothing elided on its
        // last line.
        assertTrue(long.lineCount > 4 && long.layout.getEllipsisCount(long.lineCount - 1) == 0)

        // Row 0 is not a rejected comment, so its delete is refused with the toast and both rows
        // stay.
        longPress(row(list, 0, R.id.backgroundContainer))
        StartApp.tap(row(list, 0, R.id.tvDelete))
        assertEquals(activity.getString(R.string.rejected_only_delete), ShadowToast.getTextOfLatestToast())
        assertEquals(2, list.adapter!!.itemCount)

        // Row 0 is pressed again and then row 1, so the delete is tapped on row 1 after another
        // row had been opened.
        longPress(row(list, 0, R.id.backgroundContainer))
        longPress(row(list, 1, R.id.backgroundContainer))
        StartApp.tap(row(list, 1, R.id.tvDelete))
        assertEquals(1, list.adapter!!.itemCount)
        // The server must then hold only comment 9001. This endpoint takes a full URL, so the path
        // is appended to Constants.BASE_URL_COMMENT.
        StartApp.until { Api.getService().getUserComment(Constants.BASE_URL_COMMENT + "getcommentsbyuser/501").execute()
            .body()!!.map { it.commentId } == listOf("9001") }
    }

    @Test
    fun myCommentsKeepADeletedCommentGoneAfterAFilterAndAllAgain() {
        val (activity, list) = signedInList(UserCommentListActivity::class.java)
        // Deletes the rejected comment at position 1 before the filter menu is used.
        longPress(row(list, 1, R.id.backgroundContainer))
        StartApp.tap(row(list, 1, R.id.tvDelete))

        // Each pass opens the comment menu and taps one filter title, which reloads the list. The
        // deleted comment must not come back from anything the screen had kept.
        for (filter in listOf("प्रकाशित", "सबै")) {
            StartApp.tap(activity.findViewById(R.id.btnCommentMenu))
            tapMenuItem(filter)
        }
        assertEquals(1, list.adapter!!.itemCount)
        // The comment that remains is the one not deleted.
        assertEquals("राम्रो समाचार ।", shown(row(list, 0, R.id.tvComment) as TextView))
    }

    @Test
    fun editProfileSendsANewNameAndPhoto() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Granting the permission up front lets the photo tap go straight to the picker instead of
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val name = edit.findViewById<EditText>(R.id.editTextFullName)
        // A name of one space must be refused with the empty error, and the field must stay
        // editable.
        name.setText(" ")
        StartApp.tap(edit.findViewById(R.id.btnEditProfile))
        assertEquals(edit.getString(R.string.empty), name.error?.toString())
        assertTrue(name.isEnabled)
        StartApp.idle(1)

        val photo = File(app.cacheDir, "pick.png")
        // A real 4 by 4 PNG is written so that the crop screen has an image it can decode.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        StartApp.tap(edit.findViewById(R.id.imageViewProfile))
        // The picker's result is handed back by hand with the file's Uri. The edit screen then
        // starts the crop activity, which is run for real on that intent, and its result is handed
        // back the same way.
        val pick = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(edit).nextStartedActivityForResult
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)

        name.setText("Asha Reader")
        StartApp.tap(edit.findViewById(R.id.btnEditProfile))
        // The screen finishes once the server has taken the update.
        StartApp.until { edit.isFinishing }
        assertEquals("Asha Reader", User.getUser().fullName)
        // The picture at the profile URL stored for the reader must download to the same bytes as
        // the picked file.
        assertTrue(URL(User.getUser().profilePicture).readBytes().contentEquals(photo.readBytes()))
    }

    @Test
    fun feedbackIsSentWithItsDepartment() {
        // Feedback is sent without signing in, as a guest.
        StartApp.server()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        fun field(id: Int) = feedback.findViewById<EditText>(id)
        field(R.id.editTextFullName).setText("Ram Thapa")
        // An address with nothing after the @ must be refused with the invalid e-mail error.
        field(R.id.editTextEmail).setText("ram@")
        StartApp.tap(feedback.findViewById(R.id.submitButton))
        assertEquals(feedback.getString(R.string.invalid_email), field(R.id.editTextEmail).error?.toString())
        field(R.id.editTextEmail).setText("ram@example.com")
        field(R.id.editTextPhoneNumber).setText("9800000000")
        // With the name, e-mail and phone filled in and the feedback still empty, the error moves
        // to the feedback field and the screen stays open.
        StartApp.tap(feedback.findViewById(R.id.submitButton))
        assertEquals(feedback.getString(R.string.required_nepali), field(R.id.editTextFeedback).error?.toString())
        assertTrue(!feedback.isFinishing)

        field(R.id.editTextFeedback).setText("The app is good.")
        // Index 3 picks the fourth department, and the idle lets the spinner's selection reach the
        // screen before submit.
        feedback.findViewById<Spinner>(R.id.spinnerFeedback).setSelection(3)
        StartApp.idle(1)
        StartApp.tap(feedback.findViewById(R.id.submitButton))
        assertTrue(feedback.isFinishing)
        // Waits until the screen has unregistered from EventBus, by which point the thank-you
        // toast has been shown.
        StartApp.until { !EventBus.getDefault().isRegistered(feedback) }
        assertEquals(feedback.getString(R.string.sujab_dhanyabaad), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun myArticlesFilterOpenAndDeleteADraft() {
        signIn()
        val activity = Robolectric.buildActivity(ArticleActivity::class.java).setup().get()
        // The list and its filter anchor belong to ArticleFragment, not to the activity.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.articleFragment) as ArticleFragment
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as ArticleAdapter
        StartApp.until { adapter.itemCount == 2 }
        // The row order is not fixed, so the published row (status "1") is found by its index. Its
        // delete must be refused with the draft-only toast.
        val published = adapter.articleList.indexOfFirst { it.status == "1" }
        longPress(row(list, published, R.id.backgroundContainer))
        StartApp.tap(row(list, published, R.id.tvDelete))
        assertEquals(activity.getString(R.string.draft_only_delete), ShadowToast.getTextOfLatestToast())
        assertEquals(2, adapter.itemCount)

        // textView13 opens the fragment's filter popup, and the draft title is tapped in it.
        StartApp.tap(fragment.requireView().findViewById(R.id.textView13))
        tapMenuItem("ड्राफ्ट")
        // The draft filter leaves one row, the unfinished article.
        StartApp.until { adapter.itemCount == 1 }
        assertEquals("अधुरो लेख", shown(row(list, 0, R.id.tvArticleTitle) as TextView))
        StartApp.tap(row(list, 0, R.id.backgroundContainer))
        // The intent started by the row is run as a real activity to check that it shows the same
        // title.
        val opened = Robolectric.buildActivity(ViewArticleActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("अधुरो लेख", shown(opened.findViewById(R.id.textViewTitle)))

        longPress(row(list, 0, R.id.backgroundContainer))
        StartApp.tap(row(list, 0, R.id.tvDelete))
        // The draft's delete leaves the list empty, and the server must keep only the other
        // article.
        assertEquals(0, adapter.itemCount)
        StartApp.until { Api.getService().getArticle(User.getUser().id).execute().body()!!.map { it.title } == listOf("मेरो गाउँ") }
    }
}
