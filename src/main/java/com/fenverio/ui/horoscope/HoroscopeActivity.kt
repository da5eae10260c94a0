/*
 * Shows the horoscope list and keeps it scrolled to the sign index stored in AppData. onCreate
 * wires the presenter to this view, starts the data request and builds the adapter from the local
 * sign-name array. The presenter's result then replaces the list and scrolls to the stored index,
 * and onResume re-reads the index and scrolls again. Tapping the header view opens
 * ChooseHoroscopeActivity.
 */
package com.fenverio.ui.horoscope

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.data.model.HoroscopeDataResponse
import com.fenverio.databinding.ActivityHoroscopeBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.horoscope.adaptor.HoroscopeAdapter
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity

import javax.inject.Inject

class HoroscopeActivity : BaseActivity(), HoroscopeActivityContact.View {

    @Inject
    lateinit var presenter: HoroscopeActivityPresenter

    private lateinit var binding: ActivityHoroscopeBinding

    private lateinit var horoscopeAdapter: HoroscopeAdapter

    /**
     * -1 means no stored sign; scrolling only happens for values of 0 or more.
     */
    private var horoscopeIndex = -1

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.horoscopeActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHoroscopeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must precede getHoroscopeData, which calls the view's showProgressBar.
        presenter.setHoroscopeView(this)

        horoscopeIndex = presenter.getHoroscopeIndex()

        // The result is posted to the main thread, so it arrives after onCreate has assigned
        // horoscopeAdapter below.
        presenter.getHoroscopeData()

        val horoscopeList = resources.getStringArray(R.array.horoscope)
        horoscopeAdapter = HoroscopeAdapter(horoscopeList)

        binding.recyclerViewHoroscope.adapter = horoscopeAdapter

        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.viewShowHoroscope.setOnClickListener {
            startActivity(Intent(this, ChooseHoroscopeActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so an index stored while another screen was in front is used.
        horoscopeIndex = presenter.getHoroscopeIndex()
        if (horoscopeIndex >= 0) {
            // The list scrolls unless the saved sign is already the first visible row.
            if ((binding.recyclerViewHoroscope.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != horoscopeIndex) {
                binding.recyclerViewHoroscope.scrollToPosition(horoscopeIndex)
            }
        }
    }

    override fun showProgressBar(isProgress: Boolean) {

    }

    override fun getHoroscopeDataSuccess(
        isSuccess: Boolean,
        horoscopeDataResponse: HoroscopeDataResponse?,
        message: String
    ) {
        // On failure nothing changes and the list keeps the sign names from the string array.
        if (isSuccess && horoscopeDataResponse != null) {
            horoscopeAdapter.setList(horoscopeDataResponse.data)
            if (horoscopeDataResponse.data.size >= horoscopeIndex && horoscopeIndex >= 0) {
                if ((binding.recyclerViewHoroscope.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != horoscopeIndex) {
                    binding.recyclerViewHoroscope.scrollToPosition(horoscopeIndex)
                }
            }
        }
    }

    /**
     * Ignored; the activity keeps its injected presenter.
     */
    override fun setPresenter(presenter: HoroscopeActivityContact.Presenter) {

    }
}
