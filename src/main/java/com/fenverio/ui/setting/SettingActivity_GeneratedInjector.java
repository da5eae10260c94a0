/*
 * Entry point installed in the activity component, so that component can be cast to this type to
 * inject a SettingActivity.
 */
package com.fenverio.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SettingActivity_GeneratedInjector {
  void inject(SettingActivity settingActivity);
}
