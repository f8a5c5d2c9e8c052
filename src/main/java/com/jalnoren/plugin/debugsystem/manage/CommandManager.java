/*
 * Builds and holds the pages shown in the debug console. The singleton's constructor assembles one
 * page titled 应用信息 from six anonymous CommandGroup subclasses. Each fills itself in initData with
 * switches tied to SettingConfig and the app's debug config, with key/value rows, and with lists
 * read from PackageManager. Other code adds pages through addCommandPage, which merges groups into
 * an existing page of the same title, or appends a group to a page by index.
 */
package com.jalnoren.plugin.debugsystem.manage;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.debug.CommandGroup;
import com.jalnoren.debug.CommandPage;
import com.jalnoren.debug.command.BlankCommand;
import com.jalnoren.debug.command.PairCommand;
import com.jalnoren.debug.command.SwitchCommand;
import com.jalnoren.debug.command.TextCommand;
import com.jalnoren.debug.command.TitleCommand;
import com.jalnoren.managers.PluginManager;
import com.jalnoren.plugin.debugsystem.config.SettingConfig;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.plugins.pao.RePluginPao;
import com.jalnoren.utils.PayUtil;
import com.jalnoren.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommandManager {

    private static CommandManager instance;
    /**
     * Page order is insertion order, and a page with an already-present title is merged instead of
     * added.
     */
    private List<CommandPage> commandPages = new ArrayList<>();

    public static CommandManager getInstance() {
        if (instance == null) {
            synchronized (CommandManager.class) {
                if (instance == null) {
                    instance = new CommandManager();
                }
            }
        }
        return instance;
    }

    private CommandManager() {

        // This runs once, inside getInstance's lock, on an empty list, so the app info page sits
        // at index 0 unless setCommandPages replaces the list.
        initAppInfoPage();//app页面
    }

    /**
     * 初始化app信息界面
     */
    private void initAppInfoPage() {
        // Each create method only instantiates a group; its rows are added in its initData
        // override, which this class never calls itself.
        CommandPage appInfoPage = new CommandPage.Builder("应用信息")//标题
                .addCommandGroup(createSettingCommandGroup())//设置页面
                .addCommandGroup(createBasicInfoCommandGroup())//基础数据
                .addCommandGroup(createPluginCommandGroup())//插件数据
                .addCommandGroup(createPermissionInfoCommandGroup())//权限数据
                .addCommandGroup(createMetaDataCommandGroup())//meta数据
                .addCommandGroup(createSwitchCommandGroup())//开关信息
                .build();

        addCommandPage(appInfoPage);
    }

    /**
     * 设置页面
     */
    private CommandGroup createSettingCommandGroup() {
        return new CommandGroup() {
            @Override
            public void initData() {
                this.setTitle("配置信息");

                // The manifest DEBUG flag picks which override is offered. A debug build gets a
                // switch to force release mode, and any other build gets a switch to force test
                // mode.
                if (App.get().METADATA.getBoolean("DEBUG")) {
                    addCommand(new SwitchCommand("强制正式模式", "开启后应用强制变为正式应用，请求网络变更为正式网络。", new SwitchCommand.Callback() {
                        @Override
                        public boolean getValue() {
                            return SettingConfig.getInstance().isOpenReleaseModel();
                        }

                        @Override
                        public void changeSwitch(boolean open) {
                            // Example with DEBUG true: switching on sets debug to false, and
                            // switching off restores it from the manifest flag, not from any
                            // earlier runtime value.
                            if (open) {
                                App.get().debug = false;
                            } else {
                                App.get().debug = App.get().METADATA.getBoolean("DEBUG");
                            }
                            // The flag is stored after debug is changed, so SettingConfig and
                            // App.get().debug agree once the callback returns.
                            SettingConfig.getInstance().setOpenReleaseModel(open);
                        }
                    }));
                } else {
                    addCommand(new SwitchCommand("强制测试模式", "开启后应用强制变为测试应用，请求网络变更为测试网络。", new SwitchCommand.Callback() {
                        @Override
                        public boolean getValue() {
                            return SettingConfig.getInstance().isOpenDebugModel();
                        }

                        @Override
                        public void changeSwitch(boolean open) {
                            if (open) {
                                App.get().debug = true;
                            } else {
                                App.get().debug = App.get().METADATA.getBoolean("DEBUG");
                            }
                            SettingConfig.getInstance().setOpenDebugModel(open);

                        }
                    }));
                }

                // The displayed state comes from App.getDebugConfig, and changing it writes both
                // that config and SettingConfig so the two stay in step. The next two switches
                // follow the same pattern.
                addCommand(new SwitchCommand("应用日志", "开启后在控制台显示应用日志，关闭可减少内存消耗。", new SwitchCommand.Callback() {
                    @Override
                    public boolean getValue() {
                        return App.getDebugConfig().isOpenAppLog();
                    }

                    @Override
                    public void changeSwitch(boolean open) {
                        SettingConfig.getInstance().setOpenAppLog(open);
                        App.getDebugConfig().setOpenAppLog(open);
                    }
                }));
                addCommand(new SwitchCommand("经分日志", "开启后在控制台显示经分日志，关闭可减少内存消耗。", new SwitchCommand.Callback() {
                    @Override
                    public boolean getValue() {
                        return App.getDebugConfig().isOpenAiolosLog();
                    }

                    @Override
                    public void changeSwitch(boolean open) {
                        SettingConfig.getInstance().setOpenAiolosLog(open);
                        App.getDebugConfig().setOpenAiolosLog(open);
                    }
                }));
                addCommand(new SwitchCommand("友盟日志", "开启后在控制台显示友盟日志，关闭可减少内存消耗。", new SwitchCommand.Callback() {
                    @Override
                    public boolean getValue() {
                        return App.getDebugConfig().isOpenUmengLog();
                    }

                    @Override
                    public void changeSwitch(boolean open) {
                        SettingConfig.getInstance().setOpenUmengLog(open);
                        App.getDebugConfig().setOpenUmengLog(open);
                    }
                }));

                // Network and game logging are held only in SettingConfig, so this switch both
                // reads and writes there.
                addCommand(new SwitchCommand("网络日志", "开启后在控制台可查看网络请求情况，关闭可减少内存消耗。", new SwitchCommand.Callback() {
                    @Override
                    public boolean getValue() {
                        return SettingConfig.getInstance().isOpenHttpLogListener();
                    }

                    @Override
                    public void changeSwitch(boolean open) {
                        SettingConfig.getInstance().setOpenHttpLogListener(open);
                    }
                }));

                addCommand(new SwitchCommand("游戏日志", "开启后在控制台游戏日志中查看Unity3d发送的日志信息。", new SwitchCommand.Callback() {
                    @Override
                    public boolean getValue() {
                        return SettingConfig.getInstance().isOpenGameLog();
                    }

                    @Override
                    public void changeSwitch(boolean open) {
                        SettingConfig.getInstance().setOpenGameLog(open);
                    }
                }));

                // AppLogManager.addApplog reads this setting on each call, so turning it on
                // affects only log entries added afterwards.
                addCommand(new SwitchCommand("日志代码轨迹", "开启后在应用日志点击日志，可查看日志发送来源代码", new SwitchCommand.Callback() {
                    @Override
                    public boolean getValue() {
                        return SettingConfig.getInstance().isOpenAppLogCodePath();
                    }

                    @Override
                    public void changeSwitch(boolean open) {
                        SettingConfig.getInstance().setOpenAppLogCodePath(open);
                    }
                }));
                // AnalyticsManager.addAnalytics reads this setting on each call for both event
                // types, so earlier events keep no trace.
                addCommand(new SwitchCommand("统计代码轨迹", "开启后在控制台点击经分日志或友盟日志，显示代码运行路径。", new SwitchCommand.Callback() {
                    @Override
                    public boolean getValue() {
                        return SettingConfig.getInstance().isOpenAnalyticsCodePath();
                    }

                    @Override
                    public void changeSwitch(boolean open) {
                        SettingConfig.getInstance().setOpenAnalyticsCodePath(open);
                    }
                }));
            }
        };
    }

    /**
     * 创建基础信息实体类
     */
    private CommandGroup createBasicInfoCommandGroup() {
        return new CommandGroup() {

            @Override
            public void initData() {
                this.setTitle("基础信息");
                // Widths are given in dp and converted to pixels; the other groups use 370, 200
                // and 260.
                this.setWidth(UIUtil.dip2Px(240));

                try {
                    // A NameNotFoundException here skips to the catch before any row is added,
                    // leaving the group with only its title.
                    PackageInfo pi = App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), 0);
                    ApplicationInfo appinfo = pi.applicationInfo;

                    addCommand(new TitleCommand("应用信息"));
                    addCommand(new PairCommand("名称", String.valueOf(appinfo.loadLabel(App.get().getPackageManager()))));
                    addCommand(new PairCommand("包名", App.get().getPackageName()));
                    addCommand(new PairCommand("渠道", App.get().channel));
                    addCommand(new PairCommand("版本", String.valueOf(pi.versionCode)));
                    addCommand(new PairCommand("版本号", pi.versionName));
                    // This value is computed each time getValue is called rather than once here,
                    // so the row follows later changes to the paid state; the mode row works the
                    // same way.
                    addCommand(new PairCommand("是否付费", new PairCommand.Callback() {
                        @Override
                        public String getValue() {
                            return AccountPao.isPaid() ? "是" : "否";
                        }
                    }));
                    addCommand(new PairCommand("模式", new PairCommand.Callback() {
                        @Override
                        public String getValue() {
                            return App.get().debug ? "测试" : "正式";
                        }
                    }));
                    addCommand(new BlankCommand());

                    addCommand(new TitleCommand("设备信息"));
                    addCommand(new PairCommand("手机型号", UIUtil.getDeviceManufacturer()));
                    addCommand(new BlankCommand());

                    addCommand(new TitleCommand("内存信息"));
                    Runtime rt = Runtime.getRuntime();
                    // 0x100000 is 1048576 bytes, and the long division below truncates. Example: a
                    // maxMemory of 268435456 bytes shows as 256M.
                    long MB = 0x100000;
                    addCommand(new PairCommand("最大可用内存", rt.maxMemory() / MB + "M"));
                    // totalMemory is the heap the runtime currently holds, which can grow up to
                    // maxMemory.
                    addCommand(new PairCommand("当前可用内存", rt.totalMemory() / MB + "M"));
                    addCommand(new PairCommand("当前空闲内存", rt.freeMemory() / MB + "M"));
                    // Used memory is total minus free. Example: 64M total and 20M free gives 44M.
                    // Each value is sampled by its own call, so these rows can differ slightly
                    // from the two above.
                    addCommand(new PairCommand("当前已使用内存", (rt.totalMemory() - rt.freeMemory()) / MB + "M"));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * 创建应用配置信息实体类
     * 如：权限，activity，broadcastreceiver
     */
    private CommandGroup createPermissionInfoCommandGroup() {

        return new CommandGroup() {
            @Override
            public void initData() {
                this.setTitle("应用配置信息");
                this.setWidth(UIUtil.dip2Px(370));
                PackageManager packageManager = App.get().getPackageManager();
                String packagename = App.get().getPackageName();
                //权限信息
                try {
                    // This query uses App.get().packName, while the activity and receiver queries
                    // use getPackageName().
                    String[] permissions = packageManager.getPackageInfo(App.get().packName, PackageManager.GET_PERMISSIONS).requestedPermissions;
                    // requestedPermissions can be null, so the title is added only when there is
                    // at least one entry. Each section has its own try block, so a failure in one
                    // still lets the others fill in.
                    if (permissions != null && permissions.length != 0) {
                        addCommand(new TitleCommand("权限信息"));
                        for (String p : permissions) {
                            addCommand(new TextCommand(p));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Activity信息
                try {
                    // Each section makes its own getPackageInfo call with a single flag, and reads
                    // only the matching array.
                    ActivityInfo[] activities = packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES).activities;
                    if (activities != null && activities.length != 0) {
                        addCommand(new TitleCommand("activity信息"));
                        for (ActivityInfo activityInfo : activities) {
                            addCommand(new TextCommand(activityInfo.name));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //BroadcastReceiver信息
                try {
                    ActivityInfo[] receivers = packageManager.getPackageInfo(packagename, PackageManager.GET_RECEIVERS).receivers;
                    if (receivers != null && receivers.length != 0) {
                        addCommand(new TitleCommand("broadcastreceiver信息"));
                        for (ActivityInfo receiver : receivers) {
                            addCommand(new TextCommand(receiver.name));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * MetaData信息
     */
    private CommandGroup createMetaDataCommandGroup() {
        return new CommandGroup() {
            @Override
            public void initData() {
                this.setTitle("MetaData");
                this.setWidth(UIUtil.dip2Px(200));

                try {
                    // If metaData is null, the keySet call throws, and the catch leaves the group
                    // with only its title and width set.
                    ApplicationInfo appInfo = App.get().getPackageManager().getApplicationInfo(App.get().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle data = appInfo.metaData;
                    for (String key : data.keySet()) {
                        // String.valueOf turns a null value into the text "null" instead of
                        // failing.
                        addCommand(new PairCommand(key, String.valueOf(data.get(key))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 插件信息页面
     */
    private CommandGroup createPluginCommandGroup() {
        return new CommandGroup() {
            @Override
            public void initData() {
                this.setTitle("组件信息");
                this.setWidth(UIUtil.dip2Px(260));
                try {
                    // The map pairs plugin name with version. The row label carries the version
                    // and the row value the name, so a plugin named "x" at version 3 shows as 版本3
                    // / x.
                    Map<String, Integer> installedPlugins = RePluginPao.getInstance().getAllInstallRePluginInfo();
                    if (installedPlugins != null && installedPlugins.size() != 0 && installedPlugins.entrySet().size() != 0) {
                        addCommand(new TitleCommand("动态插件列表"));
                        for (Map.Entry<String, Integer> entry : installedPlugins.entrySet()) {
                            addCommand(new PairCommand( "版本" + entry.getValue(),entry.getKey()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Everything from here runs outside the try. The static plugin list is added even
                // when the dynamic list failed, but an exception from PluginManager propagates out
                // of initData.
                addCommand(new BlankCommand());
                addCommand(new TitleCommand("插件列表"));
                for (String pluginName : PluginManager.get().getPlugins().keySet()) {
                    addCommand(new TextCommand(pluginName));
                }
            }
        };
    }

    /**
     * 开关数据展示
     */
    private CommandGroup createSwitchCommandGroup() {
        return new CommandGroup() {
            @Override
            public void initData() {
                this.setTitle("开关信息");
                this.setWidth(UIUtil.dip2Px(200));

                // Each switch row is computed on read, so the console shows the flag's value at
                // display time rather than at group creation.
                addCommand(new PairCommand("mv内左侧推荐", new PairCommand.Callback() {
                    @Override
                    public String getValue() {
                        return AdManagerPao.isMediaMvReOpen()?"开":"关";
                    }
                }));

                addCommand(new PairCommand("左下角推荐", new PairCommand.Callback() {
                    @Override
                    public String getValue() {
                        return AdManagerPao.isMediaWelcomReOpen()?"开":"关";
                    }
                }));
                addCommand(new PairCommand("banner", new PairCommand.Callback() {
                    @Override
                    public String getValue() {
                        return AdManagerPao.isMediaBannerOpen()?"开":"关";
                    }
                }));
                addCommand(new PairCommand("banner关闭广告按钮开关", new PairCommand.Callback() {
                    @Override
                    public String getValue() {
                        // This row reads PayUtil's pay flag, not an AdManagerPao value like the
                        // three rows above.
                        return PayUtil.INSTANCE.isPayOpen()?"开":"关";
                    }
                }));

            }
        };
    }


    /**
     * 添加页面，同名页面则合并分组
     */
    public void addCommandPage(CommandPage page) {
        // The scan stops at the first page whose title matches. TextUtils.equals also treats two
        // null titles as equal.
        for (CommandPage commandPage : commandPages) {
            if (TextUtils.equals(commandPage.getTitle(), page.getTitle())) {
                for (CommandGroup group : page.getGroups()) {
                    // The incoming page's groups are appended to the existing page and the
                    // incoming page object itself is discarded. Example: adding a second 应用信息 page
                    // puts its groups after the six built in the constructor.
                    commandPage.addGroup(group);
                }
                return;
            }
        }
        commandPages.add(page);
    }

    /**
     * 向指定页面添加分组
     */
    public void addCommandGroup(int index, CommandGroup group) {
        // Only the upper bound is checked. An index at or past size() does nothing, while a
        // negative one reaches get, which throws IndexOutOfBoundsException.
        if (index < commandPages.size()) {
            CommandPage page = commandPages.get(index);
            page.addGroup(group);
        }
    }

    public List<CommandPage> getCommandPages() {
        // The live list is returned, so callers that modify it change what this manager holds.
        return commandPages;
    }

    public void setCommandPages(List<CommandPage> commandPages) {
        // Replacing the list also drops the app info page built in the constructor unless the new
        // list contains it, and index 0 in addCommandGroup then refers to the new list's first
        // page.
        this.commandPages = commandPages;
    }
}
