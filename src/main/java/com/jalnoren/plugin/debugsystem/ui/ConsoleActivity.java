/*
 * Builds the debug console screen: a tab strip over a swipeable pager, with one tab for each
 * command page held by CommandManager followed by six fixed statistics and log tabs. onCreate
 * inflates the layout and then calls initView and initViewPage. initView looks up the two views.
 * initViewPage builds the title and fragment pairs and wires them to the adapter, the pager and
 * the tabs. initViewPage must run after initView because it uses both view fields.
 */
package com.jalnoren.plugin.debugsystem.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;

import com.jalnoren.debug.CommandPage;
import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.adapter.TabFragmentPageAdapter;
import com.jalnoren.plugin.debugsystem.manage.CommandManager;
import com.jalnoren.plugin.debugsystem.ui.fragment.AdInfoFragment;
import com.jalnoren.plugin.debugsystem.ui.fragment.AnalyticsFragment;
import com.jalnoren.plugin.debugsystem.ui.fragment.AppLogFragment;
import com.jalnoren.plugin.debugsystem.ui.fragment.CommandFragment;
import com.jalnoren.plugin.debugsystem.ui.fragment.GameLogFragment;
import com.jalnoren.plugin.debugsystem.ui.fragment.NetworkFragment;
import com.jalnoren.plugin.debugsystem.ui.fragment.WeMediaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:控制台 Activity
 */
public class ConsoleActivity extends AppCompatActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabFragmentPageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_console);

        initView();
        initViewPage();
    }

    public void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.tab_vp);
    }

    public void initViewPage() {
        // The order of this list is the tab order. Command pages come first at indexes 0 to n-1,
        // so CommandFragment.newInstance(i) gets the same index the page was read from.
        List list = new ArrayList<>();
        for (int i = 0; i < CommandManager.getInstance().getCommandPages().size(); i++) {
            CommandPage commandPage = CommandManager.getInstance().getCommandPages().get(i);
            list.add(new Pair(commandPage.getTitle(), CommandFragment.newInstance(i)));
        }

        // The six fixed tabs always follow the command pages; with two command pages they take
        // positions 2 to 7.
        list.add(new Pair("数据统计", new AnalyticsFragment()));

        list.add(new Pair("应用日志", new AppLogFragment()));

        list.add(new Pair("游戏日志", new GameLogFragment()));

        list.add(new Pair("网络监听", new NetworkFragment()));

        list.add(new Pair("广告日志", new AdInfoFragment()));

        list.add(new Pair("自媒体日志", new WeMediaFragment()));


        mAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(mAdapter);
        // Up to five pages on each side of the current one keep their fragments alive. With two
        // command pages there are eight tabs, so from the first tab, pages 1 to 5 stay live.
        mViewPager.setOffscreenPageLimit(5);
        // Called after setAdapter so that the tab strip takes its tab count and titles from the
        // pager's adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }


}
