/*
 * Binds log beans to item_log rows, with the tag in one text view and the message in the other. A
 * row tap is passed on with its bean to the listener when one is set. Lists typed to any
 * AppLogBean subclass are accepted as they are.
 */
package com.jalnoren.plugin.debugsystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.bean.AppLogBean;

import java.util.List;

/**
 * Log rows: the tag above the message.
 */
public class AppLogAdapter extends BaseRecyclerAdapter<AppLogBean> {

    public interface OnItemClickListener {
        void onClickListener(AppLogBean appLogBean);
    }

    /**
     * Null until set; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    @SuppressWarnings("unchecked")
    public AppLogAdapter(Context context, List<? extends AppLogBean> list) {
        // The list is only read, so a list of a bean subclass serves as it is.
        super(context, (List<AppLogBean>) list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_log, parent, false);
        return new BaseViewHolder(view) {
            @Override
            public void bindData(AppLogBean bean) {
                // The base call stores the bean in mBean, and onItemClick later hands that bean to
                // the listener.
                super.bindData(bean);
                ((TextView) getView(R.id.tv_tag)).setText(bean.getTag());
                ((TextView) getView(R.id.tv_msg)).setText(bean.getMsg());
            }

            @Override
            public void onItemClick() {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickListener(mBean);
                }
            }
        };
    }
}
