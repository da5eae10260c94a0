/*
 * Base fragment that wires in Hilt. On attach it wraps the host Context in a component-aware
 * ContextWrapper and injects BaseFragment's members once. getContext() and onGetLayoutInflater()
 * hand out wrapped contexts, so callers and inflated views reach the fragment's component. The
 * FragmentComponentManager is created lazily under a lock and is shared by generatedComponent().
 */
package com.fenverio.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built. While it is false,
   * getContext() returns null whenever the fragment has no base context.
   */
  public boolean fragmentGetContextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, and this flag keeps injection to a single run.
   */
  public boolean injected = false;

  public Hilt_BaseFragment(int arg0) {
    super(arg0);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link dagger.hilt.android.internal.managers.FragmentComponentManager} of the fragment.
   *
   * @return The {@link dagger.hilt.android.internal.managers.FragmentComponentManager} of the fragment.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // The wrapper is created once and reused later, which is why onAttach(Activity) checks that it
    // still points at the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment if not already injected.
   */
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call returns at once.
      injected = true;
      ((BaseFragment_GeneratedInjector) generatedComponent()).inject((BaseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The base inflater is cloned with a wrapping Context, so views inflated for this fragment
    // resolve through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity, meaning this fragment
    // instance was reattached to a new host.
    Preconditions.checkState(
        contextWrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");

    initContextWrapper();
    injectIfNeeded();
  }
}
