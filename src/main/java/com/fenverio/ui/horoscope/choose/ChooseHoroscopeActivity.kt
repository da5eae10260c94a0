/*
 * Shows a grid of twelve selectable horoscope views, each paired with a label, and stores the
 * user's choice through the presenter. onCreate first gives the presenter its view, then looks up
 * the twelve views by generated ids, reads the saved index and marks that pair as current. onClick
 * then moves the selection, recolours the labels and hands the chosen slot and label text to the
 * presenter.
 */
package com.fenverio.ui.horoscope.choose

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.data.model.HoroscopeDataResponse
import com.fenverio.databinding.LayoutRashiBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.common.CircleKantipurTextView

import javax.inject.Inject

class ChooseHoroscopeActivity : BaseActivity(),
    ChooseHoroscopeActivityContact.View, View.OnClickListener {

    @Inject
    lateinit var presenter: ChooseHoroscopeActivityPresenter


    /**
     * Slot i holds the view whose layout id ends in i + 1, so array slots line up with the stored
     * horoscope index.
     */
    private val horoscopeImages: Array<CircleKantipurTextView?> =
        arrayOfNulls(12)
    private val horoscopeTextView: Array<TextView?> =
        arrayOfNulls(12)
    private var currentlySelectedView: CircleKantipurTextView? = null
    private var currentlySelectedTextView: TextView? = null
    private var currentHoroscopeIndex = 0
    private var userInteracted = false
    private lateinit var binding: LayoutRashiBinding


    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.chooseHoroscopeActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutRashiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.setHoroscopeView(this)
        currentHoroscopeIndex = presenter.getHoroscopeIndex()
        // Layout ids are numbered from 1: imageView1..imageView12, textView1..textView12
        for (i in 0 until 12) {
            val idNo = i + 1
            val imageViewId =
                resources.getIdentifier("imageView$idNo", "id", packageName)
            horoscopeImages[i] = findViewById<View>(imageViewId) as CircleKantipurTextView
            val textViewId =
                resources.getIdentifier("textView$idNo", "id", packageName)
            horoscopeTextView[i] = findViewById<View>(textViewId) as TextView
            horoscopeImages[i]!!.setOnClickListener(this)
        }
        // An index of -1 means nothing is stored yet, so no view is marked current.
        if (currentHoroscopeIndex != -1) {
            currentlySelectedView = horoscopeImages[currentHoroscopeIndex]
            currentlySelectedTextView = horoscopeTextView[currentHoroscopeIndex]
            currentlySelectedView!!.toggle(false)
            currentlySelectedTextView!!.setTextColor(ContextCompat.getColor(this, R.color.black_87_opacity))
        }
        binding.imageViewCLose.setOnClickListener { onBackPressed() }
    }

    /**
     * Finds the clicked view's slot by reference identity and saves that slot as the index and the
     * label's text as the name; a view not in the array saves nothing.
     */
    private fun setUserHoroscope(iv: TextView , tv: TextView) {
        for (i in horoscopeImages.indices) {
            if (iv === horoscopeImages[i]) {
                presenter.setHoroscopeIndex(i)
                presenter.setHoroscopeIndexName(tv.text.toString())
                break
            }
        }
    }

    override fun setPresenter(presenter: ChooseHoroscopeActivityContact.Presenter) {}

    override fun showProgressBar(isProgress: Boolean) {}

    override fun getHoroscopeDataSuccess(
        isSuccess: Boolean,
        horoscopeDataResponse: HoroscopeDataResponse,
        message: String
    ) {
    }

    /**
     * Clicking the view that is already current does nothing. Otherwise the old label is dimmed to
     * the 38% colour, the new view is toggled on and its label set to the 87% colour before the
     * choice is saved.
     */
    override fun onClick(v: View?) {
        if (v !== currentlySelectedView) {
            if (currentlySelectedView != null) {
                currentlySelectedView!!.toggle(false)
                currentlySelectedTextView!!.setTextColor(ContextCompat.getColor(this, R.color.black_38_opacity))
            }
            if (!userInteracted) {
                userInteracted = true
            }
            currentlySelectedView = v as CircleKantipurTextView
            // The label is taken as the second child of the clicked view's parent, so each view
            // and its label must share a parent in that order.
            val tv = (currentlySelectedView!!.parent as ViewGroup).getChildAt(1) as TextView
            currentlySelectedTextView = tv
            currentlySelectedView!!.toggle(true)
            currentlySelectedTextView!!.setTextColor(ContextCompat.getColor(this, R.color.black_87_opacity))
            setUserHoroscope(currentlySelectedView!!, currentlySelectedTextView!!)
        }
    }
}
