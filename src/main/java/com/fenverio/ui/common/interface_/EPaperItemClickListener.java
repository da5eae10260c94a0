package com.fenverio.ui.common.interface_;

/**
 * Declares no callbacks, so implementing it requires no methods.
 */
public interface EPaperItemClickListener {

}
