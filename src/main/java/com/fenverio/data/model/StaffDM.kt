/*
 * Holds one staff entry with its display names, code and description.
 */
package com.fenverio.data.model

data class StaffDM(
        var Id: String,
        var DisplayName: String,
        var DisplayNameOL: String,
        var Code: String,
        var Description: String
) {
    /**
     * Printing this object yields only DisplayName, replacing the data class's generated field
     * listing.
     */
    override fun toString(): String {
        return DisplayName
    }
}
