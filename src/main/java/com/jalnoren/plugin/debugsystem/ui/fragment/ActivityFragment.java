/*
 * Lists the activities declared by the host app's own package in a single-column list. initView
 * asks the PackageManager for the package info. Only when the activities array is non-empty does
 * it find the RecyclerView, set a layout manager and attach an inline adapter whose holders show
 * each ActivityInfo.name. Tapping a row does nothing.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.adapter.BaseRecyclerAdapter;
import com.jalnoren.plugin.debugsystem.base.BaseFragment;

import java.util.Arrays;

/**
 * describe 显示应用注册的 Activity
 */
public class ActivityFragment extends BaseFragment {

    private RecyclerView rvContent;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_activity;
    }

    @Override
    public void initView() {
        ActivityInfo[] infos;
        try {
            // Only the activities array of the result is read. It is null when the package
            // declares no activities, which the check below covers.
            infos = App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_META_DATA).activities;
            if (infos != null && infos.length != 0) {
                // The view is looked up only inside this branch. When there are no activities,
                // rvContent stays null and no adapter is attached.
                rvContent = mView.findViewById(R.id.rv_content);
                // A staggered grid with one span behaves as a plain vertical list.
                rvContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

                // Arrays.asList wraps the array without copying it, so the adapter reads the same
                // ActivityInfo objects the package info returned.
                BaseRecyclerAdapter<ActivityInfo> adapter = new BaseRecyclerAdapter<ActivityInfo>(getContext(), Arrays.asList(infos)) {

                    @NonNull
                    @Override
                    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(ActivityFragment.this.getContext()).inflate(R.layout.item_activity, parent, false);
                        return new BaseViewHolder(view) {
                            @Override
                            public void bindData(ActivityInfo activityInfo) {
                                super.bindData(activityInfo);
                                TextView tvName = (TextView) getView(R.id.tv_name);
                                // ActivityInfo.name holds the fully qualified class name of the
                                // activity.
                                tvName.setText(activityInfo.name);
                            }

                            @Override
                            public void onItemClick() {
                            }
                        };

                    }
                };

                rvContent.setAdapter(adapter);

            }
        } catch (Exception e) {
            // Any failure, such as the package name not being found, is only printed, and the
            // screen is left without a list.
            e.printStackTrace();
        }


    }
}
