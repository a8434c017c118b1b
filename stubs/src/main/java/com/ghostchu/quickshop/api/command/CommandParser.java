// Stand-in for QuickShop-Hikari's parsed sub-command: the arguments after the prefix.
package com.ghostchu.quickshop.api.command;

import java.util.List;

public record CommandParser(List<String> getArgs) {}
