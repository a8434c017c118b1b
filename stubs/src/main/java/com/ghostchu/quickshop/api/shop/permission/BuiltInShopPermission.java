// Stand-in for QuickShop-Hikari's BuiltInShopPermission.
package com.ghostchu.quickshop.api.shop.permission;

public enum BuiltInShopPermission { OWNERSHIP_TRANSFER }
