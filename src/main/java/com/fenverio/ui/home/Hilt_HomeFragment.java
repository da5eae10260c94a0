/*
 * Base for HomeFragment that wraps the host context in a Hilt component wrapper and injects the
 * fragment once it is attached. Both onAttach overloads build the wrapper first and then inject.
 * getContext() and the layout inflater hand out wrapped contexts, so lookups go through the
 * fragment's component.
 */
package com.fenverio.ui.home;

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

@SuppressWarnings("deprecation")
public abstract class Hilt_HomeFragment extends BaseFragment {
  public Hilt_HomeFragment(int id) {
    super(id);
  }

  /**
   * Built from the host context the first time it is needed and reused after that.
   */
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper even after the fragment is detached.
  public boolean disableGetContextFix;

  /**
   * Stops injectIfNeeded() from injecting twice, since both onAttach overloads call it.
   */
  public boolean componentInjected;

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and the flag is still false, so this
    // returns null instead of wrapping a missing context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects a reattach to a different activity from the one the existing wrapper was built from.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
    + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void injectIfNeeded() {
    if (!componentInjected) {
      componentInjected = true;
      ((HomeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }
}
