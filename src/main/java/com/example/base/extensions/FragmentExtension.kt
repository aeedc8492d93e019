/*
 * Starts the given Activity class from a Fragment through an explicit Intent.
 */
package com.example.base.extensions

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

fun Fragment.startActivity(clazz: Class<out Activity>){
    startActivity(Intent(requireContext(),clazz))
}
