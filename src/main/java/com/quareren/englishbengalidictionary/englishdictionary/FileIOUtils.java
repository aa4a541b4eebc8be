/*
 * Reads one of three encrypted text assets and returns its decrypted content as a string. Each
 * public getter names an asset file and builds an AES key by appending a string resource to a
 * constant. readSttContent loads the file's bytes and passes them to decrypt, which runs AES in
 * CBC mode with PKCS5 padding and a fixed IV. Any failure gives back an empty string after a Toast
 * and a log entry.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
Provides file manipulation utilities.
 */
public class FileIOUtils {


    /**
     * Reads  contents from the /assets directory of the app.
     */
    public static String getData (Context context){
        // Reads provider.txt with the key Constants.subjectD followed by the image string
        // resource, so the two together must encode to exactly 16 ASCII bytes or decrypt returns
        // an empty string.
        return readSttContent(context, "provider",Constants.subjectD+context.getResources().getString(R.string.image));
    }

    public static String getFData (Context context){
        // Same scheme, using data.txt with the share resource as the key suffix.
        return readSttContent(context, "data",Constants.subjectL+context.getResources().getString(R.string.share));
    }
    public static String getOData (Context context){
        // Same scheme, using oprovider.txt with the about1 resource as the key suffix.
        return readSttContent(context, "oprovider",Constants.subjectO+context.getResources().getString(R.string.about1));
    }

    /**
     * Returns an empty string for a missing asset, a wrong key length or a failed decryption, so
     * callers cannot tell these apart from an empty decrypted file. The failure paths create a
     * Toast, which needs a thread with a Looper, such as the main thread.
     */
    private static String readSttContent(Context context,String fileName,String con) {
        try {
            //Access the assets folder.
            InputStream is = context.getAssets().open(fileName+".txt");

            //Figure out the size of the file so we can allocate a buffer.
            int fSize = is.available();
            // available() is used as the full file length, and one read() call fills the buffer.
            byte[] buffer = new byte[fSize];
            //Read the file.
            is.read(buffer);
            //Close the input stream.
            is.close();

            return decrypt(con, buffer);
        } catch (IOException e) {
            Toast.makeText(context, "File read Failed: " + e.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", "File read failed: " + e.toString());
        }

        catch (Exception e){
            // Catches GeneralSecurityException from decrypt, such as bad padding or input whose
            // length is not a multiple of 16, and any runtime error.
            Toast.makeText(context, "File  " + e.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", e.toString());
        }


        return "";
    }


    /**
     * Any key that is not 16 bytes long returns an empty string before the cipher is created; for
     * example, a 15-character key gives keyData.length 15 and an immediate return.
     */
    private static String decrypt(String con, byte[] fileContent) throws GeneralSecurityException {
        byte[] keyData = con.getBytes(Charset.forName("US-ASCII")); // key is stored as ASCII


        if (keyData.length != 16) return "";

        SecretKeySpec skeySpec = new SecretKeySpec(keyData, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
        byte[] decrypted = cipher.doFinal(fileContent);
        // The output is decoded as US-ASCII, so any byte above 127 becomes a replacement
        // character.
        return new String(decrypted, Charset.forName("US-ASCII"));
    }

    /**
     * Inserts a MediaStore image row that points at filePath, typed as JPEG and stamped with the
     * current time.
     */
    private static void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
