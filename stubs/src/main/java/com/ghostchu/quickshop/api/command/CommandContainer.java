// Stand-in for QuickShop-Hikari's CommandContainer.
package com.ghostchu.quickshop.api.command;

public record CommandContainer(String prefix, CommandHandler<?> executor) {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private String prefix;
        private CommandHandler<?> executor;

        public Builder prefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder executor(CommandHandler<?> executor) {
            this.executor = executor;
            return this;
        }

        public CommandContainer build() { return new CommandContainer(prefix, executor); }
    }
}
