/*
 * Converts bitmaps to and from Base64 text so they can be stored in preferences. It also hands
 * bitmaps to Picasso by first writing them to a temporary file in the cache directory.
 */
package com.example.diary.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

public class ImageUtils {

    public static String encodeTobase64(Bitmap image) {
        Bitmap immagex=image;
        ByteArrayOutputStream baos = new  ByteArrayOutputStream();
        // A null image skips compression, so the result encodes an empty byte array. PNG is
        // lossless, so the quality of 100 has no effect.
        if(image!=null){immagex.compress(Bitmap.CompressFormat.PNG, 100, baos);}
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);
        return imageEncoded;
    }

    public static Bitmap decodeBase64(String input) throws IllegalArgumentException {
        byte[] decodedBytes = Base64.decode(input, 0);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return  BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Writes the bitmap as JPEG to a new cache file, recycles the bitmap, then lets Picasso load
     * the file URI, so the caller's bitmap can't be used afterwards. Any failure is only logged.
     */
    public static void loadBitmapByPicasso(Activity context, Bitmap bitmap, ImageView imageView) {
        try{
            File outFile = File.createTempFile("temp_file_name", ".jpg", context.getCacheDir());
            Uri outFileUri = Uri.fromFile(outFile);
            OutputStream os = context.getContentResolver().openOutputStream(outFileUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;

            bitmap.recycle();
            os.close();

            Picasso.get().load(outFileUri).into(imageView);

        }
        catch (Exception e){
            Log.e("LoadBitmapByPicasso",e.getMessage());
        }
    }

    public static void loadBitmapByPicasso(Activity context, String src, ImageView imageView) {
        loadBitmapByPicasso(context,decodeBase64(src), imageView);
    }

    public static Bitmap decreaseQuality(Bitmap src,int quality){
        ByteArrayOutputStream baos = new  ByteArrayOutputStream();
        // Round-trips through JPEG at quality 0 to 100 and returns a new, lossier bitmap; src
        // itself is left unchanged.
        src.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        byte[] byteArray = baos.toByteArray();

        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

}
