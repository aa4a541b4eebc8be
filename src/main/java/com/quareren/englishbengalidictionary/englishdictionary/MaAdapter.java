/*
 * Binds a list of dictionary entries into layout_item5 rows and forwards row taps by position to a
 * registered listener. The adapter shows the caller's own list object and keeps a private copy of
 * its starting items, so filter can empty the shown list and rebuild it from that copy.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

 /**
  * Adapter for layout_item5 rows with a prefix filter on the English word.
  */
 public  class  MaAdapter extends RecyclerView.Adapter<MaAdapter.MyViewHolder> {
    Context context;
    List<EnglishBangla> dataList;
     /**
      * Snapshot of the entries at construction; filter only reads it, so entries added to the
      * caller's list later are lost after a filter call.
      */
     ArrayList<EnglishBangla> list;
    private OnItemClickListner listner;
    public MaAdapter(Context context, List<EnglishBangla> list) {
        this.context = context;
         this.list = new ArrayList<EnglishBangla>();
         // dataList is the caller's list itself, not a copy, so filter's clear and add change that
         // list too, and tap positions index into its filtered contents.
         dataList = list;
         this.list.addAll(dataList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View items = inflater.inflate(R.layout.layout_item5,parent,false);
        // The listener is handed to each holder as it is created, so setOnItemClickListner must
        // run before rows are first laid out.
        return new MyViewHolder(items,listner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

            holder.banglaWord.setText(dataList.get(position).getBanglaWord());
            holder.englishWord.setText(dataList.get(position).getEnglishWord());
            holder.id.setText(dataList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
         TextView banglaWord,id,englishWord;
        public MyViewHolder(final View itemView, final OnItemClickListner listner) {
            super(itemView);

            banglaWord = itemView.findViewById(R.id.name1);
            englishWord = itemView.findViewById(R.id.name);
            id = itemView.findViewById(R.id.nameid);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listner !=null){
                        // NO_POSITION comes back while the holder's position is not known, such as
                        // during a pending data change; such a tap is ignored.
                        int position = getAdapterPosition();
                        if(position!= RecyclerView.NO_POSITION){
                            listner.OnItemClick(position);

                        }
                    }
                }
            });

        }
    }

     // Filter Class
     public void filter(String charText) {
         // Example: filter("Ap") lowercases to "ap", keeps "Apple" and drops "Map", since the test
         // is startsWith rather than contains; an empty query restores every copied entry.
         charText = charText.toLowerCase(Locale.getDefault());
         dataList.clear();
         if (charText.length() == 0) {
             dataList.addAll(list);
         }
         else
         {
             for (EnglishBangla wp : list)
             {
                 if (wp.getEnglishWord().toLowerCase(Locale.getDefault()).startsWith(charText))
                 {
                     dataList.add(wp);
                 }
             }
         }
         // Needed because dataList was changed in place; every visible row is rebound.
         notifyDataSetChanged();
     }

    public interface OnItemClickListner {
        void OnItemClick(int position);
    }
    public void setOnItemClickListner(OnItemClickListner lnst){
        listner = lnst;
    }
}
