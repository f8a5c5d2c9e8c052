/*
 * Shows one command page by adding to ll_groups one column per group, holding the group's title
 * and the views its commands build. The page is picked by the index given to newInstance and read
 * back in onCreate, where each group's commands are rebuilt. initView then draws the columns. Any
 * command change calls showGroups again, which discards every view and rebuilds them from the same
 * command objects.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.debug.Command;
import com.jalnoren.debug.CommandGroup;
import com.jalnoren.debug.CommandPage;
import com.jalnoren.plugin.debugsystem.R;
import com.jalnoren.plugin.debugsystem.base.BaseFragment;
import com.jalnoren.plugin.debugsystem.manage.CommandManager;
import com.jalnoren.utils.UIUtil;

/**
 * describe 命令页面: a column for each group
 */
public class CommandFragment extends BaseFragment {

    /**
     * Argument key for the page's position in CommandManager's page list.
     */
    private static final String INDEX = "index";

    private CommandPage page;
    private LinearLayout llGroups;

    public static CommandFragment newInstance(int index) {
        CommandFragment fragment = new CommandFragment();
        Bundle args = new Bundle();
        args.putInt(INDEX, index);
        // Kept in the arguments, which the platform restores when it re-creates the fragment,
        // where a plain field would be lost.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index must lie within the page list. Calling init clears each group's commands and
        // refills them through initData, so opening the screen again does not duplicate rows.
        page = CommandManager.getInstance().getCommandPages().get(getArguments().getInt(INDEX));
        // Each group's commands are built once for this screen.
        for (CommandGroup group : page.getGroups()) {
            group.init();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_command;
    }

    @Override
    public void initView() {
        llGroups = mView.findViewById(R.id.ll_groups);
        showGroups();
    }

    /**
     * Draws the groups again, so that every value shows as it is now.
     */
    private void showGroups() {
        llGroups.removeAllViews();
        // Every row gets this callback, so a switch flip redraws the whole page and rows that read
        // values through callbacks, like PairCommand, show the new values.
        Runnable onChange = new Runnable() {
            @Override
            public void run() {
                showGroups();
            }
        };
        int padding = UIUtil.dip2Px(8);
        for (CommandGroup group : page.getGroups()) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(getContext());
            title.setText(group.getTitle());
            title.setTextSize(18);
            column.addView(title);
            for (Command command : group.getCommands()) {
                column.addView(command.createView(getContext(), onChange));
            }
            // A width of 0 or less falls back to 300 dip; for example, at density 2 that is 600
            // pixels.
            int width = group.getWidth() > 0 ? group.getWidth() : UIUtil.dip2Px(300);
            llGroups.addView(column, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
