/*
 * Robolectric tests that drive the debug console activity the way a user would. Each test builds
 * ConsoleActivity, selects a tab in its ViewPager, and lays that tab's fragment view out at a
 * fixed size. The helpers then walk the view tree to read texts, click views found by their exact
 * text, and read the RecyclerView rows. The console field caches one activity within a test, and
 * tabTitles discards it so that page registrations made since are shown. Managers, SettingConfig
 * and RePluginPao are shared singletons, so tests that change lists restore them in finally.
 */
package com.jalnoren.plugin.debugsystem;

import android.content.ComponentName;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.debug.CommandGroup;
import com.jalnoren.debug.CommandPage;
import com.jalnoren.debug.command.TextCommand;
import com.jalnoren.plugin.debugsystem.adapter.TabFragmentPageAdapter;
import com.jalnoren.plugin.debugsystem.bean.WeMediaBean;
import com.jalnoren.plugin.debugsystem.config.SettingConfig;
import com.jalnoren.plugin.debugsystem.manage.AdLogManager;
import com.jalnoren.plugin.debugsystem.manage.AnalyticsManager;
import com.jalnoren.plugin.debugsystem.manage.AppLogManager;
import com.jalnoren.plugin.debugsystem.manage.CommandManager;
import com.jalnoren.plugin.debugsystem.manage.GameLogManager;
import com.jalnoren.plugin.debugsystem.manage.NetworkLogManager;
import com.jalnoren.plugin.debugsystem.manage.WeMediaManager;
import com.jalnoren.plugin.debugsystem.ui.ConsoleActivity;
import com.jalnoren.plugin.debugsystem.ui.fragment.ActivityFragment;
import com.jalnoren.plugins.pao.RePluginPao;
import com.ralbetec.jalnoren.hotel.WBShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifier's 480dp width is the same width that layout() measures screens at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ConsoleTest {

    /**
     * The tab indexes used below (1 statistics, 2 app log, 3 game, 4 network, 5 ad, 6 we-media)
     * hold only while "应用信息" is the single tab ahead of these six.
     */
    private static final List<String> FIXED_TABS = Arrays.asList("数据统计", "应用日志", "游戏日志", "网络监听", "广告日志", "自媒体日志");

    /**
     * Null means the next open() builds a fresh activity.
     */
    private ConsoleActivity console;

    // ---- start

    @Test
    public void appStartsAndConsoleShowsEveryTab() {
        // Confirms that the manifest's application class was instantiated, so App.get() in later
        // tests refers to it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        List<String> expected = new ArrayList<>();
        expected.add("应用信息");
        expected.addAll(FIXED_TABS);
        assertEquals(expected, tabTitles());
        for (int i = 0; i < expected.size(); i++) {
            // The message is the tab title, so a failure names the tab whose fragment had no view.
            assertNotNull(expected.get(i), tab(i));
        }
    }

    @Test
    public void weiboShareCallbackStarts() throws Exception {
        App app = App.get();
        // getActivityInfo throws NameNotFoundException when the activity is not declared in the
        // manifest, which fails the test.
        app.getPackageManager().getActivityInfo(new ComponentName(app, WBShareActivity.class), 0);
        assertFalse(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }

    // ---- settings

    @Test
    public void switchesFlipTheirSettingsAndTheNextStartAppliesThem() {
        assertTrue(App.get().debug);
        // The label is searched only inside tab 0's fragment view, so "应用日志" below matches the
        // switch there and not the tab title of the same text.
        click(tab(0), "强制正式模式");
        assertFalse(App.get().debug);
        assertTrue(SettingConfig.getInstance().isOpenReleaseModel());
        assertEquals("正式", value(tab(0), "模式"));

        click(tab(0), "应用日志");
        assertTrue(App.getDebugConfig().isOpenAppLog());
        click(tab(0), "网络日志");
        assertFalse(((Switch) find(tab(0), "游戏日志")).isChecked());
        click(tab(0), "游戏日志");
        assertTrue(SettingConfig.getInstance().isOpenGameLog());
        assertTrue(SettingConfig.getInstance().isOpenHttpLogListener());
        click(tab(0), "日志代码轨迹");
        click(tab(0), "统计代码轨迹");
        assertTrue(SettingConfig.getInstance().isOpenAppLogCodePath());
        assertTrue(SettingConfig.getInstance().isOpenAnalyticsCodePath());

        // Calling onCreate again replays start-up, so the stored settings must be reapplied: debug
        // stays off, app log stays on, and the never-touched Umeng log stays off.
        App.get().onCreate();
        assertFalse(App.get().debug);
        assertTrue(App.getDebugConfig().isOpenAppLog());
        assertFalse(App.getDebugConfig().isOpenUmengLog());

        // The same switch toggles back, restoring debug and the "测试" label.
        click(tab(0), "强制正式模式");
        assertTrue(App.get().debug);
        assertEquals("测试", value(tab(0), "模式"));
    }

    @Test
    public void releaseBuildOffersTheForceTestSwitch() {
        // With DEBUG metadata false the page treats the app as a release build, so find returns
        // null for the force-release switch and only the force-test switch is offered.
        App.get().METADATA.putBoolean("DEBUG", false);
        App.get().debug = false;
        assertEquals(null, find(tab(0), "强制正式模式"));
        click(tab(0), "强制测试模式");
        assertTrue(App.get().debug);
        assertTrue(SettingConfig.getInstance().isOpenDebugModel());
    }

    // ---- the app info page

    @Test
    public void basicInfoShowsTheApp() {
        View page = tab(0);
        assertEquals("调试控制台", value(page, "名称"));
        assertEquals(App.get().getPackageName(), value(page, "包名"));
        assertEquals("official", value(page, "渠道"));
        assertEquals("1", value(page, "版本"));
        assertEquals("1.0", value(page, "版本号"));
        assertEquals("否", value(page, "是否付费"));
        assertEquals("测试", value(page, "模式"));
        assertFalse(value(page, "手机型号").isEmpty());
        // Memory is whole megabytes with an "M" suffix, e.g. "37M".
        assertTrue(value(page, "当前已使用内存").matches("\\d+M"));
    }

    @Test
    public void pluginInfoListsDynamicThenBuiltInPlugins() {
        // Version 3 makes a row whose key is "版本3" and whose value is the plugin name; the map is
        // the shared singleton, so it is cleared in finally.
        RePluginPao.getInstance().getAllInstallRePluginInfo().put("分享插件", 3);
        try {
            List<String> texts = texts(tab(0));
            assertEquals("分享插件", value(tab(0), "版本3"));
            // Checks the entry directly after the "插件列表" heading.
            assertEquals("debugsystem", texts.get(texts.indexOf("插件列表") + 1));
        } finally {
            RePluginPao.getInstance().getAllInstallRePluginInfo().clear();
        }
    }

    @Test
    public void manifestInfoListsPermissionsActivitiesAndMetaData() {
        List<String> texts = texts(tab(0));
        assertTrue(texts.contains("android.permission.INTERNET"));
        assertTrue(texts.contains(ConsoleActivity.class.getName()));
        assertTrue(texts.contains(WBShareActivity.class.getName()));
        assertEquals("true", value(tab(0), "DEBUG"));
        assertEquals("official", value(tab(0), "CHANNEL"));
    }

    @Test
    public void switchInfoShowsAdAndPaySwitches() {
        // AdManagerPao returns false for each ad query, so every switch reads "关".
        for (String key : new String[]{"mv内左侧推荐", "左下角推荐", "banner", "banner关闭广告按钮开关"}) {
            assertEquals("关", value(tab(0), key));
        }
    }

    // ---- registering pages

    @Test
    public void registeredPagesMergeByTitleAndShowAsTabs() {
        CommandManager manager = CommandManager.getInstance();
        // A copy of the current pages, restored in finally so later tests see only the default
        // tabs.
        List<CommandPage> pages = new ArrayList<>(manager.getCommandPages());
        try {
            // Both pages are titled "扩展", so they must merge into one tab holding groups 甲 and 乙.
            manager.addCommandPage(new CommandPage.Builder("扩展").addCommandGroup(group("甲")).build());
            manager.addCommandPage(new CommandPage.Builder("扩展").addCommandGroup(group("乙")).build());
            // Index 1 is the "扩展" page, which gains 丙; 丁 at index 2 must show on neither checked
            // page.
            manager.addCommandGroup(1, group("丙"));
            manager.addCommandGroup(2, group("丁"));
            assertEquals(Arrays.asList("应用信息", "扩展"), tabTitles().subList(0, 2));
            assertEquals(FIXED_TABS, tabTitles().subList(2, 8));
            // Each group contributes its title and then its command's text, in the order the
            // groups were added.
            assertEquals(Arrays.asList("甲", "甲命令", "乙", "乙命令", "丙", "丙命令"), texts(tab(1)));
        } finally {
            manager.setCommandPages(pages);
        }
        // After the restore, only "应用信息" and the six fixed tabs remain.
        assertEquals(7, tabTitles().size());
    }

    // ---- the log tabs

    @Test
    public void analyticsListsNewestFirstFiltersSwitchesAndShowsTraces() {
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        analytics.addUmeng(new String[]{"统计一"});
        // Turning the switch on between two events means only 统计二 and 统计三 carry a recorded trace.
        SettingConfig.getInstance().setOpenAnalyticsCodePath(true);
        analytics.addAiolos(new String[]{"统计二"});
        analytics.addAnalytics(AnalyticsManager.UMENG_TYPE, new String[]{"统计三", "参数"});
        View screen = tab(1);
        // The newest entry comes first, and a multi-argument event joins its arguments with a
        // newline.
        assertEquals(Arrays.asList("统计三\n参数", "统计二", "统计一"), rows(screen, R.id.rv_content, R.id.tv_msg).subList(0, 3));

        click(screen, "友盟");
        analytics.addUmeng(new String[]{"统计四"});
        // The list is read after a second click on "友盟", and by then it holds only the three Umeng
        // entries, including 统计四, which was added between the clicks; 统计二 from addAiolos is
        // dropped.
        click(screen, "友盟");
        assertEquals(Arrays.asList("统计四", "统计三\n参数", "统计一"), rows(screen, R.id.rv_content, R.id.tv_msg).subList(0, 3));
        click(screen, "经分");
        assertFalse(rows(screen, R.id.rv_content, R.id.tv_msg).contains("统计一"));
        assertEquals("统计二", rows(screen, R.id.rv_content, R.id.tv_msg).get(0));

        // "全部" clears the source filter, and the text box then narrows rows by substring, so "参数"
        // keeps only the two-line event.
        click(screen, "全部");
        ((EditText) screen.findViewById(R.id.et_screening)).setText("参数");
        assertEquals(Arrays.asList("统计三\n参数"), rows(screen, R.id.rv_content, R.id.tv_msg));
        ((EditText) screen.findViewById(R.id.et_screening)).setText("");
        assertEquals("统计四", rows(screen, R.id.rv_content, R.id.tv_msg).get(0));

        // 统计一 was added before the trace switch was on and 统计二 after it.
        assertTraceOnlyWhenRecordedWithSwitchOn(screen, R.id.rv_content, "统计一", "统计二");
    }

    @Test
    public void appLogListsNewestFirstAndShowsTraces() {
        AppLogManager.getInstance().addApplog(3, "标签", "日志一");
        // The switch is turned on between the two entries, so only "日志二" has a trace.
        SettingConfig.getInstance().setOpenAppLogCodePath(true);
        AppLogManager.getInstance().addApplog(3, "标签", "日志二");
        View screen = tab(2);
        assertEquals(Arrays.asList("日志二", "日志一"), rows(screen, R.id.rv_log, R.id.tv_msg).subList(0, 2));
        assertTraceOnlyWhenRecordedWithSwitchOn(screen, R.id.rv_log, "日志一", "日志二");
    }

    @Test
    public void adLogListsNewestFirstAndShowsTraces() {
        AdLogManager.getInstance().addAdLog("广告一");
        // Ad logs follow the app log's code-path switch; no separate ad switch is used.
        SettingConfig.getInstance().setOpenAppLogCodePath(true);
        AdLogManager.getInstance().addAdLog("广告二");
        View screen = tab(5);
        assertEquals(Arrays.asList("广告二", "广告一"), rows(screen, R.id.rv_log, R.id.tv_msg).subList(0, 2));
        assertTraceOnlyWhenRecordedWithSwitchOn(screen, R.id.rv_log, "广告一", "广告二");
    }

    @Test
    public void weMediaShowsTimeLabelAndInsertPushResult() {
        // With the last argument "ok" the key reads "开屏:自媒体"; with "推送" it reads "横幅:自荐推送", and
        // that text is shown as the log.
        WeMediaManager.getInstance().getWeMediaBeanList().add(new WeMediaBean(0, "开屏", "ok", "ok"));
        WeMediaManager.getInstance().getWeMediaBeanList().add(new WeMediaBean(0, "横幅", "ok", "推送"));
        View screen = tab(6);
        List<String> keys = rows(screen, R.id.rv_log, R.id.tv_key);
        assertEquals(Arrays.asList("开屏:自媒体", "横幅:自荐推送"), keys.subList(keys.size() - 2, keys.size()));
        assertEquals("推送", rows(screen, R.id.rv_log, R.id.tv_log).get(keys.size() - 1));
        // Time 0 formatted with the default time zone, the same way the row's time is expected to
        // be shown.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(0L), rows(screen, R.id.rv_log, R.id.tv_time).get(0));
    }

    @Test
    public void networkTabListsTheRequestsHandedIn() {
        NetworkLogManager.getInstance().addNetworkLog("GET /api/list 200");
        assertEquals("GET /api/list 200", rows(tab(4), R.id.rv_log, R.id.tv_msg).get(0));
    }

    @Test
    public void gameTabListsTheLinesHandedIn() {
        GameLogManager.getInstance().addGameLog("关卡开始");
        assertEquals("关卡开始", rows(tab(3), R.id.rv_log, R.id.tv_msg).get(0));
    }

    // ---- the activity list

    @Test
    public void activityListShowsEachRegisteredActivity() {
        open();
        ActivityFragment fragment = new ActivityFragment();
        // The fragment is attached to the console's content view so that it has a context, and
        // commitNow creates its view at once.
        console.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Activities are expected in manifest order.
        assertEquals(Arrays.asList(ConsoleActivity.class.getName(), WBShareActivity.class.getName()),
                rows(fragment.getView(), R.id.rv_content, R.id.tv_name));
    }

    // ---- helpers

    private void open() {
        if (console == null) {
            console = Robolectric.buildActivity(ConsoleActivity.class).setup().get();
        }
    }

    private List<String> tabTitles() {
        // Dropping the cached activity forces a rebuild, so the tabs reflect the pages registered
        // at this moment.
        console = null;
        open();
        TabLayout tabs = console.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * Selects tab index and returns its screen, laid out.
     */
    private View tab(int index) {
        open();
        ViewPager pager = console.findViewById(R.id.tab_vp);
        // The jump is not smoothly scrolled, and the looper is idled so the selected fragment's
        // view is created before it is read.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = ((TabFragmentPageAdapter) pager.getAdapter()).getItem(index);
        return layout(fragment.getView());
    }

    /**
     * Lays a screen out at the window's width, so that its lists have rows.
     */
    private static View layout(View view) {
        // Exact specs force a full measure; only rows that fit within the 4000 px height become
        // RecyclerView children, so longer lists are cut short in rows().
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }

    /**
     * For example, group("甲") yields the texts "甲" and "甲命令".
     */
    private static CommandGroup group(final String title) {
        return new CommandGroup() {
            @Override
            public void initData() {
                setTitle(title);
                addCommand(new TextCommand(title + "命令"));
            }
        };
    }

    /**
     * Depth-first, in child order; TextView subclasses such as Switch and EditText count as text,
     * and their children are never visited.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Returns the first exact match in depth-first order, or null; callers that dereference the
     * result fail on a missing label.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View screen, String text) {
        find(screen, text).performClick();
        // Re-layout so that list and label changes caused by the click are rendered before the
        // next read.
        layout(screen);
    }

    /**
     * The value beside a key on a command page.
     */
    private static String value(View page, String key) {
        // The value is taken as the second child of the label's parent.
        View pair = (View) find(page, key).getParent();
        return ((TextView) ((ViewGroup) pair).getChildAt(1)).getText().toString();
    }

    /**
     * The text of view textId in each row of a list.
     */
    private static List<String> rows(View screen, int listId, int textId) {
        // Laying out first makes adapter changes since the last read appear as rows.
        layout(screen);
        RecyclerView list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    private static void assertTraceOnlyWhenRecordedWithSwitchOn(View screen, int listId, String without, String with) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer);
        RecyclerView list = screen.findViewById(listId);
        for (String row : new String[]{without, with}) {
            // The row to click is located by its message text among the laid-out rows.
            list.getChildAt(rows(screen, listId, R.id.tv_msg).indexOf(row)).performClick();
            // The drawer animation is stepped in 16 ms frames, up to 40 frames (640 ms), with
            // computeScroll advancing it, and stepping stops early once it is open.
            for (int i = 0; i < 40 && !drawer.isDrawerOpen(Gravity.END); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            // The drawer must open only for the row recorded with the switch on; the message names
            // the row.
            assertEquals(row, row == with, drawer.isDrawerOpen(Gravity.END));
        }
        // The trace shown belongs to the entry added from this test class, so one of its frames
        // names ConsoleTest.
        assertTrue(String.join("", rows(screen, R.id.rv_stack_trace, R.id.tv_content)).contains(ConsoleTest.class.getName()));
    }
}
