/*
 * Declares QuizActivity, an empty class that QuizActivitySubComponent injects into.
 */
package com.fenverio.ui.quiz

class QuizActivity
