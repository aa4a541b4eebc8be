/*
 * Lists the rows of the favorite table in a RecyclerView through HistoryAdapter and opens
 * HistoryItems for a tapped row, passing its English word, Bangla word and id as the extras
 * message, message1 and message2. The delete icon asks for confirmation, then clears the table and
 * rebuilds the list. An interstitial ad is requested on creation, and the ad callbacks decide when
 * the next one is requested, using mIsBreakAd and mOpenActivity as shared flags.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity implements InterstitialAdListener {

    /**
     * Hold the last tapped row so the ad callbacks can open that same row after an interstitial.
     */
    String engWord, banglaWord, id;
    GoogleAds mGoogleAds;
    HistoryAdapter myAdapter;
    RecyclerView recyclerView;
    ArrayList<EnglishBangla> arrayList;
    ImageView imagedel;
    Toolbar toolbar;
    AdView mAdview;
    TextView textView;
    DatabaseHelper mydb;
    /**
     * adClosed and AdFailed open HistoryItems only when this equals 1.
     */
    int btnCLicked = 0;
    int adCheck = 0;
    int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        mAdview = findViewById(R.id.adView);
        recyclerView = findViewById(R.id.recycler_favorite);
        toolbar = findViewById(R.id.toolbar);
        imagedel = findViewById(R.id.delete);
        textView = findViewById(R.id.name);

        mGoogleAds = new GoogleAds(this, mAdview);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);

        arrayList = new ArrayList<>();

        mydb = new DatabaseHelper(this);

        // Must run before the item listener below is registered, because this call is what creates
        // myAdapter.
        loadDataInRecyclerView();
        // delete all
        imagedel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskOption().show();
            }
        });

        // onItemClickListener
        myAdapter.setOnItemClickListner(new HistoryAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int j) {
                // j indexes arrayList, which loadDataInRecyclerView handed to this same adapter,
                // so the position maps to the row shown.
                engWord = arrayList.get(j).getEnglishWord();
                banglaWord = arrayList.get(j).getBanglaWord();
                id = arrayList.get(j).getId();
                flag = arrayList.get(j).getFlag();

                Intent intent = new Intent(FavoriteActivity.this, HistoryItems.class);
                intent.putExtra("message", engWord);
                intent.putExtra("message1", banglaWord);
                intent.putExtra("message2", id);
                startActivity(intent);

            }
        });
    }

    private void loadDataInRecyclerView() {
        // Replaces arrayList and builds a new adapter each time, so the list reflects the table as
        // it is now.
        arrayList = mydb.getAllFavorites();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new HistoryAdapter(this, arrayList);
        recyclerView.setAdapter(myAdapter);
    }

    private AlertDialog AskOption() {
        return new AlertDialog.Builder(this)
                .setTitle("Delete")
                .setMessage("Do you want to clear all favorites")
                .setIcon(R.drawable.ic_delete_black_24dp)
                .setPositiveButton("Clear", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        // The table is cleared before the reload, so the rebuilt list comes back
                        // empty.
                        DeleteAll();
                        loadDataInRecyclerView();
                        p1.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        p1.dismiss();
                    }
                })
                .create();
    }

    private void DeleteAll() {
        mydb.deleteAll();
    }

    /**
     * mOpenActivity is true while an interstitial shown from this screen is open; mIsBreakAd
     * becomes true once the first one has been shown and is never reset.
     */
    private boolean mOpenActivity = false;
    private boolean mIsBreakAd = false;

    private void showAd() {
        mOpenActivity = true;
        mGoogleAds.showInterstitialAds(false);
    }


    @Override
    public void adLoaded() {
        // Shows the first interstitial as soon as it loads and marks it as started from this
        // screen; mIsBreakAd then keeps later loads from showing, so closing one starts no chain.
        if (!mIsBreakAd) {
            mIsBreakAd = true;
            mOpenActivity = true;
            mGoogleAds.showInterstitialAds(false);
        }
    }

    @Override
    public void adClosed() {
        if (mOpenActivity) {
            if (btnCLicked == 1) {
                Intent intent = new Intent(FavoriteActivity.this, HistoryItems.class);
                intent.putExtra("message", engWord);
                intent.putExtra("message1", banglaWord);
                intent.putExtra("message2", id);
                startActivity(intent);
            }
            // Cleared so that a later close not started from this screen does not reopen a row.
            mOpenActivity = false;
        }
        // Requests the next interstitial; it stays loaded, as adLoaded shows only the first.
        mGoogleAds.callInterstitialAds(false);
    }

    @Override
    public void AdFailed() {
        // Before the first ad has been shown, a failed load is retried straight away; after that,
        // a failure requests nothing more.
        if (!mIsBreakAd) {
            mGoogleAds.callInterstitialAds(false);
        }
        if (mOpenActivity) {
            if (btnCLicked == 1) {
                Intent intent = new Intent(FavoriteActivity.this, HistoryItems.class);
                intent.putExtra("message", engWord);
                intent.putExtra("message1", banglaWord);
                intent.putExtra("message2", id);startActivity(intent);
            }
            mOpenActivity = false;
        }
    }

}
