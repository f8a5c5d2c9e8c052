/*
 * Shows analytics events recorded by AnalyticsManager in a list. Buttons switch the list between
 * all events and two source-specific subsets, and a typed keyword narrows it. initView finds the
 * views, builds the list adapter and hooks up the filter box, and bindEvent wires the three
 * buttons, each of which swaps the adapter's list. Tapping an event opens an end-side drawer
 * listing that event's captured stack trace, with one StackTraceAdapter reused across taps.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.adapter.AnalyticsAdapter;
import com.jalnoren.plugin.debugsystem.adapter.StackTraceAdapter;
import com.jalnoren.plugin.debugsystem.base.BaseFragment;
import com.jalnoren.plugin.debugsystem.bean.AnalyticsBean;
import com.jalnoren.plugin.debugsystem.manage.AnalyticsManager;

import java.util.Arrays;
import java.util.List;

/**
 * 描述:数据统计
 */
public class AnalyticsFragment extends BaseFragment {

    private Button mBtnAll;
    private Button mBtnUmeng;
    private Button mBtnAiolos;
    private EditText mEtScreening;
    private RecyclerView mRvContent;
    private DrawerLayout drawerLayout;
    private RecyclerView rvStackTrace;
    private AnalyticsAdapter adapter;
    private StackTraceAdapter stAdapter;


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_analytics;
    }

    @Override
    public void initView() {
        mBtnAll = mView.findViewById(R.id.btn_all);
        mBtnUmeng = mView.findViewById(R.id.btn_umeng);
        mBtnAiolos = mView.findViewById(R.id.btn_aiolos);
        mEtScreening = mView.findViewById(R.id.et_screening);
        mRvContent = mView.findViewById(R.id.rv_content);
        drawerLayout = mView.findViewById(R.id.drawer);
        rvStackTrace = mView.findViewById(R.id.rv_stack_trace);


        // initRecyclerView must run before initScreening and before any button tap, because the
        // text watcher and the click handlers all use adapter.
        initRecyclerView();
        initScreening();
    }

    private void initRecyclerView() {
        // The list starts with the full event list, the same one the all button reloads.
        adapter = new AnalyticsAdapter(getContext(), AnalyticsManager.getInstance().getAllAnalytics());
        adapter.setOnItemClickListener(new AnalyticsAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(AnalyticsBean bean) {
                // The tapped event is passed on as is; showStackTrace decides whether there is
                // anything to show.
                showStackTrace(bean);
            }
        });
        mRvContent.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRvContent.setAdapter(adapter);
    }

    /**
     * 显示堆栈信息
     */
    private void showStackTrace(AnalyticsBean bean) {
        // Events with a missing or empty stack trace are ignored, and the drawer stays closed.
        if (bean == null || bean.getStackTraceElements() == null || bean.getStackTraceElements().length == 0) {
            return;
        }
        List<StackTraceElement> stackTraceElements = Arrays.asList(bean.getStackTraceElements());
        // The stack-trace adapter and its layout manager are created on the first tap only. Later
        // taps hand the existing adapter the new list.
        if (stAdapter == null) {
            stAdapter = new StackTraceAdapter(getContext(), stackTraceElements);
            rvStackTrace.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            rvStackTrace.setAdapter(stAdapter);
        } else {
            stAdapter.setList(stackTraceElements);
        }

        // Gravity.END opens the drawer from the trailing edge, which is the right side in
        // left-to-right layouts.
        drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * 初始化筛选框
     */
    public void initScreening() {
        mEtScreening.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the box's whole current text, not just the changed characters,
                // to the adapter as the keyword.
                adapter.setKeyWord(s.toString());
            }
        });

    }

    @Override
    public void bindEvent() {
        mBtnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap fetches the list from AnalyticsManager again instead of reusing a list
                // held by this fragment.
                adapter.setList(AnalyticsManager.getInstance().getAllAnalytics());
            }
        });

        mBtnUmeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the all button, using AnalyticsManager's getUmengAnalytics
                // subset.
                adapter.setList(AnalyticsManager.getInstance().getUmengAnalytics());
            }
        });
        mBtnAiolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, using the getAiolosAnalytics subset.
                adapter.setList(AnalyticsManager.getInstance().getAiolosAnalytics());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
