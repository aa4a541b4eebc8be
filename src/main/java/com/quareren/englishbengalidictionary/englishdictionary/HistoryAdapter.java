/*
 * Binds dictionary entries to layout_item rows showing the English word, Bangla word and id, and
 * filters them by a search string. A snapshot copy of the entries, list, is the base for matching,
 * while dataList holds what is shown. publishResults swaps the matches into dataList and refreshes
 * the view. Row taps go to a listener by position in the shown list.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> implements Filterable {
    Context context;
    List<EnglishBangla> dataList;
    ArrayList<EnglishBangla> list;
    private OnItemClickListner listner;

    /**
     * list is copied from dataList here and is the base for every filter; dataList starts as the
     * caller's list but is replaced by the first published filter result.
     */
    public HistoryAdapter(Context context,List<EnglishBangla> dataList) {
        this.context = context;
        list = new ArrayList<>();
        this.dataList = dataList;
        list.addAll(dataList);
    }

    @NonNull
    @Override
    public HistoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item,viewGroup,false);
        return new MyViewHolder(view,listner);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.MyViewHolder myViewHolder, final int i) {
        myViewHolder.englishWord.setText(dataList.get(i).getEnglishWord());         //setting the title and body of the view
        // The id goes into the view found by name_english.
        myViewHolder.id.setText(dataList.get(i).getId());
        myViewHolder.banglaWord.setText(dataList.get(i).getBanglaWord());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null, because toString() is called on it.
                String search = constraint.toString();
                // Built here on the filter thread; dataList is replaced only in publishResults.
                List<EnglishBangla> filtered;
                if(search.isEmpty()){
                    // An empty search restores the snapshot taken at construction rather than the
                    // caller's current list; for example, typing "ca" and then clearing it shows
                    // every entry copied in the constructor.
                    filtered = list;
                }else{
                    List<EnglishBangla> ChooseList = new ArrayList<>();
                    // Scans the snapshot, not the list currently shown, so each search starts from
                    // all entries; both words of each entry must be non-null or toLowerCase
                    // throws.
                    for(EnglishBangla data: list){
                        // Case-insensitive substring match on the Bangla or English word only;
                        // the id is not searched. For example, "AB" matches "cab".
                        if(data.getBanglaWord().toLowerCase().contains(search.toLowerCase()) || data.getEnglishWord().toLowerCase().contains(search.toLowerCase())){
                            ChooseList.add(data);
                        }
                    }
                    filtered = ChooseList;
                }
                FilterResults filterResults  = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because filtered is either list or a new ArrayList, and both are
                // ArrayLists.
                dataList = (ArrayList<EnglishBangla>)results.values;
                notifyDataSetChanged();
            }
        };
    }



    /**
     * Holders capture the listener in onCreateViewHolder, so it must be set before rows are
     * created to reach them.
     */
    public void setOnItemClickListner(OnItemClickListner listener){
        listner = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView englishWord,banglaWord,id;

        public MyViewHolder(@NonNull View itemView,final OnItemClickListner listner) {
            super(itemView);
            banglaWord = itemView.findViewById(R.id.name1);             //initialize the views
            englishWord = itemView.findViewById(R.id.name);
            id = itemView.findViewById(R.id.name_english);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listner != null){
                        int position = getAdapterPosition();
                        // Positions index the filtered dataList, so a listener that reads another
                        // list must take the current filter into account.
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
