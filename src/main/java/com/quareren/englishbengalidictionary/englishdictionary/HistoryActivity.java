/*
 * Lists the saved search history from DatabaseHelper in the reverse of the order getAllHistory
 * returns it. Tapping a row opens SingleHistoryActivity with that entry's English word, Bangla
 * word and id. The delete icon asks for confirmation, then clears the history and reloads the
 * list.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryActivity extends AppCompatActivity {
    DatabaseHelper mydb;
    RecyclerView recyclerView;
    HistoryA historyA;
    GoogleAds mGoogleAds;
    AdView mAdview;
    ArrayList<EnglishBangla> arrayList;
    ImageView imageView;
    String banglaWord , engWord,id;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        mAdview = findViewById(R.id.adView);
        mydb = new DatabaseHelper(this);
        recyclerView = findViewById(R.id.recycler_view);
        imageView = findViewById(R.id.delete);
        textView  = findViewById(R.id.name);
        mGoogleAds = new GoogleAds(this , mAdview);
        arrayList = new ArrayList<>();
        mydb = new DatabaseHelper(this);
        // Must run before the click listener is set, since it creates historyA.
        loadDataInRecyclerView();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    AskOption().show();

            }
        });

        historyA.setOnItemClickListner(new HistoryA.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                // arrayList is the same reversed list the adapter shows, so position picks the
                // tapped entry.
                engWord = arrayList.get(position).getEnglishWord();
                banglaWord = arrayList.get(position).getBanglaWord();
                id = arrayList.get(position).getId();
                Intent intent = new Intent(HistoryActivity.this,SingleHistoryActivity.class);
                // Same extra mapping as elsewhere: "message" is the English word, "message1" the
                // Bangla word, "message2" the id.
                intent.putExtra("message",engWord);
                intent.putExtra("message1",banglaWord);
                intent.putExtra("message2",id);
                startActivity(intent);
            }
        });



    }

    /**
     * Collections.reverse reorders the list in place, so [a, b, c] becomes [c, b, a]; that same
     * list goes to the adapter, so row 0 and arrayList.get(0) are both c.
     */
    private void loadDataInRecyclerView()
    {
        arrayList = mydb.getAllHistory();
        Collections.reverse(arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyA = new HistoryA(HistoryActivity.this,arrayList);                               //set the adapter here
        recyclerView.setAdapter(historyA);
    }

    /**
     * Removes every history row through the helper; the list on screen changes only when it is
     * reloaded.
     */
    private void DeleteAll()
    {
        mydb.deleteAllHistory();
    }

    /**
     * Builds the confirmation dialog but does not show it; the caller calls show(), and each tap
     * builds a new dialog.
     */
    private AlertDialog AskOption()
    {
        return new AlertDialog.Builder(this)
                //set message, title, and icon
                .setTitle("Delete")
                .setMessage("Do you want to Delete")
                .setIcon(R.drawable.ic_delete_black_24dp)

                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        DeleteAll(); //clear the stored history
                        // Re-reads history after the delete so the screen matches the emptied
                        // table; this replaces arrayList and builds a new HistoryA.
                        loadDataInRecyclerView();
                        dialog.dismiss();
                    }

                })

                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                })
                .create();

    }
}
