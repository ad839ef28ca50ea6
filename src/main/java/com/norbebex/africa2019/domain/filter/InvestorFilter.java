/*
 * Narrows investor lists by chosen country and industry filter items, or by a case-insensitive
 * search over company and name. filterInvestors runs the country pass first and feeds its result
 * to the industry pass, so an investor must match both when both lists are non-empty. Each pass
 * builds a new list in input order.
 */
package com.norbebex.africa2019.domain.filter;

import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class InvestorFilter {

    public List<Investor> filterInvestors(List<Investor> investorList, List<FilterItem> countries, List<FilterItem> industries) {
        List<Investor> filterList = new ArrayList<>();
        // With no countries and no industries chosen the result is the empty list, not the full
        // input; countries [A] with no industries returns only the investors whose country id
        // equals A.
        if (countries.size() > 0) {
            filterList = filterByCountry(investorList, countries);
            if (industries.size() > 0)
                filterList = filterByIndustry(filterList, industries);
        } else if (industries.size() > 0) {
            filterList = filterByIndustry(investorList, industries);
        }
        return filterList;
    }

    private List<Investor> filterByCountry(List<Investor> investorList, List<FilterItem> countries) {
        List<Investor> filteredList = new ArrayList<>();
        for (Investor investor : investorList) {
            for (FilterItem filterItem : countries) {
                // No break follows a match, so an investor is added once for each filter item
                // whose id equals its country id.
                if (filterItem.getFilterId().equals(investor.getCountryId())) {
                    filteredList.add(investor);
                }
            }
        }
        return filteredList;
    }

    private List<Investor> filterByIndustry(List<Investor> investorList, List<FilterItem> industries) {
        List<Investor> filteredList = new ArrayList<>();
        // An investor is added at its first match and then left, so it is listed once.
        investors:
        for (Investor investor : investorList) {

            // Investors with no interests are skipped before any check, even when their country id
            // or type would match.
            if (investor.getInterestList().size() == 0)
                continue;

            // Each filter item is tried in turn against country id, then type, then every interest
            // title; with the filter title "Fintech" and interests [Agritech, Fintech], the third
            // check adds the investor.
            for (FilterItem filterItem : industries) {

                if (filterItem.getFilterId().equals(investor.getCountryId())) {
                    filteredList.add(investor);
                    continue investors;
                }

                if (filterItem.getFilterId().equals(investor.getType())) {
                    filteredList.add(investor);
                    continue investors;
                }

                for (Industry industry : investor.getInterestList()) {
                    if (filterItem.getFilterTitle().equals(industry.getTitle())) {
                        filteredList.add(investor);
                        continue investors;
                    }
                }

            }
        }
        return filteredList;
    }

    public List<Investor> searchInvestors(List<Investor> investors, String charSequence) {
        List<Investor> filterList = new ArrayList<>();
        if (investors.size() != 0) {
            for (Investor investor : investors) {
                // Same case-insensitive substring search as for attendees; company and name must
                // be non-null.
                if (investor.getCompany().toLowerCase().contains(charSequence.toLowerCase()) ||
                        investor.getName().toLowerCase().contains(charSequence.toLowerCase())) {
                    filterList.add(investor);
                }
            }
        }
        return filterList;
    }
}
