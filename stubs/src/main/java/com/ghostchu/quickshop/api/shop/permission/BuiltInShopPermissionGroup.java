// Stand-in for QuickShop-Hikari's BuiltInShopPermissionGroup.
package com.ghostchu.quickshop.api.shop.permission;

public enum BuiltInShopPermissionGroup { STAFF }
