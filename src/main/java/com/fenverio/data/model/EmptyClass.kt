/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package com.fenverio.data.model

class EmptyClass() {


}
