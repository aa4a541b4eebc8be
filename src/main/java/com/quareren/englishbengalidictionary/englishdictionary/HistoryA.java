/*
 * Binds a list of dictionary entries to layout_item6 rows and reports row taps to a listener by
 * adapter position. The listener stored on the adapter is handed to each view holder when it is
 * created, and the holder forwards clicks to it.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * History adapter that binds only the English word of each entry.
 */
public class HistoryA extends RecyclerView.Adapter<HistoryA.MyViewHolder> {
    Context context;
    List<EnglishBangla> dataList;
    ArrayList<EnglishBangla> list;
    private HistoryA.OnItemClickListner listner;

    /**
     * dataList is the caller's list itself, so later changes to it appear after a notify call;
     * list is a separate copy taken here.
     */
    public HistoryA(Context context,List<EnglishBangla> dataList) {
        this.context = context;
        list = new ArrayList<>();
        this.dataList = dataList;
        list.addAll(dataList);
    }

    @NonNull
    @Override
    public HistoryA.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item6,viewGroup,false);
        return new HistoryA.MyViewHolder(view,listner);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryA.MyViewHolder myViewHolder, final int i) {
        // The Bangla word and id views are looked up in the holder but never set here.
        myViewHolder.englishWord.setText(dataList.get(i).getEnglishWord());         //setting the title of the view

    }

    @Override
    public int getItemCount() {
        // Counts dataList, the same list onBindViewHolder reads, so every bound index is in range.
        return dataList.size();
    }


    /**
     * Holders capture the listener when onCreateViewHolder builds them, so setting it after rows
     * exist does not reach those rows.
     */
    public void setOnItemClickListner(HistoryA.OnItemClickListner listener){
        listner = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView englishWord,banglaWord,id;

        public MyViewHolder(@NonNull View itemView,final OnItemClickListner listner) {
            super(itemView);
            banglaWord = itemView.findViewById(R.id.name1);             //initialize the views
            englishWord = itemView.findViewById(R.id.name);
            id = itemView.findViewById(R.id.name2);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listner != null){
                        int position = getAdapterPosition();
                        // NO_POSITION is returned while the row is being removed or the adapter
                        // awaits a layout pass, so such taps are dropped.
                        if(position != RecyclerView.NO_POSITION){
                            listner.OnItemClick(position);
                        }
                    }
                }
            });

                    }


    }

    public interface OnItemClickListner{
        void OnItemClick(int position);
    }
}
