/*
 * Holds one question record with its answers, right answer, user and platform counts and active
 * flag, mostly as strings.
 */
package com.fenverio.data.model

data class Archive(
    val android_count: String,
    val answers: String,
    val created_at: String,
    val id: String,
    val ios_count: String,
    val is_active: String,
    val mobile_count: String,
    val og_image: Any,
    val question: String,
    val right_answer: String,
    val user_count: String
)
