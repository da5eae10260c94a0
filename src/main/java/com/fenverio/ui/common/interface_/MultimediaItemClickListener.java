package com.fenverio.ui.common.interface_;

/**
 * Declares no callbacks, so implementers have nothing to override.
 */
public interface MultimediaItemClickListener {

}
