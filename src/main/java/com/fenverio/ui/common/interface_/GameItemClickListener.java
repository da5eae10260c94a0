package com.fenverio.ui.common.interface_;

/**
 * No callbacks are declared, so implementers owe no methods.
 */
public interface GameItemClickListener {
}
