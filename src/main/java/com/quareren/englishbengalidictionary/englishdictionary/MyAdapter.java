/*
 * Binds dictionary entries into layout_item4 rows where each row holds both words but shows only
 * one, chosen by isVisible, and narrows the rows with a prefix filter on the English word. The
 * shown list is the caller's own list object, while list keeps a copy of its starting items that
 * filter rebuilds from. setVisibilityEnglish and setVisibilityBangla flip the shared flag and
 * rebind every row; taps reach the listener by adapter position.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

 /**
  * Adapter for layout_item4 rows that shows either the Bangla or the English word, with a prefix
  * filter.
  */
 public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    /**
     * Starts false, so rows show the Bangla word until setVisibilityEnglish is called.
     */
    private boolean isVisible=false;
    Context context;
    List<EnglishBangla> dataList;
    private OnItemClickListner listner;
    List<EnglishBangla> list;

    public MyAdapter(Context context,List<EnglishBangla> list) {
        this.context = context;
        this.list=new ArrayList<>();
        // Aliases the caller's list; filter clears and refills that same object.
        this.dataList=list;
        this.list.addAll(dataList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View items = inflater.inflate(R.layout.layout_item4,parent,false);
        return new MyViewHolder(items,listner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Visibility is reset on every bind because holders are recycled; a holder last bound in
        // the other mode would otherwise keep its old state.
        if(isVisible){

            holder.englishWord.setVisibility(View.VISIBLE);
            holder.banglaWord.setVisibility(View.GONE);
        }
        else{
            holder.englishWord.setVisibility(View.GONE);
            holder.banglaWord.setVisibility(View.VISIBLE);
        }

        // Both texts are always filled, so switching mode needs only a rebind, not new data.
        holder.banglaWord.setText(dataList.get(position).getBanglaWord());
        holder.englishWord.setText(dataList.get(position).getEnglishWord());
        holder.id.setText(dataList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    // Language selector: rows show the English word or the Bangla word
    public void setVisibilityEnglish(){
        this.isVisible = true;
        // Rebinding all rows applies the new mode at once to rows already on screen.
        notifyDataSetChanged();
    }
    public void setVisibilityBangla(){
        this.isVisible = false;
        notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView banglaWord,id,englishWord;
        ImageView image_favorite;

        public MyViewHolder(final View itemView, final OnItemClickListner lnst) {
            super(itemView);
            // Here banglaWord reads R.id.name and englishWord reads R.id.name1, the reverse of the
            // layout_item5 adapters.
            banglaWord = itemView.findViewById(R.id.name);
            englishWord = itemView.findViewById(R.id.name1);
            id = itemView.findViewById(R.id.nameid);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(lnst !=null)
                    {
                        int position = getAdapterPosition();
                        // Taps while the position is NO_POSITION are dropped.
                        if(position!= RecyclerView.NO_POSITION){
                            lnst.OnItemClick(position);
                        }
                    }
                }
            });
        }
    }
    public interface OnItemClickListner {

        void OnItemClick(int position);
    }
    /**
     * Holders capture the listener when created, so set it before the first layout.
     */
    public void setOnItemClickListner(OnItemClickListner lnst){
        listner=lnst;
    }

     // Filter Class
    public void filter(String charText) {
        // Prefix match on the English word, ignoring case in the default locale; an empty query
        // brings back every item from the copy.
        charText = charText.toLowerCase(Locale.getDefault());
        // Example: query "B" becomes "b" and keeps "book" and "Bat" but not "able".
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
        // Rebinds every row, since dataList changed in place.
        notifyDataSetChanged();
    }
}
