/*
 * Base class for LekhekFragment that wraps the host context in a component-aware wrapper and
 * injects the fragment on attach. Both onAttach overloads build the wrapper and call
 * injectIfNeeded, whose flag limits injection to once per instance. getContext and the layout
 * inflater hand out the wrapper rather than the raw context.
 */
package com.fenverio.ui.author;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenverio.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LekhekFragment extends BaseFragment {
  /**
   * Built lazily by ensureContextWrapper from the attached context; the code here never clears it.
   */
  public ContextWrapper componentContext;

  public boolean fragmentGetContextFixDisabled2;

  public boolean injected2;

  public Hilt_LekhekFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context; with it disabled, the wrapper
    // kept from the last attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled2) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final void injectIfNeeded() {
    if (!injected2) {
      injected2 = true;
      ((LekhekFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLekhekFragment((LekhekFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, from the attached context.
      fragmentGetContextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped for it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Re-attaching to a different activity fails here, since the kept wrapper still refers to the
    // first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
