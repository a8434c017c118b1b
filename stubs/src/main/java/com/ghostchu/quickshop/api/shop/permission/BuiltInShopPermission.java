// Stand-in for QuickShop-Hikari's shop permissions, only those used here.
package com.ghostchu.quickshop.api.shop.permission;

public enum BuiltInShopPermission { OWNERSHIP_TRANSFER }
