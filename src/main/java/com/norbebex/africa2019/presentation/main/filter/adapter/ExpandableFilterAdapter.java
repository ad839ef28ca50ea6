/*
 * Backs an expandable list with one group per header string and one check box row for each item
 * listed under that header in the map. Checks live in one set per header, and the constructor
 * creates a set for every header. getChildView's check box listener writes into the set of its
 * group, getGroupView reads that set's size for the header text, and getCheckedItems walks the
 * headers and their items in order to collect the checked ones. Because FilterItem defines no
 * equals, each set matches items by instance.
 */
package com.norbebex.africa2019.presentation.main.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One group per header, one check box row per filter item of that header. Checks are kept per
 * header, because items of different headers may share an id.
 */
public class ExpandableFilterAdapter extends BaseExpandableListAdapter {

    private List<String> headers;
    private HashMap<String, ArrayList<FilterItem>> filterItems;
    /**
     * One set per header, filled in the constructor. getGroupView and getChildView assume a set
     * exists for every header, so headers must not gain entries later. Two equal header strings
     * would share one set.
     */
    private HashMap<String, Set<FilterItem>> checkedItems = new HashMap<>();

    public ExpandableFilterAdapter(List<String> headers, HashMap<String, ArrayList<FilterItem>> filterItems) {
        this.headers = headers;
        this.filterItems = filterItems;
        for (String header : headers)
            checkedItems.put(header, new HashSet<>());
    }

    /**
     * A header with no list in the map gives an empty list, so its group shows zero children
     * instead of failing.
     */
    private List<FilterItem> itemsOf(int groupPosition) {
        List<FilterItem> items = filterItems.get(headers.get(groupPosition));
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * The checked items of every group, group by group in header order and in list order within a
     * group.
     */
    public List<FilterItem> getCheckedItems() {
        // Example: headers [A, B], A lists [x, y], B lists [z]; with y and z checked the loop
        // yields [y, z], whatever order the boxes were ticked in.
        List<FilterItem> checked = new ArrayList<>();
        for (int i = 0; i < headers.size(); i++) {
            Set<FilterItem> groupChecked = checkedItems.get(headers.get(i));
            for (FilterItem filterItem : itemsOf(i)) {
                if (groupChecked.contains(filterItem))
                    checked.add(filterItem);
            }
        }
        return checked;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return itemsOf(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public FilterItem getChild(int groupPosition, int childPosition) {
        return itemsOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The header shows how many of its items are checked, e.g. "Country (2)".
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_filter_header, parent, false);
        String header = getGroup(groupPosition);
        // With zero checks the header shows bare; any other count is appended in parentheses.
        int checkedCount = checkedItems.get(header).size();
        TextView headerText = convertView.findViewById(R.id.filter_header);
        headerText.setText(checkedCount == 0 ? header : header + " (" + checkedCount + ")");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_filter, parent, false);
        final FilterItem filterItem = getChild(groupPosition, childPosition);
        final Set<FilterItem> groupChecked = checkedItems.get(getGroup(groupPosition));
        CheckBox filterCheck = convertView.findViewById(R.id.filter_check);
        // The old listener is dropped before setChecked, so a reused row does not write its
        // previous item's state into this one.
        filterCheck.setOnCheckedChangeListener(null);
        filterCheck.setText(filterItem.getFilterTitle());
        filterCheck.setChecked(groupChecked.contains(filterItem));
        filterCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                groupChecked.add(filterItem);
            else
                groupChecked.remove(filterItem);
            // Refreshes the views so the group header's count follows the change. Rebinding a
            // child row clears this listener before setChecked, so the refresh does not fire it
            // again.
            notifyDataSetChanged();
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
