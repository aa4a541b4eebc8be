/*
 * Uses a prebuilt SQLite file from the app's assets as the app database and answers dictionary,
 * history and favorites queries on it. The constructor copies the asset into the database path
 * when no file exists there, or after deleting a file whose recorded version differs from
 * DATABASE_VERSION; that version is kept in default shared preferences. Every query opens the file
 * through getWritableDatabase, and onCreate and onUpgrade do nothing, so the tables come only from
 * the copied file.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper{

    public static final String COL_1 = " ROWID";
    public static final String COL_2 = "word";
    public static final String COL_3 = "meaning";
    public static final String COL_5 = "id";
    private static final int DATABASE_VERSION =1;
    private static String DATABASE_NAME ="Bangla.sqlite";

    public static final String TABLE_DICT = "dict";
    private static final String TABLE_History = "history";
    private static final String TABLE_Favorites = "favorite";
    private static final String SP_KEY_DB_VER = "db_ver";

    private final Context mContext;
    /**
     * Runs the file check and copy during construction, before a caller can reach any query
     * method.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        initialize();
    }
    private void initialize() {
        if (databaseExists()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // A missing key counts as version 1, so an unrecorded file is treated as current while
            // DATABASE_VERSION is 1; with DATABASE_VERSION 2 and a stored 1, the file is deleted
            // and copied again below.
            int dbVersion = prefs.getInt(SP_KEY_DB_VER, 1);
            if (DATABASE_VERSION != dbVersion) {
                File dbFile = mContext.getDatabasePath(DATABASE_NAME);
                // If the delete fails the old file still exists, so the check below skips the copy
                // and the old data stays in use.
                if (!dbFile.delete()) {
                    Log.w("ContentValues", "Unable to update database");
                }
            }
        }
        // Checked again because the block above may just have deleted the file.
        if (!databaseExists()) {
            createDatabase();
        }
    }

    private boolean databaseExists() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

    /**
     * The version is recorded only after the whole asset has been copied without an IOException;
     * a copy that fails part way is deleted rather than left in place as if it were whole.
     */
    private void createDatabase(){
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        // getParent is the databases directory; mkdir creates only that last level, and the copy
        // is abandoned when it cannot be made.
        String path = dbFile.getParent();
        InputStream is = null;
        OutputStream os = null;
        String outputFile = mContext.getDatabasePath(DATABASE_NAME).getPath();
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdir()) {
                Log.w("ContentValues", "Unable to create database directory");
                return;
            }
        }
        try {
            is = mContext.getAssets().open(DATABASE_NAME);
            os = new FileOutputStream(outputFile);
            // Copies in 1 KB chunks until read signals the end of the asset by returning -1.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            SharedPreferences.Editor editor =
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit();
            editor.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
            // commit writes the version synchronously, so it is stored before the constructor
            // returns.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            dbFile.delete();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<EnglishBangla> getAllData(){
        ArrayList<EnglishBangla> words =new ArrayList<>();

        String wd,meaning,rd;
        SQLiteDatabase db = this.getWritableDatabase();
        // Columns come back as word, meaning, RowID and fill EnglishBangla as Bangla word, English
        // word and id, sorted by the English column.
        Cursor cursor= db.rawQuery("select word,meaning,RowID from dict order by meaning ASC",null);

        while (cursor.moveToNext()){
            wd=cursor.getString(0);
            meaning=cursor.getString(1);
            rd=cursor.getString(2);
            words.add(new EnglishBangla(wd,meaning,rd));
        }
        cursor.close();
        return words;
    }

    public ArrayList<EnglishBangla> getData(){
        ArrayList<EnglishBangla> words =new ArrayList<>();

        String wd,meaning,rd;
        SQLiteDatabase db = this.getWritableDatabase();
        // LIKE 'A%' keeps only rows whose English column starts with A; SQLite's LIKE ignores
        // ASCII case, so a leading lowercase a matches too.
        Cursor cursor= db.rawQuery("select word,meaning,RowID from dict where meaning like 'A%' ",null);

        while (cursor.moveToNext()){
            wd=cursor.getString(0);
            meaning=cursor.getString(1);
            rd=cursor.getString(2);
            words.add(new EnglishBangla(wd,meaning,rd));
        }
        cursor.close();
        return words;
    }




    // inserting in History
    public boolean insertData(String englishWord,String banglaWord,String id){
        // englishWord is stored in the meaning column and banglaWord in the word column; insert
        // returns -1 on failure.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_5,id);
        contentValues.put(COL_2,banglaWord);
        contentValues.put(COL_3,englishWord);

        long result= db.insert(TABLE_History,null,contentValues);
        if(result==-1){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Uses the same column mapping as insertData but writes to the favorite table; false means
     * insert returned -1.
     */
    public boolean insertInFavorites(String englishWord,String banglaWord,String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_3,englishWord);
        contentValues.put(COL_5,id);
        contentValues.put(COL_2,banglaWord);

        long result= db.insert(TABLE_Favorites,null,contentValues);
        if(result==-1){
            return false;
        }else {
            return true;
        }
    }

    public ArrayList<EnglishBangla> getAllFavorites(){
        ArrayList<EnglishBangla> words =new ArrayList<>();

        String wd,meaning,rd;
        SQLiteDatabase db = this.getWritableDatabase();
        // Reads the favorite table's own id column instead of RowID, so the ids match those given
        // to insertInFavorites and deleteData.
        Cursor cursor= db.rawQuery("select word,meaning,id from favorite",null);

        while (cursor.moveToNext()){
            rd=cursor.getString(2);
            meaning=cursor.getString(1);
            wd=cursor.getString(0);
            words.add(new EnglishBangla(wd,meaning,rd));
        }
        cursor.close();
        return words;
    }

    public boolean deleteData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        // a null id matches no row
        if (id == null) {
            return false;
        }
        // Removes every favorite row with this id and reports true when at least one was removed.
        return db.delete(TABLE_Favorites, "id=?", new String[]{id}) > 0;
    }

    public boolean isIDExist(int id){
        SQLiteDatabase db= this.getWritableDatabase();
        // The int is concatenated into the SQL; the result is true when any favorite row has that
        // id, which lets a caller check before insertInFavorites.
        String s="select * from favorite where id = "+id;
        Cursor cursor=db.rawQuery(s,null);
        if(cursor.moveToFirst()){
            cursor.close();
            return true;
        }else {
            cursor.close();
            return false;
        }
    }


    public ArrayList<EnglishBangla> getAllHistory(){
        ArrayList<EnglishBangla> words =new ArrayList<>();

        String wd,meaning,rd;
        SQLiteDatabase db = this.getWritableDatabase();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor= db.rawQuery("select word,meaning,id from history",null);

        while (cursor.moveToNext()){
            rd=cursor.getString(2);
            wd=cursor.getString(0);
            meaning=cursor.getString(1);

            words.add(new EnglishBangla(wd,meaning,rd));
        }
        cursor.close();
        return words;
    }

    public void deleteAll(){
        SQLiteDatabase db = this.getWritableDatabase();

        // Clears only the favorite table; history is cleared separately by deleteAllHistory.
        db.delete(TABLE_Favorites,null,null);
    }

    public void deleteAllHistory(){
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_History,null,null);
    }



}
