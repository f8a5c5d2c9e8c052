/*
 * Lists application log entries in a single-column RecyclerView. When an entry is tapped, it opens
 * a drawer from the end edge that shows the entry's stack trace. initView finds the log list, the
 * stack-trace list and the drawer, then initRecyclerView builds the adapter from getLogs. A
 * subclass can override getLogs to show other AppLogBean entries on the same screen.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;

import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.adapter.AppLogAdapter;
import com.jalnoren.plugin.debugsystem.adapter.StackTraceAdapter;
import com.jalnoren.plugin.debugsystem.base.BaseFragment;
import com.jalnoren.plugin.debugsystem.bean.AppLogBean;
import com.jalnoren.plugin.debugsystem.manage.AppLogManager;

import java.util.Arrays;
import java.util.List;

/**
 * describe 应用日志
 */
public class AppLogFragment extends BaseFragment {


    private AppLogAdapter adapter;

    private RecyclerView rvLog;

    private StackTraceAdapter stAdapter;
    private RecyclerView rvStackTrace;
    private DrawerLayout drawerLayout;


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_app_log;
    }

    @Override
    public void initView() {

        rvLog = mView.findViewById(R.id.rv_log);
        rvStackTrace = mView.findViewById(R.id.rv_stack_trace);
        drawerLayout = mView.findViewById(R.id.drawer);

        // This call comes after the lookups above because the click handler it installs reaches
        // rvStackTrace and drawerLayout through showStackTrace.
        initRecyclerView();
    }


    private void initRecyclerView() {
        // The adapter shows the list that getLogs hands it.
        adapter = new AppLogAdapter(getContext(), getLogs());
        adapter.setOnItemClickListener(new AppLogAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(AppLogBean appLogBean) {
                showStackTrace(appLogBean);
            }
        });
        rvLog.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvLog.setAdapter(adapter);
    }

    /**
     * The logs this screen lists: AppLogManager's.
     */
    protected List<? extends AppLogBean> getLogs() {
        // The return type is List<? extends AppLogBean>, so an override may return a list of any
        // AppLogBean subtype.
        return AppLogManager.getInstance().getAppLogBeans();
    }

    /**
     * 显示堆栈信息
     */
    private void showStackTrace(AppLogBean bean) {
        // Entries with a missing or empty stack trace are ignored, and the drawer stays closed.
        if (bean == null || bean.getStackTraceElements() == null || bean.getStackTraceElements().length == 0) {
            return;
        }
        List<StackTraceElement> stackTraceElements = Arrays.asList(bean.getStackTraceElements());
        // The stack-trace adapter and its layout manager are created on the first tap only. Later
        // taps replace the adapter's list instead.
        if (stAdapter == null) {
            stAdapter = new StackTraceAdapter(getContext(), stackTraceElements);
            rvStackTrace.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            rvStackTrace.setAdapter(stAdapter);
        } else {
            stAdapter.setList(stackTraceElements);
        }

        // The drawer opens from the trailing edge, so it must be declared on that side in the
        // layout.
        drawerLayout.openDrawer(Gravity.END);
    }
}
