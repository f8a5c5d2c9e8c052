package com.jalnoren.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled column of commands on a console page. initData adds the commands.
 */
public abstract class CommandGroup {

    private String title;
    /**
     * In pixels; 0 leaves the page's default width.
     */
    private int width;
    private final List<Command> commands = new ArrayList<>();

    public abstract void initData();

    /**
     * Builds the commands afresh from initData.
     */
    public void init() {
        commands.clear();
        initData();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void addCommand(Command command) {
        commands.add(command);
    }

    public List<Command> getCommands() {
        return commands;
    }
}
