package com.fenverio.ui.audioAll

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The action is fixed at construction, and the clicked button index which is ignored.
 */
class AudioAllDialogClickListener(
    private val activity: AudioAllActivity,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // 0: login dialog action; anything else opens the app's system settings page
        if (action == 0) {
            activity.lifecycleScope.launch {
                activity.endSessionAndOpenLogin(activity)
            }
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            // Finishing means going back from settings does not return to this screen.
            activity.finish()
        }
    }
}
