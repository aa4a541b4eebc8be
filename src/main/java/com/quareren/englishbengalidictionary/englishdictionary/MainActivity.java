/*
 * Runs the dictionary's main screen: a search box filters a word list read from DatabaseHelper,
 * and tapping a word hides the list and shows its English and Bangla text with buttons to copy,
 * share, speak and favorite it. Most taps on the drawer, the toolbar icons and the word list share
 * one counter, adCheck, and some of those taps show an interstitial ad instead of acting at once.
 * In that case the action is stored as a code in btnCLicked and run later by the adClosed or
 * AdFailed callback, which only act on it while mOpenActivity is set. The chosen word is kept in
 * engWord, banglaWord, id and numericId, which the copy, share and favorite handlers read later.
 * Speech goes through the TextToSpeechHelper singleton, and initializeTts runs on first speak if
 * the helper is not ready.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as its own search listener and interstitial-ad listener, so onQueryTextChange receives
 * search edits and adClosed / AdFailed receive ad results; onCreate registers both with searchView
 * and mGoogleAds.
 */
public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener,InterstitialAdListener {

    private AppBarConfiguration mAppBarConfiguration;
    /**
     * recyclerView holds the filtered word list: it is shown while the query is non-empty and
     * hidden whenever a word is chosen.
     */
    RecyclerView recyclerView,recyclerview;
    DatabaseHelper databaseHelper;
    /**
     * Opened in onCreate before loadDataInRecyclerView reads the word list from it; the word
     * click, favorite toggle and history insert also go through this instance.
     */
    DatabaseHelper mydb;
    MyAdapter myAdapter;
    HistoryAdapter miAdapter;
    SearchView searchView;

    Toolbar toolbar;
    AdView mAdview;
    GoogleAds mGoogleAds;
    GoogleAds getmGoogleAds;
    LinearLayout linearLayout;

    /**
     * Roles as wired in onCreate: imageSpeech and imageView3 speak the English and Bangla text,
     * imageCopy and imageView4 copy them, imageView7 toggles favorite, imageShareWord shares the
     * English word, sharetext shares the app, and imagehistory, imageViewFavoeire and imageView9
     * open HistoryActivity, FavoriteActivity and FilterActivity.
     */
    ImageView imageView3, imageView4,imageViewFavoeire, imageShareWord,imageView9,imageCopy,imageSpeech, imageView7, imagehistory, sharetext;
    /**
     * textView shows the chosen English word and textView1 its Bangla meaning; the speak buttons
     * read their text from these views.
     */
    TextView textView, textView1, textViewid;
    /**
     * State of the word last chosen from the list; before any choice all three are null, so copy,
     * share and favorite then act on null values.
     */
    String id, engWord, banglaWord;
    int numericId;
    Spinner spinner;
    ArrayList<EnglishBangla> getArrayList;
    String[] dataAray = new String[] {
            "Engllish",
            "எறும்பு"
    };
    /**
     * btnCLicked records which action is waiting on an ad (1 to 9), adCheck counts taps toward the
     * next ad, and oneClick turns from 0 to 1 after the first word tap.
     */
    int position,click=0,btnCLicked=0,adCheck=0,oneClick=0;
    /**
     * Set by showAd and cleared at the end of adClosed and AdFailed; while true, those callbacks
     * replay the navigation or share action for codes 1 to 8.
     */
    private boolean mOpenActivity = false;

    TextToSpeech t1,t2;
    private boolean mIsBreakAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        searchView=findViewById(R.id.search);
        toolbar=findViewById(R.id.toolbar);
        spinner=findViewById(R.id.spinner);

        imageCopy=findViewById(R.id.image2);
        imageSpeech=findViewById(R.id.image1);
        textView=findViewById(R.id.name);
        textView1=findViewById(R.id.name1);
        sharetext=findViewById(R.id.image9);
         imageView3=findViewById(R.id.image3);
         imageView4=findViewById(R.id.image4);
        imageView7=findViewById(R.id.image7);
        imageShareWord=findViewById(R.id.imagefav);
        imagehistory=findViewById(R.id.image8);
        imageView9=findViewById(R.id.imageT);
        linearLayout=findViewById(R.id.parentlayout2);
        mAdview=findViewById(R.id.adView);
        imageViewFavoeire=findViewById(R.id.image_favorite);

        // Starts the shared speech helper with the application context, so it does not hold this
        // activity; speakData still checks isTtsInitialized before each speak.
        TextToSpeechHelper.getInstance().initialize(getApplicationContext());
        setSupportActionBar(toolbar);

        // The ad helper, its interstitial and the listener must be set up here because showAd,
        // adClosed and onResume all use mGoogleAds.
        mGoogleAds = new GoogleAds(this, mAdview);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);


        // Each edit of the query now reaches onQueryTextChange, which filters myAdapter; the
        // adapter is only created further down, by loadDataInRecyclerView.
        searchView.setOnQueryTextListener(this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow,
                R.id.nav_tools,R.id.nav_moreapps)
                .setDrawerLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // This listener replaces the item handling that setupWithNavController installed on the
        // line above, so drawer items start activities or a share chooser instead of moving
        // through the nav graph.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {

                    // Worked case for the drawer and icon taps: starting from adCheck 0, taps
                    // raise it to 1 and 2 and act directly, and the third reaches 3, which passes
                    // the check, shows the ad and resets to 0.
                    case R.id.nav_home:
                            btnCLicked=5;
                            adCheck++;

                            if(adCheck>2){

                                showAd();
                                adCheck=0;
                                // Leaving the switch here skips the direct launch; adClosed or
                                // AdFailed then opens HistoryActivity for code 5.
                                break;


                            }

                        Intent mytent=new Intent(MainActivity.this,HistoryActivity.class);
                        startActivity(mytent);
                        break;
                    case R.id.nav_gallery:
                        btnCLicked=6;
                        adCheck++;
                        if(adCheck>2){
                            showAd();
                            adCheck=0;
                            break;
                        }
                          // Shares a fixed text, the app's package name, and not the chosen word.
                          Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Dictionary");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "com.quareren.englishbengalidictionary.englishdictionary");
                        startActivity(Intent.createChooser(shareIntent, "Share via"));
                        break;

                    case R.id.nav_slideshow:  {
                        btnCLicked=7;
                        adCheck++;

                            if(adCheck>2){

                                showAd();
                                adCheck=0;
                                break;


                            }

                        Intent intent=new Intent(MainActivity.this,FilterActivity.class);
                        startActivity(intent);
                        break;
                    }
                   // More apps sets no btnCLicked code and does not count toward adCheck, so it
                   // never shows an ad.
                   case R.id.nav_moreapps:
                        MainActivity.this.moreApps();
                        break;

                    case R.id.nav_tools:{
                        btnCLicked=8;
                        // This item counts two steps: from 0 it raises adCheck to 2 and opens
                        // favorites directly, and from 1 it reaches 3 and shows the ad.
                        adCheck++;
                       adCheck++;
                         if(adCheck>2){

                            showAd();
                            adCheck=0;
                            break;


                        }


                        Intent intent2=new Intent(MainActivity.this,FavoriteActivity.class);
                        startActivity(intent2);
                        break;}

                }
                // Returning true for every id, matched or not, marks the tapped item as selected
                // in the drawer.
                return true;
            }
        }); toolbar.setTitle(getResources().getString(R.string.app_name));
        // The spinner entries come from R.array.names, but the listener below only handles
        // positions 0 and 1; any other position changes nothing.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,R.layout.custom_spin_item, getResources().getStringArray(R.array.names));
        //Setting the ArrayAdapter data on the Spinner
        aa.setDropDownViewResource(R.layout.custom_spin_item);
        spinner.setAdapter(aa);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 makes the adapter show English and sets an English hint, and position
                // 1 shows Bangla with a Bangla hint. myAdapter is only assigned later in onCreate,
                // so this relies on the selection callback arriving after that.
                if (position==0){
                    myAdapter.setVisibilityEnglish();
                    searchView.setQueryHint("Search Here");

                }
                else if (position==1){
                    myAdapter.setVisibilityBangla();
                    searchView.setQueryHint("এখানে অনুসন্ধান করুন");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // mydb and recyclerView must both be set before loadDataInRecyclerView, which reads from
        // the first and attaches the adapter to the second.
        mydb = new DatabaseHelper(MainActivity.this);

        recyclerView = findViewById(R.id.recycler_view);

        loadDataInRecyclerView();
        // myAdapter exists only after the call above, so this registration must stay after it.
        myAdapter.setOnItemClickListner(new MyAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                    // Code 9 marks a word tap for the ad callbacks, though this handler shows the
                    // word itself in every branch.
                    btnCLicked=9;

                         // oneClick becomes 1 at the end of this branch and nothing in this class
                         // resets it, so only the first word tap of this activity instance always
                         // shows an ad.
                         if (oneClick==0){
                             // showAd sets mOpenActivity, and adClosed and AdFailed only handle
                             // code 9 while it is false, so neither callback shows the word again;
                             // the lines below display it straight away.
                             showAd();

                             imageCopy.setVisibility(View.VISIBLE);
                             imageSpeech.setVisibility(View.VISIBLE);
                             linearLayout.setVisibility(View.VISIBLE);
                             imageView3.setVisibility(View.VISIBLE);
                             imageView4.setVisibility(View.VISIBLE);
                             imageView7.setVisibility(View.VISIBLE);

                             imageShareWord.setVisibility(View.VISIBLE);
                             textView.setVisibility(View.VISIBLE);
                             textView1.setVisibility(View.VISIBLE);
                             recyclerView.setVisibility(View.GONE);
                             // position is the index MyAdapter passes to the click listener; it is
                             // used here to read GlobelVariable.arrayList, the list that
                             // loadDataInRecyclerView loaded.
                             engWord = GlobelVariable.arrayList.get(position).getEnglishWord();
                             banglaWord = GlobelVariable.arrayList.get(position).getBanglaWord();
                             id = GlobelVariable.arrayList.get(position).getId();
                             // Integer.parseInt throws NumberFormatException if the stored id is
                             // not a decimal integer string.
                             numericId = Integer.parseInt(id);
                             // The favorite icon is picked from isIDExist before insertData runs,
                             // so the check sees the database as it was before this tap's insert.
                             if (mydb.isIDExist(numericId)) {
                                 imageView7.setImageResource(R.drawable.ic_favorite_black);
                             } else {
                                 imageView7.setImageResource(R.drawable.ic_favorite_border);
                             }
                             mydb.insertData(engWord, banglaWord, id);
                             textView1.setText(banglaWord);
                             textView.setText(engWord);
                             // setQuery with submit false still fires onQueryTextChange, which
                             // with this non-empty word filters the list and makes recyclerView
                             // visible again; the line after hides it once more.
                             searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglishWord(), false);
                             recyclerView.setVisibility(View.GONE);
                             oneClick=1;

                         }
                         else {

                             // The word-tap threshold is higher than the icon taps: the count must
                             // pass 3, so from 0 the fourth word tap shows an ad. The counter is
                             // shared, so after two icon taps (adCheck 2) the second word tap
                             // after them reaches 4 and shows one.
                             adCheck++;

                             if (adCheck > 3) {
                                 showAd();
                                 adCheck = 0;
                                 imageCopy.setVisibility(View.VISIBLE);
                                 imageSpeech.setVisibility(View.VISIBLE);
                                 linearLayout.setVisibility(View.VISIBLE);
                                 imageView3.setVisibility(View.VISIBLE);
                                 imageView4.setVisibility(View.VISIBLE);
                                 imageView7.setVisibility(View.VISIBLE);

                                 imageShareWord.setVisibility(View.VISIBLE);
                                 textView.setVisibility(View.VISIBLE);
                                 textView1.setVisibility(View.VISIBLE);
                                 recyclerView.setVisibility(View.GONE);
                                 engWord = GlobelVariable.arrayList.get(position).getEnglishWord();
                                 banglaWord = GlobelVariable.arrayList.get(position).getBanglaWord();
                                 id = GlobelVariable.arrayList.get(position).getId();
                                 numericId = Integer.parseInt(id);
                                 if (mydb.isIDExist(numericId)) {
                                     imageView7.setImageResource(R.drawable.ic_favorite_black);
                                 } else {
                                     imageView7.setImageResource(R.drawable.ic_favorite_border);
                                 }
                                 mydb.insertData(engWord, banglaWord, id);
                                 textView1.setText(banglaWord);
                                 textView.setText(engWord);
                                 searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglishWord(), false);
                                 recyclerView.setVisibility(View.GONE);
                             }
                             else {
                                 // Below the threshold the word is shown the same way but with no
                                 // ad.
                                 imageCopy.setVisibility(View.VISIBLE);
                                 imageSpeech.setVisibility(View.VISIBLE);
                                 linearLayout.setVisibility(View.VISIBLE);
                                 imageView3.setVisibility(View.VISIBLE);
                                 imageView4.setVisibility(View.VISIBLE);
                                 imageView7.setVisibility(View.VISIBLE);

                                 imageShareWord.setVisibility(View.VISIBLE);
                                 textView.setVisibility(View.VISIBLE);
                                 textView1.setVisibility(View.VISIBLE);
                                 recyclerView.setVisibility(View.GONE);
                                 engWord = GlobelVariable.arrayList.get(position).getEnglishWord();
                                 banglaWord = GlobelVariable.arrayList.get(position).getBanglaWord();
                                 id = GlobelVariable.arrayList.get(position).getId();
                                 numericId = Integer.parseInt(id);
                                 if (mydb.isIDExist(numericId)) {
                                     imageView7.setImageResource(R.drawable.ic_favorite_black);
                                 } else {
                                     imageView7.setImageResource(R.drawable.ic_favorite_border);
                                 }
                                 mydb.insertData(engWord, banglaWord, id);
                                 textView1.setText(banglaWord);
                                 textView.setText(engWord);
                                 searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglishWord(), false);
                                 recyclerView.setVisibility(View.GONE);

                             }
                         }
            }
        });

        // At this point numericId is still 0, so this checks id 0.
        if (mydb.isIDExist(numericId)) {
            imageView7.setImageResource(R.drawable.ic_favorite_black);
        } else {
            imageView7.setImageResource(R.drawable.ic_favorite_border);
        }

       // Toggles the favorite state of the word last shown. Before any word is chosen, id is null
       // and numericId is 0.
       imageView7.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // The existence check on numericId decides the direction: an existing id is deleted
               // by its string form and the icon turns to a border, otherwise the word is added to
               // favorites and the icon turns solid.
               if (mydb.isIDExist(numericId)) {
                   mydb.deleteData(id);
                   imageView7.setImageResource(R.drawable.ic_favorite_border);

                   // click is only ever set to 0 in the shown code; nothing here reads it.
                   click=0;

               } else {
                   mydb.insertInFavorites(engWord, banglaWord, id);
                   imageView7.setImageResource(R.drawable.ic_favorite_black);


               }
           }
       });
       // Shares only engWord, not the Bangla meaning, and needs no ad count.
       imageShareWord.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent shareIntent = new Intent(Intent.ACTION_SEND);
               shareIntent.setType("text/plain");
               shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here");
               shareIntent.putExtra(Intent.EXTRA_TEXT, engWord);
               startActivity(Intent.createChooser(shareIntent, "Share using"));
           }
       });
        // Speaks the Bangla text as displayed in textView1, with a Bengali (Bangladesh) locale
        // passed on to the speech helper.
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toSpeach = textView1.getText().toString();
                Locale locale = new Locale("bn", "BD");
                speakData(toSpeach, locale);
            }

        });


        // Speaks the English text shown in textView with the US English locale.
        imageSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toSpeach = textView.getText().toString();
                Locale locale = Locale.US;
                speakData(toSpeach, locale);
            }
        });
        // Code 4: shares the app's package name, through the ad path on the third counted tap.
        sharetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCLicked=4;
                adCheck++;
                if (adCheck > 2) {
                    showAd();
                    adCheck = 0;
                }

                else{
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Dictionary");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "com.quareren.englishbengalidictionary.englishdictionary");
                startActivity(Intent.createChooser(shareIntent, "Share via"));}
            }
        });
        // Copies the English word from the engWord field, not from textView, and confirms with a
        // toast.
        imageCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", engWord));
                 Toast.makeText(MainActivity.this, "Text Copied", Toast.LENGTH_LONG).show();


            }
        });
        // Code 1: opens history, or shows an ad and lets the callback open it.
        imagehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCLicked=1;
                adCheck++;
                if(adCheck>2){
                    showAd();
                    adCheck=0;
                }else {
                    Intent mytent = new Intent(MainActivity.this, HistoryActivity.class);
                    startActivity(mytent);
                }
            }
        });



        // Code 3: opens FilterActivity, or shows an ad and lets the callback open it.
        imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCLicked=3;
                adCheck++;
                if(adCheck>2){
                    showAd();
                    adCheck=0;
                }
                else {
                    Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Code 2: opens FavoriteActivity, or shows an ad and lets the callback open it.
        imageViewFavoeire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnCLicked=2;
                adCheck++;
                if(adCheck>2){
                    showAd();
                    adCheck=0;
                }else {

                    Intent mytent = new Intent(MainActivity.this, FavoriteActivity.class);
                    startActivity(mytent);
                }
            }
        });


      // Copies the Bangla meaning from the banglaWord field to the clipboard.
      imageView4.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
              cm.setPrimaryClip(ClipData.newPlainText("text", banglaWord));
                Toast.makeText(MainActivity.this, "Text Copied", Toast.LENGTH_LONG).show();

          }

      });
    }
    /**
     * speakLanguage is the text to say, not a language name. When the helper reports it is ready,
     * onInitialized calls speakData again, which now takes the initialized branch and speaks. If
     * initialization fails, onInitializationError does nothing and that text is not spoken; an
     * exception thrown here is shown as a toast.
     */
    private void initializeTts(final String speakLanguage, final Locale locale) {
        try
        {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {


                    if (speakLanguage != null) {
                        speakData(speakLanguage, locale);
                    }


                }

                @Override
                public void onInitializationError() {
                }
            });
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops any speech in progress first, so a new tap cuts off the previous one. On the first tap
     * before the helper is ready, the text goes through initializeTts and is spoken from its
     * callback; later taps set the locale and speak straight away.
     */
    private void speakData(String Data, Locale locale) {
        TextToSpeechHelper.getInstance().stopSpeech();

        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try
            {
                initializeTts(Data, locale);
            } catch (Exception ex) {
                Log.i("error : ", ex.toString());
            }
        } else {
            // The locale is set on every call because the two speak buttons switch between English
            // and Bangla.
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().speakData(Data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Lets NavigationUI handle the drawer toggle and up arrow for the top-level destinations
        // in mAppBarConfiguration, and falls back to the default up behavior otherwise.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Loads every row from mydb into the shared GlobelVariable.arrayList and builds the adapter on
     * that same list; the word click listener later reads entries from it by position.
     */
    private void loadDataInRecyclerView() {

        GlobelVariable.arrayList = mydb.getAllData();
        myAdapter = new MyAdapter(this, GlobelVariable.arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
    }
    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to SearchView; all filtering happens in
        // onQueryTextChange.
        return false;
    }
    @Override
    public boolean onQueryTextChange(String s) {
        // Any non-empty text filters the adapter and shows the list. Clearing the box, for example
        // by deleting the last letter, hides both the list and the word detail layout. Returning
        // false lets SearchView run its default handling as well.
        if (s.length() > 0) {
            myAdapter.filter(s);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
        return false;
    }
    /**
     * The flag is set before the ad is requested so that adClosed and AdFailed know an action in
     * btnCLicked is waiting to run.
     */
    private void showAd() {
        mOpenActivity = true;
        mGoogleAds.showInterstitialAds(false);
    }
    /**
     * Runs the action recorded in btnCLicked. Codes 1–8 are handled only while mOpenActivity is
     * true, and code 9 only while it is false.
     */
    @Override
    public void adClosed() {
        if (mOpenActivity) {
             // Codes 1 and 5 open history, 2 and 8 favorites, 3 and 7 the filter screen, and 4 and
             // 6 the app share chooser.
             if (btnCLicked==1) {
                Intent i = new Intent(MainActivity.this, HistoryActivity.class);
                startActivity(i);
            }
            else if (btnCLicked==2) {
                Intent intent = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivity(intent);


            }
            else if (btnCLicked==3) {
                Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                startActivity(intent);

            }  else if (btnCLicked==4) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Dictionary");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "com.quareren.englishbengalidictionary.englishdictionary");
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
            else if (btnCLicked==5) {
                Intent mytent=new Intent(MainActivity.this,HistoryActivity.class);
                startActivity(mytent);

            }
            else if (btnCLicked==6) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Dictionary");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "com.quareren.englishbengalidictionary.englishdictionary");
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            } else if (btnCLicked==7) {
                Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                startActivity(intent);

            }
            else if (btnCLicked==8) {
                Intent intent2 = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivity(intent2);
            }
        }else {
            // This branch only runs when the callback arrives while mOpenActivity is false, that
            // is, without a preceding showAd; it shows the word the same way as the tap handler.
            if (btnCLicked==9) {
                imageCopy.setVisibility(View.VISIBLE);
                imageSpeech.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                imageView4.setVisibility(View.VISIBLE);
                imageView7.setVisibility(View.VISIBLE);

                imageShareWord.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView1.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                engWord = GlobelVariable.arrayList.get(position).getEnglishWord();
                banglaWord = GlobelVariable.arrayList.get(position).getBanglaWord();
                id = GlobelVariable.arrayList.get(position).getId();
                numericId = Integer.parseInt(id);
                if (mydb.isIDExist(numericId)) {
                    imageView7.setImageResource(R.drawable.ic_favorite_black);
                } else {
                    imageView7.setImageResource(R.drawable.ic_favorite_border);
                }
                mydb.insertData(engWord, banglaWord, id);
                textView1.setText(banglaWord);
                textView.setText(engWord);
                searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglishWord(), false);
                recyclerView.setVisibility(View.GONE);
            }
        }

        // Clearing the flag stops a later callback from replaying the same action.
        // callInterstitialAds(false) is the same call onResume makes when isInterstitialAdLoaded
        // reports false.
        mOpenActivity = false;
        mGoogleAds.callInterstitialAds(false);
    }

    @Override
    public void adLoaded() {
    }

    /**
     * Mirrors adClosed so the user's action still happens when the ad cannot be shown. Unlike
     * adClosed it does not call callInterstitialAds; onResume makes that call when no interstitial
     * is loaded.
     */
    @Override
    public void AdFailed() {
        if (mOpenActivity) {

            if (btnCLicked==1) {
                Intent i = new Intent(MainActivity.this, HistoryActivity.class);
                startActivity(i);
            }
            else if (btnCLicked==2) {
                Intent intent = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivity(intent);
            }
            else if (btnCLicked==3) {
                Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                startActivity(intent);
            } else if (btnCLicked==4) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Dictionary");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "com.quareren.englishbengalidictionary.englishdictionary");
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
            else if (btnCLicked==5) {
                Intent mytent=new Intent(MainActivity.this,HistoryActivity.class);
                startActivity(mytent);

            }
            else if (btnCLicked==6) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bangla Dictionary");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "com.quareren.englishbengalidictionary.englishdictionary");
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            } else if (btnCLicked==7) {
                Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                startActivity(intent);

            }
            else if (btnCLicked==8) {
                Intent intent2 = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivity(intent2);
            }
        }

        else {

            if (btnCLicked==9) {
                imageCopy.setVisibility(View.VISIBLE);
                imageSpeech.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                imageView4.setVisibility(View.VISIBLE);
                imageView7.setVisibility(View.VISIBLE);

                imageShareWord.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView1.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                engWord = GlobelVariable.arrayList.get(position).getEnglishWord();
                banglaWord = GlobelVariable.arrayList.get(position).getBanglaWord();
                id = GlobelVariable.arrayList.get(position).getId();
                numericId = Integer.parseInt(id);
                if (mydb.isIDExist(numericId)) {
                    imageView7.setImageResource(R.drawable.ic_favorite_black);
                } else {
                    imageView7.setImageResource(R.drawable.ic_favorite_border);
                }
                mydb.insertData(engWord, banglaWord, id);
                textView1.setText(banglaWord);
                textView.setText(engWord);
                searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglishWord(), false);
                recyclerView.setVisibility(View.GONE);
            }
        }
        // Cleared here as in adClosed, so the next action only waits on an ad after another showAd
        // call.
        mOpenActivity = false;

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers any onResume call before mGoogleAds is assigned; an interstitial
        // is only requested when none is loaded.
        if (mGoogleAds != null && !mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(false);
        }


    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first and speech is stopped afterwards, so any word being
        // read does not keep playing once the user backs out.
        super.onBackPressed();
        TextToSpeechHelper.getInstance().stopSpeech();


    }

    /**
     * Opens Constants.moreAppsLink with ACTION_VIEW; it is called straight from the drawer without
     * any ad counting.
     */
    public void moreApps() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(Constants.moreAppsLink));
        MainActivity.this.startActivity(i);
    }




}
