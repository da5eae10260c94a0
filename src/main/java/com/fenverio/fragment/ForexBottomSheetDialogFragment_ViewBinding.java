package com.fenverio.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;
import com.fenverio.customview.NormalTabLayout;

/**
 * Binds the five views of bottom_sheet_forex by id. A missing id or a wrong view type throws at
 * bind time.
 */
public class ForexBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ForexBottomSheetDialogFragment target;

  public ForexBottomSheetDialogFragment_ViewBinding(ForexBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", NormalTabLayout.class);
    target.spinnerFirst = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinnerFirst'", Spinner.class);
    target.spinnerSecond = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinnerSecond'", Spinner.class);
    target.editTextFirst = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editTextFirst'", EditText.class);
    target.editTextSecond = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'editTextSecond'", EditText.class);
  }

  @Override
  public void unbind() {
    ForexBottomSheetDialogFragment target = this.target;
    // Unbinding is single-use. A second call throws, and the nulled fields release the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.spinnerFirst = null;
    target.spinnerSecond = null;
    target.editTextFirst = null;
    target.editTextSecond = null;
  }
}
