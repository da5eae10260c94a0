/*
 * Base fragment that wraps its host context in a fragment-component context and injects
 * MultimediaFragment's dependencies once on attach. Either onAttach overload first builds the
 * wrapper, then injects, and injected5 keeps the second overload from injecting again. getContext
 * and onGetLayoutInflater then hand out that wrapper, so later lookups and inflated views resolve
 * through the fragment component.
 */
package com.fenverio.ui.multimedia;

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

public abstract class Hilt_MultimediaFragment extends BaseFragment {
  /**
   * Null until the first initContextWrapper2 call; after that it is reused by every getContext()
   * call.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the host context together with componentContext; while false, a fragment with no
   * host context reports null from getContext().
   */
  public boolean fragmentGetContextFixDisabled5;

  public boolean injected5 = false;

  public Hilt_MultimediaFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, a detached fragment returns null instead of a
    // wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled5) {
      return null;
    }
    initContextWrapper2();
    return componentContext;
  }

  @Override
  public final void injectIfNeeded() {
    if (!injected5) {
      injected5 = true;
      ((MultimediaFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMultimediaFragment(UnsafeCasts.<MultimediaFragment>unsafeCast(this));
    }
  }

  public final void initContextWrapper2() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both values as
    // they are.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled5 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper2();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a component wrapper, so views it inflates see the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity the wrapper was built for; otherwise
    // checkState fails with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper2();
    injectIfNeeded();
  }
}
