/*
 * Binds a list of HoroscopeData items into rows inflated from item_horoscope, showing each item's
 * Nepali title, description and subtitle plus a glyph string taken from the constructor array at
 * the same position. The list is replaced as a whole through setList, which refreshes every row;
 * until a list is set, or after null is passed, the adapter reports zero rows.
 */
package com.fenverio.ui.horoscope.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenverio.R
import com.fenverio.data.model.HoroscopeData

class HoroscopeAdapter(private val horoscopeFontText: Array<String>) :
    RecyclerView.Adapter<HoroscopeAdapter.MyViewHolder>() {

    /**
     * Null means no data yet, which getItemCount turns into zero rows.
     */
    private var horoscopeList: ArrayList<HoroscopeData>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_horoscope, parent, false)
        return MyViewHolder(v)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvHoroscopeTitle: TextView = view.findViewById(R.id.tvHoroscopeTitle)
        var tvHoroscopeDetail: TextView = view.findViewById(R.id.tvHoroscopeDetail)
        var tvSubtitle: TextView = view.findViewById(R.id.textViewSubTitle)
        var ivHoroscope: TextView = view.findViewById(R.id.ivHoroscope)
    }

    fun setList(horoscopeList: ArrayList<HoroscopeData>?) {
        this.horoscopeList = horoscopeList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val current = horoscopeList!![position]
        holder.apply {
            tvHoroscopeTitle.text = current.nepali_title
            tvHoroscopeDetail.text = current.description
            tvSubtitle.text = current.sub_title
            // The glyph is picked by row position rather than by a field of the item, so the array
            // order has to match the list order.
            ivHoroscope.text = horoscopeFontText[position]
        }
    }

    override fun getItemCount(): Int {
        return if (horoscopeList == null) {
            0
        } else {
            horoscopeList!!.size
        }
    }
}
