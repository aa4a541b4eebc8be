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
  * Adapter for layout_item4 rows that shows either the pashto or the transliteration text, with a
  * prefix filter.
  */
 public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    private boolean isVisible=false;
    Context context;
    List<EnglishBangla> dataList;
    private OnItemClickListner listner;
    List<EnglishBangla> list;

    /**
     * dataList is the caller's list and is rewritten by filter(); list is a fixed copy taken here.
     */
    public MyAdapter(Context context,List<EnglishBangla> list) {
        this.context = context;
        this.list=new ArrayList<>();
        this.dataList=list;
        this.list.addAll(dataList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View items = inflater.inflate(R.layout.layout_item4,parent,false);
        // Holders keep the listener given at creation, so set it before the first rows are built.
        final MyViewHolder viewHolder = new MyViewHolder(items,listner);
              return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Both branches set both views because recycled rows keep the visibility of the last row
        // they showed.
        if(isVisible){

            holder.transletration.setVisibility(View.VISIBLE);
            holder.pashto.setVisibility(View.GONE);
        }
        else{
            holder.transletration.setVisibility(View.GONE);
            holder.pashto.setVisibility(View.VISIBLE);
        }

        holder.pashto.setText(dataList.get(position).getPashto());
        holder.transletration.setText(dataList.get(position).getTransletration());
        holder.english.setText(dataList.get(position).getEnglish());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    //Transitin Selector
    public void setVisibility(){
        this.isVisible = true;
        notifyDataSetChanged();
    }
    public void setVisibilitypushtu(){
        this.isVisible = false;
        notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView pashto,english,transletration;
        ImageView image_favorite;

        public MyViewHolder(final View itemView, final OnItemClickListner lnst) {
            super(itemView);
            pashto = (TextView)itemView.findViewById(R.id.name);
            transletration = (TextView)itemView.findViewById(R.id.name1);
            english = (TextView)itemView.findViewById(R.id.nameid);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(lnst !=null)
                    {
                        int position = getAdapterPosition();
                        // Taps on rows being removed or not yet laid out are ignored.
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
    public void setOnItemClickListner(OnItemClickListner lnst){
        listner=lnst;
    }

     // Filter Class
    public void filter(String charText) {
        // Prefix match on transliteration, ignoring case in the default locale; an empty query
        // brings back every item from the copy.
        charText = charText.toLowerCase(Locale.getDefault());
        dataList.clear();
        if (charText.length() == 0) {
            dataList.addAll(list);
        }
        else
        {
            for (EnglishBangla wp : list)
            {
                if (wp.getTransletration().toLowerCase(Locale.getDefault()).startsWith(charText))
                {
                    dataList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
