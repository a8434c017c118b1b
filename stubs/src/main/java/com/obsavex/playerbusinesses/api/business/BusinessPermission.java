// Stand-in for the permissions a business role grants.
package com.obsavex.playerbusinesses.api.business;

public enum BusinessPermission { CHESTSHOP }
