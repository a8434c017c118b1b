// Stand-in for QuickShop-Hikari's shop permission groups, only those used here.
package com.ghostchu.quickshop.api.shop.permission;

public enum BuiltInShopPermissionGroup { STAFF }
