// Stand-in for com.google.firebase.ktx.Firebase and its `app` extension (FirebaseKt) of the old
// firebase-common-ktx: the Firebase libraries served on Maven Central that fit firebase-messaging 26
// no longer hold them. The real play-services-measurement-api still declares `Firebase.analytics`
// on this object and reads `Firebase.app` through it.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
