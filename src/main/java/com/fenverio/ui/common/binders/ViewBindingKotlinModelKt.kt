@file:JvmName("ViewBindingKotlinModelKt")

package com.fenverio.ui.common.binders

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

// Cache of the ViewBinding bind(View) method for each model class.
private val sBindingMethodByClass = ConcurrentHashMap<Class<*>, Method>()

/**
 * Cache misses resolve the method reflectively once per class; later calls hit the map.
 */
@Suppress("UNCHECKED_CAST")
@Synchronized
internal fun getBindMethodFrom(javaClass: Class<*>): Method {
    var method = sBindingMethodByClass[javaClass]
    return if (method != null) {
        method
    } else {
        // Takes the first type argument, e.g. ItemDividerBindingModel yields ItemDividerBinding.
        val parameterizedType = javaClass.getSuperclassParameterizedType()
        // A type variable instead of a concrete class fails this cast.
        val bindingType = parameterizedType.actualTypeArguments[0] as Class<ViewBinding>
        method = bindingType.getDeclaredMethod("bind", View::class.java)
            ?: throw IllegalStateException("The binder class ${javaClass.canonicalName} should have a method bind(View)")
        // No other threads can store a method for this class, as we're in a `@Synchronized` block.
        // However other threads can try to read from it, therefore it has to be a `ConcurrentMap`.
        sBindingMethodByClass.putIfAbsent(javaClass, method) ?: method
    }
}

/**
 * Climbs plain superclasses until one is parameterized; reaching Object without one fails the
 * cast.
 */
private fun Class<*>.getSuperclassParameterizedType(): ParameterizedType {
    return when (val genericSuperclass = genericSuperclass) {
        is ParameterizedType -> genericSuperclass
        else -> (genericSuperclass as Class<*>).getSuperclassParameterizedType()
    }
}
