/*
 * Looks up the four views of a horoscope row and stores them into the holder's fields, then clears
 * them again on unbind.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class HoroscopeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HoroscopeAdapter.MyViewHolder target;

    @UiThread
    public HoroscopeAdapter$MyViewHolder_ViewBinding(HoroscopeAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not a TextView; the
        // quoted field name goes into that error message.
        target.tvHoroscopeTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.tvHoroscopeTitle, "field 'tvHoroscopeTitle'", TextView.class);
        target.tvHoroscopeDetail = Utils.<TextView>findRequiredViewAsType(source, R.id.tvHoroscopeDetail, "field 'tvHoroscopeDetail'", TextView.class);
        target.ivHoroscope = Utils.<TextView>findRequiredViewAsType(source, R.id.ivHoroscope, "field 'ivHoroscope'", TextView.class);
        // The subtitle field is filled from the view with id textViewSubTitle, whose name differs
        // from the field's.
        target.tvSubtitle = Utils.<TextView>findRequiredViewAsType(source, R.id.textViewSubTitle, "field 'tvSubtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoroscopeAdapter.MyViewHolder target = this.target;
        // A second unbind is rejected, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHoroscopeTitle = null;
        target.tvHoroscopeDetail = null;
        target.ivHoroscope = null;
        target.tvSubtitle = null;
    }
}
