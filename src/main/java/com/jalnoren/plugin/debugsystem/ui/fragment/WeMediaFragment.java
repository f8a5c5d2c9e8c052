/*
 * Shows log entries held by WeMediaManager in a single-column list. Each row gives a formatted
 * time, the entry key tagged with one of two labels, and the insert-push result text. The adapter
 * is an inline BaseRecyclerAdapter whose view holders fill the three text views each time they are
 * bound.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.adapter.BaseRecyclerAdapter;
import com.jalnoren.plugin.debugsystem.base.BaseFragment;
import com.jalnoren.plugin.debugsystem.bean.WeMediaBean;
import com.jalnoren.plugin.debugsystem.manage.WeMediaManager;
import com.jalnoren.plugin.debugsystem.utils.DateUtils;

/**
 * describe 自媒体日志
 */
public class WeMediaFragment extends BaseFragment {

    private RecyclerView rvLog;
    private BaseRecyclerAdapter adapter;
    private DrawerLayout drawerLayout;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_we_media;
    }

    @Override
    public void initView() {
        rvLog = mView.findViewById(R.id.rv_log);
        drawerLayout = mView.findViewById(R.id.drawer);
        initRecyclerView();
    }

    private void initRecyclerView() {

        // The adapter gets WeMediaManager's list once, when it is created here.
        adapter = new BaseRecyclerAdapter<WeMediaBean>(getContext(), WeMediaManager.getInstance().getWeMediaBeanList()) {

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_we_media, parent, false);
                return new BaseViewHolder(view) {
                    @Override
                    public void bindData(WeMediaBean bean) {
                        // super.bindData runs first. The lines below read mBean, the holder's own
                        // bean field, rather than the bean argument.
                        super.bindData(bean);
                        TextView tvTime = (TextView) getView(R.id.tv_time);
                        TextView tvKey = (TextView) getView(R.id.tv_key);
                        TextView tvLog = (TextView) getView(R.id.tv_log);

                        // DateUtils turns the entry's long time value into display text.
                        tvTime.setText(DateUtils.longToDateString(mBean.getTime()));
                        // TextUtils.equals treats two nulls as equal. With key "k" and both
                        // results "A", the key shows as "k:自媒体". With "A" and "B", it shows as
                        // "k:自荐推送".
                        if (TextUtils.equals(mBean.getAdDataResult(), mBean.getInsertPushResult())) {
                            tvKey.setText(mBean.getKey() + ":自媒体");
                        }else{
                            tvKey.setText(mBean.getKey() + ":自荐推送");
                        }
                        // The log line always shows the insert-push result, whichever label the
                        // key was given.
                        tvLog.setText(mBean.getInsertPushResult());
                    }

                };
            }
        };
        rvLog.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvLog.setAdapter(adapter);
    }
}
