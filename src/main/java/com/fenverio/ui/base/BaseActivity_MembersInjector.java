/*
 * Assigns a supplied PreferenceLab to BaseActivity's systemPrefManager field. The method is
 * static, so component code can set the field without any instance of this abstract class.
 */
package com.fenverio.ui.base;

import com.fenverio.data.preference.PreferenceLab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // The signature string names the exact field this setter writes.
  @InjectedFieldSignature("com.fenverio.ui.base.BaseActivity.systemPrefManager")
  public static void injectSystemPrefManager(BaseActivity instance,
      PreferenceLab systemPrefManager) {
    instance.systemPrefManager = systemPrefManager;
  }
}
