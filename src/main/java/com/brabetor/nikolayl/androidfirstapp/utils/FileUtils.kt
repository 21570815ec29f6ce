/*
 * Finds protocol PDFs kept in a pFiles folder under the app's files directory and opens them in an
 * external viewer through a FileProvider content URI.
 */
package com.brabetor.nikolayl.androidfirstapp.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import java.io.File

class FileUtils {
    companion object {
        fun openFile(activity: Activity?, file: File) {
            // With a null activity the call does nothing.
            activity?.apply {
                val target = Intent(Intent.ACTION_VIEW)
                // The authority is the package name itself, so the manifest's FileProvider must
                // declare it and cover the file's directory, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    this, this.packageName, file
                )

                this.grantUriPermission(
                    this.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                target.setDataAndType(uri, "application/pdf")
                // Assigning flags replaces earlier ones, so the read grant is added after this
                // line.
                target.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                this.startActivity(target)
            }
        }

        fun protocolFileExists(protocolPdf: ProtocolDbModel): File? {
            val fullPath = ProstirApplication.instance.applicationContext.getFilesDir()
            val protocolPdfPath = File(fullPath, "pFiles")
            // The lookup creates pFiles if it is missing, even though the result can still be
            // null.
            if (!protocolPdfPath.exists()) {
                protocolPdfPath.mkdirs()
            }
            // The name comes from the model's pdf field; null means no such file exists yet.
            val file = File(protocolPdfPath, protocolPdf.pdf)
            return if (file.exists()) file else null
        }
    }
}
