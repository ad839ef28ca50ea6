/*
 * Narrows startup lists by chosen country and industry filter items, or by a case-insensitive
 * search over company and name; when both filter lists are non-empty the industry pass runs on the
 * country pass's result, so a startup must match both.
 */
package com.norbebex.africa2019.domain.filter;

import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class StartupFilter {

    public List<Startup> filterStartups(List<Startup> startupList, List<FilterItem> countries, List<FilterItem> industries){
        List<Startup> filterList = new ArrayList<>();
        // If both filter lists are empty the method returns an empty list rather than the input.
        if (countries.size()>0){
            filterList = filterByCountry(startupList,countries);
            if (industries.size()>0)
                filterList = filterByIndustry(filterList,industries);
        }
        else if (industries.size()>0)
            filterList = filterByIndustry(startupList,industries);
        return filterList;
    }

    private List<Startup> filterByCountry(List<Startup> startupList, List<FilterItem> countries) {
        List<Startup> filteredList = new ArrayList<>();
        for (Startup startup : startupList) {
            for (FilterItem filterItem : countries) {
                // No break follows a match, so a startup is added once per matching filter item.
                if (filterItem.getFilterId().equals(startup.getCountryId())) {
                    filteredList.add(startup);
                }
            }
        }
        return filteredList;
    }

    private List<Startup> filterByIndustry(List<Startup> startupList, List<FilterItem> industries) {
        List<Startup> filteredList = new ArrayList<>();
        for (Startup startup : startupList) {
            // Startups without an industry are dropped whenever an industry filter is active.
            if (startup.getIndustry() == null)
                continue;
            for (FilterItem filterItem : industries) {
                // The filter id is compared to the industry's id, not its title; as in the country
                // pass, each matching filter item adds the startup again.
                if (filterItem.getFilterId().equals(startup.getIndustry().getId())) {
                    filteredList.add(startup);
                }
            }
        }
        return filteredList;
    }

    public List<Startup> searchStartups(List<Startup> startupList, String charSequence) {
        List<Startup> filterList = new ArrayList<>();
        if (startupList.size() != 0) {
            for (Startup startup : startupList) {
                if (startup.getCompany().toLowerCase().contains(charSequence.toLowerCase()) ||
                        startup.getName().toLowerCase().contains(charSequence.toLowerCase())) {
                    filterList.add(startup);
                }
            }
        }
        return filterList;
    }
}
