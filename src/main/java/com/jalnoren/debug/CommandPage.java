/*
 * Holds the titled list of command groups for one console tab. Instances come only from Builder,
 * which adds groups in call order and returns that same page from build.
 */
package com.jalnoren.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * A console page: one tab, with its command groups side by side.
 */
public class CommandPage {

    private final String title;
    private final List<CommandGroup> groups = new ArrayList<>();

    private CommandPage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<CommandGroup> getGroups() {
        return groups;
    }

    public void addGroup(CommandGroup group) {
        groups.add(group);
    }

    public static class Builder {

        private final CommandPage page;

        public Builder(String title) {
            page = new CommandPage(title);
        }

        public Builder addCommandGroup(CommandGroup group) {
            page.addGroup(group);
            return this;
        }

        /**
         * Returns the page itself rather than a copy, so groups added afterwards through addGroup
         * also appear on it.
         */
        public CommandPage build() {
            return page;
        }
    }
}
