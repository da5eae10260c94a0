/*
 * A username and password kept together as plain values.
 */
package com.fenverio.data.model

data class UserModel(
    val username: String,
    val password: String
)
