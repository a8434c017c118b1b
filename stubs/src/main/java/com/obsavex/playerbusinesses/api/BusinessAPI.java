// Stand-in for the business plugin's API.
package com.obsavex.playerbusinesses.api;

import com.obsavex.playerbusinesses.api.business.*;
import java.util.*;

public class BusinessAPI {
    private final VaultExpansionEconomy economy;
    private final List<Business> businesses = new ArrayList<>();

    public BusinessAPI(VaultExpansionEconomy economy) { this.economy = economy; }

    public Business addBusiness(String name, double balance) {
        Business business = new Business(UUID.randomUUID(), name, balance, economy);
        businesses.add(business);
        return business;
    }

    public Business getBusinessByName(String name) {
        return businesses.stream().filter(business -> business.getName().equals(name)).findFirst().orElse(null);
    }

    public Business getBusinessByUUID(UUID uuid) {
        return businesses.stream().filter(business -> business.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public List<Business> getBusinesses() { return businesses; }
}
