package com.branelor.photocollage.babyphotocollage.save;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.branelor.photocollage.babyphotocollage.R;

import java.io.File;

public class ShareHelper {
  /**
   * Opens the system chooser to send the saved JPEG to another app.
   */
  public static void shareImage(Context context, String filePath) {
    Intent shareIntent = new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    Uri tempUri = Uri.fromFile(new File(filePath));
    // From Android N a FileProvider content URI is sent. The authority must match a provider
    // declared by the app, and the file must lie under its configured paths, or getUriForFile
    // throws.
    Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? FileProvider.getUriForFile(context,
            "com.branelor.babyphotocollage.fileprovider",
            new File(filePath))
            : tempUri;
    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
    shareIntent.setType("image/jpeg");
    context.startActivity(Intent.createChooser(shareIntent, context.getResources().getText(R.string.send_to)));
  }
}
