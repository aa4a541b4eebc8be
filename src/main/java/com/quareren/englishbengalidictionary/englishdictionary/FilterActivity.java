/*
 * Shows a list of thesaurus terms from a string array, plus two word lists read from
 * DatabaseHelper: entries from getData in recyclerView2 and entries from getAllData in
 * recyclerView3. Tapping a term hides recyclerView2, shows recyclerView3 and passes the term to
 * the filter of that list's adapter. Tapping a word in either list opens ThesaurusActivity with
 * the word's English text, Bangla text and id as extras.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FilterActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView recyclerView2 , recyclerView3;
    MaAdapter maAdapter,miAdapter;
    ArrayList<EnglishBangla> list,arrayList;
    DatabaseHelper mydb;
    TextView textView;
    int click=0,clicked=0,i=0;
    String banglaWord,engWord,id,eng,ban,Id;
    NewAdapter newAdapter;
    GoogleAds mGoogleAds;
    AdView mAdview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        recyclerView = findViewById(R.id.recyclerView1);
        recyclerView2 = findViewById(R.id.recyclerView2);
        recyclerView3 = findViewById(R.id.recyclerView3);
        mAdview = findViewById(R.id.adView);
        textView = findViewById(R.id.name);
        // The ad view has to be looked up before it is handed to GoogleAds.
        mGoogleAds = new GoogleAds(this , mAdview);
        mydb = new DatabaseHelper(this);
        // Both loaders must run before the listeners below are attached, because they create
        // maAdapter and miAdapter; calling setOnItemClickListner first would hit a null adapter.
        loadDataInRecyclerView();
        loadDataInRecyclerViewAll();

        maAdapter.setOnItemClickListner(new MaAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                // "message" carries the English word, "message1" the Bangla word and "message2" the
                // id. ThesaurusActivity must read them in this mapping.
                engWord = list.get(position).getEnglishWord();
                banglaWord = list.get(position).getBanglaWord();
                id = list.get(position).getId();
                Intent intent = new Intent(FilterActivity.this,ThesaurusActivity.class);
                intent.putExtra("message",engWord);
                intent.putExtra("message1",banglaWord);
                intent.putExtra("message2",id);
                startActivity(intent);

            }
        });
        miAdapter.setOnItemClickListner(new MaAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                // Positions are read from arrayList, the list miAdapter was built from, and the
                // extras use the same keys as the other list's handler.
                eng = arrayList.get(position).getEnglishWord();
                ban = arrayList.get(position).getBanglaWord();
                Id = arrayList.get(position).getId();
                Intent intent = new Intent(FilterActivity.this,ThesaurusActivity.class);
                intent.putExtra("message",eng);
                intent.putExtra("message1",ban);
                intent.putExtra("message2",Id);
                startActivity(intent);
            }
        });

        // Positions in the term adapter index this same array, so theasrusList[position] is the
        // tapped term.
        final String[] theasrusList = getResources().getStringArray(R.array.theasurs);
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(FilterActivity.this,theasrusList);
        recyclerViewAdapter.setOnItemClickListner(new RecyclerViewAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                    // The views are switched on every tap, and nothing in this class switches back
                    // to recyclerView2.
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.VISIBLE);
                    miAdapter.filter(theasrusList[position]);



            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);


    }


    /**
     * Fills list from getData and shows it through maAdapter in recyclerView2; list stays a field
     * because the click handler indexes it by position.
     */
    private void loadDataInRecyclerView()
    {

        list = mydb.getData();
        maAdapter = new MaAdapter(FilterActivity.this , list);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(maAdapter);

    }

    /**
     * Fills arrayList from getAllData and shows it through miAdapter in recyclerView3, the list
     * the term filter acts on.
     */
    private void loadDataInRecyclerViewAll()
    {
        arrayList = mydb.getAllData();
        miAdapter = new MaAdapter(FilterActivity.this , arrayList);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setAdapter(miAdapter);

    }




}
