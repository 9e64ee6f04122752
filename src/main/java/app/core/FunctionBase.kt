/*
 * Abstract base passing zero and null arguments to h_2, also implementing r_2.
 */
package app.core

abstract class FunctionBase protected constructor() : kotlin.jvm.internal.h_2(0, null, null, null, 0), F2.r_2 {
    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }
}
