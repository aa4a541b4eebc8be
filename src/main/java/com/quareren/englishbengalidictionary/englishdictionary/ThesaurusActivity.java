/*
 * Shows one entry passed in the intent extras "message", "message1" and "message2". The user can
 * copy or share the first text, mark the entry as a favorite or remove it in DatabaseHelper, keyed
 * by "message2", and hear either text read aloud. Two separate TextToSpeech engines are created:
 * one set to US English reads the first text, and one set to the language tag "bn" reads the
 * second. Both engines are shut down in onDestroy.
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

public class ThesaurusActivity extends AppCompatActivity {
  TextView textView, textView1;
  TextView textViewid;
  ImageView imageCopy;
String message,message1,message2;
  Toolbar toolbar;
  ArrayList<EnglishBangla> arrayList;
    TextToSpeech t1,t2;
    ImageView imageSpeech,imageViewFavoeire,imageView3,imageView4,imageView9,imageView7,imageShareWord,imageView8;

    AdView mAdview;
    GoogleAds mGoogleAds;

  DatabaseHelper mydb;
  /**
   * Next action of the favorite button: 1 means the next tap adds the entry, 0 means it removes
   * it; the database decides the first value in onCreate.
   */
  int click=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thesaurus);
      toolbar = findViewById(R.id.toolbar);
        mAdview = findViewById(R.id.adView);


       imageCopy=findViewById(R.id.image2);

       imageSpeech=findViewById(R.id.image1);
       textView=findViewById(R.id.name);
       textView1=findViewById(R.id.name1);
       imageView3=findViewById(R.id.image3);
       imageView4=findViewById(R.id.image4);
       imageView7=findViewById(R.id.image7);
       imageShareWord=findViewById(R.id.imagefav);
       imageView8=findViewById(R.id.image8);
       imageView9=findViewById(R.id.imageT);


         mydb=new DatabaseHelper(this);
      mGoogleAds = new GoogleAds(this, mAdview);
      toolbar.setTitle(getResources().getString(R.string.app_name));
        Bundle extras = getIntent().getExtras();
         // The launching intent must carry extras, or getExtras returns null and this line throws;
         // all three keys are read.
         message = extras.getString("message");
         message1= extras.getString("message1");
         message2=extras.getString("message2");

      imageCopy.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
              if (clipboard != null) {
                  clipboard.setPrimaryClip(ClipData.newPlainText("text", message));
              }

              Toast.makeText(ThesaurusActivity.this, "Text Copied", Toast.LENGTH_LONG).show();
          }
      });

      // message2 must parse as a decimal int for this lookup, or onCreate throws; deleteData then
      // gets the raw string and insertInFavorites all three strings.
      if(mydb.isIDExist(Integer.parseInt(message2))){
          imageView7.setImageResource(R.drawable.ic_favorite_black);
      }
      else{
          imageView7.setImageResource(R.drawable.ic_favorite_border);
          // not yet a favorite, so the first tap adds it
          click=1;
      }

        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: for an entry already in favorites, click is 0, so the first tap deletes
                // it, shows the border icon and sets 1; the next tap inserts it again, shows the
                // filled icon and sets 0.
                if(click==0){
                    click=1;
                    mydb.deleteData(message2);
                    imageView7.setImageResource(R.drawable.ic_favorite_border);
                }else if(click==1){
                    click=0;
                    mydb.insertInFavorites(message,message1,message2);
                    imageView7.setImageResource(R.drawable.ic_favorite_black);
                }
            }
        });

        imageShareWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here");
                // Only message is shared; message1 is left out.
                sendIntent.putExtra(Intent.EXTRA_TEXT,message);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });

        // The language is set inside onInit once the engine reports back; after an ERROR status it
        // is never set.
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
                if (status != TextToSpeech.ERROR){
                    t2.setLanguage(Locale.forLanguageTag("bn"));
                }
            }
        });


        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text back from the TextView, so it speaks what is displayed; this
                // three-argument speak passes no utterance id.
                String toSpeak = textView1.getText().toString();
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


imageViewFavoeire=findViewById(R.id.image_favorite);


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
