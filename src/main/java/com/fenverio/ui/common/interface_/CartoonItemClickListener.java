package com.fenverio.ui.common.interface_;

/**
 * Declares no callbacks, so implementers have no methods to supply.
 */
public interface CartoonItemClickListener {
}
