/*
 * Collects stateless one-line helpers: string building through StringBuilder, hash-style
 * arithmetic, size sums around protobuf CodedOutputStream calls, text color and drawable tint
 * setup, parcel reading, map filling, and checks that throw ClassCastException. No helper keeps
 * state between calls, but some append to a StringBuilder the caller passes in, and so change that
 * builder.
 */
package com.microsoft.clarity.A0

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Util

import com.google.android.gms.internal.measurement.zzkc
import com.google.android.gms.measurement.internal.zznv
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.fenverio.databinding.FragmentMultimediaBinding
import com.fenverio.ui.multimedia.MultimediaFragment

import java.util.ArrayList
import java.util.HashMap

import okio.Path

/**
 * Shared helpers for string building, formatting, tinting and size computations.
 */
object a {
    /**
     * Integer.hashCode of an Int is the value itself, so a(3, 4, 5) gives (3 + 4) * 5 = 35;
     * overflow wraps silently.
     */
    fun a(i1: Int, i2: Int, i3: Int): Int {
        return (Integer.hashCode(i1) + i2) * i3
    }

    /**
     * Uses the string's content hash, so d("a", 3, 2) gives (97 + 3) * 2 = 200.
     */
    fun d(input: String, i1: Int, i2: Int): Int {
        return (input.hashCode() + i1) * i2
    }

    /**
     * Adds three sizes to whatever the protobuf stream's v returns for i; b below differs only in
     * which CodedOutputStream class it calls.
     */
    fun C(i: Int, i1: Int, i2: Int, i3: Int): Int {
        return com.google.protobuf.CodedOutputStream.v(i) + i1 + i2 + i3
    }

    fun b(i: Int, i1: Int, i2: Int, i3: Int): Int {
        return androidx.datastore.preferences.protobuf.CodedOutputStream.v(i) + i1 + i2 + i3
    }

    fun w(zznv: zznv) {
        zznv.i().g()
        zznv.b0()
    }

    fun s(i: Int, i1: Int, i2: Int, i3: Int, i4: Int) {
        Util.J(i)
        Util.J(i1)
        Util.J(i2)
        Util.J(i3)
        Util.J(i4)
    }

    fun z(tag: String, o: String, msg: String) {
        androidx.media3.common.util.Log.f(msg, java.lang.StringBuilder(tag).append(o).toString())
    }

    fun l(s: String, o: StringBuilder): String {
        val sb = java.lang.StringBuilder(s).append(o).toString()
        return sb
    }

    /**
     * ArrayList equality compares elements, so the result is true only when o is empty, whatever
     * its element type.
     */
    fun B(o: java.util.ArrayList<*>): Boolean {
        return o == java.util.ArrayList<Any?>()
    }

    // Fails the cast for any non-null value
    fun D(o: Any?) {
        if (o != null) {
            throw ClassCastException()
        }
    }

    fun y(tag: String, number: Int, msg: String) {
        androidx.media3.common.util.Log.f(msg, java.lang.StringBuilder(tag).append(number).toString())
    }

    fun r(s1: String, s2: String, s3: String): StringBuilder {
        val sb = java.lang.StringBuilder(s1).append(s2).append(s3)
        return sb
    }

    /**
     * Only the first i arguments are passed; a larger i pads with nulls that print as "null", and
     * too few arguments for the pattern make format throw.
     */
    fun A(o: Array<Any?>, i: Int, locale: java.util.Locale, s: String, tv: TextView) {
        tv.setText(java.lang.String.format(locale, s, *java.util.Arrays.copyOf(o, i)))
    }

    /**
     * requireContext throws if the fragment is not attached; the tint changes the drawable object
     * that was passed in.
     */
    fun f(fragment: MultimediaFragment, i: Int, drawable: Drawable): FragmentMultimediaBinding {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(fragment.requireContext(), i))
        return fragment.getBinding()
    }
    fun k(s1: String, s2: String, s3: String): String {
        return java.lang.StringBuilder(s1).append(s2).toString() + s3
    }

    fun u(tv: TextView, color: Int) {
        tv.setTextColor(ContextCompat.getColor(tv.context,color))
    }

    fun i(s: String, l: Long): String {
        val sb = java.lang.StringBuilder(s).append(l).toString()
        return sb
    }

    /**
     * If s1 equals s2, the second put overwrites the first, so that key ends up mapped to i2.
     */
    fun t(i1: Int, input: HashMap<String?, Int?>, s1: String, i2: Int, s2: String) {
        input.put(s1, i1)
        input.put(s2, i2)
    }

    /**
     * Reads one object at the parcel's current position and appends it; the returned i1 + i2 does
     * not depend on that read.
     */
    fun c(creator: Parcelable.Creator<*>, parcel: Parcel, `object`: ArrayList<Any?>, i1: Int, i2: Int): Int {
        `object`.add(creator.createFromParcel(parcel))
        return i1 + i2
    }

    // Always fails the cast
    fun x(o: Any?) {
        throw ClassCastException()
    }

    /**
     * Appends to the caller's builder, so that builder keeps x and s1 after the returned string is
     * taken.
     */
    fun n(sb: java.lang.StringBuilder, x: Int, s1: Char): String {
        sb.append(x)
        sb.append(s1)
        return sb.toString()
    }

    // Fails the cast for any non-null value
    fun v(`object`: zzkc?) {
        if (`object` != null) {
            throw ClassCastException()
        }
    }

    fun g(s1: String, i: Int, s2: String): String {
        val sb = java.lang.StringBuilder(s1).append(i).append(s2)
        return sb.toString()
    }

    fun h(s1: String, i1: Int, s2: String, i2: Int): String {
        val sb = java.lang.StringBuilder(s1).append(i1).append(s2).append(i2)
        return sb.toString()
    }

    fun o(sb: java.lang.StringBuilder, l: Long, s: String): String {
        sb.append(l)
        sb.append(s)
        return sb.toString()
    }

    fun j(s1: String, fragment: Fragment, s2: String): String {
        val sb = java.lang.StringBuilder(s1).append(fragment).append(s2)
        return sb.toString()
    }
    fun p(sb: java.lang.StringBuilder, s1: String, s2: Char): String {
        sb.append(s1)
        sb.append(s2)
        return sb.toString()
    }

    /**
     * The property is set before build, so the returned descriptor carries the built AtProtobuf
     * value.
     */
    fun e(atProtobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
        builder.withProperty(atProtobuf.build())
        return builder.build()
    }

    fun q(s1: String, i1: Int, s2: String, i2: Int, s3: String): StringBuilder {
        val sb = java.lang.StringBuilder(s1).append(i1).append(s2).append(i2).append(s3)
        return sb
    }

    fun m(s: String, path: Path): String {
        return java.lang.StringBuilder(s).append(path).toString()
    }
}
