/*
 * Merges the partners of every category into one list, category by category, in the order each
 * category returns them; a partner listed in two categories appears twice.
 */
package com.norbebex.africa2019.domain.mapper;

import com.norbebex.africa2019.entities.partners.Partner;
import com.norbebex.africa2019.entities.partners.PartnerCategory;

import java.util.ArrayList;
import java.util.List;

public class PartnerCategoryDataMaper {

    public static List<Partner> flatList(List<PartnerCategory> partnerCategories){
        List<Partner> partners = new ArrayList<>();

        for (PartnerCategory partnerCategory:partnerCategories) {
            partners.addAll(partnerCategory.getPartnerList());
        }


        return partners;
    }
}
