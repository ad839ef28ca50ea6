/*
 * Maps selected filter items back to user types by passing each filter id to getUserType, giving
 * one result per item in input order.
 */
package com.norbebex.africa2019.domain.mapper;

import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class UserTypesFlatMaper {

    public static List<User.UserTypes> flat(List<FilterItem> filterItems){
        List<User.UserTypes> userTypes = new ArrayList<>();
        for (FilterItem filterItem:filterItems) {
            userTypes.add(User.UserTypes.getUserType(filterItem.getFilterId()));
        }
        return userTypes;
    }
}
