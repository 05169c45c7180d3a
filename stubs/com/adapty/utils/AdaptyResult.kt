// Stand-in for the Adapty billing SDK's result type (com.adapty.utils.AdaptyResult), written from
// the callers in this app (Money2.kt, MainActivity.kt): a call answers either Success with a value
// or Error.
package com.adapty.utils

sealed class AdaptyResult<out T> {
    class Success<out T>(val value: T) : AdaptyResult<T>()

    class Error(val message: String) : AdaptyResult<Nothing>()
}
