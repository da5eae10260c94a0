/*
 * Drives the activity's update dialog from in-app update events. While downloading, it creates one
 * non-cancelable transparent dialog, stores it on the activity and refreshes its progress bar and
 * text on each event. When the download completes it dismisses the dialog, shows a toast and
 * launches the restart in the activity's lifecycleScope. Every other status just dismisses the
 * dialog.
 */
package com.fenverio.ui.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.fenverio.R
import kotlinx.coroutines.launch

/**
 * In-app update state listener, updated and dismissable
 */
class UpdateStateListener(private val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val isStalled = state.installStatus()
        when (isStalled) {
            InstallStatus.DOWNLOADING -> {

                // Show progress bar
                activity.updateDialog ?: Dialog(activity).apply {
                    activity.updateDialog = this
                    setContentView(R.layout.dialog_update_loader)
                    setCancelable(false)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                activity.updateDialog?.show()

                // For progress in percentages
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytes = state.totalBytesToDownload()
                // Long arithmetic before toInt: 30 of 120 bytes gives 3000 / 120 = 25. A zero or
                // unknown total shows 0 instead of dividing by zero.
                val progress =
                    if (totalBytes > 0) ((bytesDownloaded * 100 / totalBytes).toInt()) else 0

                activity.updateDialog?.apply {
                    // The non-null assertions throw if dialog_update_loader lacks either view.
                    val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
                    val progressText = findViewById<TextView>(R.id.tvProgress)!!

                    progressBar.progress = progress
                    progressText.text = "Updating... $progress%"
                }

            }
            InstallStatus.DOWNLOADED -> {
                activity.dismissUpdateDialog()

                Toast.makeText(
                    activity.applicationContext,
                    "Download complete! Restarting app...",
                    Toast.LENGTH_LONG
                )
                    .show()

                // Runs in lifecycleScope, so the coroutine is cancelled if the activity is
                // destroyed first.
                activity.lifecycleScope.launch {
                    restartAppAfterUpdate(activity)
                }
            }
            else -> {
                activity.dismissUpdateDialog()
            }
        }
    }
}
