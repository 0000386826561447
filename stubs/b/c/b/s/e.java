/*
 * Stand-in for an outside download helper that is not served: hands the url to Android's
 * DownloadManager, saving it into the public Pictures folder under a new file name that starts
 * with the prefix.
 */
package b.c.b.s;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class e {

    public static long a(Context context, String url, String prefix) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                        prefix + System.currentTimeMillis() + ".jpg");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
