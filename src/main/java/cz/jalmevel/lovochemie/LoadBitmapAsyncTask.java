/*
 * Decodes an image file named by a Uri's path on a background thread, then sets the result on the
 * given ImageView on the UI thread.
 */
package cz.jalmevel.lovochemie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;

public class LoadBitmapAsyncTask extends AsyncTask<Uri, Void, Bitmap> {

    ImageView iv;

    public LoadBitmapAsyncTask(ImageView iv) {
        this.iv = iv;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(Uri... uri) {
        // Only the first Uri is used, and only its path.
        File imgFile = new  File(uri[0].getPath());
        Bitmap myBitmap = null;
        if(imgFile.exists()){
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        return myBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A missing file or failed decode yields null, which clears the image.
        iv.setImageBitmap(bitmap);
    }
}
