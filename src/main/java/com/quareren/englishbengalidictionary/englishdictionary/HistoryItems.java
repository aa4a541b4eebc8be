/*
 * Displays one dictionary entry handed over in the launching intent's extras and lets the user
 * copy, share, hear and favorite it. onCreate binds the views and reads the extras "message",
 * "message1" and "message2". It then asks DatabaseHelper whether the id in message2 is stored,
 * which picks the heart icon and the starting value of click; each heart tap flips click and
 * deletes or inserts the entry to match. Two TextToSpeech engines are set up, one for US English
 * that reads R.id.name and one for Bengali that reads R.id.name1, and onDestroy shuts both down.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fields hold state shared between onCreate and the click listeners it registers, which run after
 * onCreate has returned.
 */
public class HistoryItems extends AppCompatActivity {

    TextView textView,textView1;
    ImageView imageCopy,imageSpeech,imageShareWord,imageView3,imageView4,imageView8,imageView7,imageView9;
    TextToSpeech t1,t2;
    DatabaseHelper mydb;
    /**
     * The starting 0 is always replaced in onCreate from the database lookup before the heart
     * listener is attached.
     */
    int click=0;
    Toolbar toolbar;
    AdView mAdview;
    GoogleAds mGoogleAds;
    String message,message1,message2;
    ArrayList<EnglishBangla> arrayList;
    ImageView imageViewFavoeire;
    TextView textViewid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_items);
        toolbar = findViewById(R.id.toolbar);
        mAdview = findViewById(R.id.adView);
        imageCopy = findViewById(R.id.image2);
        imageSpeech = findViewById(R.id.image1);
        textView = findViewById(R.id.name);
        textView1 = findViewById(R.id.name1);
        imageView3 = findViewById(R.id.image3);
        imageView4 = findViewById(R.id.image4);
        imageView7 = findViewById(R.id.image7);
        imageShareWord = findViewById(R.id.imagefav);
        imageView8 = findViewById(R.id.image8);
        imageView9 = findViewById(R.id.imageT);
        mydb = new DatabaseHelper(this);
        mGoogleAds=new GoogleAds(this,mAdview);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        // The intent must carry extras, and getString yields null for an absent key; message2 must
        // hold a decimal integer because it is parsed for the favorites lookup.
        Bundle bundle = getIntent().getExtras();
        message = bundle.getString("message");
        message1 = bundle.getString("message1");
        message2 = bundle.getString("message2");
        imageCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // Copies the extra itself, which is the same string textView shows once setText
                // runs at the end of onCreate.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", message));
                Toast.makeText(HistoryItems.this,"Text Copied",Toast.LENGTH_LONG).show();
            }
        });
        // The id is parsed only for the lookup, e.g. "42" becomes 42, while deleteData and
        // insertInFavorites below receive message2 as the original string.
        boolean ifFavInserted = mydb.isIDExist(Integer.parseInt(message2));
        // click == 0: word is a favorite, next tap removes it; click == 1: next tap adds it
        if(ifFavInserted)
        {
            click=0;
            imageView7.setImageResource(R.drawable.ic_favorite_black);
        }
        else{
            click=1;
            imageView7.setImageResource(R.drawable.ic_favorite_border);
        }
        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: the entry is not stored, so click starts at 1; a tap inserts it, sets
                // click to 0 and shows the filled heart; the next tap deletes it and sets click
                // back to 1.
                if(click==0)
                {
                    click=1;
                    mydb.deleteData(message2);
                    imageView7.setImageResource(R.drawable.ic_favorite_border);
                }
                else if(click==1)
                {
                    click=0;
                    mydb.insertInFavorites(message,message1,message2);
                    imageView7.setImageResource(R.drawable.ic_favorite_black);
                }
            }
        });

        imageShareWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends message as plain text; createChooser shows the app picker on each share
                // instead of going to a saved default.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(shareIntent, "Share using"));

            }
        });

        // Engine setup completes asynchronously, so the language can only be set inside onInit,
        // and only when the status is not ERROR.
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.US);
                }
            }
        });
        t2=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    t2.setLanguage(Locale.forLanguageTag("bn"));
                }

            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toSpeak = textView1.getText().toString();
                // QUEUE_FLUSH drops any speech still playing on this engine, so repeated taps
                // restart the word instead of queuing it.
                t2.speak(toSpeak,TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        imageSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toSpeak = textView.getText().toString();
                t1.speak(toSpeak,TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        imageViewFavoeire = findViewById(R.id.image_favorite);

        // Text is filled in last; the speech listeners read these views when tapped, not when
        // registered.
        textView.setText(message);
        textView1.setText(message1);
    }

    /**
     * Shuts both speech engines down, so their service connections and this screen are released.
     */
    @Override
    protected void onDestroy() {
        t1.shutdown();
        t2.shutdown();
        super.onDestroy();
    }
}
