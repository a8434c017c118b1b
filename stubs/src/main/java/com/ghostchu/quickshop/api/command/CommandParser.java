// Stand-in for QuickShop-Hikari's CommandParser.
package com.ghostchu.quickshop.api.command;

import java.util.*;

public record CommandParser(List<String> getArgs) {}
