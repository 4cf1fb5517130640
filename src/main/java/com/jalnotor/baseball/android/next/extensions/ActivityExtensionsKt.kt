package com.jalnotor.baseball.android.next.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Launch Activity for a result if the receiver is an Activity
 */
inline fun <reified T : Any> Activity.launchActivityForResult(requestCode: Int = -1, options: Bundle? = null, init: Intent.() -> Unit = {}) {
    // The intent always targets T's class, and init runs on it before launch, so extras set in
    // init reach the started activity.
    val intent = newIntent<T>()
    intent.init()
    // With the default requestCode of -1, Android starts the activity without returning a result.
    startActivityForResult(intent, requestCode, options)
}

/**
 * Launch Activity if the receiver is a Context (Activity)
 */
inline fun <reified T : Any> Context.launchActivity(options: Bundle? = null, init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>()
    intent.init()
    startActivity(intent, options)
}

/**
 * Create an intent to create an Activity
 */
inline fun <reified T : Any> Context.newIntent() = Intent(this, T::class.java)
