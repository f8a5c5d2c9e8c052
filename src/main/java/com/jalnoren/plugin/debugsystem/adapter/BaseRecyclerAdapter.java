/*
 * Keeps the list behind a RecyclerView and binds the item at each position to a BaseViewHolder.
 * The holder remembers its bean and turns a tap anywhere on its row into onItemClick. Subclass
 * holders call super.bindData before filling their views, so mBean matches the row shown.
 */
package com.jalnoren.plugin.debugsystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * A list adapter whose rows are BaseViewHolders bound to one bean each.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.BaseViewHolder> {

    protected Context mContext;
    /**
     * Held by reference, not copied, so changes made to it elsewhere show only after
     * notifyDataSetChanged or a new setList.
     */
    private List<T> mList;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public void setList(List<T> list) {
        mList = list;
        // Every row is rebound, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * The bean bound last; onItemClick overrides read it.
         */
        protected T mBean;

        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
        }

        public void bindData(T bean) {
            mBean = bean;
        }

        public View getView(int id) {
            return itemView.findViewById(id);
        }

        /**
         * A tap on the row; nothing unless a holder overrides it.
         */
        public void onItemClick() {
        }
    }
}
