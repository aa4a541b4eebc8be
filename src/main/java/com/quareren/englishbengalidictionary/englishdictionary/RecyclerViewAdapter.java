/*
 * Shows a string array, one entry per layout_listitem row, as a single-selection list: a tap
 * reports the row's position to the listener, stores it in selectedPosition and rebinds every row
 * so the selected colors move. Before that, firstpos decides the starting highlight: the first
 * bound row whose text equals "A", ignoring case, gets the selected colors and bumps firstpos.
 * From then on every bind colors rows by comparing their position to selectedPosition.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    onItemClick onItemClick;
    /**
     * NO_POSITION is -1, so no row compares equal until a tap sets it.
     */
    int selectedPosition = RecyclerView.NO_POSITION; // no selection by default
    /**
     * Only goes from 0 to 1, when the first "A" row is bound; it is never reset.
     */
    int firstpos = 0;
    private Context mContext;
    private OnItemClickListner listner;
    String[] mThesarusList;

    public RecyclerViewAdapter(Context mContext,String[] mThesarusList) {
        this.mThesarusList = mThesarusList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View items = inflater.inflate(R.layout.layout_listitem,parent,false);
        return new MyViewHolder(items, listner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.letter.setText(mThesarusList[position]);
        // Marks the view selected as well, so state-based drawables in the row layout can follow
        // the selection.
        holder.itemView.setSelected(selectedPosition == position);
        String name = mThesarusList[position]; //Alphabet

        // Example with {"A","B"}: binding "A" while firstpos is 0 colors it and sets firstpos to
        // 1; binding "B" then takes the else branch and, with selectedPosition still -1, gets the
        // unselected colors.
        if (firstpos==0 ){
            if (name.equalsIgnoreCase("A")){
                holder.itemView.setBackgroundColor(Color.parseColor("#00574B"));
                holder.letter.setTextColor(Color.WHITE);
                firstpos++;

            }
        }
        else {
            if (selectedPosition == position) {

                holder.itemView.setBackgroundColor(Color.parseColor("#00574B"));
                holder.letter.setTextColor(Color.WHITE);

            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#ff669900"));
                holder.letter.setTextColor(Color.BLACK);
                // not selected
            }
        }

    }

    @Override
    public int getItemCount() {
        return mThesarusList.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;
        public LinearLayout relativeLayout;

        public ViewHolder(View itemView,OnItemClickListner listner) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            relativeLayout = itemView.findViewById(R.id.parentlayout1);

        }
    }

    /**
     * Non-static so the click handler can write the adapter's selectedPosition and call
     * notifyDataSetChanged.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView letter;
        public MyViewHolder(final View itemView, final OnItemClickListner listner) {
            super(itemView);
            letter = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listner !=null){
                        int position = getAdapterPosition();
                        if(position!= RecyclerView.NO_POSITION){
                            // The listener runs before selectedPosition changes, so it still sees
                            // the previous selection.
                            listner.OnItemClick(position);
                        selectedPosition = position;

                            notifyDataSetChanged();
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
        listner = lnst;
    }
}
