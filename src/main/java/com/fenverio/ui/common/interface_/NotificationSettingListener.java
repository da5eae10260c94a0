package com.fenverio.ui.common.interface_;

/**
 * No callbacks are declared, so implementing it requires no methods.
 */
public interface NotificationSettingListener {
}
