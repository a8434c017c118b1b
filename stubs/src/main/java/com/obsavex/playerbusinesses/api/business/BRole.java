// Stand-in for a staff member's role in a business.
package com.obsavex.playerbusinesses.api.business;

import java.util.*;

public record BRole(boolean isOwner, Set<BusinessPermission> getPermission) {}
