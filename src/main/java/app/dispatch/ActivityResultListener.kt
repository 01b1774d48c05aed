package app.dispatch

import android.content.Intent

interface ActivityResultListener {
    // Holds the parameters of an activity result: request code, result code and data
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )
    /**
     * Data is nullable, so implementations must handle a result delivered without an Intent.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean
}
