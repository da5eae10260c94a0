/*
 * Shows the weekly poll screen, loading the active poll and its archive through the presenter and
 * letting the user submit or clear an answer. On creation it reads the cached answer index and
 * question id, builds a PollActivityController whose click listener forwards submissions to the
 * presenter, and requests poll data. The presenter reports back through getPollDataSuccess and
 * getUpdatePollAnswerSuccess. These fill the controller's fields and then set its state to Success
 * or Error. The cached values decide whether the active poll appears already answered.
 */
package com.fenverio.ui.poll

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.base.BaseControllerState
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.databinding.FragmentLatestBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.poll.controller.PollActivityController
import com.fenverio.utils.getAndroidId
import javax.inject.Inject

class PollActivity: BaseActivity(), PollActivityContact.View {
    private lateinit var binding: FragmentLatestBinding
    private lateinit var controller: PollActivityController

    // -1 means no cached answer for the current poll
    private var pollAnswerIndex: Int = -1
    /**
     * Id of the question the cached answer belongs to; it is compared with the fetched active
     * poll's id.
     */
    private var pollQuestionId: String = ""

    @Inject
    lateinit var presenter: PollActivityPresenter

    override fun setPresenter(presenter: PollActivityContact.Presenter) {

    }

    override fun configureDependencies(appComponent: AppComponent) {
        // Fills the lateinit presenter, so this injection must have run before onCreate reads it.
        appComponent.pollActivitySubComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLatestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before any presenter request, because the presenter's lateinit view is read in
        // every callback and would throw if unset.
        presenter.setPollView(this)

        setSupportActionBar(binding.latestToolBar.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.latestToolBar.toolbarCat.title = getString(R.string.weekly_poll)

        binding.llLatest.root.visibility = View.GONE

        // Read once here, and getPollDataSuccess compares against these values later, while
        // getUpdatePollAnswerSuccess only updates the persisted cache and the controller.
        pollAnswerIndex = presenter.getCachePollAnswerIndex()
        pollQuestionId = presenter.getCachePollQuestionId()

        controller = PollActivityController(this@PollActivity, object: PollClickListener {
            override fun onPollAnswerSubmitClicked(index: Int, id: String) {
                // Updated at click time, before the server confirms; the index is cached only on a
                // successful reply.
                pollQuestionId = id
                presenter.updatePollAnswer(getAndroidId(this@PollActivity), "android", index)
            }

            override fun onClearPollAnswerClicked() {
                // Only the persisted answer is cleared here; pollAnswerIndex, pollQuestionId and
                // the controller keep their current values.
                presenter.clearPollAnswer()
            }

            override fun onPollClicked(authOrCat: Int) {

            }
        })

        val layoutManager = LinearLayoutManager(this@PollActivity)
        binding.ervLatest.layoutManager = layoutManager
        binding.ervLatest.setHasFixedSize(true)
        binding.ervLatest.setController(controller)
        // Started last so the controller is initialised before getPollDataSuccess, which writes to
        // it.
        presenter.getPollData("android", getAndroidId(this@PollActivity))
    }

    override fun showProgressBar(isProgress: Boolean) {

    }

    override fun getUpdatePollAnswerSuccess(
        isSuccess: Boolean,
        data: ActivePoll?,
        message: String,
        index: Int
    ) {
        // On success with data, the answer is persisted first and then pushed into the controller
        // before its state changes, so the Success render sees the new values.
        if (isSuccess){
            if (data != null){
                presenter.setCachePollAnswerIndex(index)
                presenter.setCachePollQuestionId(data.id)
                controller.updatedPollAnswerIndex = index
                controller.updatedPollData = data
                controller.state = BaseControllerState.Success

            }
            else{
                controller.state = BaseControllerState.Error(
                    getString(R.string.error),
                    getString(R.string.something_went_wrong),
                    ContextCompat.getDrawable(this, R.drawable.kantipur_logo_icon),
                    {

                    }
                )
            }
        }
        else{
            controller.state = BaseControllerState.Error(
                getString(R.string.error),
                getString(R.string.something_went_wrong),
                ContextCompat.getDrawable(this, R.drawable.kantipur_logo_icon),
                {

                }
            )
        }
    }

    override fun getPollDataSuccess(
        isSuccess: Boolean,
        pollDataResponse: GetPollDataResponse?,
        message: String
    ) {
        // Example: with a cached index of 2 and cached id "q1", an active poll with id "q1" takes
        // the else branch and shows answer 2. An active poll with id "q2" takes the first branch
        // and shows unanswered.
        if (isSuccess){
            // With no cached answer, or one to another question, the active poll is shown
            // unanswered.
            if (pollAnswerIndex == -1 || pollDataResponse?.activePoll?.id != pollQuestionId){
                pollDataResponse?.activePoll?.let { controller.activePoll = it }
                // A null or empty archive leaves the controller's items unchanged.
                if (pollDataResponse?.archive?.isNotEmpty() == true)
                    controller.updateItems(pollDataResponse.archive!!)
            }
            else{
                controller.updatedPollAnswerIndex = pollAnswerIndex
                if (pollDataResponse?.activePoll?.id == pollQuestionId) {
                    pollDataResponse?.activePoll?.let { controller.updatedPollData = it }
                }
                if (pollDataResponse?.archive?.isNotEmpty() == true)
                    controller.updateItems(pollDataResponse.archive!!)
            }
            // Set after the fields above are filled, so the Success state sees the final data.
            controller.state = BaseControllerState.Success

            if (binding.ervLatest != null) {
                // The adapter is attached only after the first successful load.
                binding.ervLatest.adapter = controller.adapter
            }

        }
        else{
            controller.state = BaseControllerState.Error(
                getString(R.string.error),
                getString(R.string.something_went_wrong),
                ContextCompat.getDrawable(this, R.drawable.kantipur_logo_icon),
                {

                }
            )
        }
    }

}
