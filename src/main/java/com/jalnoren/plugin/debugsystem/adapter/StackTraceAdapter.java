/*
 * Shows each StackTraceElement of a list as one item_stack_trace row, using the element's toString
 * text, for example com.app.Foo.bar(Foo.java:42). Rows do nothing on tap because the base holder's
 * onItemClick is left empty.
 */
package com.jalnoren.plugin.debugsystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.plugin.debugsystem.R;

import java.util.List;

/**
 * The frames of a recorded stack trace, one row each.
 */
public class StackTraceAdapter extends BaseRecyclerAdapter<StackTraceElement> {

    public StackTraceAdapter(Context context, List<StackTraceElement> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stack_trace, parent, false);
        return new BaseViewHolder(view) {
            @Override
            public void bindData(StackTraceElement element) {
                super.bindData(element);
                ((TextView) getView(R.id.tv_content)).setText(element.toString());
            }
        };
    }
}
