package com.norbebex.africa2019.presentation.main.filter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.main.filter.adapter.ExpandableFilterAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A bottom sheet with one expandable group per header, each listing that header's filter items
 * with a check box. Apply hands the checked items of all groups, group by group in header order,
 * to the listener as one list; an empty list means no filter.
 */
public class ExpandableFilterBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.filter_title)
    TextView filterTitle;
    @BindView(R.id.filter_expandable_list)
    ExpandableListView filterExpandableList;
    Unbinder unbinder;

    private ArrayList<String> headers = new ArrayList<>();
    private HashMap<String, ArrayList<FilterItem>> filterItems = new HashMap<>();
    private FilterBottomSheet.FilterItemsListener filterItemsListener;
    private String title;
    private ExpandableFilterAdapter adapter;

    /**
     * headers fixes the group order; a header with no entry in the map shows as an empty group.
     */
    public static ExpandableFilterBottomSheet newInstance(ArrayList<String> headers,
                                                          HashMap<String, ArrayList<FilterItem>> filterItems,
                                                          FilterBottomSheet.FilterItemsListener filterItemsListener,
                                                          String title) {
        ExpandableFilterBottomSheet bottomSheet = new ExpandableFilterBottomSheet();
        bottomSheet.headers = headers;
        bottomSheet.filterItems = filterItems;
        bottomSheet.filterItemsListener = filterItemsListener;
        bottomSheet.title = title;
        return bottomSheet;
    }

    public ExpandableFilterBottomSheet() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per instance, so the checks survive closing and reopening the sheet.
        if (adapter == null)
            adapter = new ExpandableFilterAdapter(headers, filterItems);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expandable_filter_bottom_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterTitle.setText(title);
        filterExpandableList.setAdapter(adapter);
        // With a single group there is nothing to choose between, so it opens expanded.
        if (headers.size() == 1)
            filterExpandableList.expandGroup(0);
    }

    @OnClick(R.id.filter_apply)
    public void onApplyClicked() {
        if (filterItemsListener != null)
            filterItemsListener.onFilterItemsChoosed(adapter.getCheckedItems());
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
