// Stand-in for EasyFloat (com.lzf.easyfloat): when a float is shown.
package com.lzf.easyfloat.enums

/** FOREGROUND: over every (non-filtered) activity while the app is in the foreground. */
enum class ShowPattern {
    FOREGROUND
}
