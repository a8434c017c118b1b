// Stand-in for a staff member of a business.
package com.obsavex.playerbusinesses.api.business;

import java.util.*;

public record BStaff(UUID getUUID, BRole getRole) {}
