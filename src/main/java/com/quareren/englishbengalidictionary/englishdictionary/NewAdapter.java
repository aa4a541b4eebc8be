/*
 * Fills layout_item5 rows from a list of dictionary entries, writing each row's Bangla word,
 * English word and id, and narrows the rows to entries whose English word starts with a query. The
 * list being shown is the caller's own object, while list holds a copy of its initial items, so
 * each filter call clears the shown list and refills it from the copy. Taps are reported by
 * adapter position through OnItemClickListner.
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
 public class NewAdapter extends RecyclerView.Adapter<NewAdapter.MyViewHolder> {

    Context context;
    List<EnglishBangla> dataList;
    /**
     * Copy taken once in the constructor; filter reads it but never changes it.
     */
    ArrayList<EnglishBangla> list;
    private NewAdapter.OnItemClickListner listner;

    public NewAdapter(Context context, List<EnglishBangla> list) {
        this.context = context;
        this.list = new ArrayList<EnglishBangla>();
        // No copy: filtering empties and refills the list the caller passed in.
        dataList = list;
        this.list.addAll(dataList);
    }

    @Override
    public NewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View items = inflater.inflate(R.layout.layout_item5,parent,false);
        // The current listener is captured per holder at creation; holders made before
        // setOnItemClickListner keep a null one and ignore taps.
        return new NewAdapter.MyViewHolder(items,listner);
    }

    @Override
    public void onBindViewHolder(NewAdapter.MyViewHolder holder, int position) {

        holder.banglaWord.setText(dataList.get(position).getBanglaWord());
        holder.englishWord.setText(dataList.get(position).getEnglishWord());
        holder.id.setText(dataList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView id,englishWord,banglaWord;
        public MyViewHolder(final View itemView, final NewAdapter.OnItemClickListner listner) {
            super(itemView);
            banglaWord = itemView.findViewById(R.id.name1);
            englishWord = itemView.findViewById(R.id.name);
            id = itemView.findViewById(R.id.nameid);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listner !=null){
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
        // Both sides are lowercased in the default locale, so query "CA" matches "Cat" through the
        // startsWith test.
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
        // Required after the in-place change so the RecyclerView rebinds all rows.
        notifyDataSetChanged();
    }

    public interface OnItemClickListner {
        void OnItemClick(int position);
    }
    public void setOnItemClickListner(NewAdapter.OnItemClickListner lnst){
        listner = lnst;
    }
}
