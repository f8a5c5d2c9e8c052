/*
 * Lists analytics entries with a keyword filter. source keeps the full list, and each setList or
 * setKeyWord call rebuilds the shown list from it and hands that to the base adapter, which
 * refreshes the RecyclerView. Each row shows a label chosen by type plus the formatted time, then
 * the message lines joined by newlines. A tap hands the row's bean to the listener if one is set.
 */
package com.jalnoren.plugin.debugsystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.bean.AnalyticsBean;
import com.jalnoren.plugin.debugsystem.manage.AnalyticsManager;
import com.jalnoren.plugin.debugsystem.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics rows: source and time above the message; setKeyWord narrows the list.
 */
public class AnalyticsAdapter extends BaseRecyclerAdapter<AnalyticsBean> {

    public interface OnItemClickListener {
        void onClickListener(AnalyticsBean bean);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * The list before the keyword filter.
     */
    private List<AnalyticsBean> source;
    /**
     * Starts empty, so a setList call before any search shows every entry.
     */
    private String keyWord = "";

    public AnalyticsAdapter(Context context, List<AnalyticsBean> list) {
        super(context, list);
        source = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setList(List<AnalyticsBean> list) {
        // Re-applies the current keyword, so a list that is refreshed during a search stays
        // filtered by the same word.
        source = list;
        setKeyWord(keyWord);
    }

    /**
     * Shows only the entries whose message holds the word; all of them when it is empty.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        List<AnalyticsBean> shown = source;
        // Matching is a case-sensitive substring test. For example, "err" keeps a bean with msg
        // {"ok", "error 5"} but drops one with {"Error"}.
        if (!TextUtils.isEmpty(keyWord)) {
            shown = new ArrayList<>();
            for (AnalyticsBean bean : source) {
                if (message(bean).contains(keyWord)) {
                    shown.add(bean);
                }
            }
        }
        super.setList(shown);
    }

    /**
     * Both the filter and the row use this joined text, so a search looks at exactly what the row
     * shows.
     */
    private static String message(AnalyticsBean bean) {
        return TextUtils.join("\n", bean.getMsg());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_log, parent, false);
        return new BaseViewHolder(view) {
            @Override
            public void bindData(AnalyticsBean bean) {
                super.bindData(bean);
                // Only UMENG_TYPE gets the first label; every other type code gets the second.
                String type = bean.getType() == AnalyticsManager.UMENG_TYPE ? "友盟" : "经分";
                ((TextView) getView(R.id.tv_tag)).setText(type + " " + DateUtils.longToDateString(bean.getTime()));
                ((TextView) getView(R.id.tv_msg)).setText(message(bean));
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
